/*
 * Plays a timed money effect for a player and then runs a callback. update moves through three
 * phases: it spawns a random number of money sprites in SmokeLayer every 250 ms, waits 1 s and
 * starts the FloatingText, then 500 ms after the text finishes calls SceneManager.push(null) and
 * onFinished.run(). Along the way it sets the player's drawMode to 1, then 3, then 0, each time
 * only while the player is not in the car and phase is 0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.GameModule;
import engineModule.Display;
import engineModule.SceneManager;

public final class DialogScreen extends GameModule {
	private FloatingText floatingText;
	private SmokeLayer smokeLayer;
	private byte phase;
	private int remaining;
	private long lastTime;
	private int spawnInterval;
	private int baseX, baseY;
	private Task onFinished;
	private int slot;
	private Tycoon player;
	private int toggle;
	private int spawned;

	public DialogScreen(int slot, Tycoon p, Task callback) {
		spawnInterval = 250;
		toggle = 1;
		// The screen position is fixed here from the view offset, so later scrolling does not move
		// the effect.
		baseX = p.x - p.world.viewX;
		baseY = p.y - p.world.viewY;
		this.slot = slot;
		player = p;
		onFinished = callback;
		// The player's pose is only changed when not in the car and not jailed, here and in each
		// later step.
		if (!p.inCar && p.phase == 0)
			p.drawMode = 1;
		Animation font1 = new Animation(Animation.loadImage("/res/other/number2"), 10, 1);
		Image jianImage = Animation.loadImage("/res/other/jian");
		Animation anim = new Animation(Animation.loadImages("/res/other/money", 3));
		anim.setDelay(50);
		floatingText = new FloatingText(font1, jianImage);
		smokeLayer = new SmokeLayer(anim);
		// Count of sprites still to spawn in phase 0.
		remaining = GameUtils.randomInRange(5, 8);
	}

	public final void paint(Graphics g) {
		g.setClip(0, 0, Display.width, Display.height);
		floatingText.paint(g);
		g.setClip(0, 0, Display.width, Display.height);
		smokeLayer.paint(g);
	}

	public final void update() {
		switch (phase) {
			case 0:
				if (remaining > 0) {
					// lastTime starts at 0, so the first sprite spawns on the first update.
					if (System.currentTimeMillis() - lastTime > spawnInterval) {
						// Alternates between 1 and 2 on each spawn and is passed to
						// SmokeLayer.spawn.
						if (toggle == 1)
							toggle = 2;
						else
							toggle = 1;
						spawned++;
						// From the fourth spawn on, the pose changes to 3.
						if (spawned > 3 && !player.inCar && player.phase == 0)
							player.drawMode = 3;
						smokeLayer.spawn(baseX + 5, baseY - 20, toggle, -GameUtils.randomInRange(5, 11));
						remaining--;
						lastTime = System.currentTimeMillis();
					}
				} else if (System.currentTimeMillis() - lastTime > 1000L) {
					floatingText.start(baseX - 16, baseY - 40, 2, 40, 13, 5, slot);
					if (!player.inCar && player.phase == 0)
						player.drawMode = 0;
					phase = 1;
				}
				break;
			case 1:
				floatingText.update();
				if (floatingText.isFinished()) {
					lastTime = System.currentTimeMillis();
					phase = 2;
				}
				break;
			case 2:
				// Phase 2 holds the finished text for half a second before ending.
				if (System.currentTimeMillis() - lastTime > 500L) {
					SceneManager.push(null);
					onFinished.run();
				}
				break;
		}
	}
}
