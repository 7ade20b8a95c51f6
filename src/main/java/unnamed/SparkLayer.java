/*
 * A particle layer driven entirely by paint. Each Sparkle in particles moves speed pixels sideways
 * each frame, left when its width is 2 and right otherwise, and then falls by its height. It draws
 * and updates itself, and is dropped once its height, which grows by one per frame, passes 10.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import engineModule.GameModule;

/**
 * 粒子动画层
 */
public final class SparkLayer extends GameModule {
    private int speed;
    /**
     * paint does nothing while this is still null.
     */
    Vector particles;

    public SparkLayer() {
        this.speed = 2;
    }

    @Override
    public final void paint(Graphics g) {
        if (null == this.particles) {
            return;
        }
        final Enumeration elements = this.particles.elements();
        while (elements.hasMoreElements()) {
            final Sparkle spark = (Sparkle) elements.nextElement();
            if (spark.width == 2) {
                spark.x -= this.speed;
            } else {
                spark.x += this.speed;
            }
            // height acts as the fall speed, so a spark starting at 9 falls 9 and then 10 pixels
            // before it is removed.
            spark.y += spark.height;
            spark.paint(g);
            spark.update();
            ++spark.height;
            if (spark.height > 10) {
                this.particles.removeElementAt(this.particles.indexOf(spark));
            }
        }
    }
}
