package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.SceneManager;

/**
 * Landmine prop: lets the player place a {@link Landmine} on a map cell.
 */
public final class MineItem implements Item, TileListener {
	private Image icon;
	private GameWorld world;
	private String itemName;
	private Tycoon player;

	public MineItem() {
		// 地雷 — landmine
		itemName = "地雷";
	}

	public final void onTileReached(PlayerController t) {
		switch (t.getOrientation()) {
		case 0:
		case 1:
			// Phases 0 and 1 both make a type-0 mine; phase 2 makes type 1; other phases place
			// nothing but still refresh the view.
			t.setEquipment(new Landmine((byte) 0, t.getStopX() - 4, t.getStopY() + 5, player.index));
			break;
		case 2:
			t.setEquipment(new Landmine((byte) 1, t.getStopX() - 4, t.getStopY() + 5, player.index));
			break;
		}
		world.refreshView();
	}

	public final void use(Tycoon player, GameWorld world) {
		this.player = player;
		this.world = world;
		icon = null;
		// The prop is removed from the player's actions before any check, so it is used up even if
		// placement is refused.
		player.actions.removeElement(this);
		// With no mines counted, placement is delegated to MoveCursor instead of the cell
		// lookup below.
		if (player.index == 0) {
			SceneManager.push(new MoveCursor(Animation.loadImage("/res/prop/dilei0"), world, player, this));
			return;
		}
		PlayerController cell = (PlayerController) world.slots.elementAt(player.previousSlot);
		byte bx = cell.getGridX();
		byte by = cell.getGridY();
		boolean occupied = false;
		for (int j = 0; j < world.players.length; j++) {
			if (world.players[j].gridX == bx && world.players[j].gridY == by
					&& !world.players[j].bankrupt) {
				occupied = true;
				break;
			}
			// The equipment check does not depend on j, so it is repeated for every player.
			if (world.tiles[by][bx].slot.getEquipment() != null) {
				occupied = true;
				break;
			}
		}
		if (occupied) {
			// An occupied target cell returns control to the player's action choice without a
			// confirmation.
			player.decideAction();
		} else {
			SceneManager.push(new SlideBanner("使用道具地雷", new MoveCursor(
					Animation.loadImage("/res/prop/dilei0"), world, player, this)));
		}
	}

	public final void update() {
		// The icon is loaded only on update and cleared on reset and use, so paint draws nothing
		// until update runs.
		icon = Animation.loadImage("/res/prop/dilei0");
	}

	public final void reset() {
		icon = null;
	}

	public final void paint(Graphics g, int x, int y, int flags) {
		if (icon != null)
			g.drawImage(icon, x, y, Graphics.BOTTOM | Graphics.HCENTER);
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
