/*
 * Static pickers that each return one random line from a fixed pool, built afresh on every call
 * and indexed with randomInRange(0, length - 1), so entries can be added or removed without
 * touching anything else.
 */
package unnamed;

/**
 * Holds no state; an instance adds nothing over calling the static methods directly.
 */
public final class PhraseBank {
	public static String luckyPhrase() {
		// A pool of at least one entry keeps the index in range.
		String[] phrases = { "多多益善！", "我是小地主！", "大家一起炒地皮！", "发家致富！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String wealthPhrase() {
		String[] phrases = { "一本万利！", "我是小富婆！", "富甲天下！", "积少成多！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String modestPhrase() {
		String[] phrases = { "不算什么！", "小意思！", "当我赏你的！", "亏大了！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	/**
	 * Three-entry pool, so the index range is 0 to 2.
	 */
	public static String joyPhrase() {
		String[] phrases = { "真是幸运！", "爽呆了！", "哇哈哈哈！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String toyPhrase() {
		String[] phrases = { "这是新玩具！", "大家来试试！", "我的超级宝贝！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String newStartPhrase() {
		String[] phrases = { "新的一天！", "我要做大富翁！", "梦想的开始！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String waitPhrase() {
		String[] phrases = { "多休息几天，不急！", "不好意思啊！帐先欠着！",
				"想付钱都没机会，真是！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String payPhrase() {
		String[] phrases = { "快还钱！", "可恶！想赖钱！", "付了钱才准走！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String transformPhrase() {
		String[] phrases = { "我是变色龙！", "看我的易容术！", "女人要靠化妆！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String recognizePhrase() {
		String[] phrases = { "刚才那人好眼熟！", "我是不是见过她？",
				"我好象认识她！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	/**
	 * Two-entry pool, so the index range is only 0 to 1.
	 */
	public static String unluckyPhrase() {
		String[] phrases = { "飞来横祸！", "真是不幸！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	/**
	 * The strings are returned as is; callers get no trimming or formatting from here.
	 */
	public static String refundPhrase() {
		String[] phrases = { "若没效果要退货的啊！", "贵了点！",
				"以后会用上的！" };
		return phrases[GameUtils.randomInRange(0, phrases.length - 1)];
	}
}
