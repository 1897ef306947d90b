/*
 * Holds the views of one picture ad row in the short-video list, plus the state bound to it: news
 * model, native ad, listener and row position. Selection goes straight to the picture view and the
 * info bar. Click handlers report the stored position, so setCurrentPosition must be called on
 * each bind, or events name an old row. Without a listener, taps are only logged or ignored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.shortvideo.view.InListAdInfoView;
import com.huawei.discover.feed.shortvideo.view.ShowPictureView;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.PPSNativeView;

/**
 * Holder for a picture ad in the short-video list: the picture with its countdown, the info bar,
 * and the native view the ad is registered with.
 */
public class PictureAdViewHolder extends RecyclerView.ViewHolder {
    public PPSNativeView nativeView;
    public RelativeLayout pictureInListContainer;
    public ShowPictureView showPictureView;
    public InListAdInfoView inListAdInfoView;
    public NewsModel newsModel;
    public INativeAd nativeAd;
    public AdActionListener2 listener;
    /**
     * Stays 0 until setCurrentPosition is called.
     */
    public int currentPosition;

    public PictureAdViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks an id; setSelected checks for this,
        // while the getters hand the null back.
        nativeView = itemView.findViewById(R.id.ad_root_layout);
        pictureInListContainer = itemView.findViewById(R.id.short_video_view_container);
        showPictureView = itemView.findViewById(R.id.show_picture_view);
        inListAdInfoView = itemView.findViewById(R.id.ad_info_layout);
    }

    /**
     * The selected ad counts its picture down and lights its info bar.
     */
    public void setSelected(boolean isSelected) {
        // The null checks let a row without these views still be selected.
        if (showPictureView != null) {
            showPictureView.setCurrentSelected(isSelected);
        }
        if (inListAdInfoView != null) {
            inListAdInfoView.setCurrentSelected(isSelected);
        }
    }

    public void onNativeAdClick(View view) {
        // Logged even when no listener is set.
        Logger2.info("PictureAdViewHolder", "onNativeAdClick position:" + currentPosition);
        if (listener != null) {
            listener.onAdClick(currentPosition);
        }
    }

    public void onDislikeClick(ImageView view) {
        // Passes the tapped view to onMoreClick along with the row's position.
        if (listener != null) {
            listener.onMoreClick(view, currentPosition);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setListener(AdActionListener2 listener) {
        this.listener = listener;
    }

    public AdActionListener2 getListener() {
        return listener;
    }

    public ShowPictureView getShowPictureView() {
        return showPictureView;
    }

    public InListAdInfoView getInListAdInfoView() {
        return inListAdInfoView;
    }

    public void setNewsModel(NewsModel newsModel) {
        this.newsModel = newsModel;
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    public void setNativeAd(INativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public INativeAd getNativeAd() {
        return nativeAd;
    }

    public PPSNativeView getNativeView() {
        return nativeView;
    }
}
