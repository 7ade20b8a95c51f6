/*
 * Runs a reward scene as a chain of steps driven by run: start pushes a DialogScreen for the
 * amount and gives it this task, and each pushed scene or dialog is also given this task. The
 * chain is the speaker's line, then, for each player in order, waiting until the player arrives, a
 * coin transfer scene, and a random thanks line. After the last player the board advances the
 * turn. step always names the next stage, so it is set before each scene is pushed.
 */
package unnamed;

import engineModule.SceneManager;

// 游戏奖励序列任务类，实现奖励流程
public final class RewardSequence implements Task {

	private Tycoon speaker;    // 说话的Tycoon
	private Tycoon[] players;  // 参与的玩家数组
	private byte step;  // 当前步骤索引
	private byte index; // 当前玩家索引
	private GameWorld board;   // 游戏世界引用

	// 开始奖励序列
	public final void start(Tycoon speaker, Tycoon[] players, int amount, GameWorld board) {
		this.step = 0;
		this.index = 0;
		this.speaker = speaker;
		this.players = players;
		this.board = board;
		// The speaker is brought to the front for its line and sent back in step 1, before the
		// first player comes forward.
		speaker.setDepthFront();
		SceneManager.push(new DialogScreen(amount, speaker, this));
	}

	// 推进序列到下一个步骤
	public final void run() {
		    switch (step) {
		    case 0:
		        this.step = 1;
		        this.speaker.showDialog(this, "算我赏你们的！");
		        return;

		    case 1:
		        this.step = 2;
		        this.speaker.setDepthBack();
		        this.players[this.index].setDepthFront();
		        SceneManager.push(new WaitUntilArrived(this.players[this.index], this));
		        return;

		    case 2:
		        this.step = 3;
		        SceneManager.push(new CoinRewardScene(this.players[this.index].transfer, this.players[this.index], this));
		        return;

		    case 3:
		        this.step = 4;
		        String[] words = {"谢了啊！", "不客气了！", "好象少了点！"};
		        // One of the three replies is picked with randomInRange over 0 to words.length-1.
		        this.players[this.index].showDialog(this, words[GameUtils.randomInRange(0, words.length-1)]);
		        return;

		    case 4:
		        this.players[this.index].setDepthBack();
		        this.index++;
		        // With three players, index becomes 3 after the third one and the turn ends;
		        // otherwise steps 2 to 4 repeat for the next player.
		        if (this.index > this.players.length - 1) this.board.advanceTurn();
		        else {
		            this.players[this.index].setDepthFront();
		            SceneManager.push(new WaitUntilArrived(this.players[this.index], this));
		            // Reset to 2 so that the run after arrival plays this player's coin scene.
		            this.step = 2;
		        }
		}
	}

}
