/*
 * Shows a three-page help screen: three card sprites pick which help text fills a scrolling
 * TextPager, with a scrollbar pointer beside it and two bouncing arrows beside the cards. Keys
 * 8/0x40000 and 32/0x80000 change page by raising the chosen card, moving it to the end of the
 * draw list and loading its text. Keys 2/0x10000 and 128/0x20000 scroll the text and recompute the
 * pointer. Key 16 or 0x1000/0x2000/0x8000 shows the pressed button image. Releasing that key
 * pushes null on SceneManager and, only when the screen was built with a game, then pushes a
 * SystemMenu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

public final class HelpPage extends GameModule
{

	private Image frame;
	private Image backButton;
	private Image[] buttonImages;
	private Image[] helpImages;
	private Image helpIcon;
	private Image bar;
	private Image pointer;

	/**
	 * Index into buttonImages: 0 normally, 1 from the confirm press until its release.
	 */
	private byte state;

	/**
	 * Pointer travel in pixels, set in init to the bar height minus the pointer height so the
	 * pointer stays on the bar.
	 */
	private int barY;

	/**
	 * Page shown, 0 to 2. It indexes both cards and helpTexts, so their orders must match.
	 */
	private byte selectedIndex;

	private BadgeSprite[] cards;
	/**
	 * Paint order of the cards: later entries are drawn over earlier ones, so the selected card is
	 * kept last.
	 */
	private Vector cardList;
	/**
	 * With centerX 115 and three cards, init gives cardStartX = 115 - 90/2 = 70 and cardEndX = 70
	 * + 47 + 3*36 = 225, which place the two arrows.
	 */
	private int cardStartX;
	private int cardEndX;

	private Image arrow;
	/**
	 * Arrow bounce distance, cycling 0 to 4 pixels; the left arrow moves left by it and the right
	 * one moves right.
	 */
	private int arrowOffset;
	private int arrowTimer;
	private int centerX;

	private final int helpIconY = 91;
	private int pointerOffset;
	private final int barX = Display.width - 45;
	private final int barY2 = 113;
	private final int helpTextX = 41;
	private final int helpTextY = 110;
	private final int helpTextWidth = 140;
	private final int helpTextHeight = 110;
	private final int cardStartXOffset = 47;
	private final int cardSpacing = 36;
	private final int cardY = 45;
	private final int cardOffsetY = 2;
	private final int arrowBaseX = 55;

	private String[] helpTexts = {
			/*0*/"  这是一款老少皆宜的益智休闲游戏，买地皮、建房产、炒股票，其乐无穷。"+
				"其规则基于美国著名纸上游戏棋，拥有极佳的平衡性及游戏性。$" +
				"  本作加上独创的股票债券、故事剧情、各类功能建筑和触发事件，"+
				"游戏人物互动使用道具和对话等，使得本游戏可玩性更胜一筹。$" +
				"  游戏中，您将扮演一位白手起家的商人，逐鹿各大城市。",
			/*1*/"  黑手：可以偷取别人10%的现金。$" +
				"  $" +
				"  路障：设置一个路障，阻碍所有玩家前进。$" +
				"  $" +
				"  飞弹：可以轰炸其他的玩家，使其因为受伤滞留3回合，若该玩家正驾驶汽车，则汽车报废，期间其余玩家"+
				"路过其所拥有的物业免收过路费。$" +
				"  $" +
				"  地雷：地雷在踩中时才炸，路过不炸,踩中的玩家原地停留3回合，若该玩家正驾驶汽车，则汽车报废，期间"+
				"其余玩家路过其所拥有的物业免收过路费。$" +
				"  $" +
				"  建房卡：让道具使用者当前所在地皮上的房屋升1级，若已满级，则无效。$" +
				"  $" +
				"  拆房卡：让道具使用者当前所在地皮上的房屋降1级，若无房屋，则无效。$" +
				"  $" +
				"  护盾：抵挡一次不良道具对其的影响。$" +
				"  $" +
				"  红卡：大大提升选中股票的上涨概率。$" +
				"  $" +
				"  黑卡：大大提升选中股票的下跌概率。$" +
				"  $" +
				"  遥控骰子：控制骰子扔出的数字来决定人物行走几步。$" +
				"  $" +
				"  伪装：3回合内可以免除一切过路费。$" +
				"  $" +
				"  白手：可以偷取别人身上的道具。$" +
				"  $" +
				"  待机：让使用者原地停留一回合。$" +
				"  $" +
				"  汽车：使用者在行动时可以多扔一个骰子。",
			/*2*/"  方向键上与数字键2：向上。$" +
				"  方向键下与数字键8：向下。$" +
				"  方向键左与数字键4：向左。$" +
				"  方向键右与数字键6：向右。$" +
				"  中键/数字键5/左软键：确定。$" +
				"  右软键：返回。"
	};

	private byte mode; // 帮助界面打开方式

	private boolean hasTarget; // 是否有对局实体

	private GameWorld game;

	private Toast session;

	private TextPager helpBox;

	private int cardStep = 2;

	private int textIndex; // 文本位置

	private boolean pressed; // 是否按下

	public HelpPage(byte mode, GameWorld game, Toast session)
	{
		// Only this constructor sets hasTarget, so only a help screen opened with a game goes on
		// to a SystemMenu when closed.
		hasTarget = true;
		centerX = 115;
		this.mode = mode;
		this.game = game;
		this.session = session;
		init();
	}

	public HelpPage()
	{
		centerX = 115;
		init();
	}

	private void init()
	{
		// 加载背景框
		frame = Animation.loadImage("/res/module/kuang2");
		// 加载返回按钮
		backButton = Animation.loadImage("/res/module/fanhui");
		// 加载按钮图片数组
		buttonImages = Animation.loadImages("/res/module/button", 2);
		// 加载帮助图标
		helpIcon = Animation.loadImage("/res/xitong/bangzhu");
		// 加载滚动条
		bar = Animation.loadImage("/res/other/bar");
		// 加载滚动指针
		pointer = Animation.loadImage("/res/other/point1");
		// 加载帮助卡片图片数组
		helpImages = Animation.loadImages("/res/help", 3);
		// 计算滚动条可用高度
		barY = bar.getHeight() - pointer.getHeight();
		// 加载箭头
		arrow = Animation.loadImage("/res/arrow");
		// 创建卡片列表
		cardList = new Vector();
		// 创建卡片数组
		cards = new BadgeSprite[3];
		// 计算起始X坐标（居中）
		cardStartX = centerX - cards.length * 30 / 2;
		// 计算结束X坐标
		cardEndX = cardStartX + cardStartXOffset + cards.length * cardSpacing;
		// 加载卡片背景图
		Image cardBg = Animation.loadImage("/res/toupian");
		// 初始化卡片
		for (int i = 0; i < cards.length; i++)
		{
			// Cards start 13 px right of cardStartX and sit cardSpacing apart: with cardStartX 70
			// they land at x 83, 119 and 155.
			cards[i] = new BadgeSprite(cardBg, helpImages[i], cardStartX + 13 + i * cardSpacing, cardY);
		}
		// 添加卡片到列表（反向）
		for (int i = 0; i < cards.length; i++)
		{
			// Added in reverse, so card 0 ends up last in the list and is drawn on top, matching
			// selectedIndex 0.
			cardList.addElement(cards[cards.length - 1 - i]);
		}
		// 设置第一个卡片位置
		cards[0].y -= cardOffsetY;
		// 创建帮助文本框
		helpBox = new TextPager(helpTexts[0], helpTextX, helpTextY, helpTextWidth, helpTextHeight);
	}

	public final void paint(Graphics g)
	{
		// 绘制卡片
		for (int i = 0; i < cardList.size(); i++)
		{
			BadgeSprite card = (BadgeSprite)cardList.elementAt(i);
			card.draw(g);
		}
		// 绘制背景框
		g.drawImage(frame, Display.width >> 1, 67, Graphics.TOP | Graphics.HCENTER);
		// 绘制按钮图片
		g.drawImage(buttonImages[state], Display.width >> 1, 262, Graphics.VCENTER | Graphics.HCENTER);
		// 绘制返回按钮
		g.drawImage(backButton, Display.width >> 1, 262, Graphics.VCENTER | Graphics.HCENTER);
		// 绘制帮助图标
		g.drawImage(helpIcon, Display.width >> 1, helpIconY, Graphics.VCENTER | Graphics.HCENTER);
		// 绘制滚动条
		g.drawImage(bar, barX, barY2, Graphics.TOP | Graphics.HCENTER);
		// 绘制滚动指针
		g.drawImage(pointer, barX, barY2 + pointerOffset, Graphics.TOP | Graphics.HCENTER);
		// 设置颜色为黑色
		g.setColor(0x000000);
		// 绘制帮助文本框
		helpBox.draw(g);
		// 绘制左侧箭头
		g.drawImage(arrow, cardStartX - 5 - arrowOffset, arrowBaseX, Graphics.TOP | Graphics.LEFT);
		// 绘制右侧箭头
		Animation.drawSprite(g, arrow, cardEndX + arrowOffset, arrowBaseX, 24);
	}

	/**
	 * arrowTimer passes 1 on every second call, so arrowOffset steps 0,1,2,3,4,0 at half the
	 * update rate.
	 */
	public final void update()
	{
		// 更新箭头动画计时器
		arrowTimer++;

		// 箭头动画
		if (arrowTimer > 1)
		{
			arrowTimer = 0;
			arrowOffset++;

			// 循环动画
			if (arrowOffset > 4)
			{
				arrowOffset = 0;
			}
		}
	}

	public final void onKeyPressed(int key)
	{
		// While the confirm key is held, every press is ignored until onKeyReleased clears
		// pressed.
		if (pressed)
		{
			return;
		}
		// 帮助文本框按键处理
		helpBox.onKey(key);
		switch (key)
		{
			case 2:
			case 0x10000:
				// 滚动帮助文本
				Display.onKey(key);
				// 获取文本位置
				textIndex = helpBox.maxOffset;

				// 限制文本位置不小于0
				if (textIndex < 0)
				{
					textIndex = 0;
				}

				// 滚动条移动
				pointerOffset = GameUtils.scaleValue(barY, textIndex + 1, helpBox.scrollOffset, 100000);
				return;
			case 8:
			case 0x40000:
				// 向左切换帮助页
				if (selectedIndex > 0)
				{
					// The old card drops back by cardStep and the new one rises by it, so only the
					// selected card stands 2 px higher.
					cards[selectedIndex].y += cardStep;
					selectedIndex--;
					cards[selectedIndex].y -= cardStep;

					// 移动卡片到列表末尾
					cardList.removeElement(cards[selectedIndex]);
					cardList.addElement(cards[selectedIndex]);

					// 更新帮助文本
					helpBox.setText(helpTexts[selectedIndex]);

					// 获取文本位置
					textIndex = helpBox.maxOffset;

					// 限制文本位置不小于0
					if (textIndex < 0)
					{
						textIndex = 0;
					}

					// 滚动条移动
					pointerOffset = GameUtils.scaleValue(barY, textIndex + 1, helpBox.scrollOffset, 100000);
				}
				return;

			case 16:
			case 0x1000:
			case 0x2000:
			case 0x8000:
				// 返回按钮按下
				pressed = true;
				state = 1;
				break;
			case 32:
			case 0x80000:
				// 向右切换帮助页
				if (selectedIndex < cards.length - 1)
				{
					cards[selectedIndex].y += cardStep;
					selectedIndex++;
					cards[selectedIndex].y -= cardStep;

					cardList.removeElement(cards[selectedIndex]);
					cardList.addElement(cards[selectedIndex]);

					helpBox.setText(helpTexts[selectedIndex]);

					textIndex = helpBox.maxOffset;

					if (textIndex < 0)
					{
						textIndex = 0;
					}

					pointerOffset = GameUtils.scaleValue(barY, textIndex + 1, helpBox.scrollOffset, 100000);
				}
				return;
			case 128:
			case 0x20000:
				// 滚动帮助文本
				Display.onKey(key);
				// 获取文本位置
				textIndex = helpBox.maxOffset;

				// 限制文本位置不小于0
				if (textIndex < 0)
				{
					textIndex = 0;
				}

				// 滚动条移动
				pointerOffset = GameUtils.scaleValue(barY, textIndex + 1, helpBox.scrollOffset, 100000);
				return;
		}
	}

	public final void onKeyReleased(int key)
	{
		// A release with no recorded press, such as one held over from the previous screen, is
		// ignored.
		if (!pressed)
		{
			return;
		}

		switch (key)
		{
			case 16:
			case 0x1000:
			case 0x2000:
			case 0x8000:
				pressed = false;
				state = 0;

				SceneManager.push(null);

				// 如果有目标，返回系统菜单
				if (hasTarget)
				{
					// The SystemMenu gets back the same game, mode and session this page was built
					// with.
					SceneManager.push(new SystemMenu(game, mode, session));
				}
				break;
		}
	}
}
