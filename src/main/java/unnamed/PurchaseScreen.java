package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The screen control buttons that enable the users to purchase a property or
 * cancel and end the turn.
 */
public final class PurchaseScreen extends OptionPanel
{
	private Image landImage;
	private Image houseImage;
	private Image baseImage;
	private Image priceImage;
	private Image barImage;
	private Animation numberFont;
	/**
	 * Defaults that are used only by the no-argument constructor, which never sets the player,
	 * plot or world.
	 */
	private int cost = 12345;
	private String streetName = "维纳斯大街";
	private Traveler plot;
	private Tycoon player;
	private GameWorld world;
	
	public PurchaseScreen()
	{	
		super(Animation.loadImage("/res/module/goumai"), Animation.loadImage("/res/module/fanhui"));
		baseImage = Animation.loadImage("/res/module/dipi");
		priceImage = Animation.loadImage("/res/module/jiage");
		barImage = Animation.loadImage("/res/bar1");
		landImage = Animation.loadImage("/res/module/maidi");
		houseImage = Animation.loadImage("/res/module/daishou");
	    numberFont = new Animation(Animation.loadImage("/res/other/number1"), 10, 1);
	}
	
	/**
	 * The confirm button here uses a different image than the no-argument constructor, and the
	 * landImage and houseImage resources differ too.
	 */
	public PurchaseScreen(final Traveler plot, final Tycoon player, final String name, final int price, final GameWorld world)
	{
	    super(Animation.loadImage("/res/module/queding"), Animation.loadImage("/res/module/fanhui"));
		this.plot = plot;
		this.player = player;
		this.streetName = name;
		this.cost = price;
		this.world = world;
		baseImage = Animation.loadImage("/res/module/dipi");
		priceImage = Animation.loadImage("/res/module/jiage");
		barImage = Animation.loadImage("/res/bar1");
	    numberFont = new Animation(Animation.loadImage("/res/other/number1"), 10, 1);
	    landImage = Animation.loadImage("/res/module/jiagai");
	    houseImage = Animation.loadImage("/res/module/house");
	}
	
	public final void drawExtras(final Graphics g)
	{
		g.drawImage(this.houseImage, 58, 145, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(this.landImage, 148, 104, Graphics.TOP | Graphics.HCENTER);	
		g.drawImage(this.barImage, 148, 138, Graphics.TOP | Graphics.HCENTER);		
		g.drawImage(this.barImage, 148, 164, Graphics.TOP | Graphics.HCENTER);
		g.drawImage(this.baseImage, 105, 139, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(this.priceImage, 105, 160, Graphics.TOP | Graphics.HCENTER);
		
		GameUtils.drawOutlinedText(g, this.streetName, 166, 131, Graphics.TOP | Graphics.HCENTER, 0xDB645C, 0xFFFFFF);		
		// The price is drawn with the digit strip font, which has 10 frames in 1 row, padded as
		// set by the argument 11.
		GameUtils.drawPaddedNumber(g, this.numberFont, this.cost, 188, 161, 11, Graphics.TOP | Graphics.HCENTER);
	}
	
	/**
	 * Pay the price if the player can afford it, raise the property level and
	 * show a message; otherwise show a message that the player lacks money.
	 * At level 0 the player's property count is increased as well.
	 */
	public final void onConfirmed() 
	{	
		// The player needs at least the full cost; a player with exactly the cost can buy, leaving
		// 0.
		if (this.player.money < this.cost)
		{
			(new TextDialog()).show(this.player, "人家没钱啦！", this.world);
		}
		else
		{
			this.player.money -= cost;

			// Mode 0 means the property is not yet owned, so only the first purchase counts as a
			// new property.
			if (this.plot.houseLevel == 0)
			{
				this.player.houseCount++;
			}

			// Every successful purchase raises the level by one, e.g. 0 becomes 1 on buying the
			// land and 1 becomes 2 on the first house.
			this.plot.houseLevel++;

			(new TextDialog()).show(this.player, new String[]{ "节节高升！", "再加一层！", "等你来付钱！", "挥金如土！" }[GameUtils.randomInRange(0, 3)],
					this.world);
		}
	}

	/**
	 * If the user declines to purchase, the turn ends.
	 */
	public final void onRightRelease()
	{
        this.player.world.advanceTurn();
	}
}
