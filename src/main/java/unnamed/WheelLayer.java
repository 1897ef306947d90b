package unnamed;

import android.graphics.Canvas;

/**
 * A layer of the hobby wheel, drawn in two passes: the half behind the profile photo, then the
 * half in front of it.
 */
public abstract class WheelLayer {
    /**
     * Called before the photo is drawn; drawFrontHalf is called after it.
     */
    public abstract void drawBackHalf(Canvas canvas);

    public abstract void drawFrontHalf(Canvas canvas);
}
