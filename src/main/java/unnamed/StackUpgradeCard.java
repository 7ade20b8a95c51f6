/*
 * Event card that picks a random lane index from 7 up to the last lane and names its street from
 * the kind of the lane's first Traveler. On activation it raises each Traveler in that lane whose
 * house level is below 3 by one level, then ends the turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 佛祖显灵事件卡片类，为随机地段的房屋加盖一层，继承ButtonPanel
public final class StackUpgradeCard extends ButtonPanel {

	private String title;	// 卡片标题
	private String message;	// 卡片消息
	private GameWorld board;	// 游戏世界引用
	private int layerIndex;	// 地段索引

	// 构造函数，随机选取地段并生成提示文字
	public StackUpgradeCard(Image background, Image detail, GameWorld board) {
		super(background, detail, Animation.loadImage("/res/module/queding"));
		this.board = board;
		// Lanes 0 to 6 are never picked; the chosen lane must hold at least one element or
		// elementAt(0) throws.
		this.layerIndex = GameUtils.randomInRange(7, board.lanes.length - 1);
		Traveler target = (Traveler)board.lanes[this.layerIndex].elementAt(0);
		this.title = "佛祖显灵";
		this.message = this.board.names.lookupStreetName(target.kind) + "加盖一层";
	}

	// 绘制浮层，显示标题和消息
	public final void paintOverlay(Graphics g) {
		GameUtils.drawOutlinedText(g, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 0x187329, 0xADFFBD);
		GameUtils.drawOutlinedText(g, this.message, 148, 160, Graphics.TOP | Graphics.HCENTER, 0xA16426, 0xFEBA04);
	}

	// 为该地段未满级的房屋各加盖一层，然后结束回合
	public final void onActivate() {

		for (int i = 0; i < this.board.lanes[this.layerIndex].size(); i++) {
			Traveler node = (Traveler) this.board.lanes[this.layerIndex].elementAt(i);
			// Level 3 is the cap: a level-2 node becomes 3, and a node already at 3 stays at 3.
			if (node.houseLevel < 3) node.houseLevel++;
		}

		this.board.advanceTurn();
	}
}
