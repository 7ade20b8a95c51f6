package unnamed;

/*
 * 卡片菜单
 */
public final class CardMenu
extends DiceRollPanel {
    private CityAction owner2;

    public CardMenu(CityAction owner, GameWorld world, Tycoon m, Tycoon hisCount) {
        super(world, m, hisCount, Animation.loadImage("/res/other/menglu"), Animation.loadImage("/res/module/cardshui"), (byte)0);
        owner2 = owner;
    }

    /**
     * Starts a trade of amount between me and opponent, passing both owner2 and the inherited
     * owner.
     */
    public final void onPay(int amount) {
        new TradeSequence().init(amount, me, opponent, owner2, world);
    }
}
