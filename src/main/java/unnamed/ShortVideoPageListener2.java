/*
 * A scroll listener for the short-video page that keeps a reference to its activity; the shown
 * code defines no callbacks.
 */
package unnamed;

import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;
import com.huawei.discover.feed.shortvideo.view.ShortVideoRecyclerView;

public class ShortVideoPageListener2 implements ShortVideoRecyclerView.ScrollListener {
   public final ShortVideoPageActivity activity;

   public ShortVideoPageListener2(ShortVideoPageActivity activity) {
      this.activity = activity;
   }

}
