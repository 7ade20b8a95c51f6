package unnamed;

/**
 * A step of a sequence, run when the step before it ends.
 */
public interface Task {
    /**
     * Takes no arguments, so each step keeps its state in fields.
     */
    void run();
}
