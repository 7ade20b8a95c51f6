/*
 * Draws a lake map cell: a four-frame animation set 3 px right of the cell, advanced on each
 * paint, with the static lake image drawn over it. Both are anchored bottom-left at the given
 * point, and the size reported for the cell is the static image's size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 湖泊地图格子类，实现湖泊的显示效果，实现MapCell接口
public final class LakeCell implements MapCell {

	private Image image;    // 湖泊基础图片
	private Animation animation;    // 湖泊动画

	// 构造函数，初始化湖泊格子，加载资源并设置动画
	public LakeCell() {
		this.image = Animation.loadImage("/res/mapcell/lake");
		this.animation = new Animation(Animation.loadImages("/res/mapcell/lake",4));
		this.animation.setDelay(150);
	}

	// 绘制湖泊格子，先绘制动画再绘制基础图片
	public final void paint(Graphics g, int x, int y) {
		this.animation.drawAligned(g, x+3, y, Graphics.BOTTOM | Graphics.LEFT);
		// The frame advances only when the cell is painted, after the current frame is drawn.
		this.animation.update();
		g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
	}

	// 获取格子锚点，返回底部左对齐锚点
	public final int getAnchor() {
		return Graphics.BOTTOM | Graphics.LEFT;
	}

	// 获取格子宽度，返回图片宽度
	public final int getWidth() {
		return this.image.getWidth();
	}

	// 获取格子高度，返回图片高度
	public final int getHeight() {
		return this.image.getHeight();
	}
}
