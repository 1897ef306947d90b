/*
 * A RecyclerView holder that keeps a MainVideoView reference, fixed at construction, next to its
 * item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.news.view.MainVideoView;

public class VideoViewHolder extends RecyclerView.ViewHolder {
   public final MainVideoView videoView;

    public VideoViewHolder(final MainVideoView videoView, View itemView) {
        super(itemView);
        this.videoView = videoView;
    }

}
