/*
 * Plays a video ad in the short-video feed over a Glide-loaded cover and switches its overlays
 * through a small status machine in refreshUi. The status codes decide which of the cover, loading
 * animation, bottom progress, countdown badge and retry text are visible. The close tap, cover
 * tap, retry tap and media error listener all drive changes by calling refreshUi. Progress, play
 * position and the countdown are set from outside through static methods that take the view as an
 * argument. Orientation changes go through setCurrentDirection, which swaps the loading size,
 * badge spacing and corner masks, while onMeasure keeps the portrait view at 16:9.
 */
package com.huawei.discover.feed.shortvideo.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.signature.ObjectKey;
import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;
import com.huawei.openalliance.ad.views.NativePureVideoView;

import unnamed.VideoAdActionListener;
import unnamed.VideoStateListener;
import unnamed.Logger2;
import unnamed.FileUtils;
import unnamed.CoverLoadListener;

public class VideoAdView extends RelativeLayout {
    /**
     * 隐藏
     */
    public static final int STATUS_HIDE = 0;

    /**
     * 加载中
     */
    public static final int STATUS_LOADING = 1;

    /**
     * 播放中
     */
    public static final int STATUS_PLAYING = 2;

    /**
     * 播放完成
     */
    public static final int STATUS_COMPLETE = 3;

    /**
     * 播放错误
     */
    public static final int STATUS_ERR = 4;

    /**
     * 网络错误
     */
    public static final int STATUS_NETWORK_ERR = 5;

    public VideoCoverView coverView;

    public ProgressBar bottomProgress;

    public NativePureVideoView videoView;

    public View loadingView;

    public AnimationDrawable loadingAnimation;

    public TextView retryText;

    public ImageView cornerMaskLeftBottom;

    public ImageView cornerMaskLeftTop;

    public ImageView cornerMaskRightBottom;

    public ImageView cornerMaskRightTop;

    /**
     * Current overlay state as last passed to refreshUi; the cover tap reads it to choose between
     * opening the ad from the list and replaying.
     */
    public int status = STATUS_HIDE;

    /**
     * Starts as portrait; setCurrentDirection compares against it, so a repeated call with the
     * same orientation changes no layout.
     */
    public int direction = Configuration.ORIENTATION_PORTRAIT;

    /**
     * resumePlay restarts only while this is true; resetProgress clears it and setNeedPlaying sets
     * it.
     */
    public boolean needPlaying = false;

    /**
     * Video length in milliseconds taken from the bound ad's video info; updateCountdown subtracts
     * the play position from it.
     */
    public int duration;

    public LinearLayout countdownCloseLayout;

    public TextView countdownText;

    public TextView closeText;

    /**
     * Last play position stored through setPlayedPosition; resumePlay passes it as the preferred
     * start time, and STATUS_NETWORK_ERR uses a value above 0 to pick the network message.
     */
    public int playedPosition;

    /**
     * 位置
     */
    public int position;

    public String cpId;

    public String newsId;

    /**
     * 标识视频所在位置信息
     */
    public String sourceTag;

    public VideoAdActionListener videoAdActionListener;

    /**
     * Each constructor calls initView; field initializers such as the click and media listeners
     * run before it, so they already exist when initView registers them.
     */
    public VideoAdView(Context context) {
        super(context, null);
        initView(context);
    }

    public VideoAdView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public VideoAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
        initView(context);
    }

    public void setVideoAdActionListener(VideoAdActionListener listener) {
        this.videoAdActionListener = listener;
    }

    /**
     * Only a change of orientation triggers a layout switch: portrait exits full screen and any
     * other value enters it. The passed value is stored afterwards in either case.
     */
    public void setCurrentDirection(int direction) {
        if (direction != this.direction) {
            if (direction == Configuration.ORIENTATION_PORTRAIT) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        }
        this.direction = direction;
    }

    /**
     * status is stored before the views change. isLight then controls the foreground: null leaves
     * it as the case set it, true cross-fades to the light mask over 600 ms, and false applies the
     * dark mask.
     */
    public void refreshUi(int newStatus, Boolean isLight) {
        Logger2.info("VideoAdView", "refreshUi start,status:" + newStatus + ",isLight:" + isLight);
        status = newStatus;

        switch (status) {
            case STATUS_HIDE:
                showCover();
                break;
            // The cover stays visible beneath the loading animation, and resetProgress clears
            // needPlaying and the play position so playback starts from 0.
            case STATUS_LOADING:
                Logger2.info("VideoAdView", "loading start");
                coverView.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                loadingAnimation.start();
                bottomProgress.setVisibility(VISIBLE);
                countdownCloseLayout.setVisibility(VISIBLE);
                retryText.setVisibility(GONE);

                resetProgress();
                break;
            // Only this state hides the cover, leaving the video surface visible under the badge
            // and progress bar.
            case STATUS_PLAYING:
                Logger2.info("VideoAdView", "playing start");
                bottomProgress.setVisibility(VISIBLE);
                bottomProgress.setMax(100);

                countdownCloseLayout.setVisibility(VISIBLE);
                hideLoading();

                retryText.setVisibility(GONE);
                coverView.setVisibility(GONE);
                break;
            // showCover also stops the video, which resets the progress. A sourceTag of "1"
            // reports an in-list completion; any other value, including null, reports an after-ad
            // completion.
            case STATUS_COMPLETE:
                Logger2.info("VideoAdView", "played start");
                showCover();
                showDarkMask();

                if (videoAdActionListener != null) {
                    Logger2.info("VideoAdView", "played onShowComplete");
                    if ("1".equals(sourceTag)) {
                        videoAdActionListener.onInListAdComplete();
                    } else {
                        videoAdActionListener.onAfterAdComplete();
                    }
                }
                break;
            case STATUS_ERR:
                countdownCloseLayout.setVisibility(VISIBLE);

                retryText.setText(R.string.feed_short_video_play_error);
                retryText.setVisibility(VISIBLE);

                hideLoading();
                bindRetryClick();
                break;
            // playedPosition above 0 means part of the video has played, so the network message is
            // shown; otherwise the generic play error is shown.
            case STATUS_NETWORK_ERR:
                countdownCloseLayout.setVisibility(VISIBLE);

                if (playedPosition > 0) {
                    retryText.setText(R.string.feed_short_video_err_network);
                } else {
                    retryText.setText(R.string.feed_short_video_play_error);
                }
                retryText.setVisibility(VISIBLE);

                hideLoading();
                bindRetryClick();
                break;
            default:
                break;
        }

        if (isLight == null) {
            return;
        }

        if (isLight) {
            Logger2.info("VideoAdView", "light start");
            try {
                // Only a TransitionDrawable can cross-fade; any other drawable type leaves the
                // foreground unchanged.
                if (getResources().getDrawable(R.drawable.item_short_video_mask_trans,
                        null) instanceof TransitionDrawable) {
                    TransitionDrawable drawable = (TransitionDrawable) getResources()
                            .getDrawable(R.drawable.item_short_video_mask_trans, null);
                    drawable.setCrossFadeEnabled(true);
                    setForeground(drawable);
                    drawable.startTransition(600);
                }
            } catch (Resources.NotFoundException exception) {
                Logger2.warnMessage("VideoAdView",
                        "setVideoPlayingState Resources.NotFoundException");
            }
        } else {
            showDarkMask();
        }
    }

    public void setPositionInfo(int position, String cpId, String newsId) {
        this.position = position;
        this.cpId = cpId;
        this.newsId = newsId;

        Logger2.debug("VideoAdView", "mPosition: " + this.position + ", mCpId:" + this.cpId
            + ", mNewsId" + this.newsId);
    }

    /**
     * Stores position, ids, duration and sourceTag, then resets progress so a recycled view does
     * not carry over the previous ad's position. The cover is loaded only for a URL that passes
     * FileUtils.isValidUrl; otherwise the cover is left as it was.
     */
    public void bindNewsModel(Context context, NewsModel videoAdNews, int position,
                              String sourceTag) {
        setPositionInfo(position, videoAdNews.getCpId(), videoAdNews.getNewsId());
        duration = videoAdNews.getNativeAd().getVideoInfo().getVideoDuration();
        this.sourceTag = sourceTag;

        this.resetProgress();

        VideoCoverView videoCoverView = this.coverView;
        String picUrl = videoAdNews.getPic1();
        try {
            if (FileUtils.isValidUrl(picUrl)) {
                Glide.with(context)
                        .load(picUrl)
                        .thumbnail(0.5f)
                        .listener(new CoverLoadListener(picUrl, null))
                        .signature(new ObjectKey(picUrl))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop())
                        .placeholder(R.drawable.short_video_placeholder_cover)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(videoCoverView);
            }
        } catch (IllegalStateException exception) {
            // An IllegalStateException from the Glide request is logged and swallowed, so binding
            // still completes without a cover.
            Logger2.error("ViewUtils", "setImage IllegalStateException error.");
        }
    }

    /**
     * play(false) is called only when the video is not already playing, so repeated replay or
     * retry taps do not restart a running video.
     */
    public void startPlay() {
        Logger2.info("VideoAdView", "play start");
        if (!videoView.isPlaying()) {
            videoView.play(false);
        }
    }

    /**
     * Resumes from playedPosition only when needPlaying was set and the video is idle; this runs
     * on every attach to a window.
     */
    public void resumePlay() {
        if (needPlaying && !videoView.isPlaying()) {
            Logger2.info("VideoAdView", "resumePlay," + "mIsNeedPlaying:" + needPlaying
                    + "isPlaying:" + videoView.isPlaying());
            videoView.setPreferStartPlayTime(playedPosition);
            videoView.play(false);
        }
    }

    public void pausePlay() {
        Logger2.info("VideoAdView", "pause start");
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Progress is reset before stopping, which also clears needPlaying, so a later resumePlay does
     * nothing until needPlaying is set again.
     */
    public void stopPlay() {
        Logger2.info("VideoAdView", "stop start");
        resetProgress();

        if (videoView.isPlaying()) {
            videoView.stop();
        }
    }

    /**
     * Landscape layout: 55 dp loading view, 14 sp badge text, the wider margins and padding, and
     * corner masks hidden. exitFullScreen reverses this with 40 dp, 12 sp, tighter spacing and
     * visible masks.
     */
    public void enterFullScreen() {
        Logger2.info("VideoAdView", "enterFull start");
        direction = Configuration.ORIENTATION_LANDSCAPE;
        coverView.setCurrentDirection(direction);
        setConnerCover(GONE);
        ViewGroup.LayoutParams params = loadingView.getLayoutParams();
        params.width = getResources().getDimensionPixelOffset(R.dimen.dp_55);
        params.height = getResources().getDimensionPixelOffset(R.dimen.dp_55);
        loadingView.setLayoutParams(params);

        FileUtils.setMargins(
                countdownCloseLayout, R.dimen.dp_16, R.dimen.dp_24);
        FileUtils.setTextSize(countdownText, 14);
        FileUtils.setTextSize(closeText, 14);
        countdownCloseLayout.setPadding(
                getResources().getDimensionPixelOffset(R.dimen.dp_16),
                getResources().getDimensionPixelOffset(R.dimen.dp_3),
                getResources().getDimensionPixelOffset(R.dimen.dp_16),
                getResources().getDimensionPixelOffset(R.dimen.dp_4));
    }

    public void exitFullScreen() {
        Logger2.info("VideoAdView", "exitFull start");
        direction = Configuration.ORIENTATION_PORTRAIT;
        coverView.setCurrentDirection(direction);
        setConnerCover(VISIBLE);
        ViewGroup.LayoutParams params = loadingView.getLayoutParams();
        params.width = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        params.height = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        loadingView.setLayoutParams(params);

        FileUtils.setMargins(
                countdownCloseLayout, R.dimen.dp_8, R.dimen.dp_8);
        FileUtils.setTextSize(countdownText,12);
        FileUtils.setTextSize(closeText, 12);
        countdownCloseLayout.setPadding(
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_1),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_3));
    }

    public int getPosition() {
        return position;
    }

    public NativePureVideoView getVideoView() {
        return videoView;
    }

    public static int getPlayedPosition(VideoAdView view) {
        return view.playedPosition;
    }

    public static ProgressBar getBottomProgress(VideoAdView view) {
        return view.bottomProgress;
    }

    public static boolean isNeedPlaying(VideoAdView view) {
        return view.needPlaying;
    }

    public static int getStatus(VideoAdView view) {
        return view.status;
    }

    /**
     * The static setters return the value they store, so callers can use them inside an
     * expression.
     */
    public static int setPlayedPosition(VideoAdView view, int playedPosition) {
        view.playedPosition = playedPosition;
        return playedPosition;
    }

    public static boolean setNeedPlaying(VideoAdView view, boolean needPlaying) {
        view.needPlaying = needPlaying;
        return needPlaying;
    }

    /**
     * Shows the remaining seconds, rounded up, for the given play position in milliseconds.
     */
    public static void updateCountdown(VideoAdView view, int currentPosition) {
        // Example: duration 15000 and position 12300 leave 2700, giving 2 seconds plus 1 for the
        // remainder, so "3s | " is shown. A position at or past the end gives 0 seconds, because a
        // negative remainder is not above 0, and the text is cleared.
        int remaining = view.duration - currentPosition;
        int seconds = remaining / 1000;
        if (remaining % 1000 > 0) {
            seconds++;
        }
        if (seconds == 0) {
            view.countdownText.setText("");
        } else {
            // A nonzero countdown also shows the badge again, even if a state change had hidden
            // it.
            view.countdownCloseLayout.setVisibility(VISIBLE);
            view.countdownText.setText(seconds + "s | ");
        }
    }

    /**
     * Resumes a video that was playing when the view was detached, provided needPlaying was set.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.info("VideoAdView", "onAttachedToWindow");
        resumePlay();
    }

    /**
     * The video view is held at a 16:9 ratio. In portrait the height is forced to 9/16 of the
     * width, e.g. 1080 gives 607 after truncation; in landscape the parent's specs are used as
     * given.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoView != null) {
            videoView.setRatio(1.777777778f);
        }
        if (direction == Configuration.ORIENTATION_PORTRAIT) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec
                    .makeMeasureSpec((int) (widthSize * 9.0f / 16.0f), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void initView(Context context) {
        Logger2.info("VideoAdView", "initView start");
        LayoutInflater.from(context).inflate(R.layout.short_video_ad_view_layout, this);

        coverView = findViewById(R.id.video_cover);
        videoView = findViewById(R.id.id_video_player);
        retryText = findViewById(R.id.network_err_text);
        bottomProgress = findViewById(R.id.short_video_bottom_progress);
        loadingView = findViewById(R.id.loading_view);
        // loadingAnimation is assigned only when the loading view's background is an
        // AnimationDrawable.
        if (loadingView.getBackground() instanceof AnimationDrawable) {
            loadingAnimation = (AnimationDrawable) loadingView.getBackground();
        }

        cornerMaskLeftBottom = findViewById(R.id.round_conner_mask_left_bottom);
        cornerMaskLeftTop = findViewById(R.id.round_conner_mask_left_top);
        cornerMaskRightBottom = findViewById(R.id.round_conner_mask_right_bottom);
        cornerMaskRightTop = findViewById(R.id.round_conner_mask_right_top);

        countdownCloseLayout = findViewById(R.id.countdown_close_ll);
        countdownText = findViewById(R.id.countdownTv);
        closeText = findViewById(R.id.closeTv);
        closeText.setOnClickListener(closeClickListener);

        videoView.addMediaStateListener(mediaStateListener);
        videoView.addMediaErrorListener(mediaErrorListener);
        videoView.setStandalone(false);

        showDarkMask();
        setConnerCover(VISIBLE);

        // In STATUS_HIDE a tap asks the host to open the ad at this position; after completion or
        // an error it replays through STATUS_LOADING. While loading or playing, a tap does
        // nothing.
        coverView.setOnClickListener(view -> {
            if (status == STATUS_HIDE) {
                if (videoAdActionListener == null) {
                    return;
                }
                videoAdActionListener.onClickCoverInList(position);
            } else if (status == STATUS_COMPLETE || status == STATUS_ERR
                    || status == STATUS_NETWORK_ERR) {
                refreshUi(STATUS_LOADING, true);
                startPlay();
            }
        });
    }

    public final void hideLoading() {
        loadingView.setVisibility(GONE);
        loadingAnimation.stop();
    }

    /**
     * Zeroes the play position, needPlaying, the progress bar, the preferred start time and the
     * countdown text. It is called on bind, on entering STATUS_LOADING and from stopPlay.
     */
    public final void resetProgress() {
        playedPosition = 0;
        needPlaying = false;
        bottomProgress.setProgress(0);
        videoView.setPreferStartPlayTime(playedPosition);
        countdownText.setText("");
    }

    private void setConnerCover(int visibility) {
        cornerMaskLeftBottom.setVisibility(visibility);
        cornerMaskLeftTop.setVisibility(visibility);
        cornerMaskRightBottom.setVisibility(visibility);
        cornerMaskRightTop.setVisibility(visibility);
    }

    /**
     * If the mask resource is missing, a warning is logged and the current foreground is kept.
     */
    public final void showDarkMask() {
        Logger2.info("VideoAdView", "dark start");
        try {
            setForeground(getResources().getDrawable(R.drawable.item_short_video_mask, null));
        } catch (Resources.NotFoundException exception) {
            Logger2.warnMessage("VideoAdView", "setVideoNotPlayState Resources.NotFoundException");
        }
    }

    /**
     * Hides every overlay except the cover and then stops playback, which also resets progress.
     */
    public final void showCover() {
        Logger2.info("VideoAdView", "cover start");
        hideLoading();
        retryText.setVisibility(GONE);
        bottomProgress.setVisibility(GONE);
        countdownCloseLayout.setVisibility(GONE);
        coverView.setVisibility(VISIBLE);

        stopPlay();
    }

    /**
     * The retry listener is attached only when an error state is entered.
     */
    public final void bindRetryClick() {
        retryText.setOnClickListener(retryClickListner);
    }

    /**
     * Retries by entering STATUS_LOADING, which resets progress, and then starting playback from
     * the beginning.
     */
    public View.OnClickListener retryClickListner = view -> {
        Logger2.info("VideoAdView", "mRetryLoadClickListner");
        refreshUi(STATUS_LOADING, true);
        startPlay();
    };

    /**
     * Closing goes to STATUS_COMPLETE with a null isLight, so the video stops, the completion
     * callback fires and the dark mask set by that case stays.
     */
    public View.OnClickListener closeClickListener = view -> {
        Logger2.info("VideoAdView", "mCloseClickListner");
        refreshUi(STATUS_COMPLETE, null);
    };

    public MediaStateListener mediaStateListener =
            new VideoStateListener(this);

    /**
     * A media error becomes STATUS_ERR while the network is connected and STATUS_NETWORK_ERR
     * otherwise, with the foreground mask left unchanged.
     */
    public MediaErrorListener mediaErrorListener =
            new MediaErrorListener() {
                @Override
                public void onError(MediaPlayerAgent agent, int playTime, int errorCode, int extra) {
                    Logger2.error("VideoAdView", "mediaErrorListener, errorCode: " + errorCode);
                    if (NetworkUtils.isNetworkConnected()) {
                        refreshUi(VideoAdView.STATUS_ERR, null);
                    } else {
                        refreshUi(VideoAdView.STATUS_NETWORK_ERR, null);
                    }
                }
            };
}
