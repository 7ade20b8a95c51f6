package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.SceneManager;

/**
 * Panel shown when the player is caught littering (乱扔垃圾被抓) and
 * sentenced to one day in jail.
 * <p>
 * Confirming plays the {@link CarExitScene} police-car sequence; when it ends
 * ({@link #invoke()}), the player is placed beside the first {@link Ambush}
 * and jailed.
 */
public final class JailPanel extends ButtonPanel implements Drawable2 {

	private String caughtTitle;
	private String sentence;
	private Tycoon player;
	private GameWorld world;

	public JailPanel(Tycoon p, Image icon, Image decor, GameWorld world) {
		super(icon, decor, Animation.loadImage("/res/module/queding"));
		player = p;
		this.world = world;
		// 乱扔垃圾被抓 — caught littering
		caughtTitle = "乱扔垃圾被抓";
		// 入狱1天 — sentenced to 1 day in jail
		sentence = "入狱1天";
	}

	public final void paintOverlay(Graphics g) {
		GameUtils.drawOutlinedText(g, caughtTitle, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
		GameUtils.drawOutlinedText(g, sentence, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
	}

	public final void onActivate() {
		SceneManager.push(new CarExitScene(player, Animation.loadImage("/res/other/jingche"), this));
	}

	/**
	 * Runs when the police-car sequence ends; the first entry of objects must be an Ambush.
	 */
	public final void invoke() {
		player.daysLeft = 1;
		player.phase = 1;
		Ambush ambush = (Ambush) world.objects.elementAt(0);
		// Position player next to the ambush
		player.slot = ambush.owner.getIndex();
		player.x = ambush.owner.getStopX() + 65;
		player.y = ambush.owner.getStopY() - 70;
		// The grid cell comes from the ambush's dirX and dirY.
		player.gridX = ambush.dirX;
		player.gridY = ambush.dirY;
		// 放我出去！ — let me out!
		new InfoDialog().open(player, "放我出去！", world);
	}
}
