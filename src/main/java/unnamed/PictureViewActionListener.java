package unnamed;

import android.widget.TextView;

import com.huawei.discover.feed.shortvideo.view.ShowPictureView;

/**
 * Tells a picture ad's listener when its picture has been shown to the end of the countdown or
 * closed.
 */
public class PictureViewActionListener implements ShowPictureView.ActionListener {
    public final PictureAdViewHolder holder;

    public PictureViewActionListener(PictureAdViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Start, pause and resume need no report; only an ended picture does.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onCloseClick(TextView closeView) {
        notifyComplete();
    }

    @Override
    public void onCountdownEnd() {
        notifyComplete();
    }

    /**
     * Closing and a finished countdown end the ad the same way. The position is read when the
     * event fires, so it follows whatever the holder was last bound to.
     */
    private void notifyComplete() {
        if (holder.getListener() != null) {
            holder.getListener().onAdComplete(holder.getCurrentPosition());
        }
    }
}
