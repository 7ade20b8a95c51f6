/*
 * A Task whose run does nothing, so it can be passed wherever a follow-up Task is required.
 */
package unnamed;

/**
 * <p>说明: 空任务</p>
 */
public final class EmptyScene implements Task {
    public EmptyScene() {
    }
    
    public void run() {
    }
}
