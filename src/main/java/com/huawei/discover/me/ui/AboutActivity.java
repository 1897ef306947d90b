/*
 * Builds the About screen: a version line made of a label plus the installed package's
 * versionName, and a terms sentence in which the user-agreement and privacy-policy phrases become
 * tappable links. Both lines are filled once in onCreate. addPolicySpan attaches a PolicyLinkSpan
 * over one phrase and flags whether that phrase is the user agreement. The white returned by
 * getBackgroundColor is the color the inherited setupWindow gives the status bar.
 */
package com.huawei.discover.me.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.library.base.widget.DiscoverTextView;
import com.huawei.discover.me.R;

import unnamed.Logger2;
import unnamed.PolicyLinkSpan;

/**
 * 关于Discover的界面
 */
public class AboutActivity extends BaseActivity {
    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Runs after setContentView and reads the overridden getBackgroundColor, so the status bar
        // turns white here.
        setupWindow();

        findViewById(R.id.back_up).setOnClickListener((v) -> finish());
        setActionBarTitleRes(R.string.me_txt_about);

        // 设置版本号和番号
        versionText = findViewById(R.id.tv_activity_about_version_and_number);
        StringBuilder versionBuilder = new StringBuilder();
        versionBuilder.append(getString(R.string.me_txt_version));
        // Stays empty if the package lookup fails, so the view then shows only the version label.
        String versionName = "";
        try {
            versionName = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            Logger2.error("AboutActivity", exception.getMessage());
        }

        versionBuilder.append(versionName);
        String version = versionBuilder.toString();
        versionText.setText(version);

        // setup user agreement and privacy policy
        TextView termsAndPolicy = findViewById(R.id.tv_activity_about_terms_and_policy);
        String userAgreement = getString(R.string.txt_user_agreement);
        String privacyPolicy = getString(R.string.txt_privacy_policy);
        // Both phrases are formatted into the sentence and then found again with indexOf. Only the
        // first occurrence of each gets a span, and a phrase the format leaves out (index -1) gets
        // none.
        String startTip = getString(R.string.about_terms_and_policy, userAgreement, privacyPolicy);
        SpannableString spannableString = new SpannableString(startTip);
        if (!TextUtils.isEmpty(privacyPolicy)) {
            int start = spannableString.toString().indexOf(privacyPolicy);
            if (start >= 0) {
                addPolicySpan(this, spannableString, start, privacyPolicy, false);
            }
        }

        if (!TextUtils.isEmpty(userAgreement)) {
            int start = spannableString.toString().indexOf(userAgreement);
            if (start >= 0) {
                addPolicySpan(this, spannableString, start, userAgreement, true);
            }
        }

        termsAndPolicy.setText(spannableString);
        // Lets clickable spans in the text respond to taps; without a movement method the links
        // render but do not react.
        termsAndPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        termsAndPolicy.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public final void addPolicySpan(Context context, SpannableString spannableString,
                               int start, String policy, boolean isUserAgreement) {
        // Example: a 14-character phrase found at index 20 gets the span [20, 34). The end is
        // exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
        // link.
        int end = start + policy.length();
        if (start > -1 && end > 0) {
            spannableString.setSpan(
                    new PolicyLinkSpan(context, isUserAgreement),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
