/*
 * Runnable that finishes setting up a fragment transition. It centres the transition on the scene
 * root and appends the views that transition targets to allViews. It then collapses the shared
 * element list to the scene root alone.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class TransitionSetupTask implements Runnable {
    public final Object transition;
    public final TransitionImpl transitionImpl;
    public final View sceneRoot;
    public final Fragment fragment;
    public final ArrayList enteringViews;
    public final ArrayList allViews;
    public final ArrayList sharedElements;
    public final Object overlapTransition;

    public TransitionSetupTask(Object transition, TransitionImpl transitionImpl, View sceneRoot, Fragment fragment, ArrayList enteringViews, ArrayList allViews, ArrayList sharedElements, Object overlapTransition) {
        this.transition = transition;
        this.transitionImpl = transitionImpl;
        this.sceneRoot = sceneRoot;
        this.fragment = fragment;
        this.enteringViews = enteringViews;
        this.allViews = allViews;
        this.sharedElements = sharedElements;
        this.overlapTransition = overlapTransition;
    }

    @Override
    public void run() {
        if (transition != null) {
            transitionImpl.setEpicenterView(transition, sceneRoot);
            // Appended, so views already in allViews stay, and allViews is left unchanged when
            // there is no transition.
            ArrayList<View> transitionViews = TransitionHelper.getTransitionTargets(transitionImpl, transition, fragment, enteringViews, sceneRoot);
            allViews.addAll(transitionViews);
        }

        if (sharedElements != null) {
            if (overlapTransition != null) {
                ArrayList<View> newSharedElements = new ArrayList<>();
                newSharedElements.add(sceneRoot);
                // Must run before the list is cleared, because replaceTargets reads the old shared
                // elements to swap them for the scene root.
                transitionImpl.replaceTargets(overlapTransition, sharedElements, newSharedElements);
            }

            // Refilled in place, so every holder of this list now sees only the scene root.
            sharedElements.clear();
            sharedElements.add(sceneRoot);
        }
    }

}
