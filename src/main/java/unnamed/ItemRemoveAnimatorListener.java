/*
 * Tracks one view property animation on a RecyclerView item and reports it to the owning
 * BaseItemAnimator. Start is reported as the animation begins. At the end the listener detaches
 * itself, reports the finish, drops the holder from pendingAnimations, and then calls
 * dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ItemRemoveAnimatorListener extends AnimatorListenerAdapter {
    public final BaseItemAnimator adapter;
    public final RecyclerView.ViewHolder holder;
    public final View itemView;
    public final ViewPropertyAnimator animator;

    public ItemRemoveAnimatorListener(BaseItemAnimator itemAnimator, RecyclerView.ViewHolder vh, View view, ViewPropertyAnimator viewAnimator) {
        this.adapter = itemAnimator;
        this.holder = vh;
        this.itemView = view;
        this.animator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.adapter.dispatchAnimStarting(this.holder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel restores full opacity. The Animator framework still delivers onAnimationEnd
        // after a cancel, so the bookkeeping lives only there.
        this.itemView.setAlpha(1.0F);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaching first keeps the view's reused ViewPropertyAnimator from calling back into this
        // instance during a later animation.
        this.animator.setListener(null);
        this.adapter.dispatchAnimFinished(this.holder);
        // The holder is removed before dispatchFinishedWhenDone, so that call no longer sees this
        // holder as pending.
        this.adapter.pendingAnimations.remove(this.holder);
        this.adapter.dispatchFinishedWhenDone();
    }
}
