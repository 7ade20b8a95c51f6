/*
 * Dialog that, once confirmed, charges every other non-bankrupt player up to 500 and pays it to
 * the owner, then hands the owner, the payers and the total to a new Payout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PayoutDialog extends ButtonPanel {
	private String titleText;
	private String subtitleText;
	private GameWorld world;
	private byte ownerIndex;

	/**
	 * ownerIndex serves both as a Tycoon.index to exclude and as a position in world.players, so
	 * the two must match.
	 */
	public PayoutDialog(byte ownerIndex, Image img1, Image img2, GameWorld world) {
		super(img1, img2, Animation.loadImage("/res/module/queding"));
		this.world = world;
		this.ownerIndex = ownerIndex;
		this.titleText = "过生日";
		this.subtitleText = "每人收取500元";
	}

	public final void paintOverlay(Graphics g) {
		GameUtils.drawOutlinedText(g, this.titleText, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345,
				11403197);
		GameUtils.drawOutlinedText(g, this.subtitleText, 148, 160, Graphics.TOP | Graphics.HCENTER,
				10576934, 16693764);
	}

	public final void onActivate() {
		int opponents = 0;
		int transferred = 0;
		int amount = 0;
		for (byte i = 0; i < this.world.players.length; i = (byte) (i + 1)) {
			if (this.world.players[i].index != this.ownerIndex
					&& !(this.world.players[i]).bankrupt) {
				// More than 500 pays the full 500; 500 or less pays everything held, so 300 moves
				// 300 and leaves 0.
				if (this.world.players[i].money > 500) {
					(this.world.players[i]).money -= 500;
					transferred = 500;
					this.world.players[this.ownerIndex].money += 500;
				} else {
					this.world.players[this.ownerIndex].money += this.world.players[i].money;
					transferred = this.world.players[i].money;
					this.world.players[i].money = 0;
				}
				(this.world.players[i]).transfer = transferred;
				amount += transferred;
				opponents = opponents + 1;
			}
		}
		Tycoon[] players = new Tycoon[opponents];
		opponents = 0;
		// Same filter as the first pass, which changes no bankrupt flag, so the array is filled
		// exactly.
		for (byte i = 0; i < this.world.players.length; i = (byte) (i + 1)) {
			if (this.world.players[i].index != this.ownerIndex
					&& !(this.world.players[i]).bankrupt) {
				players[opponents] = this.world.players[i];
				opponents++;
			}
		}
		(new Payout()).begin(this.world.players[this.ownerIndex], players, amount,
				this.world);
	}
}
