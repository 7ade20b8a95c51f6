/*
 * Runs a player's start-of-turn bookkeeping, then resumes whatever phase the player is in. begin
 * ages the disguise and loan counters, settles a loan once it is due, and adds this object to
 * game.updatables. update is then called until walkToTarget reports true. At that point update
 * removes the object again and either shows a pending repayment banner or calls end, which picks
 * the next step from player.phase.
 */
package unnamed;

import engineModule.SceneManager;

public final class LoanRepayment implements Animatable, Lifecycle {
	private Tycoon player;
	private GameWorld game;

	public LoanRepayment(Tycoon player, GameWorld game) {
		this.player = player;
		this.game = game;
	}

	public final void begin() {
		player.setDepthFront();
		// A bankrupt player only advances the turn and is never added to updatables, so update and
		// end never run for them.
		if (player.bankrupt) {
			game.advanceTurn();
		} else {
			if (player.disguiseDays > 0) {
				player.disguiseDays--;
			}
			if (player.hasLoan) {
				player.loanDays++;
				// After 27 turns the loan is repaid in full; money is floored at 0 and the banner
				// is shown later in update.
				if (player.loanDays > 27) {
					player.money -= player.loan;
					if (player.money < 0) {
						player.money = 0;
					}

					player.loanRepaid = true;
					player.lastRepayment = player.loan;
					player.loan = 0;
					player.loanDays = 0;
					player.hasLoan = false;
				}
			}
			game.updatables.addElement(this);
		}
	}

	public final void update() {
		if (player.walkToTarget()) {
			game.updatables.removeElement(this);
			game.names.setArea(player.areaCode);
			if (player.loanRepaid) {
				player.loanRepaid = false;
				SceneManager.push(new SlideBanner("偿还银行贷款"
						+ player.lastRepayment, new ReturnHandler(this), Animation.loadImage("/res/frameword4")));
			} else {
				end();
			}
		}
	}

	/**
	 * Phase 1 counts down daysLeft before the arrival animation; stage 2 counts down rest
	 * days. A player with no money goes to StationEntryScreen instead.
	 */
	public final void end() {
		// This check comes after any repayment in begin, so a repayment that drove money down to 0
		// ends here rather than in a phase.
		if (player.money > 0) {
			// Phase values other than 0, 1 and 2 match no case, so nothing follows.
			switch (player.phase) {
				case 0:
					this.game.names.setArea(this.player.areaCode);
					this.player.areaName = this.game.names.getAreaName();
					this.player.drawMode = 5;
					new ChoiceHandler().start(this.player, PhraseBank.newStartPhrase(),
							this.game);
					break;
				case 1:
					// Stage 1 shows the prison's area (22) instead of the player's own.
					this.game.names.setArea((byte) 22);
					if (this.player.daysLeft > 0) {
						// The dialog shows the count before it is decremented: daysLeft 3 shows 3
						// and leaves 2. The release branch therefore runs on the turn after the
						// dialog has shown 1.
						new InfoDialog().open(this.player, "还要待"
								+ this.player.daysLeft + "天！", this.game);
						this.player.daysLeft--;
					} else {
						this.player.daysLeft = 0;
						this.player.phase = 0;
						this.player.drawMode = 0;
						SceneManager.push(new ArrivalAnimation(this.player,
								Animation.loadImage("/res/other/jingche"), this.game,
								(byte) 0));
					}
					break;
				case 2:
					this.game.names.setArea(this.player.areaCode);
					this.player.areaName = this.game.names.getAreaName();
					if (this.player.daysLeft > 0) {
						new TextDialog().show(this.player, "还要休息"
								+ this.player.daysLeft + "天！", this.game);
						this.player.daysLeft--;
					} else {
						this.player.phase = 0;
						this.player.drawMode = 0;
						this.player.daysLeft = 0;
						new ChoiceHandler().start(this.player, "总算能动了！",
								this.game);
					}
					break;
			}
		} else {
			SceneManager.push(new StationEntryScreen(this.player, this.game));
		}
	}
}
