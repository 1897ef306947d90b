/*
 * Holds the views of one short video list item, found by id once in the constructor, and can
 * replace its video area with the model's after-ad. The two after-ad views are created on first
 * use and kept for later ads. isShowingAfterAd records that an ad was shown, and
 * getAfterAdPictureView reaches the ad picture only once a picture ad view exists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.shortvideo.view.AfterPictureAdView;
import com.huawei.discover.feed.shortvideo.view.ShortVideoView;
import com.huawei.discover.feed.shortvideo.view.ShowPictureView;
import com.huawei.discover.feed.shortvideo.view.VideoAdView;

import java.util.Optional;

/**
 * 短视频列表项：视频区域、标题、发布时间、分享和更多按钮；视频播完后可在视频区域显示贴片广告
 */
public class ShortVideoViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "VideoViewHolder";

    public Context context;

    public RelativeLayout videoContainer;

    public ShortVideoView shortVideoView;

    public View titleAreaContainer;

    public TextView titleView;

    public TextView publishTimeView;

    public ImageView shareButton;

    public ImageView moreButton;

    /**
     * Set while an after-ad takes the place of the video.
     */
    public boolean isShowingAfterAd = false;

    public VideoAdView afterVideoAdView;

    public AfterPictureAdView afterPictureAdView;

    public ShortVideoViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        videoContainer = itemView.findViewById(R.id.short_video_container);
        shortVideoView = itemView.findViewById(R.id.short_video_view);
        titleAreaContainer = itemView.findViewById(R.id.short_video_title_area);
        titleView = itemView.findViewById(R.id.short_video_title);
        publishTimeView = itemView.findViewById(R.id.short_video_publish_time);
        shareButton = itemView.findViewById(R.id.short_video_share_button);
        moreButton = itemView.findViewById(R.id.short_video_more_button);
    }

    /**
     * The picture of the after-ad picture view, when one was created.
     */
    public Optional<ShowPictureView> getAfterAdPictureView() {
        // Before any picture after-ad has been shown the view is null, so the result is empty. A
        // created view without a picture also gives empty.
        if (afterPictureAdView == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(afterPictureAdView.getPictureAdView());
    }

    public boolean hasAfterAd() {
        return isShowingAfterAd;
    }

    /**
     * Replaces the finished video with the model's after-ad: a video ad plays in a VideoAdView,
     * a picture ad shows in an AfterPictureAdView; in full screen the ad goes to the full-screen
     * container.
     */
    public void showAfterAd(NewsModel model, int position, VideoAdActionListener callback, boolean isFullScreen,
            RelativeLayout fullScreenContainer) {
        NewsModel afterAd = model.getAfterAd();
        Logger2.info(TAG, "showAfterAd position " + position + " isFullScreen " + isFullScreen);
        View adView;
        if (FileUtils.isVideoAdType(afterAd.getType())) {
            // Created once per holder and then reused, so each later ad rebinds this same view to
            // the new model, position and listener.
            if (afterVideoAdView == null) {
                afterVideoAdView = new VideoAdView(context);
            }
            afterVideoAdView.setVideoAdActionListener(callback);
            afterVideoAdView.bindNewsModel(context, afterAd, position, "after");
            if (isFullScreen) {
                afterVideoAdView.enterFullScreen();
            } else {
                afterVideoAdView.exitFullScreen();
            }
            adView = afterVideoAdView;
        } else {
            // As with the video ad view, the picture view is made once. Each call binds the native
            // ad and loads the model's first picture into it.
            if (afterPictureAdView == null) {
                afterPictureAdView = new AfterPictureAdView(context);
            }
            afterPictureAdView.bindAd(afterAd.getNativeAd());
            afterPictureAdView.getPictureAdView().loadPicture(afterAd.getPic1());
            adView = afterPictureAdView;
        }
        // Set before the view is attached. This class never resets it, so hasAfterAd stays true
        // after the first ad.
        isShowingAfterAd = true;
        // Full screen without a container falls back to the item's own video container. The chosen
        // container loses its current views first, so the ad replaces the video rather than
        // covering it.
        if (isFullScreen && fullScreenContainer != null) {
            fullScreenContainer.removeAllViews();
            FileUtils.attachView(fullScreenContainer, adView);
        } else {
            videoContainer.removeAllViews();
            FileUtils.attachView(videoContainer, adView);
        }
        // Starts the ad only once it is attached. A video ad begins playing, and a picture ad is
        // marked as the current selected one.
        if (adView == afterVideoAdView) {
            afterVideoAdView.startPlay();
        } else {
            afterPictureAdView.getPictureAdView().setCurrentSelected(true);
        }
    }
}
