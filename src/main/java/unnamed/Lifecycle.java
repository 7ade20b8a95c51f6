/*
 * Declares paired begin and end hooks with no arguments or results.
 */
package unnamed;

public interface Lifecycle {
    void begin();
    void end();
}
