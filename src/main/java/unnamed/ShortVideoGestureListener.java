package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;

/**
 * A vertical fling on the short video list moves to the next item (upwards) or the previous one
 * (downwards); other touches are left to the list.
 */
public class ShortVideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ShortVideoPageActivity activity;

    public ShortVideoGestureListener(ShortVideoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Mostly horizontal flings, and flings with equal speeds on both axes, are left to the
        // list.
        if (Math.abs(velocityY) <= Math.abs(velocityX)) {
            return false;
        }
        int curPosition = ShortVideoPageActivity.getAdapter(activity).selectedPosition;
        // A negative velocityY is an upward fling, because Android's y axis points down; an upward
        // fling moves to the next item.
        int target = velocityY < 0 ? curPosition + 1 : curPosition - 1;
        // There is no move past either end, and returning false leaves the fling to the list.
        if (target < 0 || target >= ShortVideoPageActivity.getAdapter(activity).getItemCount()) {
            return false;
        }
        Logger2.info("ShortVideoPageActivity", "onFling target " + target);
        ShortVideoPageActivity.callOnVideoItemSelected(activity, target);
        return true;
    }
}
