/*
 * Transition listener that holds up to three target objects, each with its own value list, and
 * pushes them to the host helper when the transition starts. Null targets are skipped. When the
 * transition ends the listener removes itself, so later runs of the same transition do not reach
 * it.
 */
package unnamed;

import java.util.ArrayList;

public class TransitionGroup extends TransitionListenerAdapter {

    public final Object firstTarget;
    public final ArrayList firstValues;
    public final Object secondTarget;
    public final ArrayList secondValues;
    public final Object thirdTarget;
    public final ArrayList thirdValues;
    public final TransitionTargetHelper host;

    public TransitionGroup(TransitionTargetHelper host, Object firstTarget, ArrayList firstValues, Object secondTarget
            , ArrayList secondValues, Object thirdTarget, ArrayList thirdValues) {
        this.host = host;
        this.firstTarget = firstTarget;
        this.firstValues = firstValues;
        this.secondTarget = secondTarget;
        this.secondValues = secondValues;
        this.thirdTarget = thirdTarget;
        this.thirdValues = thirdValues;
    }

    @Override
    public void onTransitionStart(AnimationHost transition) {
        if (firstTarget != null) {
            // Targets are updated in the order first, second, third, each with null as the third
            // argument.
            host.updateTargets(firstTarget, firstValues, null);
        }
        if (secondTarget != null) {
            host.updateTargets(secondTarget, secondValues, null);
        }
        if (thirdTarget != null) {
            host.updateTargets(thirdTarget, thirdValues, null);
        }
    }

    @Override
    public void onTransitionEnd(AnimationHost transition) {
        transition.removeListener(this);
    }
}
