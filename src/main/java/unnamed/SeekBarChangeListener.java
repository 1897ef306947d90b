package unnamed;

import android.widget.SeekBar;

import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;

/**
 * Seek bar of the short video page: the progress updater stops while the thumb is dragged, and
 * the player seeks to where it is released.
 */
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final ShortVideoPageActivity activity;

    public SeekBarChangeListener(ShortVideoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The timer is stopped so it cannot move the thumb back while the user drags.
        ShortVideoPageActivity.callStopPlaybackTimer(activity);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Logger2.info("ShortVideoPageActivity", "onStopTrackingTouch seek to " + seekBar.getProgress());
        // Progress is passed straight as the seek position, so the bar's range must be in the
        // player's position units.
        ShortVideoPlayer.getInstance().seekTo(seekBar.getProgress());
        // The timer restarts after the seek, so it reads the new position.
        ShortVideoPageActivity.callStartPlaybackTimer(activity);
    }
}
