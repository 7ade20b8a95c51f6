/*
 * A tax dialog that charges 200 per house the player owns and shows the house count and the total
 * as text. paintButtons draws the frame, the side and right images and the current button at fixed
 * positions, and paintOverlay adds three text lines. On activation, the tax is capped at the
 * player's money, deducted, and handed to a LossSettlement with a phrase. A player with no houses
 * gets a text dialog instead.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PropertyTaxDialog extends ButtonPanel
{
	private String title;

	private String ownedInfo;

	private String collectInfo;

	private int taxAmount;

	private Tycoon player;

	private GameWorld world;

	public PropertyTaxDialog(final Tycoon player, final Image sideImage, final Image rightImage, final GameWorld world)
	{
		super(sideImage, rightImage, Animation.loadImage("/res/module/queding"));
		this.player = player;
		this.world = world;
		this.taxAmount = GameUtils.randomInRange(500, 2000);
		this.title = "征收房产税";
		this.ownedInfo = "共" + player.houseCount + "处房产";
		this.collectInfo = "收取" + player.houseCount * 200 + "元";
		// The charged amount is houseCount times 200, matching collectInfo; 3 houses gives 600.
		this.taxAmount = player.houseCount * 200;
	}

	public final void paintButtons(Graphics graphics)
	{
		graphics.drawImage(this.frameImage, engineModule.Display.width >> 1, 87, Graphics.TOP | Graphics.HCENTER);
		graphics.drawImage(this.sideImage, 58, 140, Graphics.VCENTER | Graphics.HCENTER);
		graphics.drawImage(this.rightImage, 148, 100, Graphics.TOP | Graphics.HCENTER);
		// The button image is picked by imageIndex from the inherited buttonImages, and the
		// overlay is drawn over it at the same centre.
		graphics.drawImage(this.buttonImages[this.imageIndex], engineModule.Display.width >> 1, 225, Graphics.VCENTER | Graphics.HCENTER);
		graphics.drawImage(this.overlayImage, engineModule.Display.width >> 1, 225, Graphics.VCENTER | Graphics.HCENTER);
	}

	@Override
	public final void paintOverlay(final Graphics graphics)
	{
		GameUtils.drawOutlinedText(graphics, this.title, 148, 121, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
		GameUtils.drawOutlinedText(graphics, this.ownedInfo, 148, 143, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
		GameUtils.drawOutlinedText(graphics, this.collectInfo, 148, 165, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
	}

	@Override
	public final void onActivate()
	{
		if (this.taxAmount > 0)
		{
			// Capping first means the player never pays more than they hold: with 600 due and 450
			// in hand, 450 is charged, money ends at 0, and the settlement receives the 450
			// actually paid.
			if (this.taxAmount > this.player.money)
			{
				this.taxAmount = this.player.money;
			}
			this.player.money -= this.taxAmount;
			if (this.player.money < 0)
			{
				this.player.money = 0;
			}
			new LossSettlement().begin(this.player, this.taxAmount, PhraseBank.unluckyPhrase(), this.world);
		}
		else
		{
			new TextDialog().show(this.player, "反正我还没有房产！", this.world);
		}
	}
}
