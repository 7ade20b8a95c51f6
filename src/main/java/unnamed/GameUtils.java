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

/**
 * Static helpers for drawing, geometry, randomness, save slots and music. Number-drawing methods
 * share one static buffer, so they are not reentrant.
 */
public final class GameUtils
{
    private static Random random = new Random();
    public static int volume = 56;

    public GameUtils()
    {
    }

    /**
     * Draws the text four times in the outline colour, offset one pixel left, right, up and down,
     * then once in the fill colour on top. The outline must be drawn first or it would cover the
     * fill.
     */
    public static void drawOutlinedText(Graphics graphics, String s, int i, int j, int k, int l, int i1)
    {
        graphics.setColor(l);
        PixelFont.drawString(graphics, s, i - 1, j, k);
        PixelFont.drawString(graphics, s, i + 1, j, k);
        PixelFont.drawString(graphics, s, i, j - 1, k);
        PixelFont.drawString(graphics, s, i, j + 1, k);
        graphics.setColor(i1);
        PixelFont.drawString(graphics, s, i, j, k);
    }

    /**
     * Edges are inclusive, so rectangles that only touch count as overlapping.
     */
    public static boolean rectsOverlap(int i, int j, int k, int l, int i1, int j1, int k1, int l1)
    {
        if(i > k1)
            return false;
        if(k < i1)
            return false;
        if(j > l1)
            return false;
        return l >= j1;
    }

    public static boolean pointInRect(int i, int j, int k, int l, int i1, int j1)
    {
        // Inclusive test against left, top, right and bottom bounds, given as x1, y1, x2, y2.
        if(i <= i1 && i >= k && j <= j1 && j >= l)
            return true;
        return false;
    }

    public static int distance(int i, int j, int k, int l)
    {
        // The squares are computed in int before the root, so deltas above about 46340 overflow.
        return sqrt(Math.abs((i - k) * (i - k)) + Math.abs((j - l) * (j - l)));
    }

    // Integer square root, computed two bits at a time.
    private static int sqrt(int i)
    {
        int j = 0;
        // The start bit is 2^20, so the result is exact only for inputs below 2^22. Beyond that
        // the root is capped near 2047.
        int k = 1048576;
        for(; k != 0; k >>= 2)
        {
            int l = j + k;
            j >>= 1;
            if(l <= i)
            {
                i -= l;
                j += k;
            }
        }

        return j;
    }

    public static boolean ellipsesOverlap(int i, int j, int k, int l, int i1, int j1, int k1, int l1)
    {
        // The radius is half the larger dimension plus one, so each shape is treated as a circle
        // around its longer side. For a width of 20 and height of 10 the radius is 11.
        int i2 = Math.max(k, l) / 2 + 1;
        int j2 = Math.max(k1, l1) / 2 + 1;
        int k2 = i - i1;
        int l2 = j - j1;
        // Compares the squared distance with the square of the sum of the radii, which avoids a
        // square root.
        if(k2 * k2 + l2 * l2 < (i2 + j2) * (i2 + j2))
            return true;
        return false;
    }

    public static void drawPaddedNumber(Graphics graphics, Animation animation, int i, int j, int k, int l, int i1)
    {
        // Single-digit values get a leading zero, so 7 draws as "07". Digits are laid out right to
        // left, starting at x, with a step of l.
        if(i < 10)
            numberText = (new StringBuffer("0")).append(String.valueOf(i)).toString();
        else
            numberText = String.valueOf(i);
        for(int j1 = numberText.length() - 1; j1 >= 0; j1--)
            animation.drawCell(graphics, j - (numberText.length() - 1 - j1) * l, k, 17, Integer.parseInt(String.valueOf(numberText.charAt(j1))), 0);

    }

    public static void drawNumberReversed(Graphics graphics, Animation animation, int i, int j, int k, int l, int i1)
    {
        numberText = String.valueOf(i);
        for(int j1 = numberText.length() - 1; j1 >= 0; j1--)
            animation.drawCell(graphics, j - (numberText.length() - 1 - j1) * l, k, i1, Integer.parseInt(String.valueOf(numberText.charAt(j1))), 0);

    }

    public static void drawNumberAligned(Graphics graphics, Animation animation, int i, int j, int k, int l, int i1, int j1)
    {
        numberText = String.valueOf(i);
        // Mode 1 is left-aligned from x, mode 2 is right-aligned ending at x, and any other value
        // centres the string on x.
        if(j1 == 1)
        {
            for(int k1 = 0; k1 < numberText.length(); k1++)
                animation.drawCell(graphics, j + k1 * l, k, i1, Integer.parseInt(String.valueOf(numberText.charAt(k1))), 0);

            return;
        }
        if(j1 == 2)
        {
            for(int l1 = numberText.length() - 1; l1 >= 0; l1--)
                animation.drawCell(graphics, j - (numberText.length() - 1 - l1) * l, k, i1, Integer.parseInt(String.valueOf(numberText.charAt(l1))), 0);

            return;
        }
        // Centring starts at x minus half the total width. For 3 digits of width 8 at x=100, it
        // starts at 88.
        int i2 = j - (l * numberText.length()) / 2;
        for(int k2 = 0; k2 < numberText.length(); k2++)
            animation.drawCell(graphics, i2 + k2 * l, k, i1, Integer.parseInt(String.valueOf(numberText.charAt(k2))), 0);

    }

    public static void drawCountdown(Graphics graphics, Animation animation, Image image, int i, int j, int k, int l, int i1, int j1, int k1, int l1)
    {
        numberText = String.valueOf(i);
        // Pads to three digits, so 5 becomes "005" and 42 becomes "042". Values of 1000 and above
        // are drawn without padding.
        if(numberText.length() == 2)
            numberText = (new StringBuffer("0")).append(numberText).toString();
        else
        if(numberText.length() == 1)
            numberText = (new StringBuffer("00")).append(numberText).toString();
        int l2 = 0;
        int i2 = j - (l * numberText.length()) / 2;
        for(int k2 = 0; k2 < numberText.length(); k2++)
        {
            // Before the second-to-last digit, a separator image is drawn. From then on every
            // digit is shifted right by i1, which opens room for the separator.
            if(k2 == numberText.length() - 2)
            {
                // Clip is set to a 120 by 120 box around the separator and stays in effect after
                // this method returns.
                graphics.setClip(i2 - 60, k - 60, 120, 120);
                graphics.drawImage(image, (i2 + k2 * l) - 2, k + j1, 17);
                l2 = i1;
            }
            animation.drawCell(graphics, i2 + k2 * l + l2, k, 17, Integer.parseInt(String.valueOf(numberText.charAt(k2))), 0);
        }

    }

    public static byte getDirection(int i, int j, int k, int l)
    {
        int i1;
        // Only strictly interior angles get a quadrant. Exactly 0, 90, 180, 270 and anything
        // beyond fall through to 0.
        if((i1 = TrigTable.angleBetween(i, j, k, l)) > 0 && i1 < 90)
            return 1;
        if(i1 > 90 && i1 < 180)
            return 2;
        if(i1 > 180 && i1 < 270)
            return 3;
        return 0;
    }

    public static final int randomInRange(int i, int j)
    {
        // Inclusive range from i to j. When j is not greater than i the result is always i. The
        // modulo of nextInt introduces slight bias.
        return i + (j > i ? Math.abs(random.nextInt() % (j - i + 1)) : 0);
    }

    public static int scaleValue(int i, int j, int k, int l)
    {
        // The operations run left to right in integer math: (k*l)/j, then times i, then divided by
        // l. Reordering them changes truncation. Division by j or l throws when either is zero.
        return (k * l) / j * i / l;
    }

    /**
     * Slot i chooses the store key "a0".."a2". Record 1 holds the 3-byte header, record 2 the game
     * body, and records 3 and 4 the two text strings. loadGame must read fields in exactly this
     * order.
     */
    public static void saveGame(int i, GameWorld gameworld, String s, String s1)
        throws IOException
    {
        byte abyte0[] = new byte[3];
        abyte0[0] = saveVersion;
        abyte0[1] = difficulty;
        abyte0[2] = saveChecksum;
        RecordStoreUtil.writeBytes(storeKeys[i], abyte0, 1);
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        writeEntries(dataoutputstream, gameworld.pickups);
        writeCities(dataoutputstream, gameworld.cars);
        writeBuildings(dataoutputstream, gameworld.carStats);
        WeatherWidget weatherwidget = gameworld.clock;
        dataoutputstream.writeByte(weatherwidget.dayIndex);
        dataoutputstream.writeByte(weatherwidget.feastIndex);
        dataoutputstream.writeByte(weatherwidget.weatherIndex);
        dataoutputstream.writeByte(weatherwidget.todayIndex);
        dataoutputstream.writeBoolean(weatherwidget.feastMode);
        // Clock fields and the two flags close the body, after the three collections.
        dataoutputstream.writeByte(saveFlag);
        dataoutputstream.writeBoolean(hasSave);
        RecordStoreUtil.writeBytes(storeKeys[i], bytearrayoutputstream.toByteArray(), 2);
        String s2 = s1;
        String s3 = s;
        int j = i;
        RecordStoreUtil.writeString(storeKeys[j], s3, 3);
        RecordStoreUtil.writeString(storeKeys[j], s2, 4);
        bytearrayoutputstream.close();
        dataoutputstream.close();
    }

    /**
     * No element count is written. readEntries assumes the target Vector already holds the same
     * number of entries.
     */
    private static void writeEntries(DataOutputStream stream, Vector vector)
        throws IOException
    {
        Enumeration enumeration = vector.elements();
        while(enumeration.hasMoreElements()) 
        {
            Traveler entry = (Traveler)enumeration.nextElement();
            stream.writeByte(entry.mode);
            stream.writeShort(entry.multiplier);
            stream.writeByte(entry.state);
        }
    }

    /**
     * No player count is written either, so the array length must match when loading. The holdings
     * array length must also match.
     */
    private static void writeCities(DataOutputStream stream, Tycoon players[])
        throws IOException
    {
        for(int i = 0; i < players.length; i++)
        {
            stream.writeInt(players[i].x);
            stream.writeInt(players[i].y);
            stream.writeInt(players[i].depth);
            stream.writeByte(players[i].gridX);
            stream.writeByte(players[i].gridY);
            stream.writeByte(players[i].dirX);
            stream.writeByte(players[i].dirY);
            stream.writeByte(players[i].speed);
            stream.writeInt(players[i].facing);
            stream.writeInt(players[i].drawOffsetX);
            stream.writeByte(players[i].drawMode);
            stream.writeByte(players[i].bodyHeight);
            stream.writeInt(players[i].money);
            for(int j = 0; j < players[i].holdings.length; j++)
                stream.writeInt(players[i].holdings[j]);

            stream.writeByte(players[i].spare);
            stream.writeByte(players[i].pending);
            stream.writeByte(players[i].colorIndex);
            stream.writeBoolean(players[i].visible);
            stream.writeByte(players[i].phase);
            stream.writeByte(players[i].turnState);
            // Only the type byte of each action is stored. Loading rebuilds the actions through
            // addModuleOfType.
            stream.writeInt(players[i].actions.size());
            for(int k = 0; k < players[i].actions.size(); k++)
                stream.writeByte(((Item)players[i].actions.elementAt(k)).getType());

            stream.writeBoolean(players[i].returning);
            stream.writeInt(players[i].reserveA);
            stream.writeInt(players[i].reserveB);
            stream.writeInt(players[i].reserveC);
            stream.writeInt(players[i].reserveD);
            stream.writeByte(players[i].portraitMode);
            stream.writeBoolean(players[i].active);
            stream.writeByte(players[i].characterId);
            stream.writeBoolean(players[i].moving);
        }

    }

    /**
     * No count is written for the market array or for each priceHistory, so the lengths must match
     * on load.
     */
    private static void writeBuildings(DataOutputStream stream, MarketPrice cars[])
        throws IOException
    {
        for(int i = 0; i < cars.length; i++)
        {
            stream.writeByte(cars[i].rarity);
            stream.writeInt(cars[i].price);
            stream.writeInt(cars[i].stability);
            stream.writeShort(cars[i].shares);
            stream.writeBoolean(cars[i].rose);
            stream.writeInt(cars[i].changeRate);
            for(int j = 0; j < cars[i].priceHistory.length; j++)
                stream.writeInt(cars[i].priceHistory[j]);

            stream.writeInt(cars[i].lastPrice);
            stream.writeByte(cars[i].tier);
        }

    }

    /**
     * Reads record 1 of the slot into the static header fields. The order matches saveGame:
     * version, difficulty, checksum.
     */
    public static void loadHeader(int i)
    {
        byte abyte0[] = new byte[3];
        abyte0 = RecordStoreUtil.readBytes(storeKeys[i], abyte0, 1);
        saveVersion = abyte0[0];
        difficulty = abyte0[1];
        saveChecksum = abyte0[2];
    }

    /**
     * Mirror of saveGame. It reads into existing objects, whose count and array sizes must match
     * what was saved. A short record throws EOFException part way through, leaving the objects
     * partly updated.
     */
    public static void loadGame(int i, Vector vector, Tycoon acity[], MarketPrice acar[], WeatherWidget weatherwidget)
        throws IOException
    {
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(RecordStoreUtil.readBytes(storeKeys[i], null, 2));
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        readEntries(datainputstream, vector);
        readCities(datainputstream, acity);
        readBuildings(datainputstream, acar);
        weatherwidget.dayIndex = datainputstream.readByte();
        weatherwidget.feastIndex = datainputstream.readByte();
        weatherwidget.weatherIndex = datainputstream.readByte();
        weatherwidget.todayIndex = datainputstream.readByte();
        weatherwidget.feastMode = datainputstream.readBoolean();
        saveFlag = datainputstream.readByte();
        hasSave = datainputstream.readBoolean();
        bytearrayinputstream.close();
        datainputstream.close();
    }

    private static void readEntries(DataInputStream stream, Vector vector)
        throws IOException
    {
        Enumeration enumeration = vector.elements();
        while(enumeration.hasMoreElements()) 
        {
            Traveler entry = (Traveler)enumeration.nextElement();
            entry.mode = (byte)stream.readByte();
            entry.multiplier = stream.readShort();
            entry.state = (byte)stream.readByte();
            // Reapplies the colour from the restored state, because only the raw fields were
            // stored.
            entry.applyColor(entry.state);
        }
    }

    private static void readCities(DataInputStream stream, Tycoon players[])
        throws IOException
    {
        for(int i = 0; i < players.length; i++)
        {
            players[i].x = stream.readInt();
            players[i].y = stream.readInt();
            players[i].depth = stream.readInt();
            players[i].gridX = (byte)stream.readByte();
            players[i].gridY = (byte)stream.readByte();
            players[i].dirX = (byte)stream.readByte();
            players[i].dirY = (byte)stream.readByte();
            players[i].speed = (byte)stream.readByte();
            players[i].facing = stream.readInt();
            players[i].drawOffsetX = stream.readInt();
            players[i].drawMode = (byte)stream.readByte();
            players[i].bodyHeight = (byte)stream.readByte();
            players[i].money = stream.readInt();
            for(int j = 0; j < players[i].holdings.length; j++)
                players[i].holdings[j] = stream.readInt();

            players[i].spare = (byte)stream.readByte();
            players[i].pending = (byte)stream.readByte();
            players[i].colorIndex = (byte)stream.readByte();
            players[i].visible = stream.readBoolean();
            players[i].phase = (byte)stream.readByte();
            players[i].turnState = (byte)stream.readByte();
            int cap = stream.readInt();
            // Existing actions are cleared first so the loaded list replaces them instead of
            // appending.
            players[i].actions.removeAllElements();
            for(int k = 0; k < cap; k++)
            {
                byte type = (byte)stream.readByte();
                // Unknown type codes add nothing, so the action list can end up shorter than the
                // stored count.
                addModuleOfType(type, players[i].actions);
            }

            players[i].returning = stream.readBoolean();
            players[i].reserveA = stream.readInt();
            players[i].reserveB = stream.readInt();
            players[i].reserveC = stream.readInt();
            players[i].reserveD = stream.readInt();
            players[i].portraitMode = (byte)stream.readByte();
            players[i].active = stream.readBoolean();
            players[i].characterId = (byte)stream.readByte();
            players[i].moving = stream.readBoolean();
            // Runs after every field is read, because the character id is not known until near the
            // end of the record.
            players[i].loadCharacter(players[i].characterId);
        }

    }

    private static void readBuildings(DataInputStream stream, MarketPrice cars[])
        throws IOException
    {
        for(int i = 0; i < cars.length; i++)
        {
            cars[i].rarity = (byte)stream.readByte();
            cars[i].price = stream.readInt();
            cars[i].stability = stream.readInt();
            cars[i].shares = (short)stream.readShort();
            cars[i].rose = stream.readBoolean();
            cars[i].changeRate = stream.readInt();
            for(int j = 0; j < cars[i].priceHistory.length; j++)
            {
                int price = stream.readInt();
                cars[i].priceHistory[j] = price;
            }

            cars[i].lastPrice = stream.readInt();
            cars[i].tier = (byte)stream.readByte();
        }

    }

    /**
     * Returns record 3 of the slot, the first string written by saveGame.
     */
    public static String loadStoredTextA(int i)
    {
        String s = "";
        s = RecordStoreUtil.readString(storeKeys[i], s, 3);
        return s;
    }

    /**
     * Returns record 4 of the slot, the second string written by saveGame.
     */
    public static String loadStoredTextB(int i)
    {
        String s = "";
        s = RecordStoreUtil.readString(storeKeys[i], s, 4);
        return s;
    }

    /**
     * Maps item type codes 1 to 14 to new instances. Any other code is silently ignored. Keep this
     * in step with createModule.
     */
    public static void addModuleOfType(int type, Vector vector)
    {
        switch(type)
        {
        case 14: // '\016'
            vector.addElement(new CarProp());
            break;

        case 1: // '\001'
            vector.addElement(new BlackHandItem());
            break;

        case 12: // '\f'
            vector.addElement(new WhiteHandProp());
            break;

        case 10: // '\n'
            vector.addElement(new RemoteDice());
            break;

        case 8: // '\b'
            vector.addElement(new RedCardItem());
            break;

        case 7: // '\007'
            vector.addElement(new ShieldProp());
            break;

        case 3: // '\003'
            vector.addElement(new FeidanItem());
            break;

        case 5: // '\005'
            vector.addElement(new HouseCard());
            break;

        case 9: // '\t'
            vector.addElement(new BlackCardItem());
            break;

        case 6: // '\006'
            vector.addElement(new DemolishCard());
            break;

        case 11: // '\013'
            vector.addElement(new DisguiseProp());
            break;

        case 2: // '\002'
            vector.addElement(new RoadblockProp());
            break;

        case 4: // '\004'
            vector.addElement(new MineItem());
            break;

        case 13: // '\r'
            vector.addElement(new StopSignEffect());
            break;
        }
    }

    /**
     * Same mapping as addModuleOfType, but unknown codes fall back to a CarProp instead of
     * returning nothing.
     */
    public static Item createModule(int type)
    {
        switch(type)
        {
        case 14: // '\016'
            return new CarProp();

        case 1: // '\001'
            return new BlackHandItem();

        case 12: // '\f'
            return new WhiteHandProp();

        case 10: // '\n'
            return new RemoteDice();

        case 8: // '\b'
            return new RedCardItem();

        case 7: // '\007'
            return new ShieldProp();

        case 3: // '\003'
            return new FeidanItem();

        case 5: // '\005'
            return new HouseCard();

        case 9: // '\t'
            return new BlackCardItem();

        case 6: // '\006'
            return new DemolishCard();

        case 11: // '\013'
            return new DisguiseProp();

        case 2: // '\002'
            return new RoadblockProp();

        case 4: // '\004'
            return new MineItem();

        case 13: // '\r'
            return new StopSignEffect();
        }
        CarProp carprop = new CarProp();
        return carprop;
    }

    /**
     * Stages 3 and 4 share a track, and so do 0 and 5. Any other value keeps the previous path.
     */
    public static void setStageMusic(int i)
    {
        switch(i)
        {
        case 0: // '\0'
            musicPath = "/res/music/gamemenu.mid";
            break;

        case 1: // '\001'
            musicPath = "/res/music/gaming1.mid";
            break;

        case 2: // '\002'
            musicPath = "/res/music/gaming2.mid";
            break;

        case 3: // '\003'
            musicPath = "/res/music/gaming3.mid";
            break;

        case 4: // '\004'
            musicPath = "/res/music/gaming3.mid";
            break;

        case 5: // '\005'
            musicPath = "/res/music/gamemenu.mid";
            break;
        }
        if(musicOn)
        {
            // -1 is passed as the loop count. Volume is set after play starts.
            BgmPlayer.play(musicPath, -1);
            BgmPlayer.setVolume(volume);
        }
    }

    public static boolean paused;
    private static String numberText;
    public static boolean musicOn;
    public static String musicPath;
    public static boolean soundEnabled = true;
    public static int stage;
    public static int turn;
    public static int playerCount;
    public static byte tickA;
    public static byte tickB;
    public static int gold;
    public static int day;
    public static byte saveFlag;
    public static byte lastSave;
    public static byte loadFlag;
    public static boolean hintShown = true;
    public static byte mode;
    public static byte difficulty = 4;
    public static byte saveVersion = 1;
    public static byte saveChecksum;
    public static boolean hasSave;
    /**
     * Store names for the three save slots. RecordMenuPanel builds the same names as "a" plus the
     * index.
     */
    private static String storeKeys[] = {
        "a0", "a1", "a2"
    };
    public static boolean debugMode;

}
