/*
 * An input handler contract with a per-frame tick, key press and release callbacks, and a reset.
 */
package unnamed;

/**
 * <p>说明: 输入处理接口</p>
 */
public interface InputHandler {
    void tick();
    void onKeyPressed(int keyCode);
    void onKeyReleased(int keyCode);
    void reset();
}
