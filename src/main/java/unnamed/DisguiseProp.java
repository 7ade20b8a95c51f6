/*
 * Item of type 11 costing 1000; using it gives its owner three disguise days, removes it from the
 * owner's actions and reports this, through a confirm dialog for player 0 and through a banner
 * leading to a message task for others.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 伪装道具
 */
public final class DisguiseProp implements Item {

    // 道具图片
    private Image image;

    /**
     * Gets item&#39;s type identity
     * 
     * @return item&#39;s type identity
     */
    public final byte getType() {
        return 11;
    }

    public final void use(final Tycoon player, final GameWorld map) {
        player.disguiseDays = 3;
        image = null;
        player.actions.removeElement(this);
        if (player.index == 0) {
            new ConfirmDialogTask().start(player, PhraseBank.transformPhrase(), false);
        } else {
            engineModule.SceneManager.push(new SlideBanner("使用道具伪装",
                    new MessageTask(player, PhraseBank.transformPhrase(),
                            false)));
        }
    }

    public final void paint(final Graphics g, final int x, final int y,
            final int anchor) {
        if (image != null) {
            g.drawImage(image, x, y,
                    Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    public final void update() {
        // Loads the icon again on each call; use and reset set it to null, so paint and getIcon
        // show nothing until the next update.
        image = Animation.loadImage("/res/prop/weizhuang");
    }

    public final void reset() {
        image = null;
    }

    // the properties
    private String name = "伪装";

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
