package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.SceneManager;

/**
 * Panel shown when the player is caught littering (乱扔垃圾被抓) and
 * sentenced to one day in jail.
 * <p>
 * Confirming plays the {@link Departure} police-car sequence; when it ends
 * ({@link #invoke()}), the player is placed beside the first {@link Ambush}
 * and jailed.
 */
public final class JailPanel extends DialogBase implements Drawable2 {

	private String caughtTitle;
	private String sentence;
	private Player2 player;
	private GameMap gameState;

	public JailPanel(Player2 p, Image icon, Image decor, GameMap state) {
		super(icon, decor, ImageLoader.loadImage("/res/module/queding"));
		player = p;
		gameState = state;
		// 乱扔垃圾被抓 — caught littering
		caughtTitle = "乱扔垃圾被抓";
		// 入狱1天 — sentenced to 1 day in jail
		sentence = "入狱1天";
	}

	public final void paintOverlay(Graphics g) {
		GameUtil.drawOutlinedText(g, caughtTitle, 148, 131, 17, 1602345, 11403197);
		GameUtil.drawOutlinedText(g, sentence, 148, 160, 17, 10576934, 16693764);
	}

	public final void onActivate() {
		SceneManager.push(new Departure(player, ImageLoader.loadImage("/res/other/jingche"), this));
	}

	/**
	 * Runs when the police-car sequence ends; the first entry of objects must be an Ambush.
	 */
	public final void invoke() {
		player.jailed = 1;
		player.captured = 1;
		Ambush ambush = (Ambush) gameState.objects.elementAt(0);
		// Position player next to the ambush
		player.direction = ambush.owner.getDirection();
		player.x = ambush.owner.getHp() + 65;
		player.y = ambush.owner.getMp() - 70;
		// jailX and jailY take the ambush's dirX and dirY.
		player.jailX = ambush.dirX;
		player.jailY = ambush.dirY;
		// 放我出去！ — let me out!
		new InfoDialog().open(player, "放我出去！", gameState);
	}
}
