package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's default event strategy (ad processor) of a view presenter: the base
 * strategy's settings, no type of its own.
 */
public class DefaultAdProcessor extends EventStrategy {
    public DefaultAdProcessor(Context context) {
        super(context);
    }
}
