/*
 * The root scene manager, which starts with a SplashScreen, loads the PixelFont data files and
 * sets the Display text metrics. enter stops background music and creates a single PauseScene,
 * registered as the pause layer.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

public final class StartScene extends SceneManager
{

    public StartScene()
    {
        super(new SplashScreen());
        new PixelFont("/res/resword/moneybags.word", "/res/resword/word2.word");
        Display.charWidth = 14;
        Display.lineHeight = 18;
    }

    public final void enter()
    {
        BgmPlayer.stop();
        // The null check means repeated enter calls reuse the first PauseScene instead of building
        // a new one.
        if(currentPanel == null)
        {
            currentPanel = new PauseScene(this);
            SceneManager.setPauseLayer(currentPanel);
        }
    }

    public GameModule currentPanel;
}
