package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 地图块，同一图片错位绘制两次
 *   
 */
public final class DoubleImageTile2 implements MapCell {
	// 地图图片
	private Image image;

	/**
	 * 构造函数
	 * 
	 * @param i
	 *            地图图片
	 */
	public DoubleImageTile2(final Image i) {
		this.image = i;
	}

	/**
	 * 绘制地图图片
	 * 
	 * @param g
	 *            Graphics对象
	 * @param x
	 *            图片起始绘制位置x
	 * @param y
	 *            图片起始绘制位置y
	 */
	public final void paint(final Graphics g, final int x, final int y) {
		// The mirrored image is drawn twice, the second copy offset 32 pixels right and down.
		Animation.drawSprite(g, image, x, y, Graphics.LEFT | Graphics.TOP);
		Animation.drawSprite(g, image, x + 32, y + 32, Graphics.LEFT
				| Graphics.TOP);
	}

	/**
	 * 获得图片的绘制位置锚点
	 * 
	 * @return 地图绘制位置锚点
	 */
	public final int getAnchor() {
		return Graphics.LEFT | Graphics.TOP;
	}

	/**
	 * 获得图片宽度
	 * 
	 * @return 图片宽度
	 */
	public final int getWidth() {
		// The reported 128x128 size covers the 64-pixel image plus its 32-pixel offset copy, with
		// extra margin.
		return 64+32+32;
	}

	/**
	 * 获得图片高度
	 * 
	 * @return 图片高度
	 */
	public final int getHeight() {
		return 64+32+32;
	}

}
