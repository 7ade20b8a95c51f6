package unnamed;

/**
 * Called when a moving car reaches a car that is standing still.
 */
public interface CollisionListener {
	void onCollision(Tycoon mover, Tycoon stationary, GameWorld context, boolean bounce);
}
