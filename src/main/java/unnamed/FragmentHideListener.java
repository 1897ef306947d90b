/*
 * Finishes a fragment hide animation: it releases the view from the container's transition,
 * detaches itself from the animator and hides the fragment's view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentHideListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View hidingView;
    public final Fragment fragment;

    public FragmentHideListener(pg owner, ViewGroup viewGroup, View view, Fragment fragment) {
        this.container = viewGroup;
        this.hidingView = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Ends the transition for this view, so the container stops keeping it for the animation.
        this.container.endViewTransition(this.hidingView);
        // Removing itself keeps a reused animator from running this cleanup again.
        animator.removeListener(this);
        View view = this.fragment.mView;
        // The hidden flag is read at the end, so a fragment shown again during the animation keeps
        // its view visible; a fragment without a view is skipped.
        if (view != null && this.fragment.mHidden) {
            view.setVisibility(View.GONE);
        }
    }
}
