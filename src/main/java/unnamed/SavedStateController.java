/*
 * Performs the one-time restore of an owner's saved-state store. It checks that the owner is still
 * initializing, attaches a Recreator and the store's lifecycle observer, and marks the store
 * restored.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

public final class SavedStateController {
    public final LifecycleOwner owner;
    public final SavedStateStore savedStateRegistry;

    public SavedStateController(LifecycleOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateStore();
    }

    public void restoreState(Bundle savedState) {
        LifecycleEvent lifecycle = owner.getLifecycle();

        // The cast assumes that the lifecycle is a LifecycleRegistry, and calling this in any
        // later state throws.
        if (((LifecycleRegistry) lifecycle).state != LifecycleEvent.State.INITIALIZED) {
            throw new IllegalStateException(
                    "Restarter must be created only during owner's initialization stage");
        }

        lifecycle.addObserver(new Recreator(owner));

        SavedStateStore registry = this.savedStateRegistry;
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }

        // A null bundle leaves savedState unchanged. Otherwise it takes the nested bundle under
        // the registry key, which is null when that key is absent.
        if (savedState != null) {
            registry.savedState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }

        lifecycle.addObserver(new SavedStateRegistry$1(registry));

        // Set last, so any second call throws at the restored check.
        registry.restored = true;
    }
}
