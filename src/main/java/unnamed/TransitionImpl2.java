/*
 * Adapts framework android.transition objects to the fragment transition interface, casting every
 * Object argument to Transition or TransitionSet and skipping or passing through nulls. Merges
 * build new TransitionSets, and target methods walk sets recursively down to their leaf
 * transitions. Shared-element targets sit on the outer set; addTargets pushes them to untargeted
 * leaves, and replaceTargets swaps them later. The schedule and listener methods attach listener
 * objects that act as the transition runs.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TransitionImpl2 extends TransitionImpl {

    @Override
    public boolean canHandle(Object obj) {
        return obj instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object obj) {
        if (obj != null) {
            // Returns a copy, so targets changed later don't affect the passed transition.
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override
    public Object wrapTransitionInSet(Object obj) {
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        // The single transition is nested in a new set so more can be added to it.
        transitionSet.addTransition((Transition) obj);
        return transitionSet;
    }

    @Override
    public void scheduleHideFragmentView(Object obj, View view, ArrayList<View> arrayList) {
        ((Transition) obj).addListener(new HideViewListener(this, view, arrayList));
    }

    @Override
    public Object mergeTransitionsInSequence(Object obj, Object obj2, Object obj3) {
        Transition transition = (Transition) obj;
        Transition transition2 = (Transition) obj2;
        Transition transition3 = (Transition) obj3;
        // When the first and second are both non-null they run one after the other (ordering 1 is
        // TransitionSet.ORDERING_SEQUENTIAL), first one first; when only one is non-null it is
        // used alone.
        if (transition != null && transition2 != null) {
            transition = new TransitionSet().addTransition(transition).addTransition(transition2).setOrdering(1);
        } else if (transition == null) {
            transition = transition2;
        }
        // A non-null third transition runs together with that result in a new outer set; otherwise
        // the result is returned as is, possibly null.
        if (transition3 != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (transition != null) {
                transitionSet.addTransition(transition);
            }
            transitionSet.addTransition(transition3);
            return transitionSet;
        }
        return transition;
    }

    @Override
    public void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        // The framework records the group's current state and animates its next layout change with
        // this transition.
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override
    public void removeTarget(Object obj, View view) {
        if (obj != null) {
            ((Transition) obj).removeTarget(view);
        }
    }

    @Override
    public void addTarget(Object obj, View view) {
        if (obj != null) {
            ((Transition) obj).addTarget(view);
        }
    }

    @Override
    public void addTargets(Object obj, ArrayList<View> arrayList) {
        Transition transition = (Transition) obj;
        if (transition == null) {
            return;
        }
        // Sets are walked recursively. A leaf gets the views only when it has no id, name, type or
        // view targets yet, so explicit targets are kept; for example, a set holding an untargeted
        // Fade gives that Fade every listed view.
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                addTargets(transitionSet.getTransitionAt(i), arrayList);
            }
        } else if (!hasSimpleTarget(transition) && TransitionImpl.isNullOrEmpty(transition.getTargets())) {
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                transition.addTarget(arrayList.get(i2));
            }
        }
    }

    @Override
    public void setSharedElementTargets(Object obj, View view, ArrayList<View> arrayList) {
        // The set's own targets are cleared and refilled through addChildTargets for each listed
        // view, then view itself. View is also appended to the caller's list, and that grown list
        // is pushed to untargeted leaves.
        TransitionSet transitionSet = (TransitionSet) obj;
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TransitionImpl.addChildTargets(targets, arrayList.get(i));
        }
        targets.add(view);
        arrayList.add(view);
        addTargets(transitionSet, arrayList);
    }

    @Override
    public void swapSharedElementTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        TransitionSet transitionSet = (TransitionSet) obj;
        if (transitionSet != null) {
            // The outer targets become the new list, then leaves targeting exactly the old views
            // are switched over.
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(arrayList2);
            replaceTargets(transitionSet, arrayList, arrayList2);
        }
    }

    @Override
    public Object mergeTransitionsTogether(Object obj, Object obj2, Object obj3) {
        // Always returns a new set, empty if all three are null, in which the non-null transitions
        // run together.
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        if (obj2 != null) {
            transitionSet.addTransition((Transition) obj2);
        }
        if (obj3 != null) {
            transitionSet.addTransition((Transition) obj3);
        }
        return transitionSet;
    }

    // True when the transition targets ids, names or types rather than views.
    public static boolean hasSimpleTarget(Transition transition) {
        return (TransitionImpl.isNullOrEmpty(transition.getTargetIds()) && TransitionImpl.isNullOrEmpty(transition.getTargetNames()) && TransitionImpl.isNullOrEmpty(transition.getTargetTypes())) ? false : true;
    }

    @Override
    public void scheduleRemoveTargets(Object obj, Object obj2, ArrayList<View> arrayList, Object obj3, ArrayList<View> arrayList2, Object obj4, ArrayList<View> arrayList3) {
        ((Transition) obj).addListener(new RemoveTargetsListener(this, obj2, arrayList, obj3, arrayList2, obj4, arrayList3));
    }

    @Override
    public void setListenerForTransitionEnd(Fragment fragment, Object obj, FragmentListener fragmentListener, Runnable runnable) {
        ((Transition) obj).addListener(new EndRunnableListener(this, runnable));
    }

    @Override
    public void replaceTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        Transition transition = (Transition) obj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                replaceTargets(transitionSet.getTransitionAt(i), arrayList, arrayList2);
            }
        } else if (!hasSimpleTarget(transition)) {
            List<View> targets = transition.getTargets();
            // Only a leaf whose targets are the same size as the old list and contain all of it
            // changes: new views are added, then old ones removed from last to first. Example:
            // targets {a,b}, old [a,b], new [c] gives {c}.
            if (targets != null && targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                // A null new list counts as empty, so matching leaves just lose the old views.
                int i2 = arrayList2 == null ? 0 : arrayList2.size();
                for (int i3 = 0; i3 < i2; i3++) {
                    transition.addTarget(arrayList2.get(i3));
                }
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    transition.removeTarget(arrayList.get(size));
                }
            }
        }
    }

    @Override
    public void setEpicenter(Object obj, Rect rect) {
        if (obj != null) {
            ((Transition) obj).setEpicenterCallback(new RectEpicenterCallback(this, rect));
        }
    }

    @Override
    public void setEpicenter(Object obj, View view) {
        // A null view leaves the epicenter unchanged; the rect is filled by getBoundsOnScreen at
        // this call, not when the transition runs.
        if (view != null) {
            Transition transition = (Transition) obj;
            final Rect rect = new Rect();
            getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new ViewEpicenterCallback(this, rect));
        }
    }
}
