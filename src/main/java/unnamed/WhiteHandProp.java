/*
 * Item of type 12 costing 1000 that steals a random item from a nearby player. use finds players
 * in range and, if any, consumes itself and picks a target: player 0 chooses through
 * PlayerPickPage, others at random. onAttach then moves one random item from the target to the
 * user, or reports that the target had none.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class WhiteHandProp implements Item, AttachListener {

    private Image image;

    private Tycoon player;

    private GameWorld map;

    public final byte getType() {
        return 12;
    }

    public final void use(final Tycoon user, final GameWorld map) {
        this.map = map;
        this.player = user;
        // 统计附近可被偷取的其他玩家
        int count = 0;
        // A player counts if it is not the user, not in phase 1, not bankrupt, and its 30x50
        // ellipse overlaps the user's. Each box is centred on x and ends at y, e.g. a player at
        // 100,200 spans 85 to 115 and 150 to 200.
        for (int i = 0; i < map.players.length; i++) {
            if (map.players[i].index == user.index) {
                continue;
            }
            if (map.players[i].phase == 1) {
                continue;
            }
            if (map.players[i].bankrupt) {
                continue;
            }
            if (GameUtils.ellipsesOverlap(user.x - 15, user.y - 50, 30, 50,
                    map.players[i].x - 15, map.players[i].y - 50, 30, 50)) {
                count++;
            }
        }
        // With nobody in range the item is not used up: player 0 sees a dialog and other players
        // decide another action.
        if (count == 0) {
            if (user.index == 0) {
                user.showDialog(new EmptyScene(), "周围没有人呢！");
            } else {
                user.decideAction();
            }
            return;
        }
        image = null;
        user.actions.removeElement(this);
        // This pass repeats the filter of the counting loop exactly, so targets is filled to its full
        // length. The two filters must stay identical, or targets overflows or holds nulls.
        Tycoon[] targets = new Tycoon[count];
        int jj = 0;
        for (int ii = 0; ii < map.players.length; ii++) {
            if (map.players[ii].index == user.index) {
                continue;
            }
            if (map.players[ii].phase == 1) {
                continue;
            }
            if (map.players[ii].bankrupt) {
                continue;
            }
            if (GameUtils.ellipsesOverlap(user.x - 15, user.y - 50, 30, 50,
                    map.players[ii].x - 15, map.players[ii].y - 50, 30, 50)) {
                targets[jj] = map.players[ii];
                jj++;
            }
        }
        // 按x坐标从左到右排序
        for (int i = 0; i < targets.length; i++) {
            // After pass i the smallest x from i onward sits at i, e.g. x values 120, 80, 100
            // become 100, 80, 120 and then 80, 100, 120.
            for (int j = targets.length - 1; j > i; j--) {
                if (targets[i].x > targets[j].x) {
                    Tycoon p = targets[i];
                    targets[i] = targets[j];
                    targets[j] = p;
                }
            }
        }
        // Player 0 picks a target through PlayerPickPage, which later calls onAttach. Any other
        // player picks a random target.
        if (user.index == 0) {
            engineModule.SceneManager.push(new PlayerPickPage(targets, this));
            return;
        } else {
            int t = 0;
            // A single target is taken directly without a random draw.
            if (targets.length > 1) {
                t = GameUtils.randomInRange(0, targets.length - 1);
            }
            onAttach(targets[t]);
        }
    }

    public final void update() {
        image = Animation.loadImage("/res/prop/baishou");
    }

    public final void reset() {
        image = null;
    }

    /**
     * Uses the player and map stored by use, so use must run first. A target with no items gives
     * nothing and only the messages are shown.
     */
    public final void onAttach(final Tycoon target) {
        if (target.actions.isEmpty()) {
            if (player.index == 0) {
                ShowResultTask showResultTask = new ShowResultTask();
                showResultTask.start(target, player, "让你失望了！", "哼！穷鬼！没什么油水！",
                        map);
            } else {
                engineModule.SceneManager.push(new SlideBanner("使用道具白手", new ChainedTask(
                        target, player, "让你失望了！", "哼！穷鬼！没什么油水！")));
            }
            return;
        }
        // One of the target's items is picked by index, added to the user and removed from the
        // target, so the total item count stays the same.
        int i = GameUtils.randomInRange(0, target.actions.size() - 1);
        Item bai = (Item) target.actions.elementAt(i);
        player.actions.addElement(bai);
        target.actions.removeElement(bai);
        if (player.index == 0) {
            ShowResultTask showResultTask = new ShowResultTask();
            showResultTask.start(target, player, "该死的小偷！", "顺手牵羊！", map);
        } else {
            engineModule.SceneManager.push(new SlideBanner("使用道具白手", new ChainedTask(target,
                    player, "该死的小偷！", "顺手牵羊！")));
        }
    }

    public final void paint(final Graphics g, final int x, final int y,
            final int anchor) {
        if (image != null) {
            g.drawImage(image, x, y,
                    Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    // the properties
    private String name = "白手";

    public final String getName() {
        return name;
    }

    public final int getPrice() {
        return 1000;
    }

    public final Image getIcon() {
        return image;
    }
}
