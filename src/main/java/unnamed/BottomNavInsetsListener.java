/*
 * Pads the view's bottom by the window's bottom inset, added to the recorded padding, and returns
 * the insets unchanged so later listeners still receive them.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavInsetsListener implements InsetsListener
{
    public BottomNavInsetsListener(BottomNavigationView bottomNavigationView)
    {
    }

    @Override
    public WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper windowInsets, PaddingState paddingState)
    {
        // Mutates the passed padding state, e.g. a recorded 8 plus an inset of 48 leaves bottom at
        // 56.
        paddingState.bottom += windowInsets.getBottomInset();
        ViewUtils.setPadding(view, paddingState.start, paddingState.top, paddingState.end, paddingState.bottom);
        return windowInsets;
    }
}
