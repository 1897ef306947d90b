/*
 * Drawable base subclass exposing PorterDuff SRC_IN as a shared constant.
 */
package unnamed;

import android.graphics.PorterDuff;

public class SrcInModeHolder extends DrawableBase {
    public static final PorterDuff.Mode srcInMode = PorterDuff.Mode.SRC_IN;
}
