package unnamed;

/*
 * 卡片菜单
 */
public final class CardMenu
extends DiceRollPanel {
    private CityAction company;

    public CardMenu(CityAction owner, GameWorld world, Tycoon me, Tycoon opponent) {
        super(world, me, opponent, Animation.loadImage("/res/other/menglu"), Animation.loadImage("/res/module/cardshui"), (byte)0);
        company = owner;
    }

    /**
     * Starts a trade of amount between me and opponent, passing the company as the
     * handler.
     */
    public final void onPay(int amount) {
        new TradeSequence().init(amount, me, opponent, company, world);
    }
}
