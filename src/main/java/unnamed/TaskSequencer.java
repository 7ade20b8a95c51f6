/*
 * Plays a scripted exchange: each character in turn walks into place through WaitUntilArrived,
 * then speaks its matching dialogue line. run alternates between two phases, and after the last
 * character speaks, the game advances its turn.
 */
package unnamed;

import engineModule.SceneManager;

//依次播放多个角色的对话
public final class TaskSequencer
implements Task {
    private String[] dialogue;
    private byte currentLine;
    private byte phase;
    private GameWorld game;
    private Tycoon[] characters;
    //是否显示带肖像的对话
    private boolean boolEven;

    public TaskSequencer() {
    }

    public final void run() {
        switch(phase) {
        case 0: 
            //设置阶段为等待对话结束
            phase = 1;
            if(boolEven) {
                //剧情，加上肖像的
                characters[currentLine].showPortraitDialog(this, dialogue[currentLine]);
                return;
            } else {
                //剧情
                characters[currentLine].showDialog(this, dialogue[currentLine]);
                return;
            }

        // Phase 1 runs when a dialog ends: the speaker goes back a layer, the index moves on, and
        // either the next walk starts or the sequence ends.
        case 1: 
            //对话结束,角色回到背景层
            characters[currentLine].setDepthBack();
            //等待下个对话
            currentLine++;
            // dialogue is read with the same index, so it needs at least as many entries as
            // characters.
            if(currentLine > characters.length - 1) {
                //所有对话说完,进入下一步
                game.advanceTurn();
                return;
            }
            //进入下一轮等待
            phase = 0;
            SceneManager.push(new WaitUntilArrived(characters[currentLine], this));
            return;
        }
    }

    public final void start(Tycoon[] characters, String[] dialogue, GameWorld game, boolean keyNum) {
        phase = 0;
        currentLine = 0;
        this.characters = characters;
        this.dialogue = dialogue;
        this.game = game;
        boolEven = true;
        SceneManager.push(new WaitUntilArrived(characters[currentLine], this));
    }
}
