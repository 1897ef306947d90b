/*
 * Swaps visibility when a transition ends: the single view becomes GONE and every view in the list
 * becomes VISIBLE. All other transition events do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class VisibilityTransitionListener implements AnimationHost.TransitionListener {

    public final View view;
    public final ArrayList views;

    public VisibilityTransitionListener(TransitionHelper transitionManager, View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public void onTransitionStart(AnimationHost transition) {
        // Do nothing
    }

    @Override
    public void onTransitionCancel(AnimationHost transition) {
        // Do nothing
    }

    @Override
    public void onTransitionEnd(AnimationHost transition) {
        // The listener removes itself before changing visibility, so that transition will not call
        // it again.
        transition.removeListener(this);
        view.setVisibility(View.GONE);
        // Each element is cast to View, so the raw list must hold only views; an empty list just
        // hides the single view.
        int count = views.size();
        for (int i = 0; i < count; i++) {
            ((View) views.get(i)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTransitionPause(AnimationHost transition) {
        // Do nothing
    }

    @Override
    public void onTransitionResume(AnimationHost transition) {
        // Do nothing
    }
}
