package unnamed;

import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HouseCard implements Item {
	private Image icon;
	private String name = "建房卡";

	public final void use(Tycoon player, GameWorld world) {
		PlayerController playerController = (PlayerController) world.slots.elementAt(player.slot);
		District district;
		// The District comes from the owner of the module in the slot at player.slot; a slot
		// without a module or a null plot means the tile cannot hold a house.
		if (playerController.getModule() != null
				&& (district = playerController.getModule().getOwner()).plot != null) {
			// A state of 4 marks an unowned plot.
			if (district.plot.ownerIndex < 4) {
				if (district.plot.houseLevel < 3) {
					icon = null;
					// Player 0 may build on any owned plot below level 3; other players may build
					// only on their own, otherwise they choose another action. The card is used up
					// only where a house is built.
					if (player.index == 0) {
						player.actions.removeElement(this);
						district.plot.houseLevel++;
						new ConfirmDialogTask().start(player, "快快长大！", false);
					} else if (player.index == district.plot.ownerIndex) {
						player.actions.removeElement(this);
						district.plot.houseLevel++;
						SceneManager.push(new SlideBanner("使用了道具建房卡",
								new MessageTask(player, "快快长大！", false)));
					} else {
						player.decideAction();
					}
				} else if (player.index == 0) {
					new ConfirmDialogTask().start(player, "房屋等级已满了呢！", false);
				} else {
					player.decideAction();
				}
			} else if (player.index == 0) {
				new ConfirmDialogTask().start(player, "地块还没有主人呢！", false);
			} else {
				player.decideAction();
			}
		} else if (player.index == 0) {
			new ConfirmDialogTask().start(player, "不是可以使用的地方呢！", false);
		} else {
			player.decideAction();
		}
	}

	public final void paint(Graphics graphics, int x, int y, int anchor) {
		if (icon != null) {
			graphics.drawImage(icon, x, y,
					Graphics.BOTTOM | Graphics.HCENTER);
		}
	}

	public final void update() {
		// The icon is loaded on update and dropped on reset or use, so paint draws nothing while
		// it is null.
		icon = Animation.loadImage("/res/prop/jianfang");
	}

	public final void reset() {
		icon = null;
	}

	public final byte getType() {
		return 5;
	}

	public final String getName() {
		return name;
	}

	public final int getPrice() {
		return 2500;
	}

	public final Image getIcon() {
		return icon;
	}
}
