package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Notice of an equipment fault that closes the stock market for five days.
 */
public final class FaultNoticeScreen extends ButtonPanel
{
	private String faultText;
	private String stockText;
	private GameWorld world;
		
	public FaultNoticeScreen(final Image back1, final Image back2, final GameWorld world)
	{
		super(back1, back2, Animation.loadImage("/res/module/queding"));
		this.world = world;
		this.faultText = "设备故障";
		this.stockText = "股票休市5天";
	}
	
	/**
	 * Paint the fault text and the stock market closure text.
	 * 
	 * @param g
	 *            System drawing surface.
	 */
	public final void paintOverlay(final Graphics g)
	{
		GameUtils.drawOutlinedText(g, this.faultText, 148, 131, Graphics.TOP | Graphics.HCENTER, 0x187329, 0xADFFBD);
		GameUtils.drawOutlinedText(g, this.stockText, 148, 160, Graphics.TOP | Graphics.HCENTER, 0xA16426, 0xFEBA04);	
	}
	
	public final void onActivate()
	{	
		// Closes the market before advancing the turn, so the new turn already sees the five-day
		// closure.
		this.world.marketClosedDays = 5;
		this.world.advanceTurn();
	}
}
