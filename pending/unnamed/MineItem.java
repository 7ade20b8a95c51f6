package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.SceneManager;

/**
 * Landmine prop: lets the player place a {@link Landmine} on a map cell.
 */
public final class MineItem implements PropItem, RoadblockListener {
	private Image icon;
	private GameMap gameState;
	private String itemName;
	private Player2 player;

	public MineItem() {
		// 地雷 — landmine
		itemName = "地雷";
	}

	public final void onTileReached(Cell t) {
		switch (t.getPhase()) {
		case 0:
		case 1:
			// Phases 0 and 1 both make a type-0 mine; phase 2 makes type 1; other phases place
			// nothing but still refresh the view.
			t.setModule(new Landmine((byte) 0, t.getHp() - 4, t.getMp() + 5, player.mineCount));
			break;
		case 2:
			t.setModule(new Landmine((byte) 1, t.getHp() - 4, t.getMp() + 5, player.mineCount));
			break;
		}
		gameState.refreshView();
	}

	public final void use(Player2 p2, GameMap state) {
		player = p2;
		gameState = state;
		icon = null;
		// The prop is removed from the player's actions before any check, so it is used up even if
		// placement is refused.
		p2.actions.removeElement(this);
		// With no mines counted, placement is delegated to RoadblockDeal instead of the cell
		// lookup below.
		if (p2.mineCount == 0) {
			SceneManager.push(new RoadblockDeal(ImageLoader.loadImage("/res/prop/dilei0"), state, p2, this));
			return;
		}
		Cell cell = (Cell) state.slots.elementAt(p2.dirX);
		byte bx = cell.getState();
		byte by = cell.getMode();
		boolean occupied = false;
		for (int j = 0; j < state.cars.length; j++) {
			if (state.cars[j].x == bx && state.cars[j].y == by
					&& !state.cars[j].parked) {
				occupied = true;
				break;
			}
			// The equipment check does not depend on j, so it is repeated for every car.
			if (state.tiles[by][bx].occupant.getEquipment() != null) {
				occupied = true;
				break;
			}
		}
		if (occupied) {
			// An occupied target cell returns control to the player's action choice without a
			// confirmation.
			p2.decideAction();
		} else {
			SceneManager.push(new ConfirmTask("使用道具地雷", new ConfirmAction(
					ImageLoader.loadImage("/res/prop/dilei0"), state, p2, this)));
		}
	}

	public final void update() {
		// The icon is loaded only on update and cleared on reset and use, so paint draws nothing
		// until update runs.
		icon = ImageLoader.loadImage("/res/prop/dilei0");
	}

	public final void reset() {
		icon = null;
	}

	public final void paint(Graphics g, int x, int y, int flags) {
		if (icon != null)
			g.drawImage(icon, x, y, 0x21);
	}

	public final byte getType() {
		return 4;
	}

	public final String getName() {
		return itemName;
	}

	public final int getPrice() {
		return 500;
	}

	public final Image getIcon() {
		return icon;
	}
}
