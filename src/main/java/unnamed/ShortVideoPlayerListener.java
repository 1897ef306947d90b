/*
 * Reacts to player state changes for a ShortVideoPageActivity through its static helpers. onStart,
 * on the UI thread, keeps the screen on and sets the pause icon only if the playing position still
 * matches the adapter's selected one, then starts the playback timer and adds the adapter to the
 * preload cache. onPause resets screen state and stops the timer. onComplete resets the player's
 * seek position and either shows an after-ad or, on the UI thread, clears keep-screen-on and
 * reports completion.
 */
package unnamed;

import android.view.WindowManager;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;

public class ShortVideoPlayerListener implements PlayerStateListener {
    private static final String TAG = "ShortVideoPageActivity";
    public final ShortVideoPageActivity activity;

    public ShortVideoPlayerListener(ShortVideoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger2.info(TAG, "setPlayerListener onStart");
        activity.runOnUiThread(() -> {
            // When the selection has moved since playback was created, the UI is left untouched
            // for this start, though the timer and preload steps after the posted block still run.
            if (ShortVideoPageActivity.getCreatePlayPosition(activity)
                    != ShortVideoPageActivity.getAdapter(activity).selectedPosition) {
                Logger2.info(TAG, "onStart position is error");
                return;
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (ShortVideoPageActivity.callIsShortVideoViewAvailable(activity)) {
                // The start animation is shown only when playback followed a play click; the pause
                // icon is set either way.
                if (ShortVideoPageActivity.isPlayClicked(activity)) {
                    ShortVideoPageActivity.callShowSwitchAnimation(activity, R.drawable.short_video_start);
                }
                ShortVideoPageActivity.getAdapter(activity).curViewHolder
                        .shortVideoView.getPlay().setImageResource(R.drawable.ic_short_video_pause);
            }
        });
        ShortVideoPageActivity.callStartPlaybackTimer(activity);
        PreloaderManager.PreloaderConfigHolder.INSTANCE.addPreloadCache(ShortVideoPageActivity.getAdapter(activity));
    }

    @Override
    public void onPause() {
        Logger2.info(TAG, "setPlayerListener onPause");
        ShortVideoPageActivity.callResetScreenState(activity);
        ShortVideoPageActivity.callStopPlaybackTimer(activity);
    }

    @Override
    public void onComplete() {
        Logger2.info(TAG, "setPlayerListener onComplete");
        // Set before any early return, so the seek position is reset whether or not an after-ad
        // follows.
        ShortVideoPlayer.getInstance().seekPosition = Integer.MIN_VALUE;
        // When an after-ad is shown, keep-screen-on stays set and onPlayerComplete is not called
        // from here.
        if (ShortVideoPageActivity.showAfterAdIfNeeded(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ShortVideoPageActivity.onPlayerComplete(activity);
        });
    }
}
