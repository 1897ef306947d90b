/*
 * Stateless AppConfig2.Callback; the constructor keeps nothing from its Context.
 */
package unnamed;

import android.content.Context;

public final class ContextCallback implements AppConfig2.Callback {
    public ContextCallback(Context context) {
    }
}
