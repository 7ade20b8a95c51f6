/*
 * Static helpers shared by the game. They draw outlined text and numbers made of digit sprites,
 * run geometric tests and integer maths, and save and load games in three record-store slots.
 * saveGame and loadGame walk the plots, players, stocks, clock fields, currentPlayer and hasSave
 * in the same order through Data streams. Counts of plots, players and stocks are never stored, so
 * loading needs containers of the same sizes as when the game was saved. The static fields hold
 * game-wide state that these routines read and write. The number drawers share one scratch string,
 * numberText, which each call overwrites.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameUtils
{
    /**
     * One shared generator used by randomInRange.
     */
    private static Random random = new Random();
    /**
     * Applied through BgmPlayer.setVolume each time setStageMusic starts playback.
     */
    public static int volume = 56;

    public GameUtils()
    {
    }

    /**
     * Draws the text four times, shifted one pixel left, right, up and down in the outline colour,
     * then once unshifted in the fill colour on top, leaving a one-pixel border. The graphics
     * colour stays set to the fill colour afterwards.
     */
    public static void drawOutlinedText(Graphics graphics, String text, int x, int y, int anchor, int outlineColor, int fillColor)
    {
        graphics.setColor(outlineColor);
        PixelFont.drawString(graphics, text, x - 1, y, anchor);
        PixelFont.drawString(graphics, text, x + 1, y, anchor);
        PixelFont.drawString(graphics, text, x, y - 1, anchor);
        PixelFont.drawString(graphics, text, x, y + 1, anchor);
        graphics.setColor(fillColor);
        PixelFont.drawString(graphics, text, x, y, anchor);
    }

    /**
     * Edges are inclusive, so rectangles that only touch count as overlapping.
     */
    public static boolean rectsOverlap(int left1, int top1, int right1, int bottom1, int left2, int top2, int right2, int bottom2)
    {
        // Each test rejects the case where one rectangle lies wholly to one side of the other. For
        // example, (0,0,10,10) and (10,5,20,15) pass all four tests and return true.
        if(left1 > right2)
            return false;
        if(right1 < left2)
            return false;
        if(top1 > bottom2)
            return false;
        return bottom1 >= top2;
    }

    public static boolean pointInRect(int px, int py, int left, int top, int right, int bottom)
    {
        // Inclusive test against left, top, right and bottom bounds.
        if(px <= right && px >= left && py <= bottom && py >= top)
            return true;
        return false;
    }

    public static int distance(int x1, int y1, int x2, int y2)
    {
        // Returns the floor of the Euclidean distance. For example, (0,0) to (3,5) gives 9 + 25 =
        // 34, and sqrt returns 5.
        return sqrt(Math.abs((x1 - x2) * (x1 - x2)) + Math.abs((y1 - y2) * (y1 - y2)));
    }

    // Integer square root, computed two bits at a time.
    private static int sqrt(int value)
    {
        int root = 0;
        // Starting at bit 2^20 covers inputs below 2^22, that is roots up to 2047. Tracing 34: bit
        // 16 gives root 16 and value 18, bit 4 is rejected and root becomes 8, and bit 1 gives
        // root 5.
        int bit = 1048576;
        for(; bit != 0; bit >>= 2)
        {
            int trial = root + bit;
            root >>= 1;
            if(trial <= value)
            {
                value -= trial;
                root += bit;
            }
        }

        return root;
    }

    public static boolean ellipsesOverlap(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2)
    {
        // Each box is treated as a circle whose radius is half its larger side plus one, so 20 by
        // 10 gives 11. The two points are compared as centres.
        int radius1 = Math.max(width1, height1) / 2 + 1;
        int radius2 = Math.max(width2, height2) / 2 + 1;
        int dx = x1 - x2;
        int dy = y1 - y2;
        // Compares the squared distance with the square of the sum of the radii, which avoids a
        // square root.
        if(dx * dx + dy * dy < (radius1 + radius2) * (radius1 + radius2))
            return true;
        return false;
    }

    /**
     * The anchor argument is not applied; every digit is drawn with TOP | HCENTER. Values must be
     * non-negative, because a minus sign reaches Integer.parseInt and throws
     * NumberFormatException.
     */
    public static void drawPaddedNumber(Graphics graphics, Animation animation, int value, int x, int y, int step, int anchor)
    {
        // Single-digit values get a leading zero, so 7 draws as "07". Digits are laid out right to
        // left, starting at x, with a step of step.
        if(value < 10)
            numberText = (new StringBuffer("0")).append(String.valueOf(value)).toString();
        else
            numberText = String.valueOf(value);
        // Each character is parsed as 0 to 9 and used as the cell index in the animation. For "07"
        // with step 6 at x 100, the 7 lands at 100 and the 0 at 94.
        for(int i = numberText.length() - 1; i >= 0; i--)
            animation.drawCell(graphics, x - (numberText.length() - 1 - i) * step, y, Graphics.TOP | Graphics.HCENTER, Integer.parseInt(String.valueOf(numberText.charAt(i))), 0);

    }

    /**
     * Lays digits out right to left from x like drawPaddedNumber, but without padding and using
     * the given anchor. For 123 with step 6 at x 50, the digits land at 50, 44 and 38.
     */
    public static void drawNumberRightAligned(Graphics graphics, Animation animation, int value, int x, int y, int step, int anchor)
    {
        numberText = String.valueOf(value);
        for(int i = numberText.length() - 1; i >= 0; i--)
            animation.drawCell(graphics, x - (numberText.length() - 1 - i) * step, y, anchor, Integer.parseInt(String.valueOf(numberText.charAt(i))), 0);

    }

    /**
     * align 1 lays digits left to right starting at x, align 2 ends the last digit at x, and any
     * other value centres the number on x.
     */
    public static void drawNumberAligned(Graphics graphics, Animation animation, int value, int x, int y, int step, int anchor, int align)
    {
        numberText = String.valueOf(value);
        if(align == 1)
        {
            for(int i = 0; i < numberText.length(); i++)
                animation.drawCell(graphics, x + i * step, y, anchor, Integer.parseInt(String.valueOf(numberText.charAt(i))), 0);

            return;
        }
        if(align == 2)
        {
            for(int i = numberText.length() - 1; i >= 0; i--)
                animation.drawCell(graphics, x - (numberText.length() - 1 - i) * step, y, anchor, Integer.parseInt(String.valueOf(numberText.charAt(i))), 0);

            return;
        }
        // Centring example: "123" with step 6 at x 100 gives startX 91, so the digits land at 91,
        // 97 and 103.
        int startX = x - (step * numberText.length()) / 2;
        for(int i = 0; i < numberText.length(); i++)
            animation.drawCell(graphics, startX + i * step, y, anchor, Integer.parseInt(String.valueOf(numberText.charAt(i))), 0);

    }

    /**
     * Pads the value to at least three digits, so 5 becomes "005" and 42 becomes "042", which
     * always leaves a digit before the point. For 1234 with step 8 at x 100, startX is 84 and the
     * point is drawn at 98. The digits then land at 84, 92, 100 + pointGap and 108 + pointGap,
     * which reads as 12.34.
     */
    public static void drawDecimal(Graphics graphics, Animation animation, Image point, int value, int x, int y, int step, int pointGap, int pointDy, int anchor, int minDigits)
    {
        numberText = String.valueOf(value);
        if(numberText.length() == 2)
            numberText = (new StringBuffer("0")).append(numberText).toString();
        else
        if(numberText.length() == 1)
            numberText = (new StringBuffer("00")).append(numberText).toString();
        int shift = 0;
        // The centring uses only the digit widths; pointGap is added afterwards, so the number
        // sits right of centre by that amount.
        int startX = x - (step * numberText.length()) / 2;
        for(int i = 0; i < numberText.length(); i++)
        {
            // Before the second-to-last digit, the point image is drawn. From then on every digit
            // is shifted right by pointGap, which opens room for the point.
            if(i == numberText.length() - 2)
            {
                // Clip is set to a 120 by 120 box around the point and stays in effect after this
                // method returns.
                graphics.setClip(startX - 60, y - 60, 120, 120);
                // The point is centred two pixels left of where the unshifted second-to-last digit
                // would start.
                graphics.drawImage(point, (startX + i * step) - 2, y + pointDy, Graphics.TOP | Graphics.HCENTER);
                shift = pointGap;
            }
            animation.drawCell(graphics, startX + i * step + shift, y, Graphics.TOP | Graphics.HCENTER, Integer.parseInt(String.valueOf(numberText.charAt(i))), 0);
        }

    }

    public static byte getDirection(int x1, int y1, int x2, int y2)
    {
        int angle = TrigTable.angleBetween(x1, y1, x2, y2);
        // Only angles strictly inside the first three quarter turns map to 1, 2 or 3. Exact
        // multiples of 90 and everything from 270 upward return 0, so 45 gives 1 and 90 gives 0.
        if(angle > 0 && angle < 90)
            return 1;
        if(angle > 90 && angle < 180)
            return 2;
        if(angle > 180 && angle < 270)
            return 3;
        return 0;
    }

    /**
     * For example, randomInRange(1, 6) adds abs(nextInt % 6), which is 0 to 5, to 1.
     */
    public static final int randomInRange(int min, int max)
    {
        // Inclusive range from min to max. When max is not greater than min the result is always
        // min. The modulo of nextInt introduces slight bias.
        return min + (max > min ? Math.abs(random.nextInt() % (max - min + 1)) : 0);
    }

    /**
     * For example, scaleValue(100, 50, 20, 1000) computes 20000 / 50 = 400, then 400 * 100 =
     * 40000, then 40000 / 1000 = 40. A large position times precision can overflow int before any
     * division happens.
     */
    public static int scaleValue(int length, int total, int position, int precision)
    {
        // The operations run left to right in integer math: (position*precision)/total, then
        // times length, then divided by precision. Reordering them changes truncation. Division
        // by total or precision throws when either is zero.
        return (position * precision) / total * length / precision;
    }

    /**
     * The slot chooses the store key "a0".."a2". Record 1 holds the 3-byte header, record 2 the
     * game body, and records 3 and 4 the date and time of the save. loadGame must read fields in
     * exactly this order.
     */
    public static void saveGame(int slot, GameWorld world, String date, String time)
        throws IOException
    {
        byte header[] = new byte[3];
        // The header comes from the static fields, not from world; loadHeader writes the same
        // three bytes back into them.
        header[0] = mapNumber;
        header[1] = playerCount;
        header[2] = laneCount;
        RecordStoreUtil.writeBytes(storeKeys[slot], header, 1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // No element counts are written, so readPlots, readPlayers and readStocks depend on the
        // containers already having matching sizes.
        writePlots(out, world.plots);
        writePlayers(out, world.players);
        writeStocks(out, world.stocks);
        WeatherWidget clock = world.clock;
        out.writeByte(clock.dayIndex);
        out.writeByte(clock.feastIndex);
        out.writeByte(clock.weatherIndex);
        out.writeByte(clock.todayIndex);
        out.writeBoolean(clock.feastMode);
        // currentPlayer and hasSave are static fields, yet they travel in the body record after
        // the clock fields.
        out.writeByte(currentPlayer);
        out.writeBoolean(hasSave);
        RecordStoreUtil.writeBytes(storeKeys[slot], bytes.toByteArray(), 2);
        RecordStoreUtil.writeString(storeKeys[slot], date, 3);
        RecordStoreUtil.writeString(storeKeys[slot], time, 4);
        bytes.close();
        out.close();
    }

    private static void writePlots(DataOutputStream stream, Vector plots)
        throws IOException
    {
        Enumeration enumeration = plots.elements();
        while(enumeration.hasMoreElements()) 
        {
            Traveler entry = (Traveler)enumeration.nextElement();
            stream.writeByte(entry.houseLevel);
            // writeShort keeps only the low 16 bits of multiplier, and readShort restores it
            // sign-extended.
            stream.writeShort(entry.multiplier);
            stream.writeByte(entry.ownerIndex);
        }
    }

    private static void writePlayers(DataOutputStream stream, Tycoon players[])
        throws IOException
    {
        for(int i = 0; i < players.length; i++)
        {
            stream.writeInt(players[i].x);
            stream.writeInt(players[i].y);
            stream.writeInt(players[i].depth);
            // Each writeByte keeps the low 8 bits and readByte returns a signed byte, so only
            // values from -128 to 127 come back unchanged.
            stream.writeByte(players[i].gridX);
            stream.writeByte(players[i].gridY);
            stream.writeByte(players[i].previousSlot);
            stream.writeByte(players[i].slot);
            stream.writeByte(players[i].nextSlot);
            stream.writeInt(players[i].facing);
            stream.writeInt(players[i].drawOffsetX);
            stream.writeByte(players[i].drawMode);
            stream.writeByte(players[i].areaCode);
            stream.writeInt(players[i].money);
            for(int j = 0; j < players[i].holdings.length; j++)
                stream.writeInt(players[i].holdings[j]);

            stream.writeByte(players[i].plotCount);
            stream.writeByte(players[i].daysLeft);
            stream.writeByte(players[i].houseCount);
            stream.writeBoolean(players[i].visible);
            stream.writeByte(players[i].phase);
            stream.writeByte(players[i].disguiseDays);
            // Unlike the other lists, the item list carries its own count as an int, followed by
            // one type byte per item taken from getType; readPlayers rebuilds the items through
            // addModuleOfType.
            stream.writeInt(players[i].actions.size());
            for(int k = 0; k < players[i].actions.size(); k++)
                stream.writeByte(((Item)players[i].actions.elementAt(k)).getType());

            stream.writeBoolean(players[i].inCar);
            stream.writeInt(players[i].deposit);
            stream.writeInt(players[i].loan);
            stream.writeInt(players[i].loanDays);
            stream.writeInt(players[i].lastRepayment);
            stream.writeByte(players[i].portraitMode);
            stream.writeBoolean(players[i].hasLoan);
            stream.writeByte(players[i].characterId);
            stream.writeBoolean(players[i].bankrupt);
        }

    }

    private static void writeStocks(DataOutputStream stream, MarketPrice stocks[])
        throws IOException
    {
        for(int i = 0; i < stocks.length; i++)
        {
            stream.writeByte(stocks[i].rarity);
            stream.writeInt(stocks[i].price);
            stream.writeInt(stocks[i].stability);
            stream.writeShort(stocks[i].shares);
            stream.writeBoolean(stocks[i].rose);
            stream.writeInt(stocks[i].changeRate);
            // The number of history ints written equals the array length, which readStocks must
            // match on the target objects.
            for(int j = 0; j < stocks[i].priceHistory.length; j++)
                stream.writeInt(stocks[i].priceHistory[j]);

            stream.writeInt(stocks[i].lastPrice);
            stream.writeByte(stocks[i].companyCode);
        }

    }

    /**
     * Reads record 1 of the slot into the static header fields. The order matches saveGame:
     * map number, player count, lane count.
     */
    public static void loadHeader(int slot)
    {
        byte header[] = new byte[3];
        // The array returned by readBytes replaces the local one before the three bytes are read.
        header = RecordStoreUtil.readBytes(storeKeys[slot], header, 1);
        mapNumber = header[0];
        playerCount = header[1];
        laneCount = header[2];
    }

    public static void loadGame(int slot, Vector plots, Tycoon players[], MarketPrice stocks[], WeatherWidget clock)
        throws IOException
    {
        ByteArrayInputStream bytes = new ByteArrayInputStream(RecordStoreUtil.readBytes(storeKeys[slot], null, 2));
        DataInputStream in = new DataInputStream(bytes);
        // The reads mirror saveGame field for field; a change in order on either side shifts every
        // field that follows.
        readPlots(in, plots);
        readPlayers(in, players);
        readStocks(in, stocks);
        clock.dayIndex = in.readByte();
        clock.feastIndex = in.readByte();
        clock.weatherIndex = in.readByte();
        clock.todayIndex = in.readByte();
        clock.feastMode = in.readBoolean();
        currentPlayer = in.readByte();
        hasSave = in.readBoolean();
        bytes.close();
        in.close();
    }

    private static void readPlots(DataInputStream stream, Vector plots)
        throws IOException
    {
        Enumeration enumeration = plots.elements();
        while(enumeration.hasMoreElements()) 
        {
            Traveler entry = (Traveler)enumeration.nextElement();
            entry.houseLevel = stream.readByte();
            entry.multiplier = stream.readShort();
            entry.ownerIndex = stream.readByte();
            // applyColor is called only after ownerIndex is restored, so the plot's look follows
            // its loaded owner.
            entry.applyColor(entry.ownerIndex);
        }
    }

    private static void readPlayers(DataInputStream stream, Tycoon players[])
        throws IOException
    {
        for(int i = 0; i < players.length; i++)
        {
            players[i].x = stream.readInt();
            players[i].y = stream.readInt();
            players[i].depth = stream.readInt();
            players[i].gridX = stream.readByte();
            players[i].gridY = stream.readByte();
            players[i].previousSlot = stream.readByte();
            players[i].slot = stream.readByte();
            players[i].nextSlot = stream.readByte();
            players[i].facing = stream.readInt();
            players[i].drawOffsetX = stream.readInt();
            players[i].drawMode = stream.readByte();
            players[i].areaCode = stream.readByte();
            players[i].money = stream.readInt();
            for(int j = 0; j < players[i].holdings.length; j++)
                players[i].holdings[j] = stream.readInt();

            players[i].plotCount = stream.readByte();
            players[i].daysLeft = stream.readByte();
            players[i].houseCount = stream.readByte();
            players[i].visible = stream.readBoolean();
            players[i].phase = stream.readByte();
            players[i].disguiseDays = stream.readByte();
            int cap = stream.readInt();
            // The list is cleared first so that loading replaces the items instead of adding to
            // them.
            players[i].actions.removeAllElements();
            for(int k = 0; k < cap; k++)
            {
                byte type = stream.readByte();
                // An unknown type byte adds nothing, so the list can end up shorter than cap.
                addModuleOfType(type, players[i].actions);
            }

            players[i].inCar = stream.readBoolean();
            players[i].deposit = stream.readInt();
            players[i].loan = stream.readInt();
            players[i].loanDays = stream.readInt();
            players[i].lastRepayment = stream.readInt();
            players[i].portraitMode = stream.readByte();
            players[i].hasLoan = stream.readBoolean();
            players[i].characterId = stream.readByte();
            players[i].bankrupt = stream.readBoolean();
            // loadCharacter runs only after characterId has been read.
            players[i].loadCharacter(players[i].characterId);
        }

    }

    private static void readStocks(DataInputStream stream, MarketPrice stocks[])
        throws IOException
    {
        for(int i = 0; i < stocks.length; i++)
        {
            stocks[i].rarity = stream.readByte();
            stocks[i].price = stream.readInt();
            stocks[i].stability = stream.readInt();
            stocks[i].shares = stream.readShort();
            stocks[i].rose = stream.readBoolean();
            stocks[i].changeRate = stream.readInt();
            for(int j = 0; j < stocks[i].priceHistory.length; j++)
                stocks[i].priceHistory[j] = stream.readInt();

            stocks[i].lastPrice = stream.readInt();
            stocks[i].companyCode = stream.readByte();
        }

    }

    /**
     * Returns record 3 of the slot, the date written by saveGame.
     */
    public static String loadSaveDate(int slot)
    {
        return RecordStoreUtil.readString(storeKeys[slot], "", 3);
    }

    /**
     * Returns record 4 of the slot, the time written by saveGame.
     */
    public static String loadSaveTime(int slot)
    {
        return RecordStoreUtil.readString(storeKeys[slot], "", 4);
    }

    /**
     * Maps type codes 1 to 14 to item classes and appends one new instance; any other code appends
     * nothing. The mapping must match createModule and the values returned by getType.
     */
    public static void addModuleOfType(int type, Vector items)
    {
        switch(type)
        {
        case 14:
            items.addElement(new CarProp());
            break;

        case 1:
            items.addElement(new BlackHandItem());
            break;

        case 12:
            items.addElement(new WhiteHandProp());
            break;

        case 10:
            items.addElement(new RemoteDice());
            break;

        case 8:
            items.addElement(new RedCardItem());
            break;

        case 7:
            items.addElement(new ShieldProp());
            break;

        case 3:
            items.addElement(new FeidanItem());
            break;

        case 5:
            items.addElement(new HouseCard());
            break;

        case 9:
            items.addElement(new BlackCardItem());
            break;

        case 6:
            items.addElement(new DemolishCard());
            break;

        case 11:
            items.addElement(new DisguiseProp());
            break;

        case 2:
            items.addElement(new RoadblockProp());
            break;

        case 4:
            items.addElement(new MineItem());
            break;

        case 13:
            items.addElement(new StopSignEffect());
            break;
        }
    }

    /**
     * Uses the same mapping as addModuleOfType, but an unknown code returns a CarProp, the same
     * class as code 14.
     */
    public static Item createModule(int type)
    {
        switch(type)
        {
        case 14:
            return new CarProp();

        case 1:
            return new BlackHandItem();

        case 12:
            return new WhiteHandProp();

        case 10:
            return new RemoteDice();

        case 8:
            return new RedCardItem();

        case 7:
            return new ShieldProp();

        case 3:
            return new FeidanItem();

        case 5:
            return new HouseCard();

        case 9:
            return new BlackCardItem();

        case 6:
            return new DemolishCard();

        case 11:
            return new DisguiseProp();

        case 2:
            return new RoadblockProp();

        case 4:
            return new MineItem();

        case 13:
            return new StopSignEffect();
        }
        return new CarProp();
    }

    public static void setStageMusic(int stage)
    {
        // Stages 0 and 5 share one track and stages 3 and 4 share another; any other stage keeps
        // the previous musicPath.
        switch(stage)
        {
        case 0:
            musicPath = "/res/music/gamemenu.mid";
            break;

        case 1:
            musicPath = "/res/music/gaming1.mid";
            break;

        case 2:
            musicPath = "/res/music/gaming2.mid";
            break;

        case 3:
            musicPath = "/res/music/gaming3.mid";
            break;

        case 4:
            musicPath = "/res/music/gaming3.mid";
            break;

        case 5:
            musicPath = "/res/music/gamemenu.mid";
            break;
        }
        // The path is always updated, but playback starts only when musicOn is set, and the volume
        // is applied after play.
        if(musicOn)
        {
            BgmPlayer.play(musicPath, -1);
            BgmPlayer.setVolume(volume);
        }
    }

    public static boolean paused;
    /**
     * Scratch text written by each number-drawing method on every call.
     */
    private static String numberText;
    public static boolean musicOn;
    public static String musicPath;
    public static boolean soundEnabled = true;
    public static int stage;
    public static int turn;
    public static int loadProgress;
    public static byte weekday;
    public static byte stationCount;
    public static int focusX;
    public static int focusY;
    public static byte currentPlayer;
    public static byte focusGridX;
    public static byte focusGridY;
    public static boolean newGame = true;
    public static byte mode;
    /**
     * playerCount and mapNumber, together with laneCount, make up the three-byte header of record
     * 1.
     */
    public static byte playerCount = 4;
    public static byte mapNumber = 1;
    public static byte laneCount;
    public static boolean hasSave;
    /**
     * Slot numbers index this array, so only 0, 1 and 2 are valid and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String storeKeys[] = {
        "a0", "a1", "a2"
    };
    public static boolean debugMode;

}
