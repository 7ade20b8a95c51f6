/*
 * A listener with enter and exit callbacks, each given the Tycoon concerned.
 */
package unnamed;

/**
 * <p>说明: 游戏状态监听</p>
 */
public interface GameStateListener {
    void onEnter(Tycoon tycoon);
    
    void onExit(Tycoon tycoon);
}
