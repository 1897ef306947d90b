/*
 * Clears the behavior's b field to null when the animator ends. onAnimationEnd also runs after a
 * cancel, so both outcomes clear it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public class ExpandListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandListener(ExpandableTransformationBehavior expandableBehavior) {
        this.behavior = expandableBehavior;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.behavior.b = null;
    }
}
