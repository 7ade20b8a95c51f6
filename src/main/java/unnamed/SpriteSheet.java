package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Holds the house images for map cells.
 */
public final class SpriteSheet {

	/** The five house images. */
	private Image[] houseFrames;

	public SpriteSheet() {
		houseFrames = Animation.loadImages("/res/mapcell/house", 5);
	}

	/**
	 * Returns the array itself, so changes by callers affect every user of this sheet.
	 */
	public final Image[] getHouseFrames() {
		return houseFrames;
	}
}
