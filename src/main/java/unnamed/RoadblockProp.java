/*
 * A roadblock prop that a player uses up. use removes the prop from player.actions, then either
 * lets a human place it through MoveCursor or, for a computer player, checks the slot at
 * player.previousSlot first. If another non-bankrupt player stands on that tile or it already
 * holds equipment, the computer player decides again instead. When a tile is reached,
 * onTileReached attaches a Lantern to it and refreshes the world view. The prop's image exists
 * only between update and reset.
 */
package unnamed;

import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 道具："路障"
 */
public final class RoadblockProp implements Item, TileListener {

    private Image image;

    private GameWorld world;

    private String name = "路障";

    @Override
    public final void use(final Tycoon player, final GameWorld world) {
        // world is kept here because onTileReached needs it later to call refreshView.
        this.world = world;
        this.reset();
        // The prop is consumed before placement starts, so it is gone from the action list even if
        // placement does not go ahead.
        player.actions.removeElement(this);
        // Index 0 picks the target tile interactively. Every other index goes through the
        // automatic check below.
        if (player.index == 0) {
            SceneManager.push(new MoveCursor(Animation.loadImage("/res/prop/luzhang"), world, player, this));
            return;
        } else {
            // 目标格由 player.previousSlot 在 world.slots 中指定。
            final PlayerController controller = (PlayerController) world.slots.elementAt(player.previousSlot);
            // state holds the target's grid column and mode holds its grid row, so the tile lookup
            // below reads tiles[row][column].
            final byte state = controller.getGridX();
            final byte mode = controller.getGridY();
            boolean inUse = false;
            // If any player who is not bankrupt is on the target grid, or the target tile already
            // carries equipment, the placement is marked as blocked.
            for (int i = 0; i < world.players.length; ++i) {
                if(world.players[i].gridX == state && world.players[i].gridY == mode && !world.players[i].bankrupt) {
                    inUse = true;
                    break;
                }
                if(world.tiles[mode][state].slot.getEquipment() != null){
                    inUse = true;
                    break;
                }
            }
            //目标格已有玩家或已放置物品时不使用道具
            if(inUse){
                // When placement is blocked, the computer player chooses another action rather
                // than ending the turn.
                player.decideAction();
                return;
            }
            SceneManager.push(new SlideBanner("使用道具路障",new MoveCursor(Animation.loadImage("/res/prop/luzhang"), world, player, this)));
        }
    }
    
    @Override
    public final void update() {
        this.image = Animation.loadImage("/res/prop/luzhang");
    }
    
    @Override
    public final void reset() {
        this.image = null;
    }
    
    @Override
    public final void onTileReached(final PlayerController controller) {
        // Orientations 0 and 1 give a type-0 lantern at stop point (-13, +17). Orientation 2 gives
        // a type-1 lantern at (+7, +20). For example, with the stop at (100, 50) and orientation
        // 2, the lantern sits at (107, 70). Any other orientation adds no lantern, but the view is
        // still refreshed.
        if (controller.getOrientation() == 0||controller.getOrientation() == 1) {
            controller.setEquipment(new Lantern((byte)0,controller.getStopX()-13,controller.getStopY()+17));
        }else if(controller.getOrientation() == 2){
            controller.setEquipment(new Lantern((byte)1,controller.getStopX()+7,controller.getStopY()+20));
        }
        world.refreshView();
    }
    
    @Override
    public final void paint(final Graphics g, final int x, final int y, final int anchor) {
        // image is null after reset and until update reloads it, so the prop draws nothing in that
        // time.
        if (this.image != null) {
            g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }
    
    @Override
    public final byte getType() {
        return 2;
    }
    
    @Override
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final int getPrice() {
        return 500;
    }
    
    @Override
    public final Image getIcon() {
        return this.image;
    }
}
