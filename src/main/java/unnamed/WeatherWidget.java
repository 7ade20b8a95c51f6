/*
 * Draws a weather icon and, beside it, either the weekday label or a festival image with eight
 * balloon particles. update switches between the two by comparing todayIndex with dayIndex.
 * Callers set the public indices, which index arrays of 7 day images, 6 festival images and 5
 * weather images.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Weather / calendar widget. Displays the weather image plus the day of
 * the week, or a festival image with floating sprites when the festival
 * day is reached.
 */
public final class WeatherWidget {

	private Image[] dayImages;
	private Image weekImage;
	private Image[] feastImages;
	private Image[] weatherImages;
	private int drawX = 175;
	private int drawY = 28;
	public byte dayIndex;
	public byte feastIndex;
	public byte weatherIndex;
	public byte todayIndex;
	public boolean feastMode;
	private Projectile[] particles;

	public WeatherWidget() {
		dayImages = Animation.loadImages("/res/weather/day", 7);
		weekImage = Animation.loadImage("/res/weather/week");
		feastImages = Animation.loadImages("/res/weather/feast", 6);
		weatherImages = Animation.loadImages("/res/weather/weather", 5);
		Image[] colors = Animation.loadImages("/res/other/qiqiu", 3);
		// Every particle shares the same three balloon images.
		particles = new Projectile[8];
		for (int i = 0; i < particles.length; i++)
			particles[i] = new Projectile(colors);
	}

	public final void draw(Graphics g) {
		g.drawImage(weatherImages[weatherIndex], drawX, drawY, Graphics.VCENTER | Graphics.HCENTER);
		if (feastMode) {
			g.drawImage(feastImages[feastIndex], drawX + 29, drawY + 3, Graphics.VCENTER | Graphics.HCENTER);
			// In festival mode the particles move only when drawn, one update per draw call.
			for (int i = 0; i < particles.length; i++) {
				particles[i].draw(g);
				particles[i].update();
			}
		} else {
			// 星期 — week-day prefix
			g.drawImage(weekImage, drawX, drawY + 11, Graphics.VCENTER | Graphics.LEFT);
			g.drawImage(dayImages[dayIndex], drawX + 35, drawY + 11, Graphics.VCENTER | Graphics.LEFT);
		}
	}

	public final void update() {
		// Each call while the indices match relaunches all the particles, and feastIndex takes the
		// value of todayIndex.
		if (todayIndex == dayIndex) {
			feastMode = true;
			feastIndex = todayIndex;
			for (int i = 0; i < particles.length; i++)
				particles[i].launch();
		} else {
			feastMode = false;
		}
	}
}
