/*
 * Item that targets another player: use collects each player who is not the user, not in phase 1
 * and not bankrupt, then sorts them by x. For user index 0 it opens a PlayerPickPage with this
 * item as listener; otherwise it picks one target at random and pushes a SlideBanner carrying a
 * SmokeEventTask. onAttach pushes a FlyingEgg using the user and world stored by use, so use must
 * run first. update loads the icon and reset clears it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FeidanItem implements Item, AttachListener {
    private Image image;
    private GameWorld map;
    private Tycoon player;
    private String name = "飞弹";

    public final void onAttach(Tycoon target) {
        engineModule.SceneManager.push(new FlyingEgg(target, this.player, this.map));
    }

    public final void use(Tycoon user, GameWorld world) {
        this.map = world;
        this.player = user;
        // The first pass only counts eligible players so the target array can be sized exactly;
        // the second pass fills it with the same test.
        int count = 0;

        int index;
        for (index = 0; index < world.players.length; ++index) {
            if (world.players[index].index != user.index && world.players[index].phase != 1 && !world.players[index].bankrupt) {
                ++count;
            }
        }

        // With no target the item stays in the user's actions, since removal happens only in the
        // other branch.
        if (count == 0) {
            if (user.index == 0) {
                user.showDialog(new EmptyScene(), "路上没有人呢！");
            } else {
                user.decideAction();
            }
        } else {
            this.image = null;
            // The item is removed and its icon cleared before a target is chosen, so it is spent
            // as soon as any target exists.
            user.actions.removeElement(this);
            Tycoon[] targets = new Tycoon[count];
            index = 0;

            for (int j = 0; j < world.players.length; ++j) {
                if (world.players[j].index != user.index && world.players[j].phase != 1 && !world.players[j].bankrupt) {
                    targets[index++] = world.players[j];
                }
            }

            // Sort targets by x position
            for (index = 0; index < targets.length; ++index) {
                // Each outer pass leaves the smallest remaining x at slot index; for example x
                // values 30, 10, 20 become 20, 10, 30 and then 10, 20, 30.
                for (int k = targets.length - 1; k > index; --k) {
                    if (targets[index].x > targets[k].x) {
                        Tycoon swap = targets[index];
                        targets[index] = targets[k];
                        targets[k] = swap;
                    }
                }
            }

            if (user.index == 0) {
                engineModule.SceneManager.push(new PlayerPickPage(targets, this));
            } else {
                index = 0;
                // A single target skips the random call and is used directly.
                if (targets.length > 1) {
                    index = GameUtils.randomInRange(0, targets.length - 1);
                }

                String message = "\u4f7f\u7528\u9053\u5177\u98de\u5f39";
                engineModule.SceneManager.push(new SlideBanner(message, new SmokeEventTask(user, targets[index], world)));
            }
        }
    }

    public final void paint(Graphics g, int x, int y, int unused) {
        if (this.image != null) {
            g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        }

    }

    public final void update() {
        this.image = Animation.loadImage("/res/prop/feidan0");
    }

    public final void reset() {
        this.image = null;
    }

    public final byte getType() {
        return 3;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPrice() {
        return 1500;
    }

    public final Image getIcon() {
        return this.image;
    }
}
