/*
 * Seizes one randomly chosen lane for owner 4. The constructor picks the lane and builds the title
 * from the street name of its first Traveler. onActivate recolours every Traveler in that lane and
 * then advances the turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ForcedAcquireDialog extends ButtonPanel {
    private String titleText;
    private String bodyText;
    private GameWorld world;
    private int deedIndex;

    public ForcedAcquireDialog(Image frame, Image background,
                               GameWorld world) {
        super(frame, background, Animation.loadImage("/res/module/queding"));
        this.world = world;
        // The lane index starts at 7, so lanes needs more than 7 entries. The chosen lane must
        // hold at least one Traveler, since element 0 is read at once.
        this.deedIndex = GameUtils.randomInRange(7,
                                                  world.lanes.length - 1);
        Traveler cell = (Traveler) world.lanes[this.deedIndex]
                                       .elementAt(0);
        this.titleText = world.names.lookupStreetName(cell.kind)
                         + "公益征地";
        this.bodyText = "强制收归国有";
    }

    public final void paintOverlay(Graphics g) {
        GameUtils.drawOutlinedText(
            g, this.titleText, 148, 131,
            Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(
            g, this.bodyText, 148, 160,
            Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
    }

    public final void onActivate() {
        for (int i = 0; i < this.world.lanes[this.deedIndex].size();
             i++) {
            Traveler cell = (Traveler) this.world.lanes[this.deedIndex]
                                .elementAt(i);
            // The owner is set before applyColor so that the recolour uses the new owner, 4.
            cell.ownerIndex = 4;
            cell.applyColor(cell.ownerIndex);
        }
        this.world.advanceTurn();
    }
}
