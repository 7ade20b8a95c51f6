/*
 * Shows an alien-attack event panel naming the street of a randomly chosen lane. Once confirmed,
 * it sets the house level of every traveler in that lane to 0 and then advances the turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//外星人来了
public final class AlienAttackScreen
extends ButtonPanel {
    private GameWorld game;
    private int targetSector;
    private String title;
    private String description;

    public AlienAttackScreen(Image bg, Image leaveImg, GameWorld world) {
        super(bg, leaveImg, Animation.loadImage("/res/module/queding"));
        game = world;
        // The lane index comes from randomInRange(7, lanes.length - 1), so lanes needs more than 7
        // entries, and elementAt(0) needs the chosen lane to be non-empty.
        targetSector = GameUtils.randomInRange(7, world.lanes.length - 1);
        Traveler targetTrav = (Traveler)world.lanes[targetSector].elementAt(0);
        title = "\u5916\u661F\u4EBA\u653B\u6253\u5730\u7403"; //外星人攻打地球
        description = world.names.lookupStreetName(targetTrav.kind) + "\u623F\u5C4B\u53D8\u5E9F\u589F";  //房屋变废墟
    }

    public final void paintOverlay(Graphics g) {
        GameUtils.drawOutlinedText(g, title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(g, description, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
    }

    public final void onActivate() {
        for(int i = 0; i < game.lanes[targetSector].size(); i++) {
            ((Traveler)game.lanes[targetSector].elementAt(i)).houseLevel = 0;
        }
        game.advanceTurn();
    }
}
