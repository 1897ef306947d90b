/*
 * Paints an action bar container's background by delegating to drawables held in its fields. When
 * the container's h flag is set, only g is drawn; otherwise e is drawn, with f layered on top when
 * i is set. The outline follows the same h choice between g and e, so shadows match the main
 * layer. Alpha and color filter calls are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer actionBarContainer;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.actionBarContainer = actionBarContainer;
    }

    @Override
    public void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.actionBarContainer;
        // Returning early keeps e and f from being drawn while h is set, even when g is null.
        if (actionBarContainer.h) {
            if (actionBarContainer.g != null) {
                actionBarContainer.g.draw(canvas);
                return;
            }
            return;
        }
        if (actionBarContainer.e != null) {
            actionBarContainer.e.draw(canvas);
        }
        if (actionBarContainer.f != null && actionBarContainer.i) {
            actionBarContainer.f.draw(canvas);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        Drawable drawable;
        ActionBarContainer actionBarContainer = this.actionBarContainer;
        if (actionBarContainer.h) {
            drawable = actionBarContainer.g;
        } else {
            drawable = actionBarContainer.e;
        }
        if (drawable != null) {
            drawable.getOutline(outline);
        }
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
