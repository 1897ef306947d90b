package unnamed;

import android.text.TextUtils;

import com.huawei.hwidauth.ui.WebViewActivity;

public class WebViewFinishTask implements Runnable {
    public final WebViewActivity.b listener;

    public final String message;

    public WebViewFinishTask(WebViewActivity.b listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public void run() {
        SdkUtils.logInfo("WebViewActivity", "intoApp finish WebViewActivity", true);
        // Only a scan-code login with a non-empty message other than "OK" (any case) takes this
        // branch; the activity is not finished here.
        if ("scan_code_login".equalsIgnoreCase(WebViewActivity.a(this.listener.this$0).f) && !TextUtils.isEmpty(this.message) && !this.message.equalsIgnoreCase("OK")) {
            WebViewActivity.d(this.listener.this$0, this.message);
        } else if ("open_personal_info".equalsIgnoreCase(WebViewActivity.a(this.listener.this$0).f) && !TextUtils.isEmpty(this.message) && this.message.equalsIgnoreCase("atExpired")) {
            WebViewActivity.e(this.listener.this$0, this.message);
        } else {
            WebViewActivity.a(this.listener.this$0).a(7, this.message, "");
            this.listener.this$0.finish();
        }
    }
}
