/*
 * Ends a password-verification web flow: when the controller's operation is verify_password and a
 * token is present, a 200 success result wrapped with the token goes to the statically registered
 * callback; otherwise result 7 with the token is sent through the controller. Both paths finish
 * the activity, except when no callback is registered.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwidauth.ui.WebViewActivity;

public class PasswordCheckTask implements Runnable {
    public final WebViewActivity.JsBridge webViewHolder;

    public final String resultToken;

    public PasswordCheckTask(WebViewActivity.JsBridge webViewHolder, String resultToken) {
        this.webViewHolder = webViewHolder;
        this.resultToken = resultToken;
    }

    @Override
    public void run() {
        SdkUtils.logInfo("WebViewActivity", "checkUserPasswordResult finish WebViewActivity", true);

        // The operation type compares case-insensitively; a null or empty token also takes this
        // branch.
        if (!"verify_password".equalsIgnoreCase(WebViewActivity.getController(this.webViewHolder.activity).operationType) || TextUtils.isEmpty(this.resultToken)) {
            WebViewActivity.getController(this.webViewHolder.activity).sendResult(7, this.resultToken, "");
            this.webViewHolder.activity.finish();
        } else {
            ResultCallback callback = CallbackRegistry3.callback;

            ResultInfo resultInfo = new ResultInfo(200, "check password success.");
            resultInfo.success = true;
            NamedReference passwordCheckResult = new NamedReference(this.resultToken, resultInfo);

            // With no registered callback, nothing is delivered and the activity stays open.
            if (callback != null) {
                callback.onResult(passwordCheckResult);
                this.webViewHolder.activity.finish();
            }
        }
    }
}
