package unnamed;

/**
 * Every method returns one entry picked at random from a fixed pool, taking both bounds of
 * GameUtils.randomInRange as inclusive, so the upper bound is always phrases.length - 1.
 */
public final class PhraseBank {
	public static String luckyPhrase() {
		String[] phrases;
		// Assigning the array inline lets the index expression read phrases.length; a pool of at
		// least one entry keeps the index in range.
		return (phrases = new String[]{ "多多益善！", "我是小地主！", "大家一起炒地皮！", "发家致富！" })[GameUtils.randomInRange(
				0, phrases.length - 1)];
	}

	public static String wealthPhrase() {
		String[] phrases;
		return (phrases = new String[]{ "一本万利！", "我是小富婆！", "富甲天下！", "积少成多！" })[GameUtils.randomInRange(
				0, phrases.length - 1)];
	}

	public static String modestPhrase() {
		String[] phrases;
		return (phrases = new String[]{ "不算什么！", "小意思！", "当我赏你的！", "亏大了！" })[GameUtils.randomInRange(0,
				phrases.length - 1)];
	}

	public static String joyPhrase() {
		String[] phrases;
		return (phrases = new String[]{ "真是幸运！", "爽呆了！", "哇哈哈哈！" })[GameUtils.randomInRange(0,
				phrases.length - 1)];
	}

	public static String toyPhrase() {
		String[] phrases;
		return (phrases = new String[]{ "这是新玩具！", "大家来试试！", "我的超级宝贝！" })[GameUtils.randomInRange(0,
				phrases.length - 1)];
	}

	public static String newStartPhrase() {
		String[] phrases;
		return (phrases = new String[]{ "新的一天！", "我要做大富翁！", "梦想的开始！" })[GameUtils.randomInRange(0,
				phrases.length - 1)];
	}

	public static String waitPhrase() {
		String[] phrases;
		return (phrases = new String[]{ "多休息几天，不急！", "不好意思啊！帐先欠着！",
				"想付钱都没机会，真是！" })[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String payPhrase() {
		String[] phrases;
		return (phrases = new String[]{ "快还钱！", "可恶！想赖钱！", "付了钱才准走！" })[GameUtils.randomInRange(0,
				phrases.length - 1)];
	}

	public static String transformPhrase() {
		String[] phrases;
		return (phrases = new String[]{ "我是变色龙！", "看我的易容术！", "女人要靠化妆！" })[GameUtils.randomInRange(0,
				phrases.length - 1)];
	}

	public static String recognizePhrase() {
		String[] phrases;
		return (phrases = new String[]{ "刚才那人好眼熟！", "我是不是见过她？",
				"我好象认识她！" })[GameUtils.randomInRange(0, phrases.length - 1)];
	}

	public static String unluckyPhrase() {
		String[] phrases;
		// With a two-entry pool the index is 0 or 1.
		return (phrases = new String[]{ "飞来横祸！", "真是不幸！" })[GameUtils.randomInRange(0,
				phrases.length - 1)];
	}

	public static String refundPhrase() {
		String[] phrases;
		return (phrases = new String[]{ "若没效果要退货的啊！", "贵了点！",
				"以后会用上的！" })[GameUtils.randomInRange(0, phrases.length - 1)];
	}
}
