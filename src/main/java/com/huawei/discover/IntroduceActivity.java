/*
 * Shows the first-run agreement screen: the protocol text with clickable brand, service-terms and
 * privacy-policy spans, plus agree, disagree and enter buttons that all share onClick. Agreeing
 * stores the protocol_agreement flag that MainActivity checks on start, and swaps the protocol
 * layout for the guide layout. The enter button then opens MainActivity and closes this screen.
 * onCreate also requests location and calendar permissions that are not yet granted.
 */
package com.huawei.discover;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger2;
import unnamed.MediumFontClickableSpan;
import unnamed.PolicyLinkSpan;

public class IntroduceActivity extends AppCompatActivity {
    public TextView enterButton;

    public TextView disagreeButton;

    public TextView agreeButton;

    public TextView agreementText;

    public ViewGroup protocolLayout;

    public ViewGroup guideLayout;

    /**
     * Single handler for the three buttons, dispatching on which view was clicked; any other view
     * is only disabled for a moment.
     */
    public final void onClick(View v) {
        // Disabling the view and re-enabling it 250 ms later ignores rapid repeat taps on the same
        // button.
        v.setClickable(false);
        v.postDelayed(() -> v.setClickable(true),
                250L);
        if (v == agreeButton) {
            NetworkUtils.putBoolean(this, "sp_discover_base",
                    "protocol_agreement", true);
            guideLayout.setVisibility(View.VISIBLE);
            protocolLayout.setVisibility(View.GONE);
        } else if (v == disagreeButton) {
            // Declining closes the screen without storing the flag, so MainActivity sends the user
            // here again on its next start.
            finish();
        } else if (v == enterButton) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        setupWindow();
        agreeButton = findViewById(R.id.agree_button);
        enterButton = findViewById(R.id.enter_services_button);
        disagreeButton = findViewById(R.id.protocol_disagree_button);
        agreementText = findViewById(R.id.agreement_text);
        protocolLayout = findViewById(R.id.protocol_layout);
        guideLayout = findViewById(R.id.guide_textline_2);
        agreeButton.setOnClickListener(this::onClick);
        enterButton.setOnClickListener(this::onClick);
        disagreeButton.setOnClickListener(this::onClick);
        // Only permissions not yet granted are collected, so no request is made when both are
        // already held; request code 0 is passed.
        List<String> permission = new ArrayList<>();
        // 定位权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // 日历权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.READ_CALENDAR);
        }
        if (!permission.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    permission.toArray(new String[0]),
                    0);
        }
        String appBrandName = getString(R.string.app_brand);
        String appBrandName2 = getString(R.string.app_brand2);
        String serviceTerms = getString(R.string.protocol_service_terms);
        String privacyPolicy = getString(R.string.protocol_privacy_policy);
        // The two brand names, service terms and privacy policy are formatted into protocol_text,
        // and the same strings are later searched for in the result to place the spans.
        String protocolContext = getResources().getString(
                R.string.protocol_text, appBrandName2, appBrandName, serviceTerms, privacyPolicy);
        SpannableString sp = new SpannableString(protocolContext);
        // Each span helper marks only the first occurrence of its string, found with indexOf; an
        // empty string or one absent from the text gets no span.
        setPrivacySpan(sp, privacyPolicy);
        setServiceTermsSpan(sp, serviceTerms);
        addLinkSpan(sp, appBrandName);
        addLinkSpan(sp, appBrandName2);
        agreementText.setText(sp);
        // LinkMovementMethod is what lets the clickable spans in this TextView receive taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Sets both system bars to white and calls the NetworkUtils status-bar and navigation-bar
     * style setters with true.
     */
    public void setupWindow() {
        final Window window = getWindow();
        final int color = Color.WHITE;
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        NetworkUtils.setStatusBarStyle(this, true);
        NetworkUtils.setNavigationBarStyle(this, true);
    }

    /**
     * Covers the privacy-policy text with a PolicyLinkSpan built with false, while
     * setServiceTermsSpan passes true; e.g. text "Read A and B" with privacy "B" gives start 11
     * and end 12.
     */
    private void setPrivacySpan(SpannableString sp, String privacy) {
        if (!TextUtils.isEmpty(privacy)) {
            int start = (sp.toString()).indexOf(privacy);
            if (start >= 0) {
                Logger2.info("IntroduceActivity", "setPrivacySpan method start");
                int end = start + privacy.length();
                if (start > -1 && end > 0) {
                    sp.setSpan(new PolicyLinkSpan(this, false),
                            start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    private void setServiceTermsSpan(SpannableString sp, String service) {
        if (!TextUtils.isEmpty(service)) {
            int start = (sp.toString()).indexOf(service);
            if (start >= 0) {
                Logger2.info("IntroduceActivity", "setServiceTermsSpan method start");
                int end = start + service.length();
                if (start > -1 && end > 0) {
                    sp.setSpan(new PolicyLinkSpan(this, true),
                            start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Finds the first occurrence of text and delegates to setLinkSpan; returns without a span when
     * text is not found.
     */
    private static void addLinkSpan(SpannableString sp, String text) {
        if (!TextUtils.isEmpty(text)) {
            int start = (sp.toString()).indexOf(text);
            if (start < 0) {
                return;
            }
            setLinkSpan(sp, start, text);
        }
    }

    /**
     * Spans the range from start to start plus the text length with MediumFontClickableSpan;
     * EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either edge.
     */
    public static void setLinkSpan(SpannableString sp, int start, String text) {
        int end = start + text.length();
        if (start > -1 && end > 0) {
            sp.setSpan(new MediumFontClickableSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
