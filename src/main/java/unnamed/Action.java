package unnamed;

/**
 * Something laid on a road slot (a mine, a roadblock) that acts on a player reaching the slot.
 */
public abstract class Action {
    /** true: acts on a player passing the slot; false: only on one stopping there. */
    public abstract boolean isBlocking();

    /**
     * slot is the road slot the action lies on.
     */
    public abstract void trigger(Tycoon player, GameWorld world, PlayerController slot);
}
