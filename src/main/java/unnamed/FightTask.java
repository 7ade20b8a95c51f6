/*
 * Two-step dialog exchange: start brings the attacker forward to say the first message, and each
 * run call moves one step.
 */
package unnamed;

public final class FightTask implements Task {
	private GameWorld map;
	private Tycoon target;
	private Tycoon attacker;
	private String message;
	private byte state;

	public final void start(Tycoon attacker, Tycoon target, String message, String message1, GameWorld map) {
		state = 0;
		this.attacker = attacker;
		this.target = target;
		this.message = message1;
		this.map = map;
		attacker.setDepthFront();
		attacker.showDialog(this, message);
	}

	/**
	 * Step 0 shows the target's reply, and step 1 ends the exchange by advancing the turn.
	 */
	public final void run() {
		switch (state) {
			case 0:
				state = 1;
				attacker.setDepthBack();
				target.setDepthFront();
				target.showDialog(this, message);
				return;

			case 1:
				target.setDepthBack();
				map.advanceTurn();
				return;
		}
	}
}
