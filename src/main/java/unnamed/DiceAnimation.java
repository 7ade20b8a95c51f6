/*
 * Shows a die. While paused it draws one fixed face image; otherwise it draws a running Animation.
 * roll enters phase 1, in which each update steps the animation and lengthens its delay by 6, so
 * the spin slows. When the timer reaches 300, the phase becomes 2, the die stops on a random face,
 * and result holds the rolled value.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DiceAnimation
{
	private Image[] frames;

	private Animation animation;

	private int frameIndex;

	public int x;

	private int y;

	private boolean paused = true;

	private int timer;

	public byte phase;

	public int result;

	public DiceAnimation(final Image[] images, final Image[] frames, final int x, final int y)
	{
		this.frames = frames;
		this.animation = new Animation(images);
		this.animation.setDelay(timer);
		this.x = x;
		this.y = y;
		this.frameIndex = GameUtils.randomInRange(0, 5);
	}

	public final void draw(final Graphics graphics)
	{
		if (this.paused)
		{
			graphics.drawImage(this.frames[this.frameIndex], this.x, this.y, Graphics.VCENTER | Graphics.HCENTER);
		}
		else
		{
			this.animation.drawAligned(graphics, this.x, this.y, Graphics.VCENTER | Graphics.HCENTER);
		}
	}

	public final void update()
	{
		switch (this.phase)
		{
			case 1:
			{
				this.animation.update();
				// The timer grows 6 per update, so from 0 it reaches 300 after 50 updates, and the
				// 51st update ends the roll.
				if (this.timer >= 300)
				{
					this.phase = 2;
					this.paused = true;
					// frameIndex is result minus 1; a roll of 4 shows frames[3].
					this.frameIndex = (this.result = GameUtils.randomInRange(1, 6)) - 1;
					break;
				}
				this.timer += 6;
				this.animation.setDelay(this.timer);
			}
		}
	}

	public final void roll()
	{
		this.timer = 0;
		this.phase = 1;
		this.paused = false;
		// Each roll starts the spin on a random frame so successive rolls don't look alike.
		this.animation.setFrame(GameUtils.randomInRange(0, 9));
	}
}
