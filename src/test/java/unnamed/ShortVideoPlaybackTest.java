/*
 * Drives ShortVideoPlayer over Robolectric's ShadowMediaPlayer. A 30-second media entry is
 * registered for the URL and the surface callback is called by hand. The main looper is then idled
 * so prepare, start, progress and seeks take effect. The test checks the engine chosen, clamped
 * seeks, pause and the listener events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoPlaybackTest {
    private static final String URL = "http://localhost/video/short1.mp4";

    @Test
    public void plays_a_registered_url_through_the_facade_and_clamps_seeks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WisePlayer.init(app, new PlayerConfig(), (pid, uuid, result) -> { });
        // MediaInfo(30000, 0) gives a 30000 ms duration and no preparation delay, so prepare
        // completes on the next looper idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(30000, 0));
        List<String> events = new ArrayList<>();
        ShortVideoPlayer player = new ShortVideoPlayer();
        player.playbackListener = new PlayerStateListener() {
            public void onStart() { events.add("start"); }
            public void onPause() { events.add("pause"); }
            public void onComplete() { events.add("complete"); }
        };
        SurfaceTexture texture = new SurfaceTexture(0);
        player.textureView = new TextureView(app);
        player.textureView.setSurfaceTexture(texture);
        // Robolectric never makes this callback
        player.onSurfaceTextureAvailable(texture, 720, 1280);

        player.setDataSource(URL, false);
        // Idling runs the queued prepare and start work before the asserts read the player's
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.wisePlayer.engine instanceof SqmPlayer);
        assertTrue(player.mediaPrepared);
        assertTrue(player.isPlaying());
        assertEquals(30000, player.getVideoDuration());
        // Two seconds of looper time move the shadow's playback clock, so the position reaches at
        // least 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("position " + player.getVideoCurPosition(), player.getVideoCurPosition() >= 2000);

        // 40000 is past the 30000 ms duration and must read back as 30000; the -5 below must read
        // back as 0.
        player.seekTo(40000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, player.getVideoCurPosition());
        player.seekTo(-5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, player.getVideoCurPosition());

        // Pause must stop playback and reach the listener; events must begin with start.
        player.pause();
        assertFalse(player.isPlaying());
        assertEquals("start", events.get(0));
        assertTrue(events.contains("pause"));
        player.release();
    }
}
