/*
 * Defers a fragment action: run hands the captured fragment and listener to the captured
 * callback's onFragmentAction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTask implements Runnable {
    public final FragmentTransitionHelper.FragmentActionCallback action;
    public final Fragment fragment;
    public final FragmentListener listener;

    public FragmentTask(FragmentTransitionHelper.FragmentActionCallback fragmentActionCallback, Fragment fragment2, FragmentListener fragmentListener) {
        this.action = fragmentActionCallback;
        this.fragment = fragment2;
        this.listener = fragmentListener;
    }

    /**
     * The action must be a DefaultFragmentActionCallback when this runs, or the cast throws
     * ClassCastException.
     */
    @Override // java.lang.Runnable
    public void run() {
        ((DefaultFragmentActionCallback) this.action).onFragmentAction(this.fragment, this.listener);
    }
}
