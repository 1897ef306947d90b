package com.huawei.openalliance.ad.linked.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.AdLandingPageData;
import com.huawei.openalliance.ad.views.AppDownloadButton;

import unnamed.DetailButtonListener;
import unnamed.LinkedAppClickListener;
import unnamed.LinkedAppDetailButtonListener;

/**
 * Stand-in for the ads SDK's app detail view of a linked ad: the app's name and its download
 * button. A tap on the view goes to its click listener and to the button (the SDK's
 * LinkedAppClickListener); showing or hiding the button is reported (LinkedAppDetailButtonListener)
 * to its app detail listener, and a shown button to its show reporter.
 */
public class LinkedAppDetailView extends RelativeLayout {
    /**
     * Told when the download button of an ad's app is shown or hidden; intent is "app" when the
     * app is installed.
     */
    public interface AppDetailListener {
        void onButtonVisibilityChanged(String contentId, boolean shown, String intent);
    }

    /**
     * Told where a shown download button is (x, y) and for which ad.
     */
    public interface ShowReporter {
        void onButtonShown(int x, int y, String contentId);
    }

    private final TextView appNameView;

    private final AppDownloadButton downloadButton;

    private final DetailButtonListener buttonListener;

    private View.OnClickListener clickListener;

    private AppDetailListener appDetailListener;

    private ShowReporter showReporter;

    private String contentId;

    private AdLandingPageData landingPageData;

    public LinkedAppDetailView(Context context) {
        this(context, null);
    }

    public LinkedAppDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appNameView = new TextView(context);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(ALIGN_PARENT_LEFT);
        nameParams.addRule(CENTER_VERTICAL);
        addView(appNameView, nameParams);
        downloadButton = new AppDownloadButton(context);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(ALIGN_PARENT_RIGHT);
        buttonParams.addRule(CENTER_VERTICAL);
        addView(downloadButton, buttonParams);
        buttonListener = new LinkedAppDetailButtonListener(this);
        super.setOnClickListener(new LinkedAppClickListener(this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setAppDetailListener(AppDetailListener listener) {
        appDetailListener = listener;
    }

    public void setShowReporter(ShowReporter reporter) {
        showReporter = reporter;
    }

    public void setAppName(String appName, String contentId) {
        appNameView.setText(appName);
        this.contentId = contentId;
    }

    public void setAdLandingPageData(AdLandingPageData landingPageData) {
        this.landingPageData = landingPageData;
    }

    public AdLandingPageData getAdLandingPageData() {
        return landingPageData;
    }

    /**
     * The ad whose app this view shows: its content id goes with the button's reports.
     */
    public void setContentRecord(ContentRecord record) {
        contentId = record == null ? null : record.getContentId();
    }

    public AppDownloadButton getDownloadButton() {
        return downloadButton;
    }

    public void setButtonShown(boolean shown) {
        downloadButton.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            buttonListener.onShowButton(downloadButton);
        } else {
            buttonListener.onHideButton(downloadButton);
        }
    }

    // Members that the SDK's listeners of this view call.

    public static View.OnClickListener clickListener(LinkedAppDetailView view) {
        return view.clickListener != null ? view.clickListener : v -> { };
    }

    public static AppDownloadButton downloadButton(LinkedAppDetailView view) {
        return view.downloadButton;
    }

    public static AppDetailListener appDetailListener(LinkedAppDetailView view) {
        return view.appDetailListener;
    }

    public static ShowReporter showReporter(LinkedAppDetailView view) {
        return view.showReporter != null ? view.showReporter : (x, y, id) -> { };
    }

    public static String contentId(LinkedAppDetailView view) {
        return view.contentId;
    }
}
