/*
 * Chains two scenes for a Tycoon. start pushes a WaitUntilArrived scene with this object as its
 * callback. When that callback runs, run pushes an ArrivalAnimation with the stored image and
 * world.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import engineModule.SceneManager;

/**
 * <p>说明: 等待到达后播放到达动画的任务</p>
 */
public final class LevelLoader implements Task {
    private Tycoon player;
    private GameWorld world;
    private Image image;
    
    public LevelLoader() {
    }
    
    /**
     * start must be called before run, since run reads the fields stored here.
     */
    public void start(Tycoon player, Image image, GameWorld world) {
        this.player = player;
        this.image = image;
        this.world = world;
        SceneManager.push(new WaitUntilArrived(player, this));
    }
    
    public void run() {
        SceneManager.push(new ArrivalAnimation(player, image, world, (byte) 1));
    }
}
