/*
 * A particle layer that moves, draws and expires its particles inside paint. Each Anchor in
 * particles is read as a particle: right holds the direction, where 2 moves left and anything else
 * moves right. pivotY is the downward step, which grows by one on every frame. Each frame a
 * particle moves speed pixels sideways and pivotY pixels down, the host animation is drawn centred
 * on it, and the particle is removed once pivotY passes 10.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import engineModule.GameModule;

/**
 * 粒子动画层
 */
public final class SmokeLayer extends GameModule {

    /**
     * Horizontal pixels per frame, the same for every particle.
     */
    private int speed = 2;
    private Animation host;
    /**
     * Created lazily by the first spawn. While it is null, paint returns at once.
     */
    Vector particles;

    public SmokeLayer() {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    }

    public SmokeLayer(final Animation host) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        this.host = host;
    }

    /** 添加一个粒子: direction 为 2 时向左移动，否则向右；speed 为初始下落速度。 */
    public final void spawn(int x, int y, int direction, int speed) {
        if (particles == null) {
            particles = new Vector();
        }
        particles.addElement(new Anchor(x, y, direction, speed));
    }

    @Override
    public final void paint(Graphics g) {
        if (null == this.particles) {
            return;
        }
        final Enumeration elements = this.particles.elements();
        while (elements.hasMoreElements()) {
            //取出下一个粒子并横向移动
            final Anchor anchor = (Anchor) elements.nextElement();
            if (anchor.right == 2) {
                anchor.left -= this.speed;
            } else {
                anchor.left += this.speed;
            }
            anchor.top += anchor.pivotY;
            //定位并绘制图像
            this.host.drawAligned(g, anchor.left, anchor.top, Graphics.VCENTER | Graphics.HCENTER);
            // The host animation advances once per particle drawn, so with more particles alive
            // its frames move faster.
            this.host.update();
            ++anchor.pivotY;
            // For example, a particle at pivotY 8 falls 8, then 9, then 10 pixels, and is dropped
            // after the frame in which pivotY becomes 11.
            if (anchor.pivotY > 10) {
                this.particles.removeElementAt(this.particles.indexOf(anchor));
            }
        }
    }
}
