/*
 * Declares the window and content operations that an activity or dialog forwards to its delegate,
 * with factories that return AppCompatDelegateImpl instances. It also keeps a static registry of
 * live delegates held as weak references, so registered delegates can still be garbage collected.
 * registerDelegate, removeFromActive and unregisterDelegate all change that registry under sLock.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegateImpl;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class CompatDelegate {
    public static final Object sLock = new Object();
    public static final WeakReferenceList<WeakReference<CompatDelegate>> activeDelegates = new WeakReferenceList<>();
    public static int localNightMode = -100;

    public abstract <T extends View> T findViewById(int i);

    public abstract void installViewFactory();

    public abstract void invalidateOptionsMenu();

    public abstract void onCreate(Bundle bundle);

    public abstract void onDestroy();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void setContentView(View view);

    public abstract void setContentViewWithLayout(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setContentView(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract boolean requestWindowFeature(int i);

    /**
     * The activity serves as both the context and the host, and no window is passed.
     */
    public static CompatDelegate createDelegate(Activity activity, ReferenceTracker referenceTracker) {
        return new AppCompatDelegateImpl(activity, null, referenceTracker, activity);
    }

    /**
     * A dialog supplies its own context and window, plus itself as the host.
     */
    public static CompatDelegate createDelegateForDialog(Dialog dialog, ReferenceTracker referenceTracker) {
        return new AppCompatDelegateImpl(dialog.getContext(), dialog.getWindow(), referenceTracker, dialog);
    }

    /**
     * Removing first means a delegate registered twice appears only once. The removal pass also
     * prunes entries whose referent was collected.
     */
    public static void registerDelegate(CompatDelegate compatDelegate) {
        synchronized (sLock) {
            removeFromActive(compatDelegate);
            activeDelegates.add(new WeakReference<>(compatDelegate));
        }
    }

    // Drops the given delegate and any delegate that has already been collected.
    public static void removeFromActive(CompatDelegate compatDelegate) {
        synchronized (sLock) {
            WeakReferenceList<WeakReference<CompatDelegate>> weakReferenceList = activeDelegates;
            // The key view is built on first use and kept on the list for later passes.
            if (weakReferenceList.collections == null) {
                weakReferenceList.collections = new ReferenceCollection(weakReferenceList);
            }
            Iterator it = weakReferenceList.collections.keySet().iterator();
            while (it.hasNext()) {
                CompatDelegate compatDelegate2 = (CompatDelegate) ((WeakReference) it.next()).get();
                if (compatDelegate2 == compatDelegate || compatDelegate2 == null) {
                    // Removal goes through the iterator, so the pass continues over the remaining
                    // entries.
                    it.remove();
                }
            }
        }
    }

    public static void unregisterDelegate(CompatDelegate compatDelegate) {
        synchronized (sLock) {
            // Java monitors are reentrant, so taking sLock here and again inside removeFromActive
            // does not deadlock.
            removeFromActive(compatDelegate);
        }
    }
}
