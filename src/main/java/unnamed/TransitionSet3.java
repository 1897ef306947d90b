package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.os.Build;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 包含一组子 Transition 的 Transition
 */

public class TransitionSet3 extends AnimationHost {

    // Holds the set of child transitions.
    public ArrayList<AnimationHost> transitions =
            new ArrayList<AnimationHost>();

    // Whether to play the child transitions together or in sequence. Default is true (in other
    // words, play transitions together)
    public boolean mPlayTogether = true;

    // Number of child transitions remaining before the end of the set is dispatched
    public int mPendingChildCount;

    // Flag indicating whether the start of the set has been dispatched. This is used to avoid
    // dispatching the start more than once.
    public boolean mStarted = false;

    // Properties already pushed to the children: 1 interpolator, 2 path motion,
    // 4 propagation, 8 epicenter callback
    public int changeFlags = 0;

    // Path motion last set on this set, passed to children added later
    private PathMotionPolicy mPathMotion;


    /**
     * Produces one summary line for this set, then each child on its own line with two more spaces
     * of indent. Example: the set at "", children at "  ", grandchildren at "    ". A duration or
     * delay of -1 means unset and is omitted.
     */
    @Override
    public String toStringIndented(String indent) {
        String result = StringUtils2.builder(indent)
                .append(getClass().getSimpleName())
                .append("@")
                .append(Integer.toHexString(hashCode()))
                .append(": ")
                .toString();
        if (duration != -1) {
            result = StringUtils2.concat(StringUtils2.builder(result, "dur("), duration, ") ");
        }
        if (startDelay != -1) {
            result = StringUtils2.concat(StringUtils2.builder(result, "dly("), startDelay, ") ");
        }
        if (interpolator != null) {
            result = StringUtils2.concat(StringUtils2.builder(result, "interp("), interpolator, ") ");
        }
        // Target ids are listed first, then target views, inside a single tgts(...) group.
        if (targetIds.size() > 0 || targets.size() > 0) {
            result = StringUtils2.concat(result, "tgts(");
            if (targetIds.size() > 0) {
                for (int i = 0; i < targetIds.size(); ++i) {
                    if (i > 0) {
                        result = StringUtils2.concat(result, ", ");
                    }
                    result = StringUtils2.builder(result).append(targetIds.get(i)).toString();
                }
            }
            if (targets.size() > 0) {
                for (int i = 0; i < targets.size(); ++i) {
                    if (i > 0) {
                        result = StringUtils2.concat(result, ", ");
                    }
                    result = StringUtils2.builder(result).append(targets.get(i)).toString();
                }
            }
            result = StringUtils2.concat(result, ")");
        }
        for (int i = 0; i < transitions.size(); ++i) {
            result = result + "\n" + transitions.get(i).
                    toStringIndented(indent + "  ");
        }
        return result;
    }

    /**
     * Constructs an empty transition set. Add child animations using
     * {@link #addTransition(AnimationHost)}.
     */
    public TransitionSet3() {

    }

    @Override
    public AnimationHost setDuration(long duration) {
        // Delegates so that setting the duration also reaches every child.
        return setDurationInternal(duration);
    }

    /**
     * Sets the play order of this set's child transitions.
     *
     * @param ordering 1 to play transitions in sequence;
     *                 0 to play transitions together.
     *                 The default is to play them together.
     * @return This transitionSet object.
     */
    public TransitionSet3 setOrdering(int ordering) {
        // Only 0 and 1 are accepted; any other value throws and leaves the ordering unchanged.
        switch (ordering) {
            case 1:
                mPlayTogether = false;
                break;
            case 0:
                mPlayTogether = true;
                break;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet " +
                        "ordering: " + ordering);
        }
        return this;
    }

    /**
     * Returns the child AnimationHost at index.
     *
     * @param index The index of the child AnimationHost to retrieve.
     * @return The AnimationHost at the position of index in the set, or null if index is out of range.
     */
    public AnimationHost getTransitionAt(final int index) {
        // Out-of-range indexes return null instead of throwing.
        if (index < 0 || index >= transitions.size()) {
            return null;
        }
        return transitions.get(index);
    }

    /**
     * Adds child AnimationHost to this set and applies the duration and the properties
     * already set on this set to it.
     *
     * @param transition The {@link AnimationHost} to be added to this set.
     * @return This transitionSet object.
     */
    public TransitionSet3 addTransition(AnimationHost transition) {
        // Properties already pushed to the set are replayed on the new child, so calling the
        // setters before or after addTransition gives the same result.
        transitions.add(transition);
        transition.parent = this;
        long duration = this.duration;
        // A negative duration means unset, so the child keeps its own.
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        if ((changeFlags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((changeFlags & 2) != 0) {
            // The set keeps the path motion it was given, so a child added later receives it here.
            transition.setPathMotion(mPathMotion);
        }
        if ((changeFlags & 4) != 0) {
            transition.setPropagation(propagation);
        }
        if ((changeFlags & 8) != 0) {
            transition.setEpicenterCallback(epicenterCallback);
        }
        return this;
    }

    /**
     * Adds a child internal to this set; the transition is set's parent. The transition's
     * duration, start delay, and interpolator will not be changed based on the owning
     * set.
     *
     * @param transition The transition to add to the set.
     */
    public final void addTransitionInternal(AnimationHost transition) {
        // Unlike addTransition, nothing is copied to the child. clone() relies on this because
        // each cloned child already carries its own settings.
        transitions.add(transition);
        transition.parent = this;
    }

    /**
     * Sets the duration of this set and, if it is not negative, of all its children.
     *
     * @param duration The length of the animation, in milliseconds.
     * @return This transitionSet object.
     */
    public TransitionSet3 setDurationInternal(long duration) {
        // A negative value is still stored on the set, but only a non-negative one is pushed to
        // the children.
        this.duration = duration;
        if (this.duration >= 0) {
            if (transitions != null) {
                int numTransitions = transitions.size();
                for (int i = 0; i < numTransitions; ++i) {
                    transitions.get(i).setDuration(duration);
                }
            }
        }
        return this;
    }

    @Override
    public AnimationHost setStartDelay(long startDelay) {
        // Only the set's own delay is stored here; createAnimators adds it to the children.
        this.startDelay = startDelay;
        return this;
    }

    /**
     * Sets the interpolator of this transition and of all its children.
     *
     * @param interpolator The time interpolator used by this transition.
     * @return This transitionSet object.
     * @see #setInterpolatorInternal(android.animation.TimeInterpolator)
     */
    @Override
    public AnimationHost setInterpolator(TimeInterpolator interpolator) {
        return setInterpolatorInternal(interpolator);
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot, ViewValuesStore startValues,
                                ViewValuesStore endValues, ArrayList<ViewValues> startValuesList,
                                ArrayList<ViewValues> endValuesList) {
        // The set's delay goes to the children that begin when the set begins: all of them when
        // playing together, only the first in sequence. Example: set delay 100 with child delay 50
        // gives 150; with child delay 0 it gives 100.
        long startDelay = this.startDelay;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            AnimationHost transition = transitions.get(i);
            // Add the parent's start delay to the children that start with the set.
            if (startDelay > 0 && (mPlayTogether || i == 0)) {
                long childStartDelay = transition.startDelay;
                if (childStartDelay > 0) {
                    transition.setStartDelay(startDelay + childStartDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            transition.createAnimators(sceneRoot, startValues, endValues,
                    startValuesList, endValuesList);
        }
    }



    @Override
    public AnimationHost addTarget(View target) {
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).addTarget(target);
        }
        targets.add(target);
        return this;
    }

    /**
     * Removes the given target from all of the child transitions.
     *
     * @param target The target view to remove.
     * @return This TransitionSet object.
     * @see #addTarget(View)
     */
    @Override
    public AnimationHost removeTarget(View target) {
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).removeTarget(target);
        }
        targets.remove(target);
        return this;
    }

    @Override
    public void captureEndValues(ViewValues transitionValues) {
        // Children are asked only if the set itself accepts the view. Each child that captures is
        // recorded in the values' listeners.
        if (isValidTarget(transitionValues.view)) {
            for (AnimationHost child : transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.listeners.add(child);
                }
            }
        }
    }

    @Override
    public void captureStartValues(ViewValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (AnimationHost child : transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.listeners.add(child);
                }
            }
        }
    }

    @Override
    public void captureValues(ViewValues tv) {
        // Forwarded to every child without target filtering.
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).captureValues(tv);
        }
    }



    /**
     * Setting a PathMotion on a TransitionSet will set the same object on all
     * children.
     */
    @Override
    public void setPathMotion(PathMotionPolicy pathMotion) {
        // Flag 2 makes later addTransition calls pass path motion to new children.
        mPathMotion = pathMotion;
        changeFlags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setPathMotion(pathMotion);
        }
    }

    /**
     * Setting a propagation on a TransitionSet will set the same
     * object on all children; null makes the set use the default propagation.
     */
    @Override
    public void setPropagation(PropagationPolicy propagation) {
        // Null falls back to the default for the set itself, but the children receive the argument
        // as given, null included.
        if(propagation==null){
            this.propagation=DEFAULT_PROPAGATION;
        }else {
            this.propagation = propagation;
        }
        changeFlags |= 4;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setPropagation(propagation);
            }
        }
    }



    /**
     * Setting a EpicenterCallback on a TransitionSet will set the same
     * object on all children.
     */
    @Override
    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        // All children share the same callback instance. Flag 8 makes later-added children receive
        // it too.
        this.epicenterCallback = epicenterCallback;
        changeFlags |= 8;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setEpicenterCallback(this.epicenterCallback);
        }
    }

    /**
     * Pauses the running animators of this set in the window of sceneRoot and notifies the
     * listeners, then pauses the children.
     */
    @Override
    public void pause(View sceneRoot) {
        // An ended set only forwards the pause to its children. Running animators are walked from
        // the end and filtered by the window of sceneRoot, so animators in other windows are left
        // alone.
        if (!ended) {
            IndexedArrayMap runningAnimators = AnimationHost.getRunningAnimators();
            int numOldAnims = runningAnimators.size();
            ViewWindowId windowId = ViewWindowUtils.getWindowId(sceneRoot);
            for (int i = numOldAnims - 1; i >= 0; i--) {
                AnimationInfo info = (AnimationInfo) runningAnimators.valueAt(i);
                if (info.view != null && windowId.equals(info.windowId)) {
                    Animator anim = (Animator) runningAnimators.keyAt(i);
                    int sdkInt = Build.VERSION.SDK_INT;
                    anim.pause();
                }
            }
            ArrayList<TransitionListener> listeners = this.listeners;
            if (listeners != null && listeners.size() > 0) {
                // Listeners are copied first so a listener that removes itself during the callback
                // does not disturb the loop.
                ArrayList tmpListeners = (ArrayList) this.listeners.clone();
                int numListeners = tmpListeners.size();
                for (int i = 0; i < numListeners; i++) {
                    ((TransitionListener) tmpListeners.get(i)).onTransitionPause(this);
                }
            }
            paused = true;
        }
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).pause(sceneRoot);
        }
    }

    /**
     * Resumes the paused animators of this set in the window of sceneRoot and notifies the
     * listeners, then resumes the children.
     */
    @Override
    public void resume(View sceneRoot) {
        // Only a paused set resumes its own animators; the children are resumed either way.
        if (paused) {
            if (!ended) {
                IndexedArrayMap runningAnimators = AnimationHost.getRunningAnimators();
                int numOldAnims = runningAnimators.size();
                ViewWindowId windowId = ViewWindowUtils.getWindowId(sceneRoot);
                for (int i = numOldAnims - 1; i >= 0; i--) {
                    AnimationInfo info = (AnimationInfo) runningAnimators.valueAt(i);
                    if (info.view != null && windowId.equals(info.windowId)) {
                        Animator anim = (Animator) runningAnimators.keyAt(i);
                        int sdkInt = Build.VERSION.SDK_INT;
                        anim.resume();
                    }
                }
                ArrayList<TransitionListener> listeners = this.listeners;
                if (listeners != null && listeners.size() > 0) {
                    ArrayList tmpListeners = (ArrayList) this.listeners.clone();
                    int numListeners = tmpListeners.size();
                    for (int i = 0; i < numListeners; i++) {
                        ((TransitionListener) tmpListeners.get(i)).onTransitionResume(this);
                    }
                }
            }
            // Cleared even when the set has ended, so a repeated resume does nothing at this
            // level.
            paused = false;
        }
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).resume(sceneRoot);
        }
    }

    /**
     * Sets the interpolator of this transition and of all its children.
     *
     * @param interpolator The time interpolator used by this transition.
     * @return This transitionSet object.
     */
    public TransitionSet3 setInterpolatorInternal(TimeInterpolator interpolator) {
        // Flag 1 makes children added later receive this interpolator too.
        changeFlags |= 1;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
        return this;
    }

    @Override
    public void start() {
        // An empty set still reports both start and end, so listeners always see a complete run.
        if (transitions.isEmpty()) {
            dispatchStart();
            dispatchEnd();
            return;
        }
        // Track the start and the end of the children with one listener
        ChildTransitionListener listener = new ChildTransitionListener(this);
        for (AnimationHost child : transitions) {
            child.addListener(listener);
        }
        // The counter is set before any child starts, because the shared listener decrements it on
        // every child end.
        mPendingChildCount = transitions.size();
        if (!mPlayTogether) {
            // Setup sequence with listeners
            for (int i = 1; i < transitions.size(); ++i) {
                AnimationHost previousTransition = transitions.get(i - 1);
                AnimationHost nextTransition = transitions.get(i);
                previousTransition.addListener(new ElementVisitor(this, nextTransition));
            }
            AnimationHost firstTransition = transitions.get(0);
            if (firstTransition != null) {
                firstTransition.start();
            }
        } else {
            for (AnimationHost child : transitions) {
                child.start();
            }
        }
    }

    @Override
    public AnimationHost addListener(TransitionListener listener) {
        // The list is created lazily and reset to null once emptied in removeListener, so readers
        // must check for null.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    @Override
    public AnimationHost removeListener(TransitionListener listener) {
        ArrayList<TransitionListener> listeners = this.listeners;
        if (listeners != null) {
            listeners.remove(listener);
            if (this.listeners.size() == 0) {
                this.listeners = null;
            }
        }
        return this;
    }

    @Override
    public AnimationHost clone() {
        // Children are cloned one by one and attached with addTransitionInternal. The clone's
        // parent links then point at the clone, and no settings are re-applied.
        TransitionSet3 clone = (TransitionSet3) super.clone();
        clone.transitions = new ArrayList<AnimationHost>();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            clone.addTransitionInternal(transitions.get(i).clone());
        }
        return clone;
    }

    /**
     * Listener for the children of a TransitionSet3: dispatches the start of the set when the
     * first child starts and its end when all children have ended.
     */
    static class ChildTransitionListener extends TransitionListenerAdapter {

        public TransitionSet3 transitionSet;

        public ChildTransitionListener(TransitionSet3 transitionSet) {
            this.transitionSet = transitionSet;
        }

        @Override
        public void onTransitionStart(AnimationHost transition) {
            // Only the first child start dispatches the set's start; mStarted blocks the others
            // until the set ends.
            if (!transitionSet.mStarted) {
                // The set starts with its first child
                transitionSet.dispatchStart();
                transitionSet.mStarted = true;
            }
        }

        @Override
        public void onTransitionEnd(AnimationHost transition) {
            --transitionSet.mPendingChildCount;
            // Zero means every child has ended. The flag is reset so a later start dispatches
            // start again.
            if (transitionSet.mPendingChildCount == 0) {
                // All child anims have been ended - notify TransitionSet3 listeners
                transitionSet.mStarted = false;
                transitionSet.dispatchEnd();
            }
            // The listener detaches after each child's end; start() attaches a fresh one on the
            // next run.
            transition.removeListener(this);
        }
    }

}
