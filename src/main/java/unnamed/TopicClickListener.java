/*
 * Passes a click on a topic item to the adapter's current topic callback, together with the
 * position captured at construction; it does nothing when no callback is set.
 */
package unnamed;

import android.view.View;

public class TopicClickListener implements View.OnClickListener {
    public final int position;
    public final ProfileAdapter adapter;

    public TopicClickListener(ProfileAdapter profileAdapter, int position) {
        this.adapter = profileAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Logger2.debug("ProfileAdapter", "onTopicClick:" + this.position);
        TopicClickCallback callback = adapter.topicClickListener;
        if (callback != null) {
            callback.onTopicClick(this.position);
        }
    }
}
