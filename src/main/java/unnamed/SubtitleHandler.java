/*
 * Runs subtitle view commands on the given Looper, chosen by message.what: 0 creates a new
 * subtitle view, 1 hides, detaches and drops both the text and image views, 2 only hides them, and
 * 3 shows the current subtitle. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class SubtitleHandler extends Handler {
    public final SubtitleTextView subtitleView;

    public SubtitleHandler(SubtitleTextView subtitleTextView, Looper looper) {
        super(looper);
        this.subtitleView = subtitleTextView;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            this.subtitleView.createNewViewForSubtitle();
        } else if (i == 1) {
            this.subtitleView.hideTextSubtitleView();
            this.subtitleView.hidePngSubtitleView();
            SubtitleTextView subtitleTextView = this.subtitleView;
            TextView textView = subtitleTextView.textView;
            if (textView != null) {
                // Each view is removed from its parent before its field is cleared, so it does not
                // stay in the layout; a view with no parent is only dropped.
                ViewGroup parent = (ViewGroup) textView.getParent();
                if (parent != null) {
                    parent.removeView(subtitleTextView.textView);
                }
                subtitleTextView.textView = null;
            }
            ImageView imageView = subtitleTextView.pngView;
            if (imageView != null) {
                ViewGroup parent = (ViewGroup) imageView.getParent();
                if (parent != null) {
                    parent.removeView(subtitleTextView.pngView);
                }
                subtitleTextView.pngView = null;
            }
            ErrorLogger.printLog(1, "SubtitleTextView", "remove all subtitle view");
        } else if (i == 2) {
            // Unlike code 1, the views stay attached and referenced.
            this.subtitleView.hideTextSubtitleView();
            this.subtitleView.hidePngSubtitleView();
        } else if (i == 3) {
            SubtitleTextView subtitleTextView = this.subtitleView;
            subtitleTextView.showSubtitle(subtitleTextView.currentSubtitle);
        }
    }
}
