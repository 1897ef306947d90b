/*
 * Listens to one item's move animation for a RecyclerView item animator. Start reports the move as
 * starting, and cancel sets the view back to zero translation on the moved axes. End detaches this
 * listener, reports the move finished, drops the holder from the animator's move list and then
 * lets the animator check whether all animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ItemAnimationListener extends AnimatorListenerAdapter
{
    public final BaseItemAnimator itemAnimator;

    public final RecyclerView.w holder;

    public final int deltaX;

    public final View itemView;

    public final int deltaY;

    public final ViewPropertyAnimator viewAnimator;

    public ItemAnimationListener(BaseItemAnimator baseItemAnimator, RecyclerView.w viewHolder, int deltaX,
                                 View view, int deltaY, ViewPropertyAnimator viewPropertyAnimator)
    {
        super();
        itemAnimator = baseItemAnimator;
        holder = viewHolder;
        this.deltaX = deltaX;
        itemView = view;
        this.deltaY = deltaY;
        viewAnimator = viewPropertyAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
        // Only axes that moved are reset, e.g. deltaX 0 and deltaY 40 clears translation Y only.
        if (deltaX != 0)
        {
            itemView.setTranslationX(0.0F);
        }
        if (deltaY != 0)
        {
            itemView.setTranslationY(0.0F);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        // Cleared first so later animations on the same view's animator no longer call this
        // listener.
        viewAnimator.setListener(null);
        itemAnimator.dispatchMoveFinished(holder);
        // Removed before dispatchFinishedIfDone so that check counts this move as complete.
        itemAnimator.moveAnimations.remove(holder);
        itemAnimator.dispatchFinishedIfDone();
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        itemAnimator.dispatchMoveStarting(holder);
    }
}
