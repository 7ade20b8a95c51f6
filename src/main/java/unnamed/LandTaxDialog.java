/*
 * Dialog charging its owner a land tax of 200 per plot and showing the title, plot count and
 * charge. On activation it takes the charge, capped at the owner's cash, and hands the amount paid
 * to a LossSettlement; an owner with no plots only gets a text dialog.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LandTaxDialog extends ButtonPanel {

	private GameWorld map;

	private String message;

	private String content;

	private String money;

	private int tax;

	private Tycoon owner;

	public LandTaxDialog(final Tycoon p, final Image firstImage, final Image secondImage,
			final GameWorld map) {
		super(firstImage, secondImage, Animation.loadImage("/res/module/queding"));
		this.owner = p;
		this.map = map;
		tax = GameUtils.randomInRange(500, 2000);
		message = "征收土地税";
		content = new StringBuffer("共").append(p.plotCount).append("块地皮")
				.toString();
		money = new StringBuffer("收取").append(p.plotCount * 200).append("元")
				.toString();
		// The charge is plotCount times 200, the same figure shown in money; e.g. 3 plots give
		// 600.
		tax = p.plotCount * 200;
	}

	public final void paintButtons(final Graphics g) {
		g.drawImage(frameImage, engineModule.Display.width >> 1, 87,
				Graphics.HCENTER | Graphics.TOP);
		g.drawImage(sideImage, 58, 140, Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(rightImage, 148, 100,
				Graphics.TOP | Graphics.HCENTER);
		// The overlay is drawn at the same centre as the button image, so it sits on top of it.
		g.drawImage(buttonImages[imageIndex], engineModule.Display.width >> 1,
				225, Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(overlayImage, engineModule.Display.width >> 1,
				225, Graphics.VCENTER | Graphics.HCENTER);
	}

	public final void paintOverlay(final Graphics g) {
		GameUtils.drawOutlinedText(g, message, 148, 121, Graphics.TOP
				| Graphics.HCENTER, 0x187329, 0xadffbd);
		GameUtils.drawOutlinedText(g, content, 148, 143, Graphics.TOP
				| Graphics.HCENTER, 0x187329, 0xadffbd);
		GameUtils.drawOutlinedText(g, money, 148, 165, Graphics.TOP
				| Graphics.HCENTER, 0xa16426, 0xfeba04);
	}

	public final void onActivate() {
		// With no plots tax is 0 and nothing is charged. Cap example: a 600 charge against 450
		// cash takes 450 and leaves 0.
		if (tax > 0) {
			// The charge is capped at the owner's cash, so money cannot go below zero. The tax
			// actually paid is then passed on to LossSettlement.
			if (tax > owner.money) {
				tax = owner.money;
			}
			owner.money -= tax;
			if (owner.money < 0) {
				owner.money = 0;
			}
			new LossSettlement().begin(owner, tax, PhraseBank.unluckyPhrase(),
					map);
		} else {
            new TextDialog().show(owner, "反正我还没有土地！", map);
        }
	}

}
