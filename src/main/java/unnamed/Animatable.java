package unnamed;

/**
 * Updated once a frame while it is in the world's updatables.
 */
public interface Animatable {
    /**
     * BottomPanel.attach adds itself to the world's updatables this way.
     */
    void update();
}
