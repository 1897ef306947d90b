/*
 * Tests AndroidMediaPlayer on Robolectric's MediaPlayer. It feeds platform error codes through the
 * shadow's invokeErrorListener and records the translated what and extra values the engine passes
 * to its own error listener. It also checks that setDataSource rejects a DASH address.
 */
package com.huawei.discover.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AndroidMediaPlayer;
import unnamed.VideoPlayer;

/**
 * The Android media player engine, the fallback that the player facade takes when no native engine
 * loads, on Robolectric's MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEngineTest {
    @Test
    public void errors_are_mapped_to_player_codes_and_dash_is_refused() throws Exception {
        // The owner is itself an engine built with a null owner; only the second engine is
        // exercised.
        VideoPlayer owner = new AndroidMediaPlayer(null);
        AndroidMediaPlayer engine = new AndroidMediaPlayer(owner);
        // An array holds the last what and extra values, because a lambda cannot assign to a local
        // variable.
        int[] codes = new int[2];
        engine.setOnErrorListener((player, what, extra) -> {
            codes[0] = what;
            codes[1] = extra;
            return true;
        });

        // MEDIA_ERROR_SERVER_DIED with MEDIA_ERROR_IO must arrive as 101 and 1001.
        shadowOf(engine.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(101, codes[0]);
        assertEquals(1001, codes[1]);
        // MEDIA_ERROR_UNKNOWN with MEDIA_ERROR_TIMED_OUT must arrive as 102 and 1005.
        shadowOf(engine.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_TIMED_OUT);
        assertEquals(102, codes[0]);
        assertEquals(1005, codes[1]);
        // unmapped codes take the defaults
        shadowOf(engine.mediaPlayer).invokeErrorListener(7, 7);
        assertEquals(102, codes[0]);
        assertEquals(1006, codes[1]);

        try {
            // The address has a query after .mpd, so the refusal cannot rest on the address ending
            // in .mpd.
            engine.setDataSource("http://localhost/video/clip1.mpd?x=1");
            fail("DASH must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
