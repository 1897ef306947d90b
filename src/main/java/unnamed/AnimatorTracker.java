/*
 * Keeps the host's currentAnimators list in step with running animators: each animator is added
 * when it starts and, when it ends, removed both from the host list and from the given collection.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorTracker extends AnimatorListenerAdapter {
    public final AnimationHost animationHost;
    public final AnimatorCollection animators;

    public AnimatorTracker(AnimationHost animationHost, AnimatorCollection animators) {
        this.animationHost = animationHost;
        this.animators = animators;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animators.remove(animation);
        animationHost.currentAnimators.remove(animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animationHost.currentAnimators.add(animation);
    }
}
