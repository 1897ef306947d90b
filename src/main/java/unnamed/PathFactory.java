/*
 * Abstract source of a Path built from two coordinate pairs.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathFactory {
    public abstract Path createPath(float x1, float y1, float x2, float y2);
}
