package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The account SDK's sign-in page state: the flow the page was opened for and where its result
 * goes (the result of the page's activity: the code, with the message and extra data).
 */
public class RefreshController {
    public final Activity activity;

    public final String operationType;

    public RefreshController(Activity activity, String operationType) {
        this.activity = activity;
        this.operationType = operationType;
    }

    public void sendResult(int code, String message, String extra) {
        activity.setResult(code, new Intent().putExtra("message", message).putExtra("extra", extra));
    }

    public String buildPostData(String siteId, String data) {
        // Example: siteId "7" with data "a=b" gives "siteId=7&a=b". Null or empty data gives just
        // "siteId=7", with no trailing "&".
        return "siteId=" + siteId + (TextUtils.isEmpty(data) ? "" : "&" + data);
    }
}
