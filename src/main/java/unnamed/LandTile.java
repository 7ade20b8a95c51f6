/*
 * Resolves a player landing on this tile, whose owner is whoever leads holdings[1], with 4 meaning
 * no owner. enter records the visitor and runs onVisit, which first recomputes the owner through
 * updateOwner. An unowned tile, or one the visitor already owns, leads to buying: player 0 gets
 * BuyStockDialog, while other players buy automatically through onExit. Otherwise the visit ends
 * in a StepTask, a CardPanel for player 0, or a random fee for other players.
 */
package unnamed;

import engineModule.SceneManager;

public final class LandTile extends MapObject implements ScreenModule, Cell,
		GameStateListener {
	private byte ownerIndex = 4;
	private GameWorld game;
	private District tile;
	private Tycoon player;

	public LandTile(MapCell cell, int x, int y, GameWorld game,
			District tile) {
		super(cell, x, y);
		this.game = game;
		this.tile = tile;
	}

	public final void enter(Tycoon player, GameWorld game) {
		this.game = game;
		this.player = player;
		onVisit();
	}

	public final void onExit(Tycoon visitor) {
		// The money must be strictly above 5000, so a player holding exactly 5000 only advances
		// the turn. A purchase costs 5000, adds 1000 to holdings[1] and then recomputes the owner.
		if (visitor.money > 5000) {
			visitor.money -= 5000;
			visitor.holdings[1] += 1000;
			updateOwner(visitor);
			SceneManager.push(new SlideBanner("购买了赫本发电的股份",
					new StepTask2(visitor, game, "我要做大股东！"), Animation.loadImage("/res/frameword4")));
		} else {
			game.advanceTurn();
		}
	}

	public final void onEnter(Tycoon visitor) {
		SceneManager.push(new BuyStockDialog(visitor, this, game));
	}

	public final void loadRow(int[] keys) {
	}

	public final void setSlot(PlayerController controller) {
	}

	public final void updateOwner(Tycoon visitor) {
		byte leaderIndex = game.rankLeader((byte) 1);
		// Ties go to the visitor: if both hold 2000, the visitor becomes owner. A leader who holds
		// nothing or is bankrupt leaves the tile at 4.
		if (visitor.holdings[1] >= game.players[leaderIndex].holdings[1]) {
			if (visitor.holdings[1] > 0) {
				ownerIndex = visitor.index;
			} else {
				ownerIndex = 4;
			}
		} else if (game.players[leaderIndex].holdings[1] > 0 && !game.players[leaderIndex].bankrupt) {
			ownerIndex = game.players[leaderIndex].index;
		} else {
			ownerIndex = 4;
		}
	}

	public final byte getCode() {
		return (byte) 16;
	}

	public final int getLevel() {
		return 5;
	}

	public final District getOwner() {
		return this.tile;
	}

	public final void onVisit() {
		updateOwner(this.player);
		if (this.ownerIndex == 4 || ownerIndex == this.player.index) {
			if (player.index != 0) {
				this.onExit(player);
				return;
			}
			this.onEnter(player);
			return;
		}
		// If the owner is away (daysLeft) or the visitor is disguised, no fee is charged; absence is
		// checked first.
		if (game.players[ownerIndex].daysLeft != 0
				|| player.disguiseDays != 0) {
			if (game.players[ownerIndex].daysLeft != 0) {
				new StepTask().init(player, game.players[ownerIndex], this,
						PhraseBank.waitPhrase(), PhraseBank.payPhrase(), game);
			} else {
				if (player.disguiseDays != 0) {
					new StepTask().init(player, game.players[ownerIndex], this,
							PhraseBank.transformPhrase(), PhraseBank.recognizePhrase(), game);
				}
			}
		} else {
			if (player.index == 0) {
				SceneManager.push(new CardPanel(this, this.game,
						player, this.game.players[this.ownerIndex]));
			} else {
				// Two rolls of 1 to 6, times 100, give a fee from 200 to 1200. A visitor with 500
				// facing a fee of 900 pays only 500, and the owner gains exactly what was taken.
				int amount = (GameUtils.randomInRange(1, 6) + GameUtils.randomInRange(1, 6)) * 100;
				if (amount > player.money) {
					amount = player.money;
				}
				player.money -= amount;
				this.game.players[this.ownerIndex].money += amount;
				new TradeSequence().init(amount, player,
						this.game.players[this.ownerIndex], this, this.game);
			}
		}
	}
}
