/*
 * Keeps an overlay view on a scene root's overlay while a transition runs. Pausing removes the
 * overlay. Resuming adds it back if it has no parent; if it still has one, resuming cancels the
 * transition's running animators and tells each listener the transition was cancelled. Ending
 * removes the overlay, clears the view's save_overlay_view tag and unregisters this listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.R;

import java.util.ArrayList;

public class OverlayTransitionListener extends TransitionListenerAdapter {
    public final TransitionSet2 transition;
    public final View view;
    public final View overlay;
    public final ViewGroup sceneRoot;

    public OverlayTransitionListener(TransitionSet2 transition, ViewGroup sceneRoot, View overlay, View view) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlay = overlay;
        this.view = view;
    }

    @Override
    public void onTransitionResume(AnimationHost host) {
        if (this.overlay.getParent() == null) {
            TransitionManager2.getOverlay(this.sceneRoot).add(this.overlay);
        } else {
            // cancel the running animators and tell every listener about it
            AnimationHost target = this.transition;
            // The loop walks from the last index down to 0, so animators are cancelled back to
            // front.
            int size = target.currentAnimators.size();
            while (--size >= 0) {
                target.currentAnimators.get(size).cancel();
            }
            ArrayList<AnimationHost.TransitionListener> listeners = target.listeners;
            if (listeners != null && listeners.size() > 0) {
                // Listeners are called from a cloned list, so a listener that removes itself in
                // onTransitionCancel does not disturb the loop.
                ArrayList copy = (ArrayList) target.listeners.clone();
                int count = copy.size();
                for (int i = 0; i < count; i++) {
                    ((AnimationHost.TransitionListener) copy.get(i)).onTransitionCancel(target);
                }
            }
        }

    }

    @Override
    public void onTransitionEnd(AnimationHost host) {
        this.view.setTag(R.id.save_overlay_view, null);
        TransitionManager2.getOverlay(this.sceneRoot).remove(this.overlay);
        // Unregistering here keeps this listener from firing on a later run of the same
        // transition.
        host.removeListener(this);
    }

    @Override
    public void onTransitionPause(AnimationHost host) {
        TransitionManager2.getOverlay(this.sceneRoot).remove(this.overlay);
    }
}
