/*
 * Building this screen marks the player bankrupt and returns every plot the player owned to the
 * unowned state. When the intro ends, a human player is sent to stage 4 to wait for confirmation,
 * which opens a new MainMenu. A computer player instead has play continued by a Journey.
 */
package unnamed;

import engineModule.SceneManager;

/**
 * 玩家失败画面，同时收回其拥有的地产
 */
public final class StationEntryScreen extends IntroScene
{
    /** The player shown on this screen. */
    private Tycoon player;

    /** Game world. */
    private GameWorld world;
    
    public StationEntryScreen(final Tycoon player, final GameWorld world) {
        super(Animation.loadImages("/res/bai", 2));
        this.player = player;
        this.world = world;
        // Bankruptcy is set as soon as the screen is built, before the intro plays.
        player.bankrupt = true;
        for (int i = 0; i < world.plots.size(); ++i)
        {
            final Traveler traveler = (Traveler) world.plots.elementAt(i);
            // 归属值等于该玩家 index 的地产都会被收回；ownerIndex 4 表示无主。
            if (traveler.ownerIndex == player.index)
            {
                /*该玩家的地产恢复为无主状态及颜色*/
                traveler.ownerIndex = 4;
                // Passing 4 picks the unowned colour, so a reclaimed plot looks the same as one
                // never bought.
                traveler.applyColor(traveler.ownerIndex);
            }
        }
    }
    
    @Override
    public final void onIntroEnd() {
        if (this.player.index == 0) {
            // stage is inherited from IntroScene. Only the human player waits here for
            // onKeyConfirmed.
            super.stage = 4;
        }
        else {
            SceneManager.push(null);
            
            new Journey(this.player, this.world).run();
        }
    }
    
    @Override
    public final void onKeyConfirmed() {
        SceneManager.setScene(new MainMenu());
        System.gc();
    }
}
