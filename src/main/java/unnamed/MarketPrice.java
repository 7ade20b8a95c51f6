package unnamed;

/**
 *
 * A stock asset representing a share price and rate of change.
 */
public final class MarketPrice
{
    /**
     * Price is kept at 1 or more by the downward branch of fluctuate.
     */
    public int price;
    public short shares;
    public int lastPrice;
    public int changeRate;
    /**
     * The history holds five slots; fluctuate writes slot 0 to 4 and reads slot 4 once the index
     * passes 4.
     */
    public int[] priceHistory;
    public boolean rose;
    /**
     * This is a percentage threshold; a roll from 1 to 100 above it raises the price, so 50 gives
     * even odds.
     */
    public int stability;
    public byte rarity;
    public byte companyCode;
    public String name;

    public MarketPrice()
    {
        this.priceHistory = new int[5];
        this.stability = 50;
    }

    /**
     *
     * Randomly moves the price up or down and records it in the history.
     *
     * @param day history slot to fill; above 4 only copies the last slot into lastPrice
     */
    public final void fluctuate(byte day)
    {
        if (day > 4)
        {
            this.lastPrice = this.priceHistory[4];
            return;
        }
        // The rate of 100 to 1000 in hundredths of a percent gives a 1% to 10% move. For example,
        // price 2000 with rate 500 moves by 2000*500/10000 = 100.
        this.changeRate = GameUtils.randomInRange(100, 1000);
        if (GameUtils.randomInRange(1, 100) > this.stability)
        {
            this.price += (this.price * this.changeRate / 10000);
            this.rose = true;
        }
        else
        {
            this.rose = false;
            this.price -= (this.price * this.changeRate / 10000);
            // Integer division can shrink a small price to 0, so it is raised back to 1.
            if (this.price < 1)
            {
                this.price = 1;
            }
        }
        this.priceHistory[day] = this.price;
        // Each call moves stability 10 back toward 50. At exactly 50 it stays put.
        if (this.stability > 50)
        {
            this.stability -= 10;
            return;
        }
        if (this.stability < 50)
        {
            this.stability += 10;
        }
    }
}
