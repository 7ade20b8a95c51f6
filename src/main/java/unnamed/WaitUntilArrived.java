/*
 * Each frame moves the player through walkToTarget. When that returns true, the module pops itself
 * and then runs the next task.
 */
package unnamed;

import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * 等待镜头移动到指定对象的位置，然后关闭自己并执行下一步。
 */
public final class WaitUntilArrived extends GameModule {
    private Tycoon who;
    private Task next;

    public WaitUntilArrived(Tycoon who, Task next) {
        this.who = who;
        this.next = next;
    }

    public final void update() {
        if (this.who.walkToTarget()) {
            SceneManager.push(null);
            this.next.run();
        }
    }
}
