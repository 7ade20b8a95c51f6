/*
 * An animated map cell. A base image is drawn bottom-centre at the point, and one of five overlay
 * frames is drawn over it at that frame's own offset. paint advances the frame by at most one step
 * per call, and only when more than 100 ms have passed since the last step. Width and height come
 * from the base image alone.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class WaterCell implements MapCell
{
	private Image waterBase;

	private Image[] waterFrames;

	private int[] offsetX;

	private int[] offsetY;

	private byte frame;

	private long lastFrameTime;

	public WaterCell()
	{
		// offsetX and offsetY are indexed by frame and need one entry per image in waterFrames,
		// here five.
		this.offsetX = new int[] { 6, 2, 2, 6, 9 };
		this.offsetY = new int[] { -45, -49, -45, -45, -49 };
		this.waterBase = Animation.loadImage("/res/mapcell/shuichang");
		this.waterFrames = Animation.loadImages("/res/mapcell/shui", 5);
	}

	public final void paint(final Graphics graphics, final int x, final int y)
	{
		// Each frame is drawn relative to the base point plus that frame's offset.
		graphics.drawImage(this.waterBase, x, y, Graphics.BOTTOM | Graphics.HCENTER);
		graphics.drawImage(this.waterFrames[this.frame], x + this.offsetX[this.frame], y + this.offsetY[this.frame], Graphics.BOTTOM | Graphics.HCENTER);
		if (System.currentTimeMillis() - this.lastFrameTime > 100L)
		{
			++this.frame;
			// The frame wraps after the last one, so frame 4 goes back to 0.
			if (this.frame > this.waterFrames.length - 1)
			{
				this.frame = 0;
			}
			this.lastFrameTime = System.currentTimeMillis();
		}
	}

	public final int getAnchor()
	{
		return Graphics.BOTTOM | Graphics.HCENTER;
	}

	public final int getWidth()
	{
		return this.waterBase.getWidth();
	}

	public final int getHeight()
	{
		return this.waterBase.getHeight();
	}
}
