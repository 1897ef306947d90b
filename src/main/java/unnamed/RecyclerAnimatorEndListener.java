/*
 * Finishes a holder animation for ItemSwipeHelper. On end it makes the view holder recyclable
 * again. Unless the animation was overridden, it then either clears the previously selected view
 * at once, when the swipe direction is not positive, or queues that item view for pending cleanup
 * and posts a DelayedAnimationRunner to the RecyclerView. Last, it releases the overdraw child if
 * that child is the selected item view.
 */
package unnamed;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAnimatorEndListener extends ItemSwipeHelper.HolderAnimation {
    public final RecyclerView.ViewHolder prevSelected;
    public final int swipeDirection;
    public final ItemSwipeHelper helper;

    public RecyclerAnimatorEndListener(ItemSwipeHelper helper, RecyclerView.ViewHolder viewHolder, int actionState, int animationType, float startX, float startY, float targetX, float targetY, int swipeDirection, RecyclerView.ViewHolder prevSelected) {
        super(viewHolder, actionState, animationType, startX, startY, targetX, targetY);
        this.helper = helper;
        this.swipeDirection = swipeDirection;
        this.prevSelected = prevSelected;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The ended flag makes setIsRecyclable(true) run at most once, even if onAnimationEnd
        // fires again; the counter that call adjusts stays balanced.
        if (!this.ended) {
            this.viewHolder.setIsRecyclable(true);
        }

        this.ended = true;
        if (!this.overridden) {
            if (this.swipeDirection <= 0) {
                this.helper.callback.clearView(this.helper.recyclerView, this.prevSelected);
            } else {
                this.helper.pendingCleanupViews.add(this.prevSelected.itemView);
                this.isPendingCleanup = true;
                if (this.swipeDirection > 0) {
                    this.helper.recyclerView.post(new DelayedAnimationRunner(this.helper, this, this.swipeDirection));
                }
            }

            if (this.helper.overdrawChild == this.prevSelected.itemView) {
                this.helper.releaseOverdrawChild(this.prevSelected.itemView);
            }
        }

    }
}
