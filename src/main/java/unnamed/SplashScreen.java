/*
 * Drives the startup splash as a state machine held in state, with update advancing it and paint
 * drawing each state. State 0 shows the title and logo, and state 1 adds a sound prompt that
 * onKeyPressed answers. State 2 waits, state 3 slides three logo frames down, and state 4 runs the
 * three BounceEffect sprites. State 5 waits briefly and then switches to MainMenu. stateStartTime
 * is reset at each timed transition.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends GameModule {
	private Image titleImage;
	private Image soundAskImage;
	private Image logoImage;
	private Image bgImage;
	private Image[] logoFrames;
	private Image[] spinFrames;
	private long stateStartTime;
	private byte state;
	private int spinOffset;
	private int spinStep;
	private BounceEffect[] sprites;

	/**
	 * The images are loaded when the engine first shows the splash rather than in the
	 * constructor, which runs while the MIDlet is built: MicroEmulator finds no resources then.
	 */
	public final void load() {
		titleImage = Animation.loadImage("/res/title");
		bgImage = Animation.loadImage("/res/logo/bg1");
		logoImage = Animation.loadImage("/res/logo/logo0");
		soundAskImage = Animation.loadImage("/res/logo/soundAsk");

		logoFrames = Animation.loadImages("/res/logo/logo", 5);
		spinFrames = Animation.loadImages("/res/logo/zhuan", 4);

		sprites = new BounceEffect[3];
		sprites[0] = new BounceEffect(0, spinFrames, logoFrames[4], 1500);
		sprites[0].animation.setFrame(1);
		sprites[1] = new BounceEffect(1, spinFrames, logoFrames[0], 1000);
		sprites[1].animation.setFrame(2);
		sprites[2] = new BounceEffect(2, spinFrames, logoFrames[3], 2000);
		sprites[2].animation.setFrame(3);
		stateStartTime = System.currentTimeMillis();

		new GameUtils();
	}

	public final void paint(Graphics graphics) {
		switch (state) {
			case 0:
				graphics.setColor(0x00000000);
				graphics.fillRect(0, 0, Display.width, Display.height);
				graphics.drawImage(titleImage, Display.width >> 1, 15,
						Graphics.HCENTER | Graphics.TOP);
				graphics.drawImage(logoImage, Display.width >> 1, 150,
						Graphics.HCENTER | Graphics.TOP);
				return;
			case 1:
				graphics.setColor(0x00000000);
				graphics.fillRect(0, 0, Display.width, Display.height);
				graphics.drawImage(titleImage, Display.width >> 1, 15,
						Graphics.HCENTER | Graphics.TOP);
				graphics.drawImage(logoImage, Display.width >> 1, 150,
						Graphics.HCENTER | Graphics.TOP);
				// update has no case for state 1, so the splash stays on this prompt until
				// onKeyPressed moves it to state 2.
				graphics.drawImage(soundAskImage, 0, Display.height,
						Graphics.LEFT | Graphics.BOTTOM);
				return;
			case 2:
			case 3:
				graphics.setColor(0x00000000);
				graphics.fillRect(0, 0, Display.width, Display.height);

				graphics.drawImage(bgImage, Display.width >> 1,
						Display.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
				// The clip stops at y 190, so frames pushed down by spinOffset are cut off below
				// that line. The frames are centred at x 67, 119 and 171, 52 apart.
				graphics.setClip(0, 0, Display.width, 190);
				for (byte i = 0; i < 3; i++) {
					graphics.drawImage(logoFrames[i], 67 + i * 52,
							(Display.height >> 1) + spinOffset,
							Graphics.HCENTER | Graphics.VCENTER);
				}
				return;
			case 4:
			case 5:
				graphics.setColor(0x00000000);
				graphics.fillRect(0, 0, Display.width, Display.height);
				graphics.drawImage(bgImage, Display.width >> 1,
						Display.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
				for (byte i = 0; i < sprites.length; i++)
					sprites[i].paint(graphics);
				break;
		}
	}

	public final void update() {
		switch (state) {
			case 0:
				// After 2000 ms the prompt appears on its own; any handled key in onKeyPressed can
				// skip there earlier.
				if (System.currentTimeMillis() - stateStartTime > 2000L) {
					state = 1;
					stateStartTime = System.currentTimeMillis();
				}
				return;
			case 2:
				if (System.currentTimeMillis() - stateStartTime > 1000L) {
					state = 3;
				}
				return;
			case 3:
				// spinStep starts at 0 and grows by 1 per update, so after n updates the offset is
				// n(n-1)/2: 0, 1, 3, 6 and so on. It reaches 91 after 14 updates, and the next
				// update starts the sprites.
				if (spinOffset < 90) {
					spinOffset += spinStep;
					spinStep++;
				} else {
					for (byte i = 0; i < sprites.length; i++) {
						// The sprites' start times are set here, when they first get drawn, rather
						// than in load, which ran before the delays of the earlier states.
						sprites[i].startTime = System.currentTimeMillis();
					}
					state = 4;
				}
				return;
			case 4:
				for (byte i = 0; i < sprites.length; i++) {
					sprites[i].update();
					// Only sprites[2] is watched; once it reports state 4, the final 300 ms wait
					// begins.
					if (sprites[2].state == 4) {
						stateStartTime = System.currentTimeMillis();
						state = 5;
					}
				}
				return;
			case 5:
				if (System.currentTimeMillis() - stateStartTime > 300L) {
					// The music stops before the scene changes. During state 5 the sprites are
					// still drawn but no longer updated.
					BgmPlayer.stop();
					SceneManager.setScene(new MainMenu());
					System.gc();
				}
				return;
		}
	}

	public final void onKeyPressed(int keyCode) {
		switch (keyCode) {
			case 16:
			case 4096:
			case 32768:
				switch (state) {
					case 0:
						state = 1;
						return;
					case 1:
						// Codes 16, 4096 and 32768 turn music on at volume 50 and start
						// soundlogo.mid, while 8192 turns music off. Either choice resets the
						// timer for state 2's one-second wait.
						BgmPlayer.setVolume(50);
						GameUtils.musicOn = true;
						BgmPlayer.play("/res/music/soundlogo.mid", 1);
						GameUtils.volume = 50;
						stateStartTime = System.currentTimeMillis();
						state = 2;
						return;
				}
				return;
			case 8192:
				switch (state) {
					case 1:
						GameUtils.musicOn = false;
						stateStartTime = System.currentTimeMillis();
						state = 2;
						return;
				}
				return;
		}
	}
}
