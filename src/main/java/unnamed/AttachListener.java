/*
 * A callback interface whose single method receives the Tycoon being attached.
 */
package unnamed;

/**
 * <p>说明: 附加监听</p>
 */
public interface AttachListener {
    void onAttach(Tycoon tycoon);
}
