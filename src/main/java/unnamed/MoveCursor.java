/*
 * A tile-picking cursor limited to a square of range cells around the player's grid position,
 * clipped to the map edges. It glides diagonally by step pixels each update toward its target
 * cell. Once it arrives, index zero waits for keys, and any other index chooses that tile at once.
 * Choosing calls the TileListener with the tile's slot, and after a second the scene ends and a
 * phrase dialog opens. run pushes it as a scene, and every moving frame writes the GameUtils focus
 * fields and refreshes the map view.
 */
package unnamed;

import engineModule.Display;
import engineModule.SceneManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MoveCursor extends engineModule.GameModule implements Task {
    private Image ringImage;
    private Image arrowImage;
    private int cursorX;
    private int cursorY;
    private GameWorld map;
    private TileListener listener;
    private Tycoon player;
    private District[][] tiles;
    private int minX;
    private int minY;
    private int maxX;
    private int maxY;
    private byte cellX;
    private byte cellY;
    /**
     * Pixels moved on each axis per update while state is 1. Equal x and y steps make every move
     * diagonal.
     */
    private int step = 10;
    private int tileWidth;
    private int tileHeight;
    // 0 = idle, 1 = moving, 2 = tile chosen, 3 = nothing to choose
    private byte state = 1;
    /**
     * Values 0 to 3 choose the diagonal in update. onKeyPressed maps up, right, down and left to
     * 0, 1, 2 and 3.
     */
    private byte direction;
    /**
     * Half-width of the selectable square in cells. With range 3 and the player at gridX 1, minX
     * clamps to 0 and maxX becomes 4.
     */
    private byte range = 3;
    /**
     * Set when a tile is chosen. State 2 lasts until more than 1000 ms have passed since this
     * time.
     */
    private long startTime;

    public MoveCursor(Image baseImage, GameWorld world, Tycoon character, TileListener handler) {
        ringImage = baseImage;
        map = world;
        player = character;
        listener = handler;
        arrowImage = Animation.loadImage("/res/other/arrowban");
        tiles = world.tiles;
        // The slot picked by previousSlot supplies the starting cell and the direction of the first
        // animated move.
        PlayerController controller = (PlayerController) world.slots.elementAt(character.previousSlot);
        cellX = controller.getGridX();
        cellY = controller.getGridY();
        // The first move's diagonal comes from the player's pixel position and the previous slot's
        // stop point, not from a cell difference.
        byte currentDirection = GameUtils.getDirection(character.x, character.y, controller.getStopX(), controller.getStopY());
        direction = currentDirection;
        minX = character.gridX - range;
        if (minX < 0) {
            minX = 0;
        }
        maxX = character.gridX + range;
        if (maxX > world.cols - 1) {
            maxX = world.cols - 1;
        }
        minY = character.gridY - range;
        if (minY < 0) {
            minY = 0;
        }
        maxY = character.gridY + range;
        if (maxY > world.rows - 1) {
            maxY = world.rows - 1;
        }
        tileWidth = map.tileWidth;
        tileHeight = map.tileHeight;
        // The cursor pixel starts on the player's own tile, half a tile in from its base. cellX
        // and cellY already point at the previousSlot cell, so the first updates animate from one
        // to the other.
        cursorX = tiles[character.gridY][character.gridX].baseX + (tileWidth >> 1);
        cursorY = tiles[character.gridY][character.gridX].baseY + (tileHeight >> 1);
        // If index is nonzero and the start cell is occupied, nothing can be chosen and the
        // next update hands control back.
        if (character.index != 0 && isOccupied()) {
            state = 3;
        }
    }

    public final void paint(Graphics graphics) {
        graphics.setClip(0, 0, Display.width, Display.height);
        // States 2 and 3 draw nothing, so the cursor vanishes once a tile is chosen or the choice
        // is abandoned.
        if (state < 2) {
            graphics.drawImage(ringImage, cursorX - map.viewX - 30, cursorY - map.viewY - 27, Graphics.BOTTOM | Graphics.HCENTER);
            graphics.drawImage(arrowImage, cursorX - map.viewX, cursorY - map.viewY - 21, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    public final void update() {
        if (state == 1) {
            switch (direction) {
                case 0:
                    // Only cursorX decides arrival, and y moves in step with it. For example, with
                    // step 10, a target centre x of 130 and cursorX at 100, the cursor goes to
                    // 110, then 120, and then, since 120 is not below 120, it snaps to 130.
                    if (cursorX < tiles[cellY][cellX].baseX + (tileWidth >> 1) - step) {
                        cursorX += step;
                        cursorY -= step;
                    } else {
                        cursorX = tiles[cellY][cellX].baseX + (tileWidth >> 1);
                        cursorY = tiles[cellY][cellX].baseY + (tileHeight >> 1);
                        // With index zero, the cursor waits for keys after arriving;
                        // otherwise arrival itself chooses the tile.
                        if (player.index == 0) {
                            state = 0;
                            break;
                        } else {
                            // Occupancy of this cell was checked in the constructor, where a
                            // blocked cell gives state 3 instead, so arrival chooses without
                            // checking again.
                            listener.onTileReached(tiles[cellY][cellX].slot);
                            startTime = System.currentTimeMillis();
                            state = 2;
                            break;
                        }
                    }
                    break;
                case 1:
                    if (cursorX < tiles[cellY][cellX].baseX + (tileWidth >> 1) - step) {
                        cursorX += step;
                        cursorY += step;
                    } else {
                        cursorX = tiles[cellY][cellX].baseX + (tileWidth >> 1);
                        cursorY = tiles[cellY][cellX].baseY + (tileHeight >> 1);
                        if (player.index == 0) {
                            state = 0;
                            break;
                        } else {
                            listener.onTileReached(tiles[cellY][cellX].slot);
                            startTime = System.currentTimeMillis();
                            state = 2;
                            break;
                        }
                    }
                    break;
                case 2:
                    // Directions 2 and 3 move left. Here arrival is when cursorX is no longer more
                    // than step past the centre.
                    if (cursorX > tiles[cellY][cellX].baseX + (tileWidth >> 1) + step) {
                        cursorX -= step;
                        cursorY += step;
                    } else {
                        cursorX = tiles[cellY][cellX].baseX + (tileWidth >> 1);
                        cursorY = tiles[cellY][cellX].baseY + (tileHeight >> 1);
                        if (player.index == 0) {
                            state = 0;
                            break;
                        } else {
                            listener.onTileReached(tiles[cellY][cellX].slot);
                            startTime = System.currentTimeMillis();
                            state = 2;
                            break;
                        }
                    }
                    break;
                case 3:
                    if (cursorX > tiles[cellY][cellX].baseX + (tileWidth >> 1) + step) {
                        cursorX -= step;
                        cursorY -= step;
                    } else {
                        cursorX = tiles[cellY][cellX].baseX + (tileWidth >> 1);
                        cursorY = tiles[cellY][cellX].baseY + (tileHeight >> 1);
                        if (player.index == 0) {
                            state = 0;
                            break;
                        } else {
                            listener.onTileReached(tiles[cellY][cellX].slot);
                            startTime = System.currentTimeMillis();
                            state = 2;
                            break;
                        }
                    }
                    break;
            }
            // Focus is written on every moving update, including the arrival frame, so the view
            // follows the cursor right up to the snapped centre.
            GameUtils.focusX = cursorX;
            GameUtils.focusY = cursorY;
            GameUtils.focusGridX = cellX;
            GameUtils.focusGridY = cellY;
            map.refreshView();
            return;
        }
        // The chosen tile lingers for just over a second before SceneManager.push(null). Index
        // zero then gets showDialog with an EmptyScene, and others get a ConfirmDialogTask.
        if (state == 2 && System.currentTimeMillis() - startTime > 1000) {
            SceneManager.push(null);
            if (player.index == 0) {
                player.showDialog(new EmptyScene(), PhraseBank.toyPhrase());
            } else {
                new ConfirmDialogTask().start(player, PhraseBank.toyPhrase(), false);
            }
        } else if (state == 3) {
            // State 3 comes only from the constructor, so the cursor gives control back on its
            // first update without moving.
            SceneManager.push(null);
            player.decideAction();
        }
    }

    public final void onKeyPressed(int keyCode) {
        // Each direction accepts two key codes. A move is taken only from state 0 and within the
        // min/max bounds, so keys pressed while the cursor glides are dropped.
        switch (keyCode) {
            // left
            case 8:
            case 262144:
                if (state == 0 && cellX > minX) {
                    cellX--;
                    direction = 3;
                    state = 1;
                }
                return;
            // right
            case 32:
            case 524288:
                if (state == 0 && cellX < maxX) {
                    cellX++;
                    direction = 1;
                    state = 1;
                }
                return;
            // up
            case 2:
            case 65536:
                if (state == 0 && cellY > minY) {
                    cellY--;
                    direction = 0;
                    state = 1;
                }
                return;
            // down
            case 128:
            case 131072:
                if (state == 0 && cellY < maxY) {
                    cellY++;
                    direction = 2;
                    state = 1;
                }
                return;
            // select
            case 16:
            case 4096:
            case 32768:
                // Selection needs a tile with a road slot and no player or equipment on it.
                if (state == 0 && tiles[cellY][cellX].slot != null) {
                    if (!isOccupied()) {
                        listener.onTileReached(tiles[cellY][cellX].slot);
                        startTime = System.currentTimeMillis();
                        state = 2;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Tests the cursor's target cell (cellX, cellY), not the player's position, and reads that
     * tile's slot.
     */
    private boolean isOccupied() {
        for (int index = 0; index < map.players.length; index++) {
            // Bankrupt players do not block a cell.
            if (map.players[index].gridX == cellX && map.players[index].gridY == cellY && !map.players[index].bankrupt) {
                return true;
            }
            // This check does not depend on the player index, so it runs once per player and never runs
            // when there are no players.
            if (map.tiles[cellY][cellX].slot.getEquipment() != null) {
                return true;
            }
        }
        return false;
    }

    /** Shows the cursor once the banner that announces the item has slid by. */
    public final void run() {
        SceneManager.push(this);
    }
}
