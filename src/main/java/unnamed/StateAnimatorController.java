/*
 * Keeps an ordered list of state-set and ValueAnimator pairs. Each added animator gets the shared
 * AnimatorEndListener, which receives its end events. lastMatch and runningAnimator start null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class StateAnimatorController {
    public final ArrayList<StateEntry> stateEntries = new ArrayList<>();
    public StateEntry lastMatch = null;
    public ValueAnimator runningAnimator = null;
    public final Animator.AnimatorListener animatorListener = new AnimatorEndListener(this);

    static class StateEntry {
        public final int[] states;
        public final ValueAnimator animator;

        public StateEntry(int[] iArr, ValueAnimator valueAnimator) {
            this.states = iArr;
            this.animator = valueAnimator;
        }
    }

    /**
     * Entries are appended in call order and duplicates are kept. The listener is attached before
     * the entry is stored.
     */
    public void addStateAnimator(int[] iArr, ValueAnimator valueAnimator) {
        StateEntry stateEntry = new StateEntry(iArr, valueAnimator);
        valueAnimator.addListener(this.animatorListener);
        this.stateEntries.add(stateEntry);
    }
}
