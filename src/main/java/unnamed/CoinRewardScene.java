/*
 * Plays a coin reward over the current view, then hands control to a follow-up Task. Seven
 * RisingEffect coins share one money animation and start at staggered times. Once any coin
 * finishes, sparkles spawn every second update, and the Tycoon bounces twice by moving player.y
 * and switching player.drawMode. After the last coin finishes, update waits 1000 ms, runs a
 * FloatingText counter for the amount until it finishes, and waits 500 ms more. Then it pushes
 * null to SceneManager and runs nextScene. phase and phaseStart hold this sequence across update
 * calls.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * <p>说明: 金币奖励场景</p>
 */
public final class CoinRewardScene extends GameModule {
    private static final byte STATE_RISE = 0;
    private static final byte STATE_WAIT = 1;
    private static final byte STATE_SHOW = 2;
    private static final byte STATE_FINISH = 3;
    
    /**
     * The reward value, passed only to the FloatingText counter when the show phase starts.
     */
    private int amount;
    /**
     * originX and originY are screen coordinates: the player's world position minus the view
     * origin taken at construction.
     */
    private int originX;
    private int originY;
    private Task nextScene;
    private Tycoon player;
    private Animation moneySheet;
    private Image[] moneyImages;
    private RisingEffect[] coins;
    private SparkLayer effects;
    private FloatingText progressBar;
    
    private boolean spawning;
    /**
     * Alternates between 1 and 2 and is passed to each new Sparkle in turn.
     */
    private int frame = 1;
    private int tick;
    /**
     * baseY stores the player's world y before any bounce, so the rise phase can restore it
     * exactly.
     */
    private int baseY;
    private boolean rising;
    /**
     * Bounce height in pixels. It climbs by 2 per update to 12 and falls back by 2 to 0;
     * bounceCount counts how many bounces have started.
     */
    private int bounce;
    private byte bounceCount;
    private byte phase;
    private long phaseStart;
    
    public CoinRewardScene(int amount, Tycoon player, Task nextScene) {
        this.amount = amount;
        this.player = player;
        this.nextScene = nextScene;
        this.originX = player.x - player.world.viewX;
        this.originY = player.y - player.world.viewY;
        this.baseY = player.y;
        
        this.effects = new SparkLayer();
        
        moneyImages = Animation.loadImages("/res/other/money", 3);
        moneySheet = new Animation(moneyImages);
        moneySheet.setDelay(50);
        
        coins = new RisingEffect[7];
        int startTime = 0;
        int endTime = 0;
        for (int i = 0; i < coins.length; i++) {
            // Each start time is 5 to 13 ticks after the previous one, so the times strictly
            // increase; for example 8, then 15, then 24.
            startTime = GameUtils.randomInRange(startTime + 5, startTime + 13);
            // All coins start 5 px above the origin and share moneySheet.
            coins[i] = new RisingEffect(originX, originY - 5, moneySheet, startTime);
        }
        
        Animation numberSheet = new Animation(Animation.loadImage("/res/other/number1"), 10, 1);
        Image plusImage = Animation.loadImage("/res/other/jia");
        
        // The character's status is only changed when it is not in the car and its lock is not
        // positive; every status write below repeats this guard.
        if (!player.inCar && player.phase <= 0) {
            player.drawMode = 1;
        }
        progressBar = new FloatingText(numberSheet, plusImage);
    }
    
    public void paint(Graphics g) {
        g.setClip(0, 0, Display.width, Display.height);
        for (int i = 0; i < coins.length; i++) {
            coins[i].paint(g);
        }
        effects.paint(g);
        progressBar.paint(g);
    }
    
    public void update() {
        switch (phase) {
            case STATE_RISE:
                for (int i = 0; i < coins.length; i++) {
                    coins[i].advance();
                    if (coins[i].done) {
                        // spawning is never set back to false, so once a coin has finished,
                        // sparkles keep spawning until the phase changes.
                        spawning = true;
                    }
                }
                if (coins[0].done) {
                    spawning = true;
                }
                // 角色随金币上下跳动，最多跳两次
                if (coins[1].done && !player.inCar && player.phase <= 0) {
                    // bounceCount rises only when bounce has returned to 0. With the climb to 12
                    // and the fall back, one bounce takes 12 updates, and a third start ends the
                    // bouncing.
                    if (bounce <= 0) {
                        bounceCount++;
                    }
                    if (bounceCount > 2) {
                        if (!player.inCar && player.phase == 0) {
                            player.drawMode = 1;
                        }
                    } else {
                        if (bounce <= 0) {
                            if (!player.inCar && player.phase == 0) {
                                player.drawMode = 2;
                            }
                            rising = true;
                        } else if (bounce > 10) {
                            rising = false;
                        }
                        if (rising) {
                            bounce += 2;
                            player.y -= 2;
                        } else {
                            // On the way down, drawMode switches back to 1 when bounce reaches 4,
                            // a few frames before the bounce lands.
                            if (bounce == 4 && !player.inCar && player.phase == 0) {
                                player.drawMode = 1;
                            }
                            bounce -= 2;
                            player.y += 2;
                        }
                    }
                }
                if (spawning) {
                    // tick must exceed 1, so a sparkle is added on every second update.
                    if (++tick > 1) {
                        tick = 0;
                        frame = frame == 1 ? 2 : 1;
                        // Sparkles appear within 25 px left or right of the origin and from 30 px
                        // above to 5 px below it.
                        int x = GameUtils.randomInRange(originX - 25, originX + 25);
                        int y = GameUtils.randomInRange(originY - 30, originY + 5);
                        int speed = -GameUtils.randomInRange(5, 10);
                        // The particle Vector is created on first use, so the SparkLayer needs no
                        // setup before the first spawn.
                        if (effects.particles == null) {
                            effects.particles = new Vector();
                        }
                        effects.particles.addElement(new Sparkle(x, y, frame, speed));
                    }
                }
                // The last coin has the latest start time, so its finishing ends the rise.
                // player.y is reset to baseY so that a bounce cut short does not leave the
                // character displaced.
                if (coins[coins.length - 1].done) {
                    phaseStart = System.currentTimeMillis();
                    if (!player.inCar && player.phase == 0) {
                        player.drawMode = 1;
                    }
                    player.y = baseY;
                    phase = STATE_WAIT;
                }
                break;
            case STATE_WAIT:
                // Waits just over one second after the rise ends before starting the counter.
                if (System.currentTimeMillis() - phaseStart > 1000L) {
                    if (!player.inCar && player.phase == 0) {
                        player.drawMode = 0;
                    }
                    progressBar.start(originX - 16, originY - 40, 2, 40, 13, 5, amount);
                    phase = STATE_SHOW;
                }
                break;
            case STATE_SHOW:
                // The counter advances only here, so the scene stays in this phase until
                // isFinished reports true.
                progressBar.update();
                if (progressBar.isFinished()) {
                    phaseStart = System.currentTimeMillis();
                    phase = STATE_FINISH;
                }
                break;
            case STATE_FINISH:
                // This check repeats on every update after 500 ms, so the push and nextScene.run
                // happen each time update runs in this phase.
                if (System.currentTimeMillis() - phaseStart > 500L) {
                    SceneManager.push((GameModule) null);
                    nextScene.run();
                }
                break;
        }
    }
}
