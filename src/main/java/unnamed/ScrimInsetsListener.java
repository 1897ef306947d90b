/*
 * Insets callback for a scrim frame layout that copies the four insets into layout.b and passes
 * the insets to layout.a. Drawing is enabled only when system window insets exist and layout.a is
 * set; then the layout is redrawn and consumed insets are returned.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.google.android.material.internal.ScrimInsetsFrameLayout;

public class ScrimInsetsListener implements InsetsCallback
{
    public final ScrimInsetsFrameLayout layout;

    public ScrimInsetsListener(ScrimInsetsFrameLayout scrimInsetsFrameLayout)
    {
        layout = scrimInsetsFrameLayout;
    }

    @Override
    public WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper windowInsets)
    {
        // layout.b is created on the first pass and reused afterwards.
        if (layout.b == null)
        {
            layout.b = new Rect();
        }
        layout.b.set(windowInsets.getLeftInset(), windowInsets.getTopInset(), windowInsets.getRightInset(), windowInsets.getBottomInset());
        layout.a(windowInsets);
        FrameLayout frameLayout = layout;
        int sdkInt = Build.VERSION.SDK_INT;
        // setWillNotDraw(true) skips drawing, so drawing stays on only when the platform insets
        // report system window insets and layout.a is non-null.
        frameLayout.setWillNotDraw(!((WindowInsets) windowInsets.platformInsets).hasSystemWindowInsets() || layout.a == null);
        layout.invalidate();
        // Returns the consumed form of the insets, not the originals.
        return windowInsets.consumeInsets();
    }
}
