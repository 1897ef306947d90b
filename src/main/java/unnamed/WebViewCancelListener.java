/*
 * On click, sends result code 6 with the message "User cancel" and an empty string through the
 * activity's controller, then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.huawei.hwidauth.ui.WebViewActivity;

/**
 * WebViewCancelButton Listener
 */
public class WebViewCancelListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebViewCancelListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.getController(activity).sendResult(6,
                "User cancel", "");
        activity.finish();
    }
}
