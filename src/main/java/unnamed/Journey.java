/*
 * A task that first shows one of three parting lines chosen at random. Its next run pushes a
 * CarExitScene with a train image, passing itself as the Drawable2 whose invoke advances the turn.
 */
package unnamed;

import engineModule.SceneManager;

public final class Journey implements Drawable2, Task
{
    private Tycoon player;
    private byte step;
    private GameWorld game;
    
    private String[] lines;
    
    public Journey(Tycoon player, GameWorld game) {
        this.lines = new String[]{
            "呜呜，我还会回来的！","有起有落才是人生！","哼！我一定会东山再起！"
        };
        
        this.player = player;
        this.game = game;
    }
    
    public final void run()
    {
        switch (step)
        {
        case 0:
            step = 1;
            player.showDialog(this, lines[GameUtils.randomInRange(0, 2)]);
            break;
            
        case 1:
            // step stays 1, so each further run pushes another scene.
            SceneManager.push(
                    new CarExitScene(player, Animation.loadImage("/res/other/train"), this));
            break;
        }
    }

    public final void invoke() {
        game.advanceTurn();
    }

}
