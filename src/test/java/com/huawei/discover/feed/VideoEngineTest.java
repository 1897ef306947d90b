package com.huawei.discover.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AndroidMediaPlayer;
import unnamed.VideoPlayer;

/**
 * The Android media player engine, the fallback that the player facade takes when no native engine
 * loads, on Robolectric's MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEngineTest {
    private static final String URL = "http://127.0.0.1/video/clip1.mp4";

    @Test
    public void engine_plays_a_registered_url_and_reports_to_its_owner() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(30000, 0));
        VideoPlayer owner = new AndroidMediaPlayer(null);
        AndroidMediaPlayer engine = new AndroidMediaPlayer(owner);
        VideoPlayer[] prepared = new VideoPlayer[1];
        engine.setOnPreparedListener(player -> prepared[0] = player);

        engine.setDataSource(URL);
        engine.prepareAsync();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(owner, prepared[0]);

        engine.start();
        assertTrue(engine.isPlaying());
        assertEquals(30000, engine.getDuration());
        engine.pause();
        assertFalse(engine.isPlaying());
    }

    @Test
    public void errors_are_mapped_to_player_codes_and_dash_is_refused() throws Exception {
        VideoPlayer owner = new AndroidMediaPlayer(null);
        AndroidMediaPlayer engine = new AndroidMediaPlayer(owner);
        int[] codes = new int[2];
        engine.setOnErrorListener((player, what, extra) -> {
            codes[0] = what;
            codes[1] = extra;
            return true;
        });

        shadowOf(engine.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(101, codes[0]);
        assertEquals(1001, codes[1]);
        shadowOf(engine.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_TIMED_OUT);
        assertEquals(102, codes[0]);
        assertEquals(1005, codes[1]);
        // unmapped codes take the defaults
        shadowOf(engine.mediaPlayer).invokeErrorListener(7, 7);
        assertEquals(102, codes[0]);
        assertEquals(1006, codes[1]);

        try {
            engine.setDataSource("http://127.0.0.1/video/clip1.mpd?x=1");
            fail("DASH must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
