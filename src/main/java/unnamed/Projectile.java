/*
 * An animated sprite launched from a random point below the screen that moves one speed-sized step
 * along its angle per update. It stops once it passes y -49 or x width+28, and stays hidden until
 * it is launched again.
 */
package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Projectile {
  private int x;
  private int y;
  private int angle;
  private boolean active;
  private int speed = 3;
  private Animation animation;

  public Projectile(Image[] animationFrames) {
    this.animation = new Animation(animationFrames);
    this.animation.setDelay(150);
  }

  public final void draw(Graphics g) {
    if (active && y > -49) {
      animation.drawAligned(g, x, y, Graphics.TOP | Graphics.RIGHT);
      animation.update();
    }
  }

  public final void update() {
    if (active) {
      if (y <= -49 || x >= Display.width + 28) {
        active = false;
        return;
      }
      x += TrigTable.scaledCos(angle, speed);
      y += TrigTable.scaledSin(angle, speed);
    }
  }

  public final void launch() {
    angle = GameUtils.randomInRange(290, 315);
    x = Display.width >> 1;
    // With width 240 and a pick of 200, x becomes 120 - 200 = -80, so a start can lie left of the
    // screen.
    x -= GameUtils.randomInRange(0, Display.width);
    y = GameUtils.randomInRange(Display.height + 40, Display.height + 320);
    animation.setFrame(GameUtils.randomInRange(0, 2));
    active = true;
    speed = GameUtils.randomInRange(2, 4);
  }
}
