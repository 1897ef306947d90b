/*
 * Listens to a fragment's Animation and acts only when it ends, posting an AnimationEndRunnable
 * built from this listener to the container. The listener holds the container, fragment, animation
 * callback and operation, and hands itself to that runnable. Start and repeat events do nothing.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

public final class FragmentAnimationListener implements Animation.AnimationListener {

    public final ViewGroup container;

    public final FragmentAnimHelper.FragmentActionCallback animationInfo;

    public final Fragment fragment;

    public final FragmentListener operation;

    public FragmentAnimationListener(ViewGroup container, Fragment fragment,
                                     FragmentAnimHelper.FragmentActionCallback animationInfo, FragmentListener operation) {
        this.container = container;
        this.fragment = fragment;
        this.animationInfo = animationInfo;
        this.operation = operation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Nothing to do
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The follow-up work is posted to the container instead of running inside this callback.
        container.post(new AnimationEndRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Nothing to do
    }
}
