/*
 * Static helpers that set a view's outline and its state-driven elevation. loadStateListAnimator
 * applies a state list animator named in the view's styled attributes, while setElevationStates
 * builds one in code that animates the elevation property from the enabled, liftable and lifted
 * states.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.R$attr;
import com.google.android.material.R$integer;

public class ViewStateHelper {
    /**
     * A single-attribute array, so index 0 of the obtained TypedArray refers to stateListAnimator.
     */
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    public static void setBoundsOutline(View AppBarLayout) {
        AppBarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void loadStateListAnimator(View Appbar, AttributeSet attrs, int defStyleAttr,
                                             int defStyleRes) {
        Context context = Appbar.getContext();
        TypedArray a = ThemeHelper.obtainStyledAttributes(
                context, attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
        try {
            // Nothing changes when the attribute is absent; the TypedArray is recycled in the
            // finally block even if inflating the animator throws.
            if (a.hasValue(0)) {
                Appbar.setStateListAnimator(
                        AnimatorInflater.loadStateListAnimator(
                                context, a.getResourceId(0, 0)));
            }
        } finally {
            a.recycle();
        }
    }

    public static void setElevationStates(View Appbar, float elevation) {
        float dimension = elevation;
        // All three animations use the app_bar_elevation_anim_duration integer resource as their
        // duration in milliseconds, except the catch-all, which is instant.
        int elevationDuration =
                Appbar.getResources().getInteger(R$integer.app_bar_elevation_anim_duration);
        // StateListAnimator uses the first matching state set, so order matters: an enabled,
        // liftable, not lifted view goes to 0, any other enabled view goes to the given elevation,
        // and the empty set catches all else.
        final StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(
                new int[] {android.R.attr.enabled, R$attr.state_liftable, -R$attr.state_lifted},
                ObjectAnimator.ofFloat(Appbar, "elevation", 0).setDuration(
                        (long) elevationDuration));
        stateListAnimator.addState(
                new int[] {android.R.attr.enabled},
                ObjectAnimator.ofFloat(Appbar, "elevation", dimension)
                        .setDuration(elevationDuration));
        // The catch-all entry drops to 0 with no animation, for example when the view is disabled.
        stateListAnimator.addState(
                new int[0], ObjectAnimator.ofFloat(Appbar, "elevation", 0).setDuration(0));
        Appbar.setStateListAnimator(stateListAnimator);
    }
}
