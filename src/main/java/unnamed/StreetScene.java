package unnamed;

import javax.microedition.lcdui.Graphics;

import engineModule.Display;

/**
 * The area sign: the name of the street or company where the current player stands. Codes 1 to 14
 * are streets, 15 to 27 the cells with a module.
 */
public final class StreetScene {
    /** Names by code; only the two companies are named. */
    private static final String[] NAMES = new String[28];

    static {
        NAMES[15] = "梦露水厂";
        NAMES[16] = "赫本发电";
    }

    /**
     * Starts at 25, which has no name, so the sign is empty until setArea is called.
     */
    private byte area = 25;

    public final String lookupStreetName(byte code) {
        // Codes outside 0 to 27 throw; codes with no name give an empty sign.
        return NAMES[code] == null ? "" : NAMES[code];
    }

    public final String lookupCompanyName(byte code) {
        return lookupStreetName(code);
    }

    public final void setArea(byte code) {
        this.area = code;
    }

    public final String getAreaName() {
        return lookupStreetName(this.area);
    }

    public final void draw(Graphics g) {
        GameUtils.drawOutlinedText(g, getAreaName(), Display.width >> 1, 4, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
    }
}
