/*
 * Shows a scripted conversation one line at a time in a paged text box, redrawing the frame,
 * portrait and confirm button every frame. init picks the lines from the current map number, and
 * for map 1 also from which constructor ran. A confirm key press shows the pressed button image.
 * Its release turns the text box page, moves to the next line once paging stops, and after the
 * last line either starts a BalloonRescue over the parent's world or returns to MainMenu.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DialogScene extends GameModule {
  private Image frameImage;
  private Image confirmImage;
  private Image playerSprite;
  //文本框坐标

  private int textX = 41;
  private int textY = 100;
  private int textWidth = 90;
  private int textHeight = 80;
  //玩家坐标
  private int playerX = 150;
  private int playerY = 103;
  private ArrowDialog effect;
  private String[] dialogLines;
  private boolean isNewGame;
  private byte buttonFrame;
  /**
   * Index into dialogLines of the line being shown; it only ever grows, by one per finished line.
   */
  private byte lineIndex;
  private TextPager textBox;
  private MainGame parentState;
  /**
   * Set by a confirm key press so that only a release following such a press is acted on.
   */
  private boolean awaitingRelease;
  private Image[] buttonImages;
  public DialogScene() {
    isNewGame = true;
    init();
  }

  public DialogScene(MainGame parentState) {
    this.parentState = parentState;
    isNewGame = false;
    init();
  }

  private void init() {
    // Only map numbers 1 to 3 set dialogLines, and textBox below reads its first entry, so init
    // expects one of these numbers.
    switch (GameUtils.mapNumber) {
      case 1:
        if (!isNewGame) {
          dialogLines =
            new String[] {
              "  “内部消息，政府准备让几个有实力的集团，竞标城市的土地。”但莉娜说这话的同时脸上却带着一丝愁云。",
              "  “我们获得了这么好的情报的，你为什么还愁眉不展呢？”我感觉很奇怪。",
              "  莉娜说：“这次竞标如果能够成功的话，对我们公司的发展是百利而无一害的。但这一次贝拉集团和依莎企业准备联手对付我们。据说地产大亨艾莲财团也对这份标书虎视眈眈，我们如果和他们竞争的话，处境很不利。”",
              "  “莉娜不用害怕，这次机会这么好，怎么能放过呢？我们一定可以拿到最后的竞标书！”我用力地拍了下桌子。"
            };
        } else {
          dialogLines = new String[] {
            "  “发展标书，终于被我们拿到了，这下我们可以在城市大展宏图了！”莉娜满脸带着兴奋。",
            "  “我们应该把眼光放得更远，虽然在这里我们已经可以安心发展了，但在市区依莎企业和艾莲财团的势力仍然不小，我们要把重心放在市区，在她们的地盘彻底击败她们。”",
            "  我说完这番话后，莉娜满脸通红：“您是我见过最了不起的人！”"
          };
        }
        break;
      case 2:
        dialogLines = new String[] {
            "  “您是我见过的最有魄力的老板了，贝拉集团和依莎企业看起来只能在外围有所作为了。”莉娜说话的时候还是那么阳光。",
            "  “不能给他们喘息的机会啊！”，我说。",
            "  莉娜想了下：“那我们先掌控荒野地区吧，那是稳定和拓展业务的重要地区。”",
            "  “主意不错，但我们得先弄清楚那边的形势啊”我其实很认同莉娜的意见，只是摆摆架子而已。",
            "  “这个我调查过了哦，贝拉集团和依莎企业也想参一脚。虽然看上去他们是盟友关系，实质上他们似合神离，各怀鬼胎。”莉娜认真地分析着她调查的资料。",
            "  连这些都事先调查好了，莉娜的工作效率之高让我大吃一惊，我有这样的助手何愁大势不定啊。",
            "  “那我们就逐鹿中原，看看到底谁能成为霸主！”"
          };
        break;
      case 3:
        dialogLines = new String[] {
            "  “大消息，政府规划开发狮子山周遍的土地，这可是我们集团拓荒的大好机会啊！”，秘书莉娜兴奋地报告着。",
            "  “可是窥视这块地皮的应该不仅仅是我们吧？”，我有些担心。",
            "  “您说得没错，贝拉集团和依莎企业好像也有意投资，但是我相信以您的实力一定可以在这里站稳脚根的！”，莉娜很坚定地看着你说。",
            "  我简单地思索了下：“那么让我们一起努力，把那些家伙彻底赶出去！”"
          };
        break;
    }
    frameImage = Animation.loadImage("/res/module/frame");
    confirmImage = Animation.loadImage("/res/module/queding");
    buttonImages = Animation.loadImages("/res/module/button", 2);
    playerSprite = Animation.loadImage("/res/player/pp0");
    effect = new ArrowDialog(82, 175);
    textBox = new TextPager(dialogLines[0],textX,textY,textWidth,textHeight);

  }

  public final void paint(Graphics g) {
    g.drawImage(frameImage, Display.width >> 1, 87, Graphics.HCENTER | Graphics.TOP);
    g.drawImage(playerSprite, playerX, playerY, Graphics.LEFT | Graphics.TOP);
    g.drawImage(buttonImages[buttonFrame], Display.width >> 1, 235, Graphics.VCENTER | Graphics.HCENTER);
    g.drawImage(confirmImage, Display.width >> 1, 235, Graphics.VCENTER | Graphics.HCENTER);
    g.setColor(0);

    textBox.draw(g);
    // The arrow is drawn and stepped only while the pager reports unfinished text, so its
    // animation pauses once the text is done.
    if (!textBox.finished) {
      effect.draw(g);
      effect.update();
    }
  }

  public final void onKeyPressed(int keyCode) {
    switch (keyCode) {
      case 16:
      case 4096:
      case 32768:
        buttonFrame = 1;
        awaitingRelease = true;
        break;
    }
  }

  public final void onKeyReleased(int keyCode) {
    if (!awaitingRelease) {
      return;
    }
    // Cleared before the key check, so releasing a different key after a confirm press uses up the
    // press without advancing.
    awaitingRelease = false;
    switch (keyCode) {
      case 16:
      case 4096:
      case 32768:
        buttonFrame = 0;
        textBox.advance();
        // While the pager is still scrolling, this release only turned its page; with four lines,
        // the release that stops scrolling at lineIndex 3 ends the dialog.
        if (!textBox.scrolling) {
          if (lineIndex < dialogLines.length - 1) {
            lineIndex++;
            textBox.setText(dialogLines[lineIndex]);
          } else {
            if (!isNewGame) {
              parentState.running = false;
              SceneManager.push(null);
              parentState.world.running = true;
              SceneManager.push(
                new BalloonRescue(
                  GameUtils.currentPlayer, parentState.world.players[0], parentState.world
                )
              );
            } else {
              SceneManager.setScene(new MainMenu());
              System.gc();
            }
          }
        }
        break;
    }
  }
}
