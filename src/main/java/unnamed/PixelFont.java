/*
 * Draws text pixel by pixel from two glyph tables read from resources. One holds 95 narrow glyphs
 * for characters from space upward, and the other is a keyed table of wide glyphs for characters
 * above 0xFF. The constructor fills the static tables, so it must run before the static drawChar
 * and drawString are used. Pen position and run width are shared static fields that every call
 * overwrites. Each set bit is drawn as a one-pixel line in the Graphics' current colour.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public final class PixelFont {
    private static byte[][] glyphs;
    private static byte[] currentGlyph;
    private static Hashtable wideGlyphs;
    private static int runWidth;
    private static int penX;
    private static int penY;

    public PixelFont(String widePath, String glyphPath) {
        // Assigns the static table. Its 95 rows cover characters 32 through 126, each 14 bytes,
        // one byte per pixel row.
        this.glyphs = new byte[95][14];
        InputStream glyphResource = this.getClass().getResourceAsStream(glyphPath);
        DataInputStream glyphStream = new DataInputStream(glyphResource);
        try {
            for (int row = 0; row < this.glyphs.length; row++) {
                for (int col = 0; col < this.glyphs[row].length; col++) {
                    this.glyphs[row][col] = glyphStream.readByte();
                }
            }
            glyphStream.close();
        } catch (Exception ex) {
            System.out.println(new StringBuffer().append("word init error").append(ex.toString()).toString());
        }
        InputStream wideResource = this.getClass().getResourceAsStream(widePath);
        DataInputStream wideStream = new DataInputStream(wideResource);
        try {
            // The wide file holds a count, then for each glyph a 16-bit character code and 28
            // bytes, which is 14 rows two bytes wide.
            short count = wideStream.readShort();
            wideGlyphs = new Hashtable(count);
            for (int index = 0; index < count; index++) {
                int key = wideStream.readShort() & 0xFFFF;
                byte[] bitmap = new byte[28];
                for (int col = 0; col < bitmap.length; col++) {
                    bitmap[col] = wideStream.readByte();
                }
                // The key is the code's decimal string, matching the lookup in drawChar and
                // drawString. For example, char 0x4E00 is stored under "19968".
                wideGlyphs.put(String.valueOf(key), bitmap);
            }
            wideStream.close();
        } catch (Exception ex) {
            System.out.println(new StringBuffer().append("word init error").append(ex.toString()).toString());
        }
    }

    /**
     * anchor is ignored here, and the glyph's top-left goes at (x, y + 2). Characters below space,
     * and 127 through 255, find no glyph and draw nothing.
     */
    public static void drawChar(Graphics graphics, char ch, int x, int y, int anchor) {
        penX = x;
        penY = y + 2;
        char currentChar = ch;
        if (currentChar > '\u00ff') {
            currentGlyph = (byte[]) wideGlyphs.get(String.valueOf((int) currentChar));
        } else {
            int glyphIndex = currentChar - ' ';
            if (glyphIndex >= 0 && glyphIndex < glyphs.length) {
                currentGlyph = glyphs[glyphIndex];
            } else {
                currentGlyph = null;
            }
        }
        if (currentGlyph != null) {
            drawGlyph(currentGlyph, graphics, 14, penX, penY);
        }
    }

    public static void drawString(Graphics graphics, String text, int x, int y, int anchor) {
        // The anchors are MIDP Graphics sums: 17, 20 and 24 are TOP with HCENTER, LEFT and RIGHT,
        // and 33, 36 and 40 are the same with BOTTOM. Any other value reuses the pen position left
        // by an earlier call.
        switch (anchor) {
            case 17:
                runWidth = 0;
                for (int index = 0; index < text.length(); index++) {
                    // Alignment uses charWidth, which returns 14 for wide and 7 for narrow, so
                    // "AB" plus one wide character measures 28 and HCENTER starts at x - 14.
                    // Characters without a glyph count here but take no space when drawn.
                    runWidth += charWidth(text.charAt(index));
                }
                penX = x - (runWidth >> 1);
                penY = y + 2;
                runWidth = 0;
                break;
            case 20:
                penX = x;
                penY = y + 2;
                break;
            case 24:
                runWidth = 0;
                for (int index = 0; index < text.length(); index++) {
                    runWidth += charWidth(text.charAt(index));
                }
                penX = x - runWidth;
                penY = y + 2;
                runWidth = 0;
                break;
            case 33:
                runWidth = 0;
                for (int index = 0; index < text.length(); index++) {
                    runWidth += charWidth(text.charAt(index));
                }
                penX = x - (runWidth >> 1);
                // Bottom anchors raise the pen 16 pixels, so the 14 rows fill y - 16 to y - 3.
                penY = y - 16;
                runWidth = 0;
                break;
            case 36:
                penX = x;
                penY = y - 16;
                break;
            case 40:
                runWidth = 0;
                for (int index = 0; index < text.length(); index++) {
                    runWidth += charWidth(text.charAt(index));
                }
                penX = x - runWidth;
                penY = y - 16;
                break;
        }
        // runWidth is reused as the running x offset. Each drawn glyph advances it by half its
        // byte length, which is 7 for narrow and 14 for wide.
        runWidth = 0;
        for (int index = 0; index < text.length(); index++) {
            char currentChar = text.charAt(index);
            if (currentChar > '\u00ff') {
                currentGlyph = (byte[]) wideGlyphs.get(String.valueOf((int) currentChar));
            } else {
                int glyphIndex = currentChar - ' ';
                if (glyphIndex >= 0 && glyphIndex < glyphs.length) {
                    currentGlyph = glyphs[glyphIndex];
                } else {
                    currentGlyph = null;
                }
            }
            if (currentGlyph != null) {
                drawGlyph(currentGlyph, graphics, 14, penX + runWidth, penY);
                runWidth += currentGlyph.length >> 1;
            }
        }
    }

    // Each glyph is 14 rows of 1-bit pixels, most significant bit first.
    private static void drawGlyph(byte[] glyph, Graphics graphics, int height, int x, int y) {
        // byteWidth is 1 for a 14-byte narrow glyph and 2 for a 28-byte wide glyph.
        int byteWidth = glyph.length / 14;
        for (int row = 0; row < 14; row++) {
            for (int col = 0; col < byteWidth; col++) {
                for (int bit = 0; bit < 8; bit++) {
                    // 128 >> bit walks a byte from its leftmost pixel to its rightmost. Pixel
                    // column col * 8 + bit gets one drawLine.
                    if ((glyph[row * byteWidth + col] & (128 >> bit)) != 0) {
                        graphics.drawLine(x + (col << 3) + bit, y + row, x + (col << 3) + bit, y + row);
                    }
                }
            }
        }
    }

    private static int charWidth(char ch) {
        if (ch > '\u00ff') {
            return 14;
        }
        return 7;
    }
}
