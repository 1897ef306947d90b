package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's routing provider on the other brand's routing SDK, which is absent
 * here: it reads the same settings as DefaultGrsClient.
 */
public class HonorGrsClient extends DefaultGrsClient {
    public HonorGrsClient(Context context) {
        super(context);
    }
}
