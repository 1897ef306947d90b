/*
 * Runs when the web page asks to finish. Depending on the controller's operationType and the
 * message, it shows the message, reloads the page, or sends result 7 with the message and finishes
 * the activity.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwidauth.ui.WebViewActivity;

public class WebViewFinishTask implements Runnable {
    public final WebViewActivity.JsBridge listener;

    public final String message;

    public WebViewFinishTask(WebViewActivity.JsBridge listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public void run() {
        SdkUtils.logInfo("WebViewActivity", "intoApp finish WebViewActivity", true);
        // For scan_code_login, a non-empty message other than OK (case ignored) is shown and the
        // activity stays open.
        if ("scan_code_login".equalsIgnoreCase(WebViewActivity.getController(this.listener.activity).operationType) && !TextUtils.isEmpty(this.message) && !this.message.equalsIgnoreCase("OK")) {
            WebViewActivity.showMessage(this.listener.activity, this.message);
        } else if ("open_personal_info".equalsIgnoreCase(WebViewActivity.getController(this.listener.activity).operationType) && !TextUtils.isEmpty(this.message) && this.message.equalsIgnoreCase("atExpired")) {
            WebViewActivity.reloadPage(this.listener.activity, this.message);
        } else {
            // Every other combination, including an empty message, ends up here.
            WebViewActivity.getController(this.listener.activity).sendResult(7, this.message, "");
            this.listener.activity.finish();
        }
    }
}
