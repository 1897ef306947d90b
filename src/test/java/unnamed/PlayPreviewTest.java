/*
 * Feeds fixed JSON answers to PlayUrlFetcher.parseResponse, and tests the limits an SqmPlayer
 * applies once its urlResolver has parsed a preview answer. previewPlayer prepares a 300 s
 * Android-engine player on a URL known to the media player shadow, then installs a fetcher fed
 * PREVIEW_ANSWER. The two preview tests seek past the 60 s limit or play up to it, and expect
 * playback to stop and the completion listener to run once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The play server's answers (PlayUrlFetcher) and the paid preview they may impose (SqmPlayer,
 * retCode 208210).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayPreviewTest {
    private static final String URL = "http://localhost/video/paid.mp4";

    /**
     * preview 60 becomes a 60000 ms limit, while the reported duration stays at 300000 ms.
     */
    private static final String PREVIEW_ANSWER =
            "{\"retCode\":\"208210\",\"preview\":60,\"duration\":300,\"playURLs\":[\"" + URL + "\"]}";

    @Test
    public void answers_give_at_most_eight_urls_and_drm_or_errors_give_none() {
        PlayUrlFetcher fetcher = new PlayUrlFetcher();
        // Nine addresses go in and only the first eight come back, in their original order.
        StringBuilder nine = new StringBuilder("[");
        for (int i = 1; i <= 9; i++) {
            nine.append(i > 1 ? "," : "").append("\"http://localhost/v").append(i).append(".mp4\"");
        }
        String[] urls = fetcher.parseResponse("{\"retCode\":\"0\",\"playURLs\":" + nine + "]}");
        assertEquals(8, urls.length);
        assertEquals("http://localhost/v1.mp4", urls[0]);

        fetcher = new PlayUrlFetcher();
        // An answer with drmInfo gives no addresses, and retCode becomes 208214 even though the
        // answer said 0.
        assertEquals(0, fetcher.parseResponse(
                "{\"retCode\":\"0\",\"drmInfo\":{\"format\":1},\"playURLs\":[\"" + URL + "\"]}").length);
        assertEquals(208214, fetcher.retCode);

        fetcher = new PlayUrlFetcher();
        // A non-zero retCode gives no addresses and is kept as the fetcher's retCode.
        assertEquals(0, fetcher.parseResponse("{\"retCode\":\"208001\",\"playURLs\":[]}").length);
        assertEquals(208001, fetcher.retCode);
    }

    private static SqmPlayer previewPlayer(int[] completions) throws Exception {
        SqmPlayer.appContext = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(300000, 0));
        SqmPlayer player = new SqmPlayer(MediaPlayerFactory.ENGINE_TYPE_ANDROID);
        player.setOnSeekCompleteListener(p -> { });
        // A one-element array lets the lambda count completions.
        player.setOnCompletionListener(p -> completions[0]++);
        player.setDataSource(URL);
        player.prepare();

        // Installed after prepare, so only the limits change and the data source stays the same.
        player.urlResolver = new PlayUrlFetcher();
        assertEquals(1, player.urlResolver.parseResponse(PREVIEW_ANSWER).length);
        return player;
    }

    @Test
    public void a_preview_answer_limits_duration_and_clamps_seeks_to_the_preview_end() throws Exception {
        int[] completions = new int[1];
        SqmPlayer player = previewPlayer(completions);
        assertTrue(player.isPreviewMode());
        assertEquals(60000, player.getPreviewLimit());
        assertEquals(300000, player.getDuration());

        player.start();
        // A seek to 90 s lands on the 60 s preview end, stops playback and runs completion once.
        player.seekTo(90000);
        assertEquals(60000, player.getCurrentPosition());
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(1, completions[0]);
        player.release();
    }

    @Test
    public void a_playing_preview_pauses_when_it_reaches_its_limit() throws Exception {
        int[] completions = new int[1];
        SqmPlayer player = previewPlayer(completions);
        player.start();
        player.seekTo(50000);
        // From 50 s, nine seconds of looper time stay under the 60 s limit, so playback continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(player.mediaPlayer.isPlaying());

        // the preview monitor looks every 500 ms and asks the main thread to pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The monitor runs in real time, so the loop sleeps up to 40 × 50 ms = 2 s and idles the
        // looper each time so that the posted pause can run.
        for (int i = 0; i < 40 && player.mediaPlayer.isPlaying(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(1, completions[0]);
        player.release();
    }
}
