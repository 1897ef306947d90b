/*
 * Inflates an in-list ad info bar and keeps a title and a source string in fields that are written
 * into its text views each time either one changes. A click on the dislike image goes to the
 * ActionListener, which is read at click time, so it can be set after construction.
 * setCurrentSelected controls emphasis: selecting raises the title and dislike image to 0.9 alpha,
 * and a task on the view's Handler lowers them to 0.3 after three seconds. Deselecting lowers them
 * at once.
 */
package com.huawei.discover.feed.shortvideo.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.discover.feed.R;
import com.huawei.openalliance.ad.views.AppDownloadButton;

import unnamed.FileUtils;

public class InListAdInfoView extends LinearLayout {

    public TextView titleTv;
    public TextView tagTv;

    public TextView sourceTv;

    public AppDownloadButton adDownloadBt;

    public String source;

    public String title;

    public boolean currentSelected;

    public ImageView moreIv;

    /**
     * Handler(Callback) binds to the looper of the thread that builds the view, so that thread
     * must have a Looper. The callback returns false, which leaves messages to default Handler
     * handling; posted Runnables run as usual.
     */
    public Handler handler = new Handler(InListAdInfoView::handleMessage);

    public ActionListener actionListener;

    public InListAdInfoView(Context context) {
        this(context, null);
    }

    public InListAdInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InListAdInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.inlist_ad_info_view_layout, this);
        titleTv = (TextView) view.findViewById(R.id.tv_short_title);
        tagTv = (TextView)view.findViewById(R.id.ad_tag);
        sourceTv = (TextView)view.findViewById(R.id.ad_source_tv);
        adDownloadBt = (AppDownloadButton) view.findViewById(R.id.ad_download_btn);
        moreIv = (ImageView) view.findViewById(R.id.ad_dislike_iv);
        moreIv.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onDislikeClick(moreIv);
            }
        });

        // Runs while title and source are still null, so the title starts hidden and the source
        // text starts empty.
        refreshTexts();
    }

    public final void refreshTexts() {
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the title
        // view instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            FileUtils.hideView(titleTv);
        } else {
            FileUtils.showView(titleTv);
            // The view references can be replaced or set to null through the setters, hence these
            // null checks.
            if (titleTv != null) {
                titleTv.setText(title);
            }
        }
        if (sourceTv != null) {
            sourceTv.setText(source);
        }
    }

    public AppDownloadButton getAdDownloadBt() {
        return adDownloadBt;
    }

    public ImageView getMoreIv () {
        return moreIv;
    }

    public TextView getSourceTv() {
        return sourceTv;
    }

    public String getSoure() {
        return source;
    }

    public TextView getTagTv() {
        return tagTv;
    }

    public String getTitle() {
        return title;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setAdDownloadBt(AppDownloadButton adDownloadBt) {
        this.adDownloadBt = adDownloadBt;
    }

    public void setCurrentSelected(boolean flag) {
        this.currentSelected = flag;
        if (currentSelected) {
            setShowPicBottom(0.9F);
            // Removes every pending callback and message on this handler, so repeated selections
            // restart the three-second timer instead of stacking dim tasks.
            handler.removeCallbacksAndMessages(null);
            setShowPicBottom(0.9F);
            // Example: when selected at t=0, the title and dislike image stay at 0.9 until t=3000
            // ms. They then drop to 0.3, and the download button is set to 0.9.
            handler.postDelayed(() -> {
                setShowPicBottom(0.3F);
                View bt = getAdDownloadBt();
                if (bt != null) {
                    bt.setAlpha(0.9F);
                }
            }, 3000L);
        } else {
            // Deselecting does not clear the handler, so a dim task queued by an earlier selection
            // still runs when its delay ends.
            setShowPicBottom(0.3F);
        }
    }

    /**
     * Changes only the title and the dislike image; the source and tag views keep their alpha.
     */
    private void setShowPicBottom(float paramFloat) {
        View titleTv = getTitleTv();
        if (titleTv != null) {
            titleTv.setAlpha(paramFloat);
        }
        View moreIv = getMoreIv();
        if (moreIv != null) {
            moreIv.setAlpha(paramFloat);
        }
    }

    public void setMoreIv(ImageView moreIv) {
        this.moreIv = moreIv;
    }

    public void setSoure(String source) {
        this.source = source;
        refreshTexts();
    }

    public void setSourceTv(TextView sourceTv) {
        this.sourceTv = sourceTv;
    }

    public void setTitle(String title) {
        this.title = title;
        refreshTexts();
    }

    public void setTitleTv(TextView titleTv) {
        this.titleTv = titleTv;
    }

    /**
     * Sets both strings before one refreshTexts call, instead of the two refreshes that setTitle
     * and setSoure would make.
     */
    public void updateInfo(String title, String source) {
        this.title = title;
        this.source = source;
        refreshTexts();
    }

    public void setTagTv(TextView tagTv) {
        this.tagTv = tagTv;
    }

    public static boolean handleMessage(Message message) {
        return false;
    }

    public interface ActionListener {

        void onDislikeClick(ImageView view);
    }
}
