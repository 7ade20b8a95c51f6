/*
 * A key source calls this callback pair with a key code when a key is pressed and when it is
 * released.
 */
package unnamed;

public interface ButtonHandler {

    void onPress(int key);

    void onRelease(int key);
}
