/*
 * Checks that the player facade picks SqmPlayer. It also checks that an SqmPlayer asked for the
 * DMP engine plays on the Android player once DmpLoader.init has failed, using a URL whose length
 * is registered with the media player shadow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class EngineChoiceTest {
    private static final String URL = "http://localhost/video/short2.mp4";

    @Test
    public void the_sqm_engine_falls_back_to_the_android_player_when_the_native_engine_did_not_load() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SqmPlayer.appContext = app;
        // A 10 000 ms duration lets prepare and getDuration work without a real file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // this flavor's facade takes the SQM engine
        assertTrue(ArrayUtil.createEngine(-1) instanceof SqmPlayer);

        // the native library does not load here, so even an explicit DMP request plays on Android's
        DmpLoader.init(app, new PlayerConfig(), null);
        assertTrue(DmpLoader.initResult < 0);
        SqmPlayer player = new SqmPlayer(MediaPlayerFactory.ENGINE_TYPE_DMP);
        player.setDataSource(URL);
        assertTrue(player.mediaPlayer instanceof AndroidMediaPlayer);
        // playerState records the engine in use, not the one requested.
        assertEquals(MediaPlayerFactory.ENGINE_TYPE_ANDROID, player.playerState);
        player.prepare();
        assertEquals(10000, player.getDuration());
    }
}
