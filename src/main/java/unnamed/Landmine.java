/*
 * A placed prop at a world position. trigger clears the controller's equipment, starts it, and
 * pushes a ShieldEncounter against the player picked by variant. onCollision then applies the
 * outcome. Without a shield, the victim gets phase 2 for 3 days, with an ActionTask when someone
 * else set the mine and a TextDialog when the victims set it themselves. Overlap bounds come from
 * the image size around a bottom-centre point, or from a fixed 40 by 40 box when no image is
 * loaded.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Landmine extends Action implements CollisionListener, BoundedDrawable
{
	private int x;
	
	private int y;
	
	private Image image;
	
	private byte type;
	
	private byte variant;
	
	public Landmine(final byte type, final int x, final int y, final byte variant)
	{
		this.type = type;
		this.x = x;
		this.y = y;
		this.variant = variant;
		this.image = Animation.loadImage("/res/prop/dilei1");
	}
	
	public final int getY()
	{
		return this.y;
	}
	
	/**
	 * The draw position is world position minus the camera offset (offsetX, offsetY). Type 0 draws the plain
	 * image, type 1 draws through drawSprite, and any other type draws nothing.
	 */
	public final void draw(final Graphics graphics, final int offsetX, final int offsetY)
	{
		if (this.type == 0)
		{
			// Type 0 uses bottom-centre anchoring, which matches the box that getLeft, getTop,
			// getRight and getBottom report.
			graphics.drawImage(this.image, this.x - offsetX, this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
		}
		else if (this.type == 1)
		{
			Animation.drawSprite(graphics, this.image, this.x - offsetX, this.y - offsetY, 33);
		}
	}
	
	public final boolean isBlocking()
	{
		return false;
	}
	
	public final void trigger(final Tycoon player, final GameWorld world, final PlayerController cell)
	{
		cell.clearEquipment();
		cell.start();
		// Variant is used as an index into state.players and must be a valid player index.
		engineModule.SceneManager.push(new ShieldEncounter(player, world.players[this.variant], world, this));
	}
	
	public final void onCollision(final Tycoon victim, final Tycoon attacker, final GameWorld world, final boolean shielded)
	{
		if (!shielded)
		{
			victim.daysLeft = 3;
			victim.phase = 2;
			if (victim.index != attacker.index)
			{
				new ActionTask().init(victim, attacker, "是谁这么缺德啊！", "我什么都不知道！", world);
				return;
			}
			new TextDialog().show(attacker, "搬石头砸了自己的脚！", world);
		}
		else
		{
			// With a shield, the victim's state is left untouched; only the banner and its
			// follow-up step are pushed.
			engineModule.SceneManager.push(new SlideBanner("触发了护盾", new StepTask2(attacker, world, "嘿嘿，幸好我有护盾！")));
		}
	}
	
	public final int getLeft()
	{
		if (this.image != null)
		{
			// The box spans half the width on each side of x; a 30-pixel image at x 100 spans 85
			// to 115.
			return this.x - (this.image.getWidth() >> 1);
		}
		return this.x - 20;
	}
	
	public final int getTop()
	{
		if (this.image != null)
		{
			// The top is the full image height above y, because y is the bottom edge.
			return this.y - this.image.getHeight();
		}
		return this.y - 40;
	}
	
	public final int getRight()
	{
		if (this.image != null)
		{
			return this.x + (this.image.getWidth() >> 1);
		}
		return this.x + 20;
	}
	
	public final int getBottom()
	{
		return this.y;
	}
}
