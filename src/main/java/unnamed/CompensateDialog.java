/*
 * On activation the payer gives each other player who is not bankrupt up to 500, and the receivers
 * and the sum then go to RewardSequence. A first pass pays and counts the receivers; a second pass
 * fills an array of exactly that size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The reverse of PayoutDialog: the player pays each other player still in the game 500, or all
 * the money left when that is less.
 */
public final class CompensateDialog extends ButtonPanel {
	private GameWorld world;
	private String titleText;
	private String subtitleText;
	private byte payerIndex;

	public CompensateDialog(byte payerIndex, Image img1, Image img2, GameWorld world) {
		super(img1, img2, Animation.loadImage("/res/module/queding"));
		this.world = world;
		this.payerIndex = payerIndex;
		this.titleText = "损坏公物";
		this.subtitleText = "赔给每人500元";
	}

	public final void paintOverlay(Graphics g) {
		GameUtils.drawOutlinedText(g, this.titleText, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345,
				11403197);
		GameUtils.drawOutlinedText(g, this.subtitleText, 148, 160, Graphics.TOP | Graphics.HCENTER,
				10576934, 16693764);
	}

	public final void onActivate() {
		Tycoon payer = this.world.players[this.payerIndex];
		int receivers = 0;
		int total = 0;
		for (byte i = 0; i < this.world.players.length; i = (byte) (i + 1)) {
			Tycoon other = this.world.players[i];
			if (other != payer && !other.bankrupt) {
				// The cap is taken from what is left at each step: a payer with 1200 and three
				// receivers pays 500, 500 and 200, for a total of 1200.
				int paid = payer.money > 500 ? 500 : payer.money;
				payer.money -= paid;
				other.money += paid;
				other.transfer = paid;
				total += paid;
				receivers++;
			}
		}
		Tycoon[] players = new Tycoon[receivers];
		receivers = 0;
		// Paying sets no bankrupt flag, so this filter matches the first pass and fills the array
		// exactly.
		for (byte i = 0; i < this.world.players.length; i = (byte) (i + 1)) {
			if (this.world.players[i] != payer && !this.world.players[i].bankrupt) {
				players[receivers++] = this.world.players[i];
			}
		}
		new RewardSequence().start(payer, players, total, this.world);
	}
}
