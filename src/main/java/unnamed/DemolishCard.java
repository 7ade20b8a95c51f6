/*
 * An item that lowers a plot's house level by one. The plot is reached through the road slot that
 * the player's slot field selects. A player with index zero gets each outcome as a confirm dialog.
 * Any other index gets a sliding banner on success, or decideAction when the card is declined, and
 * a declined card stays in the action list. update loads the icon that paint and getIcon return,
 * and use and reset clear it.
 */
package unnamed;

import engineModule.SceneManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DemolishCard implements Item {
    private Image image;
    private String label = "拆房卡";

    public final void use(Tycoon player, GameWorld world) {
        // The target is the slot picked by slot.
        PlayerController controller = (PlayerController) world.slots.elementAt(player.slot);
        // getModule can return null. Then owner stays null and control falls to the last refusal
        // branch, so a slot with no module and a module with no plot are both refused.
        District owner = controller.getModule() == null ? null : controller.getModule().getOwner();
        // Each branch shows a message when index is zero, otherwise hands the choice back
        // via decideAction without using the card; a slot without a module is refused too.
        if (owner != null && owner.plot != null) {
            // A state of 4 marks an unowned plot.
            if (owner.plot.ownerIndex < 4) {
                if (owner.plot.houseLevel > 0) {
                    // The icon is cleared as soon as the plot has a house, even in the branch
                    // where the card is kept.
                    image = null;
                    // Index zero is tested before ownership. So it demolishes even when the plot's
                    // ownerIndex is also zero.
                    if (player.index == 0) {
                        player.actions.removeElement(this);
                        // houseLevel > 0 was checked just above, so this decrement never takes the
                        // level below zero.
                        owner.plot.houseLevel--;
                        new ConfirmDialogTask().start(player, "返老还童！", false);
                    } else if (player.index == owner.plot.ownerIndex) {
                        player.decideAction();
                    } else {
                        player.actions.removeElement(this);
                        owner.plot.houseLevel--;
                        SceneManager.push(new SlideBanner("使用了道具拆房卡", new MessageTask(player, "返老还童！", false)));
                    }
                } else if (player.index == 0) {
                    new ConfirmDialogTask().start(player, "已经是平地了呢！", false);
                } else {
                    player.decideAction();
                }
            } else if (player.index == 0) {
                new ConfirmDialogTask().start(player, "地块还没有主人呢！", false);
            } else {
                player.decideAction();
            }
        } else if (player.index == 0) {
            new ConfirmDialogTask().start(player, "不是可以使用的地方呢！", false);
        } else {
            player.decideAction();
        }
    }

    public final void paint(Graphics graphics, int x, int y, int depth) {
        if (image != null) {
            graphics.drawImage(image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    /**
     * The image is reloaded on every call. paint draws nothing until update has run after a use or
     * reset.
     */
    public final void update() {
        this.image = Animation.loadImage("/res/prop/chaifang");
    }

    public final void reset() {
        this.image = null;
    }

    public final byte getType() {
        return 6;
    }

    public final String getName() {
        return this.label;
    }

    public final int getPrice() {
        return 1000;
    }

    public final Image getIcon() {
        return this.image;
    }
}
