/*
 * Plays a blast over a player and then branches on whether an item of type 7 could be taken from
 * the player's actions. Without it the path runs blast, blinking icon, a pause of just over 1.5
 * seconds, then the unprotected outcome; with it the path runs blast, pause, then the protected
 * outcome. An encounter built with a target ends by reporting a collision to a CollisionListener,
 * one built with a Building by starting a StepAction on it.
 */
package unnamed;

import engineModule.GameModule;
import engineModule.SceneManager;

import java.util.Vector;

public final class ShieldEncounter extends GameModule {
    private long startTime;
    /**
     * 0 when built with a target and resolver, 1 when built with a Building; update uses it to
     * pick which ending to run.
     */
    private byte outcome;
    private Tycoon target;
    private BlastEffect bubble;
    private BlinkEffect shieldIcon;
    /**
     * 0 to 2 form the path without the item, 3 and 4 the path with it.
     */
    private byte phase;

    private Tycoon player;
    private GameWorld world;
    private CollisionListener resolver;
    private Building scene;

    public ShieldEncounter(Tycoon player, Tycoon target, GameWorld map, CollisionListener resolver) {
        this.player = player;
        this.target = target;
        this.world = map;
        this.resolver = resolver;
        this.bubble = new BlastEffect(player.x, player.y + 2);
        map.overlays.addElement(this.bubble);
        // consumeShield removes the item it finds, so each encounter uses up at most one.
        if (!consumeShield(player.actions)) {
            this.shieldIcon = new BlinkEffect(player.x - 7, player.y - 40);
            this.player.drawMode = 4;
            this.phase = 0;
            this.player.inCar = false;
            // Also resets and removes the first item of type 14, if any, and takes the player out
            // of the car.
            for (int i = 0; i < player.actions.size(); i++) {
                Item item = (Item) player.actions.elementAt(i);
                if (item.getType() == 14) {
                    item.reset();
                    player.actions.removeElementAt(i);
                    break;
                }
            }
        } else {
            this.phase = 3;
        }
        this.outcome = 0;
    }

    public ShieldEncounter(Building screen, Tycoon player, GameWorld map) {
        this.scene = screen;
        this.player = player;
        this.world = map;
        this.bubble = new BlastEffect(this.player.x, this.player.y + 2);
        map.overlays.addElement(this.bubble);
        if (!consumeShield(this.player.actions)) {
            this.shieldIcon = new BlinkEffect(this.player.x - 7, this.player.y - 40);
            this.player.drawMode = 4;
            this.phase = 0;
            this.player.inCar = false;
            for (int i = 0; i < this.player.actions.size(); i++) {
                Item item = (Item) this.player.actions.elementAt(i);
                if (item.getType() == 14) {
                    item.reset();
                    this.player.actions.removeElementAt(i);
                    break;
                }
            }
        } else {
            this.phase = 3;
        }
        this.outcome = 1;
    }

    @Override
    public final void update() {
        switch (this.phase) {
            case 0:
                this.bubble.animation.update();
                if (this.bubble.animation.consumeFinished()) {
                    this.world.overlays.removeElement(this.bubble);
                    this.bubble = null;
                    this.shieldIcon.reset();
                    this.world.overlays.addElement(this.shieldIcon);
                    this.phase = 1;
                }
                break;
            case 1:
                this.shieldIcon.update();
                if (this.shieldIcon.end) {
                    this.startTime = System.currentTimeMillis();
                    this.world.overlays.removeElement(this.shieldIcon);
                    this.shieldIcon = null;
                    this.phase = 2;
                }
                break;
            case 2:
                // Waits until more than 1500 milliseconds have passed since the icon finished.
                if (System.currentTimeMillis() - this.startTime <= 1500L) {
                    return;
                }
                SceneManager.push(null);
                if (this.outcome == 0) {
                    // The last argument tells the resolver whether the player was protected: false
                    // here, true in phase 4.
                    this.resolver.onCollision(this.player, this.target, this.world, false);
                    return;
                }
                if (this.outcome == 1) {
                    // Sets daysLeft to 3 and phase 2 on the player before the StepAction runs with
                    // its message.
                    this.player.daysLeft = 3;
                    this.player.phase = 2;
                    new StepAction(this.scene, this.player, this.world, "我怎么这么倒霉啊！").run();
                }
                break;
            case 3:
                this.bubble.animation.update();
                if (this.bubble.animation.consumeFinished()) {
                    this.world.overlays.removeElement(this.bubble);
                    this.bubble = null;
                    // The pause timer starts as soon as the blast ends, since this path shows no
                    // icon.
                    this.startTime = System.currentTimeMillis();
                    this.phase = 4;
                }
                break;
            case 4:
                if (System.currentTimeMillis() - this.startTime <= 1500L) {
                    return;
                }
                SceneManager.push(null);
                if (this.outcome == 0) {
                    this.resolver.onCollision(this.player, this.target, this.world, true);
                    return;
                }
                if (this.outcome == 1) {
                    // Instead of being run directly, the StepAction is wrapped in a SlideBanner
                    // pushed onto the SceneManager.
                    SceneManager.push(new SlideBanner("触发了护盾", new StepAction(this.scene, this.player, this.world, "幸好我有护盾！")));
                }
                break;
        }
    }

    private static boolean consumeShield(Vector vector) {
        // Only the first matching item is removed; returns false and leaves the vector unchanged
        // when none is found.
        for (int i = 0; i < vector.size(); i++) {
            Item item = (Item) vector.elementAt(i);
            if (item.getType() == 7) {
                vector.removeElementAt(i);
                return true;
            }
        }
        return false;
    }
}
