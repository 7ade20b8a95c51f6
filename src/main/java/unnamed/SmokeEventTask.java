/*
 * A three-stage task in which run is called again for each step, with sequenceType recording which
 * step comes next. Stage 0 shows the firework dialog over the player. Stage 1 brings the invoker
 * to the front and waits on WaitUntilArrived. Stage 2 sends the player back and starts a FlyingEgg
 * from the invoker toward the player. Stages 0 and 1 pass this task itself on, so it can be
 * resumed at the next stage.
 */
package unnamed;

import engineModule.SceneManager;

/**
 * 放烟花的动作序列
 */
public final class SmokeEventTask implements Task
{

    /* 放烟花的玩家 */
    private Tycoon player;

    /* 第二个参与动画的玩家 */
    private Tycoon invoker;

    /* 动画当前所处的阶段 */
    private byte sequenceType;
    private GameWorld world;

    public SmokeEventTask(final Tycoon player, final Tycoon invoker, final GameWorld world) {
        this.sequenceType = 0;
        this.player = player;
        this.invoker = invoker;
        this.world = world;
    }

    @Override
    public final void run() {
        switch (this.sequenceType)
        {
            case 0:
                // The stage is advanced before the dialog is shown, so the next call to run, which
                // the dialog is given this task for, goes on to stage 1.
                ++this.sequenceType;
                this.player.setDepthFront();
                this.player.showDialog(this, "放烟花！");
                return;
            case 1:
                ++this.sequenceType;
                //两名玩家位于同一格时，先把放烟花的玩家移到后面
                if (this.player.gridY == this.invoker.gridY &&
                        this.player.gridX == this.invoker.gridX)
                {
                    this.player.setDepthBack();
                }
                // The invoker is raised above the player before the wait starts, so when both
                // share a tile the invoker is drawn on top.
                this.invoker.setDepthFront();
                SceneManager.push(new WaitUntilArrived(this.invoker, this));
                
                return;
            // Stage 2 does not advance sequenceType, so this is the last step the task defines.
            case 2:
                this.player.setDepthBack();
                SceneManager.push(new FlyingEgg(this.invoker, this.player, this.world));
                return;
            default:
                return;
        }
    }
}
