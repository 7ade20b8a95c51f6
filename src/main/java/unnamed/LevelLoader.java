package unnamed;

import javax.microedition.lcdui.Image;

import engineModule.SceneManager;

/**
 * <p>说明: 等待到达后播放到达动画的任务</p>
 */
public final class LevelLoader implements Task {
    private Tycoon context;
    private GameWorld host;
    private Image image;
    
    public LevelLoader() {
    }
    
    /**
     * The arrival animation in run() plays only after WaitUntilArrived calls back into this task.
     */
    public void start(Tycoon context, Image image, GameWorld host) {
        this.context = context;
        this.image = image;
        this.host = host;
        SceneManager.push(new WaitUntilArrived(context, this));
    }
    
    public void run() {
        SceneManager.push(new ArrivalAnimation(context, image, host, (byte) 1));
    }
}
