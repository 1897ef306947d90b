/*
 * A DrawableCallback that adds hide and show calls, each of which receives a view.
 */
package unnamed;

import android.view.View;

public interface ViewCallback extends DrawableCallback {
    void hide(View who);
    void show(View who);
}
