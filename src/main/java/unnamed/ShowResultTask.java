/*
 * Two-line exchange: the attacker speaks first, then the target replies in front.
 */
package unnamed;

public final class ShowResultTask implements Task {
	private String message;
	private Tycoon target;
	private Tycoon attacker;
	private byte state;

	/**
	 * The map argument is not stored.
	 */
	public final void start(Tycoon attacker, Tycoon target, String message, String message1, GameWorld map) {
		state = 0;
		this.attacker = attacker;
		this.target = target;
		this.message = message1;
		attacker.setDepthFront();
		attacker.showDialog(this, message);
	}

	public final void run() {
		switch (state) {
			case 0:
				state = 1;
				attacker.setDepthBack();
				target.setDepthFront();
				target.showDialog(this, message);
				return;

			case 1:
				// After the reply, a target with a non-zero index picks its next action, while
				// index 0 gets no further call here.
				if (target.index != 0) {
					target.decideAction();
				}
		}
	}
}
