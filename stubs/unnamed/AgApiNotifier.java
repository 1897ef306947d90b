package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's notice that an app-market API was called for an ad: it reports the call in the background.
 */
public class AgApiNotifier {
    public void onAgApiCalled(Context context, String contentId, int apiName) {
        AsyncDispatcher.execute(new AgApiReportTask(this, context, contentId, apiName));
    }
}
