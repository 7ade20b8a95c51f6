package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Item that takes a tenth of the money of one opposing player standing close to the user.
 */
public final class BlackHandItem implements Item, AttachListener {
	private GameWorld map;
	private String name;
	private Image image;
	private Tycoon user;

	public BlackHandItem() {
		this.name = "黑手";
	}

	public final void use(Tycoon user, GameWorld map) {
		this.map = map;
		this.user = user;
		int count = 0;
		for (int i = 0; i < map.players.length; i++) {
			Tycoon other = map.players[i];
			// Only other players that are not locked and not hidden can be picked; the same
			// filter runs twice, once to count and once to fill the array.
			if (other.index != user.index && other.phase != 1 && !other.bankrupt) {
				// Each player is treated as a 30-by-50 ellipse whose bottom sits on its position.
				if (GameUtils.ellipsesOverlap(user.x - 15, user.y - 50, 30, 50,
						other.x - 15, other.y - 50, 30, 50)) {
					count++;
				}
			}
		}
		// With nobody in reach the item is kept; a human user gets a message, any other type just
		// picks another action.
		if (count == 0) {
			if (user.index == 0) {
				user.showDialog(new EmptyScene(), "周围没有人呢！");
				return;
			}
			user.decideAction();
			return;
		}
		this.image = null;
		// The item is used up only once a target exists.
		user.actions.removeElement(this);
		Tycoon[] targets = new Tycoon[count];
		int n = 0;
		for (int i = 0; i < map.players.length; i++) {
			Tycoon other = map.players[i];
			if (other.index != user.index && other.phase != 1 && !other.bankrupt) {
				if (GameUtils.ellipsesOverlap(user.x - 15, user.y - 50, 30, 50,
						other.x - 15, other.y - 50, 30, 50)) {
					targets[n++] = other;
				}
			}
		}
		int i = 0;
		// Orders candidates left to right by x so the pick page lists them in screen order.
		while (i < targets.length) {
			for (int j = targets.length - 1; j > i; j--) {
				if (targets[i].x > targets[j].x) {
					Tycoon temp = targets[i];
					targets[i] = targets[j];
					targets[j] = temp;
				}
			}
			i++;
		}

		if (user.index == 0) {
			engineModule.SceneManager.push(new PlayerPickPage(targets, this));
		} else {
			// For one candidate randomInRange is skipped and index 0 is used.
			int rand = 0;
			if (targets.length > 1) {
				rand = GameUtils.randomInRange(0, targets.length - 1);
			}
			onAttach(targets[rand]);
			return;
		}
	}

	public final void update() {
		this.image = Animation.loadImage("/res/prop/heishou");
	}

	public final void reset() {
		this.image = null;
	}

	public final void onAttach(Tycoon target) {
		// Below 10 money a tenth rounds to zero, so nothing is taken.
		if (target.money < 10) {
			if (user.index == 0) {
				new ShowResultTask().start(target, user, "让你失望了！", "哼！穷鬼！没什么油水！", map);
				return;
			}
			engineModule.SceneManager.push(new SlideBanner("使用道具黑手", new ChainedTask(target, user, "人家没钱的！",
					"哼！穷鬼！没什么油水！")));
			return;
		}
		// steal a tenth of the target's money
		int stolen = target.money / 10;
		target.money -= stolen;
		user.money += stolen;
		if (user.index == 0) {
			new TradeSequence2(stolen, target, user, "该死的小偷！", "顺手牵羊！").run();
			return;
		}
		engineModule.SceneManager.push(new SlideBanner("使用道具黑手", new TradeSequence2(stolen, target, user, "该死的小偷！", "顺手牵羊！")));
	}

	public final void paint(Graphics g, int x, int y, int tr) {
		if (this.image != null) {
			g.drawImage(image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
		}
	}

	public final byte getType() {
		return 1;
	}

	public final String getName() {
		return name;
	}

	public final int getPrice() {
		return 2000;
	}

	public final Image getIcon() {
		return image;
	}
}
