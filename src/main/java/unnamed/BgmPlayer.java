package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * <p>说明: 背景音乐播放器</p>
 * One MIDI track at a time. A track that cannot be played is skipped and the game goes on.
 */
public final class BgmPlayer {
    private static Player player;
    private static int volume = 100;

    /** Plays the track at path, loops times (-1 forever), in place of the current one. */
    public static void play(String path, int loops) {
        // Only one player exists at a time. The old one is closed before the new one is built.
        stop();
        try {
            // A missing path gives a null stream, so createPlayer throws and the track is skipped.
            InputStream in = BgmPlayer.class.getResourceAsStream(path);
            player = Manager.createPlayer(in, "audio/midi");
            player.realize();
            player.setLoopCount(loops);
            // The volume is applied after realize(), since controls are only available from then
            // on.
            applyVolume();
            player.start();
        } catch (Exception e) {
            System.out.println("music error " + path);
            // A half-built player is closed, so the next call starts clean.
            stop();
        }
    }

    public static void stop() {
        if (player != null) {
            player.close();
            player = null;
        }
    }

    /** Sets the level 0..100 of this and later tracks. */
    public static void setVolume(int level) {
        // The level is kept for tracks started later.
        volume = level;
        applyVolume();
    }

    private static void applyVolume() {
        if (player != null) {
            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            // A player without a VolumeControl just keeps its own level.
            if (control != null) {
                control.setLevel(volume);
            }
        }
    }
}
