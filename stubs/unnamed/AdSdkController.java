package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's controller that reads the config's result off the caller's thread
 * (the SDK's ResultCallable).
 */
public class AdSdkController {
    public final AppConfig appConfig;

    public AdSdkController(Context context) {
        appConfig = AppConfigImpl.getInstance(context);
    }

    public Object getConfigResult() {
        return CallableOwner.call(new ResultCallable(this));
    }
}
