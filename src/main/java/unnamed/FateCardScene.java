package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * The fate card rises from its marker to the middle of the screen, then its kind acts on the
 * player: 0 gives 1000, 1 takes 1000 (not below 0), 2 makes the player rest a day. The marker
 * then shows a new card.
 */
public final class FateCardScene extends GameModule {
    private GameWorld world;
    private Tycoon player;
    private FateMarker marker;
    private Image card;
    private int x;
    private int y;
    private long startTime;

    public FateCardScene(GameWorld world, Tycoon player, int x, int y, FateMarker marker) {
        this.world = world;
        this.player = player;
        this.x = x;
        this.y = y;
        this.marker = marker;
        this.card = Animation.loadImage(new StringBuffer("/res/other/fate").append(marker.fateIndex * 3).toString());
        marker.visible = false;
    }

    public final void paint(Graphics g) {
        g.drawImage(this.card, this.x, this.y, Graphics.VCENTER | Graphics.HCENTER);
    }

    public final void update() {
        if (this.startTime == 0) {
            // 20 px per frame toward the middle of the screen, then a one-second hold.
            this.x += Math.max(-20, Math.min(20, (Display.width >> 1) - this.x));
            this.y += Math.max(-20, Math.min(20, (Display.height >> 1) - this.y));
            if (this.x == Display.width >> 1 && this.y == Display.height >> 1) {
                this.startTime = System.currentTimeMillis();
            }
            return;
        }
        if (System.currentTimeMillis() - this.startTime < 1000) {
            return;
        }
        SceneManager.push(null);
        byte kind = this.marker.fateIndex;
        this.marker.fateIndex = (byte) GameUtils.randomInRange(0, 2);
        this.marker.visible = true;
        switch (kind) {
            case 0:
                this.player.money += 1000;
                new SpeechTask().start(this.player, 1000, PhraseBank.luckyPhrase(), this.world);
                break;
            case 1:
                int lost = this.player.money > 1000 ? 1000 : this.player.money;
                this.player.money -= lost;
                new LossSettlement().begin(this.player, lost, PhraseBank.unluckyPhrase(), this.world);
                break;
            default:
                this.player.daysLeft = 1;
                this.player.phase = 2;
                new TextDialog().show(this.player, "要休息一天！", this.world);
        }
    }
}
