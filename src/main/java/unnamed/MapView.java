/*
 * Full-screen minimap that shows a window of at most 10 by 9 cells around the given player, using
 * a tile sheet chosen by the current map number. The constructor loads images and computes the
 * window. Update recomputes the window every frame so it follows the player. Paint draws ownership
 * marks, tiles, the other players, then the current player and the title. Releasing the back key
 * pops this scene and restarts the host toast.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

// 大地图界面：显示缩略地图和所有玩家位置
public final class MapView extends GameModule {
    public MapView(BottomPanel bottomPanel, Toast toast) {
        player = bottomPanel.player;  // 当前角色数据
        world = bottomPanel.game;   // 游戏世界数据
        mapCells = world.mapData.getTiles(); // 地图数据
        host = toast; // 父级面板（返回时调用其 restart）
        mapCols = mapCells[0].length;   // 总列数
        mapRows = mapCells.length;  // 总行数

        smallMap = Animation.loadImage(("/res/module/smallmap") + GameUtils.mapNumber);
        // The sheet is cut into 16-pixel cells, which matches the 16-pixel step used to place
        // cells on screen.
        cellCols = smallMap.getWidth() / 16;    // 图块表的列数
        cellRows = smallMap.getHeight() / 16;   // 图块表的行数
        mapSheet = new Animation(smallMap, cellCols, cellRows); // 缩略图图块表
        frame = Animation.loadImage("/res/module/kuang2"); // 地图框
        buttons = Animation.loadImages("/res/module/button", 2); // 返回按钮（普通、按下）
        backIcon = Animation.loadImage("/res/module/fanhui"); // 返回按钮图标
        mapTitle = Animation.loadImage("/res/module/map");    // 地图标题图标
        background = Animation.loadImage("/res/module/di0");    // 顶部标题栏背景
        holders = Animation.loadImages("/res/module/holder", 4);    // 地块标记图

        updateViewport();   // 计算可见区域
    }

    public final void paint(Graphics graphics) {
        // 画框
        graphics.drawImage(frame, Display.width >> 1, frameY, Graphics.TOP | Graphics.HCENTER); // 主框
        graphics.drawImage(buttons[buttonState], buttonX, buttonY, Graphics.VCENTER | Graphics.HCENTER);    // 返回钮
        graphics.drawImage(backIcon, buttonX, buttonY, Graphics.VCENTER | Graphics.HCENTER);    // 返回钮的箭头
        // 画缩略图
        for (int y =viewTop; y < viewBottom; y++) {
            for (int x = viewLeft; x < viewRight; x++) {
                // 画地块标记
                if (mapCells[y][x] < 4 && world.tiles[y][x].plot != null && world.tiles[y][x].plot.ownerIndex < 4) {
                    graphics.setClip(0, 0, Display.width, Display.height);
                    graphics.drawImage(holders[world.tiles[y][x].plot.ownerIndex], (x -viewLeft << 4) + mapOffsetX, (y -viewTop << 4) + 71, Graphics.TOP | Graphics.LEFT);
                }
                // 画地图图块
                frameCellX = (mapCells[y][x]-1) % cellCols;
                frameCellY = (mapCells[y][x]-1) / cellCols;
                // Each cell is placed 16 pixels per step from the window origin, offset by 39
                // horizontally and 71 vertically; shift binds looser than minus, so x - viewLeft
                // is computed first.
                mapSheet.drawCell(graphics, (x -viewLeft << 4) + mapOffsetX, (y -viewTop << 4) + 71, Graphics.TOP | Graphics.LEFT, frameCellX, frameCellY);
            }
        }
        // 画车
        graphics.setClip(0, 0, Display.width, Display.height);
        for (int i = 0; i < world.players.length; i++) {
            // Each player is centred on its cell with the +8 offsets. Players outside the visible window
            // are skipped.
            if (i != player.index && !world.players[i].bankrupt && (GameUtils.pointInRect(world.players[i].gridX, world.players[i].gridY, viewLeft, viewTop, viewRight, viewBottom))) {
                graphics.drawImage(world.players[i].face, (world.players[i].gridX -viewLeft << 4) + mapOffsetX + 8, (world.players[i].gridY -viewTop << 4) + 71 + 8, Graphics.VCENTER | Graphics.HCENTER);
            }
        }
        // The current player is drawn last, outside the loop, so it sits on top and ignores the visibility
        // test.
        graphics.drawImage(world.players[GameUtils.currentPlayer].face, (world.players[GameUtils.currentPlayer].gridX -viewLeft << 4) + mapOffsetX + 8, (world.players[GameUtils.currentPlayer].gridY -viewTop << 4) + 71 + 8, Graphics.VCENTER | Graphics.HCENTER);
        // 画标题
        graphics.drawImage(background, iconX, iconY, Graphics.VCENTER | Graphics.HCENTER);
        graphics.drawImage(mapTitle, iconX, iconY, Graphics.VCENTER | Graphics.HCENTER);
    }

    public final void update() {
        updateViewport();
    }

    // 计算可见区域（围绕当前角色）
    private void updateViewport() {
        // The window starts 5 columns left of and 4 rows above the player, clamped at 0. The far
        // edges are clamped to the map size without moving the start back, so near the right or
        // bottom edge fewer cells show: with 20 columns and gridX 18, the columns run from 13 to
        // 20, which is 7 columns.
        viewLeft = player.gridX - 5;
        if (viewLeft < 0) viewLeft = 0; // 限制在地图范围内
        viewRight = viewLeft + 10;  // 可见 10 列
        if (viewRight > mapCols) viewRight = mapCols;
        viewTop = player.gridY - 4;
        if (viewTop < 0) viewTop = 0;
        viewBottom = viewTop + 9;   // 可见 9 行
        if (viewBottom > mapRows) viewBottom = mapRows;
    }

    public final void onKeyPressed(int keyCode) {
        switch (keyCode) {
            // Pressing only switches the button to its pressed image; the view stays open until
            // the key is released.
            case 8192:
                buttonState = 1;
                break;
        }
    }

    // 松开按键时关闭大地图
    public final void onKeyReleased(int keyCode) {
        switch (keyCode) {
            case 8192:
                // Closing happens on release rather than on press, so the pressed image stays
                // visible for as long as the key is held.
                buttonState = 0;
                SceneManager.push(null);
                host.restart();
                break;
        }
    }

    /**
     * Horizontal screen offset of the map window's left edge; 71 is the matching vertical offset,
     * written inline in paint.
     */
    private int mapOffsetX = 39;    // 地图绘制的X偏移
    private byte[][] mapCells;  // 地图数据（直接引用）
    private int mapCols;    // 地图的总列数
    private int mapRows;    // 地图的总行数

    private Image smallMap; // 缩略地图图片
    private int cellCols;   // 缩略地图的列数
    private int cellRows;   // 缩略地图的行数
    private Animation mapSheet; // 缩略地图图块表
    /**
     * Scratch values that paint overwrites for every cell; they carry nothing from one frame to
     * the next.
     */
    private int frameCellX; // 当前图块的列索引
    private int frameCellY; // 当前图块的行索引
    private Image frame;    // 地图框图片
    private int iconX = 30, iconY = 53; // 标题栏图标的坐标XY
    private Image background;   // 标题栏背景图
    private Image mapTitle; // 标题栏上的标题
    private int frameY = 60;    // 地图框Y坐标
    private Image backIcon; // 退出按钮上的返回图标
    private Image[] buttons;    // 退出按钮（普通，按下）

    private GameWorld world; // 游戏世界数据
    private int viewLeft;   // 可见区域左边界的列索引
    private int viewTop;    // 可见区域上边界的行索引
    private int viewRight;  // 可见区域右边界的列索引（不含）
    private int viewBottom; // 可见区域下边界的行索引（不含）
    private Tycoon player;    // 当前角色

    private Image[] holders;    // 地块标记图（4种）
    private Toast host;  // 父级面板，返回时调用其 restart
    private int buttonX = 213, buttonY = 231;   // 按钮坐标
    private byte buttonState;   // 按钮状态（0：普通， 1：按下）
}
