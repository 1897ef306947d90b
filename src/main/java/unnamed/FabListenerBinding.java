/*
 * Shadow callback that pairs a FloatingActionButton with a listener of type
 * FloatingActionButton.a; it only stores both references and defines no methods of its own.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabListenerBinding implements FloatingActionButtonImpl.ShadowCallback {
    public final FloatingActionButton button;
    public final FloatingActionButton.a listener;

    public FabListenerBinding(FloatingActionButton button, FloatingActionButton.a listener) {
        this.button = button;
        this.listener = listener;
    }
}
