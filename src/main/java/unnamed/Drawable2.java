/*
 * A callback with one no-argument method; Journey implements it to advance the turn.
 */
package unnamed;

public interface Drawable2
{
    void invoke();
}
