package unnamed;

/**
 * Called when a shield encounter ends: the victim was hit by the attacker's item, shielded or not.
 */
public interface CollisionListener {
	void onCollision(Tycoon victim, Tycoon attacker, GameWorld world, boolean shielded);
}
