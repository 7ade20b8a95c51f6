/*
 * Button handler whose press and release methods do nothing, so every key is ignored.
 */
package unnamed;

/*
 * 空键监听，不接收任何按键
 */
public final class EmptyKeyListener
implements ButtonHandler
{
    public final void onPress(int keyCode) {
    }

    public final void onRelease(int keyCode) {
    }
}
