/*
 * Delayed text label. show stores the position and text and starts a 500 ms timer, and update
 * reveals the label once the timer has run out. The label then stays visible until hide or
 * restart. update must be called regularly, or a shown toast never appears.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Toast
{
	private int x;
	private int y;
	private boolean visible;
	private boolean active;
	private String text = "";
	private long startTime;
	private long duration = 500;
	private Image image;
	
	
	public Toast()
	{
		image = Animation.loadImage("/res/frameword2");
	}
	
	public void paint(final Graphics g)
	{
		if (visible)
		{
			g.drawImage(image, x, y, Graphics.TOP | Graphics.HCENTER);
			g.setColor(0);
			PixelFont.drawString(g, text, x, y + 2, Graphics.TOP | Graphics.HCENTER);
		}
	}
	
	public void update()
	{
		if (active)
		{
			if (System.currentTimeMillis() - startTime > duration)
			{
				active = false;
				visible = true;
			}
		}
	}
	
	public void show(int x, int y, String t)
	{
		this.x = x;
		this.y = y;
		this.text = t;
		this.visible = false;
		this.active = true;
		this.startTime = System.currentTimeMillis();
	}
	
	public void restart()
	{
		this.visible = false;
		this.active = true;
		this.startTime = System.currentTimeMillis();
	}
	
	public void hide()
	{
		this.visible = false;
		this.active = false;
	}
}
