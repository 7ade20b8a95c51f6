/*
 * A property plot that can be bought, built up and charged for. loadRow fills it from a data row,
 * starts it unowned and adds it to one of the shared queues. When a player enters, onVisit picks
 * one case. An unowned plot is offered for sale. A plot the player owns is offered for an upgrade
 * until level 3. Someone else's plot charges a fare, unless the owner's daysLeft or the visitor's
 * disguiseDays is non-zero, in which case a FightTask runs instead. Human players get a screen,
 * while computer players decide by comparing money against the cost. The drawing position and the
 * bounds use one set of offsets for an empty lot (level 0) and another for a built house.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.SceneManager;

/**
 * 地图上可购买、升级并收取过路费的地产
 */
public final class Traveler implements ScreenModule, Cell, BoundedDrawable {

    /**
     * Level 0 is an empty lot, and upgrades stop at 3. The level selects both the sprite and the
     * price table entry.
     */
    public byte houseLevel;
    public byte kind;
    /**
     * 4 means unowned. Any other value is an index into world.players and a key for applyColor.
     */
    public byte ownerIndex;
    /**
     * Selects which vector in queues this plot joins when loadRow runs.
     */
    private byte queueIndex;
    /**
     * The base for both the build cost and getLevel.
     */
    private short baseCost;
    /**
     * costA to costD are the fares charged at levels 0 to 3.
     */
    private short costA;
    private short costB;
    private short costC;
    private short costD;
    /**
     * A percentage applied to both the fare and the build cost.
     */
    public short multiplier;
    private Image[] sprites;
    private int x;
    private int y;
    private GameWorld world;
    private District owner;
    private Palette palette;
    /**
     * 按 queueIndex 分组的地产列表，loadRow 中会把本地产加入其中一组。
     */
    private Vector[] queues;

    private Tycoon player;

    public Traveler(final SpriteSheet houseFrames, final int x, final int y, final District owner, final Palette tileLight, final Vector[] queues) {
        this.owner = owner;
        // sprites[0..3] are indexed by houseLevel, and sprites[4] is the marker drawn on an
        // unowned empty lot.
        this.sprites = houseFrames.getHouseFrames();
        this.x = x;
        this.y = y;
        this.palette = tileLight;
        this.queues = queues;
    }
    
    @Override
    public final void loadRow(final int[] row) {
        // Row layout: column 3 is the level, 4 the kind, 5 the base cost, 6 to 9 the fares, 10 the
        // multiplier and 16 the queue. Each value is narrowed by its byte or short cast.
        this.houseLevel = (byte) row[3];
        this.kind = (byte) row[4];
        this.baseCost = (short) row[5];
        this.costA = (short) row[6];
        this.costB = (short) row[7];
        this.costC = (short) row[8];
        this.costD = (short) row[9];
        this.multiplier = (short) row[10];
        // Every loaded plot starts unowned, whatever the row holds.
        this.ownerIndex = 4;
        this.queueIndex = (byte) row[16];
        // queueIndex must be a valid index into queues, otherwise this line throws.
        this.queues[this.queueIndex].addElement(this);
        this.applyColor(this.ownerIndex);
    }
    
    @Override
    public final void enter(final Tycoon player, final GameWorld world) {
        this.player = player;
        this.world = world;
        this.onVisit();
    }
    
    @Override
    public final int getY() {
        // An empty lot reports a y that is 37 smaller than a built house with the same origin.
        if (this.houseLevel == 0) {
            return this.y - 37;
        }
        return this.y;
    }

    @Override
    public final void draw(final Graphics g, final int drawStartX, final int drawStartY) {
        if (this.houseLevel == 0) {
            // The empty lot is drawn with its bottom-centre at (x+67, y+100), moved by the view
            // origin. The unowned marker goes on top at (x+65, y+73).
            g.drawImage(this.sprites[this.houseLevel], this.x + 67 - drawStartX, this.y + 100 - drawStartY, Graphics.BOTTOM | Graphics.HCENTER);
            if (this.ownerIndex == 4) {
                g.drawImage(this.sprites[4], this.x + 65 - drawStartX, this.y + 73 - drawStartY, Graphics.BOTTOM | Graphics.HCENTER);
            }
        } else {
            // A built house is drawn with its bottom-centre at (x+64, y+84).
            g.drawImage(this.sprites[this.houseLevel], this.x + 64 - drawStartX, this.y + 84 - drawStartY, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }
    
    /**
     * The slot controller is not kept, because nothing in this class uses it.
     */
    @Override
    public final void setSlot(final PlayerController player) {
    }
    
    /**
     * Example: at level 1 with costB 200 and multiplier 150, the fare is 200*150/100 = 300. A
     * level outside 0 to 3 gives a fare of 0. Both factors are shorts, so their product fits in an
     * int.
     */
    private int computeFare() {
        short fare = 0;
        switch (this.houseLevel) {
            case 0: {
                fare = this.costA;
                break;
            }
            case 1: {
                fare = this.costB;
                break;
            }
            case 2: {
                fare = this.costC;
                break;
            }
            case 3: {
                fare = this.costD;
                break;
            }
        }
        return fare * this.multiplier / 100;
    }

    /**
     * Level 0 costs the base, level 1 twice the base and level 2 eight times the base, each scaled
     * by the multiplier. At level 3 the cost is 0. Example: baseCost 100 and multiplier 120 at
     * level 2 give 800*120/100 = 960.
     */
    private int computeBoardingCost() {
        int cost = 0;
        switch (this.houseLevel) {
            case 0: {
                cost = this.baseCost;
                break;
            }
            case 1: {
                cost = this.baseCost << 1;
                break;
            }
            case 2: {
                cost = this.baseCost << 3;
                break;
            }
        }
        return cost * this.multiplier / 100;
    }

    /**
     * States 0 to 3 each set their own palette colour and 4 sets the unowned colour. Any other
     * value leaves the palette as it was.
     */
    public final void applyColor(final byte state) {
        switch (state) {
            case 0: {
                this.palette.color = 16675995;
                break;
            }
            case 1: {
                this.palette.color = 13262798;
                break;
            }
            case 2: {
                this.palette.color = 16776113;
                break;
            }
            case 3: {
                this.palette.color = 5829119;
                break;
            }
            case 4: {
                this.palette.color = 16777215;
                break;
            }
        }
    }
    
    @Override
    public final byte getCode() {
        return this.kind;
    }
    
    @Override
    public final int getLevel() {
        // Integer division, so a baseCost of 255 gives 25.
        return (int) this.baseCost / 10;
    }
    
    @Override
    public final District getOwner() {
        return this.owner;
    }
    
    /**
     * The horizontal centre is x+67 for a lot and x+64 for a house, with half the sprite width on
     * each side. For example, with x=100 and a 40-wide house sprite, left is 144 and right is 184.
     */
    @Override
    public final int getLeft() {
        if (this.houseLevel == 0) {
            return this.x + 67 - (this.sprites[this.houseLevel].getWidth() >> 1);
        }
        return this.x + 64 - (this.sprites[this.houseLevel].getWidth() >> 1);
    }

    @Override
    public final int getTop() {
        // The top is the bottom edge minus the sprite height. The bottom edge is y+100 for a lot
        // and y+80 for a house.
        if (this.houseLevel == 0) {
            return this.y + 100 - this.sprites[this.houseLevel].getHeight();
        }
        return this.y + 80 - this.sprites[this.houseLevel].getHeight();
    }

    @Override
    public final int getRight() {
        if (this.houseLevel == 0) {
            return this.x + 67 + (this.sprites[this.houseLevel].getWidth() >> 1);
        }
        return this.x + 64 + (this.sprites[this.houseLevel].getWidth() >> 1);
    }

    @Override
    public final int getBottom() {
        if (this.houseLevel == 0) {
            return this.y + 100;
        }
        return this.y + 80;
    }
    
    @Override
    public final void onVisit() {
        if (this.ownerIndex == 4) {
            if (this.player.index == 0) {
                SceneManager.push(new PurchasePanel(this, this.player, this.player.areaName, this.computeBoardingCost(), this.world));
                return;
            }
            // A computer player buys only with strictly more money than the cost. Otherwise its
            // turn ends.
            if (this.player.money > this.computeBoardingCost()) {
                this.player.money -= this.computeBoardingCost();
                ++this.player.plotCount;
                // Ownership moves to the buyer's index, and the colour follows it on the next
                // line.
                this.ownerIndex = this.player.index;
                this.applyColor(this.player.index);
                new TextDialog().show(this.player, PhraseBank.luckyPhrase(), this.world);
            }else {
                this.world.advanceTurn();
            }
        }
        else if (this.player.index == this.ownerIndex) {
            // 自己的地产在 3 级以下可升级；已是 3 级时结束回合。
            if (this.houseLevel < 3) {
                if (this.player.index == 0) {
                    // A human owner sees the upgrade screen with the cost for the current level.
                    SceneManager.push(new PurchaseScreen(this, this.player, this.player.areaName, this.computeBoardingCost(), this.world));
                    return;
                }
                if (this.player.money > this.computeBoardingCost()) {
                    this.player.money -= this.computeBoardingCost();
                    // 从 0 级升级时计入 houseCount。
                    if (this.houseLevel == 0) {
                        ++this.player.houseCount;
                    }
                    ++this.houseLevel;
                    new TextDialog().show(this.player, PhraseBank.luckyPhrase(), this.world);
                }
                else {
                    this.world.advanceTurn();
                }
            } else {
                this.world.advanceTurn();
            }
        }
        else if (this.world.players[this.ownerIndex].daysLeft == 0 && this.player.disguiseDays == 0) {
            // Strictly more money pays the full fare. Example: with a fare of 300 and money of
            // 300, the else branch runs, the owner gets 300 and the visitor ends with 0.
            if (this.player.money > this.computeFare()) {
                this.player.money -= this.computeFare();
                this.world.players[this.ownerIndex].money += this.computeFare();
                new MoveSequence().init(this.computeFare(), this.player, this.world.players[this.ownerIndex], PhraseBank.modestPhrase(), PhraseBank.wealthPhrase(), this.world);
            }
            else {
                // A visitor who cannot cover the fare hands over everything they have, and that
                // amount is what gets animated.
                this.world.players[this.ownerIndex].money += this.player.money;
                final int money = this.player.money;
                this.player.money = 0;
                new MoveSequence().init(money, this.player, this.world.players[this.ownerIndex], PhraseBank.modestPhrase(), PhraseBank.wealthPhrase(), this.world);
            }
        }else if (this.world.players[this.ownerIndex].daysLeft != 0) {
            // When both conditions hold, the owner's daysLeft is checked first, so these phrases
            // win over the disguise ones.
            new FightTask().start(this.player, this.world.players[this.ownerIndex], PhraseBank.waitPhrase(), PhraseBank.payPhrase(), this.world);
        }else if (this.player.disguiseDays != 0) {
            new FightTask().start(this.player, this.world.players[this.ownerIndex], PhraseBank.transformPhrase(), PhraseBank.recognizePhrase(), this.world);
        }
    }
}
