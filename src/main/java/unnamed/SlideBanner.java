/*
 * Scene that slides a text banner in from off the left edge to the horizontal centre, holds it for
 * just over a second, then slides it off the right edge. After that it leaves through
 * SceneManager.push(null) and runs the callback if one was given. update drives these three
 * phases, and paint draws the image centred on x with the text 6 pixels below its top.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SlideBanner extends GameModule
{
	private Image image;
	private String text;
	private int x = -50, y = 70;
	private int speed = 20;
	private byte phase;
	private long phaseStart;
	private Task callback;
	private byte kind; //0 - puro, 1 - com callback
	
	public SlideBanner(String text)
	{
		this.text = text;
		image = Animation.loadImage("/res/frameword3");
		kind = 0;
	}
	
	public SlideBanner(String text, int screen, final Image i)
	{
		this.text = text;
		// Constructors that take an int place the banner at y 110 instead of 70.
		this.y = 110;
		this.image = i;
		kind = 0;
	}
	
	public SlideBanner(String text, int screen)
	{
		this.text = text;
		this.y = 110;
		image = Animation.loadImage("/res/frameword3");
		kind = 0;
	}
	
	public SlideBanner(String text, Task callback)
	{
		this.text = text;
		this.callback = callback;
		image = Animation.loadImage("/res/frameword3");
		kind = 1;
	}
	
	public SlideBanner(String text, Task callback, final Image i)
	{
		this.text = text;
		this.callback = callback;
		image = i;
		kind = 1;
	}
	
	
	public void paint(final Graphics g)
	{
		g.setClip(0, 0, Display.width, Display.height);
		g.drawImage(image, x, y, Graphics.TOP | Graphics.HCENTER);
		g.setColor(0);
		PixelFont.drawString(g, text, x, y+6, Graphics.TOP | Graphics.HCENTER);
	}
	
	public void update()
	{
		switch (phase)
		{
			case 0:
				// Example: with Display.width 240 the target is 120. x steps -50, -30 ... 110, and
				// because 130 would pass 120 it snaps to exactly 120 and the hold starts.
				if (x+speed < Display.width >> 1)
					x += speed;
				else
				{
					x = Display.width >> 1;
					phase = 1;
					phaseStart = System.currentTimeMillis();
				}
				
				break;

			case 1:
				if (System.currentTimeMillis() - phaseStart > 1000)
				{
					phase = 2;
				}
				
				break;

			case 2:
				if (x < Display.width + 50)
				{
					x += speed;
				}
				else
				{
					SceneManager.push(null);
					
					if (kind == 1)
						callback.run();
				}
				
				break;
		}
	}
}
