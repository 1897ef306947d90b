package com.huawei.discover.library.base.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A fragment that keeps its view state while its view is destroyed and created again (a tab
 * detached and attached) and across a restore: subclasses write the state in onSaveViewState
 * and read it back in onRestoreViewState; onNoSavedState runs when there is none.
 */
public class StatedFragment extends Fragment {
    private static final String VIEW_STATE_KEY = "stated_fragment_view_state";

    public Bundle savedViewState;

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // State kept in memory, from a view recreated while the fragment lived, wins over the
        // bundle. The bundle is read only when the fragment itself was recreated.
        if (savedViewState == null && savedInstanceState != null) {
            savedViewState = savedInstanceState.getBundle(VIEW_STATE_KEY);
        }
        if (savedViewState != null) {
            onRestoreViewState(savedViewState);
        } else {
            onNoSavedState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view there is nothing to read. The state saved when the view went away is kept
        // and written out.
        if (getView() != null) {
            saveViewState();
        }
        if (savedViewState != null) {
            outState.putBundle(VIEW_STATE_KEY, savedViewState);
        }
    }

    /**
     * Keeps the view's state now; called by subclasses when their view goes away.
     */
    public void saveViewState() {
        Bundle state = new Bundle();
        onSaveViewState(state);
        // Replaces any earlier state whole; nothing is merged.
        savedViewState = state;
    }

    public void onSaveViewState(Bundle outState) {
    }

    public void onRestoreViewState(Bundle savedState) {
    }

    public void onNoSavedState() {
    }
}
