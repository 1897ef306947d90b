/*
 * A link span for the agreement text. A click opens the common page route with either the
 * agreement URL or the privacy URL. Drawing colors the link blue, applies the medium fake-bold
 * stroke and removes the underline.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.library.base.widget.DiscoverTextView;
import com.huawei.discover.me.R;

public class PolicyLinkSpan extends ClickableSpan {
    public Context context;

    public boolean isUserAgreement;

    public PolicyLinkSpan(Context context, boolean isUserAgreement) {
        this.context = context;
        this.isUserAgreement = isUserAgreement;
    }

    @Override
    public void onClick(View widget) {
        Logger2.warnMessage("AboutActivity", "setPrivacySpan context is null "
                + isUserAgreement);
        // Without a context the click only logs and opens nothing.
        if (context == null) {
            Logger2.warnMessage("AboutActivity", "setPrivacySpan context is null");
            return;
        }

        // 直接跳到相应的协议界面
        String url = isUserAgreement
                ? NetworkUtils.getProperty("USER_PROTOCOL_URL")
                : NetworkUtils.getProperty("PRIVACY_POLICY_RUL");
        // 100 marks the user agreement page and 101 the privacy policy page; the value is passed
        // as page_type together with the matching URL.
        int type = isUserAgreement
                ? 100
                : 101;
        ARouter.getInstance().build("/me/main/commonpage")
                .withString("url", url)
                .withInt("page_type", type)
                .navigation();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Called first because ClickableSpan sets the link color and the underline here, and the
        // lines after it overwrite both.
        super.updateDrawState(ds);
        // With no context the link keeps the color that super.updateDrawState gave it.
        if (this.context != null) {
            int color = this.context.getResources().getColor(R.color.color_text_blue);
            ds.setColor(color);
        }
        NetworkUtils.applyPaintStroke(DiscoverTextView.FakeFont.MEDIUM, ds);
        ds.setUnderlineText(false);
    }
}
