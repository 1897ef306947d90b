/*
 * A video card view that inflates a player layout into itself and keeps it muted and invisible
 * until playback starts. It switches between a cover image, a play icon and a loading spinner in
 * response to player, buffer and visibility callbacks. onProgress, onBufferUpdate and
 * setVideoDetail share progress, bufferPercent and the inherited isBarShow flag to decide which
 * overlay shows. onUpdateShowArea posts a play task once the view is at least half visible and
 * stops playback otherwise; losing the network stops or pauses it. The view registers with
 * ListenerRegistry while attached and stops playback when detached.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.monitor.listener.ViewShowAreaListener;
import com.huawei.openalliance.ad.views.VideoView;

import unnamed.ListenerRegistry;
import unnamed.Logger2;
import unnamed.PlayNowTask;
import unnamed.StateListener;
import unnamed.StringUtils2;
import unnamed.TaskExecutor;

/**
 * initView registers this view as its own show-area listener and as the player's state, error,
 * network and buffer listener.
 */
public class NewsVideoView extends MainVideoView implements ViewShowAreaListener, MediaBufferListener, StateListener {
    private static final String TAG = "NewsVideoView";

    public VideoView videoView;

    public View videoLayout;

    public CheckBox soundCheckBox;

    public boolean isPlaying;

    public String videoUrl;

    public int position;

    public String cpId;

    public String newsId;

    /**
     * −1 means no aspect ratio. onMeasure applies the ratio only when both weights are positive.
     */
    public int mRatioWidth = -1;

    public int mRatioHeight = -1;

    /**
     * Copied from currentPercent only while showAreaRatio is exactly 0 or 1; otherwise the
     * previous value is kept.
     */
    public int showAreaPercent;

    /**
     * When true, onUpdateShowArea pauses instead of starting playback.
     */
    public boolean autoPlay;

    /**
     * Last percent reported by onProgress; setVideoDetail treats 0 as playback not yet started.
     */
    public int progress;

    public boolean progressBarVisible;

    public int bufferPercent;

    public ImageView playImageView;
    public volatile float showAreaRatio;

    /**
     * Unlike the other constructors, this one reads no attributes, so both ratio weights stay −1
     * and measuring uses the given specs.
     */
    public NewsVideoView(Context context) {
        super(context);
        initView(context);
    }

    public NewsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        readStyledAttributes(attrs);
    }

    public NewsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        readStyledAttributes(attrs);
    }

    public NewsVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        readStyledAttributes(attrs);
    }

    /**
     * The layout is INVISIBLE (still taking space) until play, and the sound box is GONE until
     * onPlayStarted. The video starts muted and stays embedded (not standalone).
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.feed_news_vidio_view_layout, this);
        videoView = view.findViewById(R.id.id_news_video_player);
        videoLayout = view.findViewById(R.id.id_newsvideo_layout);
        videoLayout.setVisibility(View.INVISIBLE);
        soundCheckBox = view.findViewById(R.id.cb_news_sound);
        // The listener is attached before setSoundOn(false), so later checkbox toggles drive mute
        // and unmute. setSoundOn also calls mute or unmute directly, because setChecked with an
        // unchanged state fires no listener.
        soundCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> setSoundOn(isChecked));
        soundCheckBox.setVisibility(View.GONE);
        setSoundOn(false);
        setViewShowAreaListener(this);
        videoView.addMediaStateListener(this);
        videoView.addMediaErrorListener(this);
        videoView.addNetworkChangeListener(this);
        videoView.addMediaBufferListener(this);
        videoView.setStandalone(false);
        videoView.setVideoScaleMode(2);
    }

    /**
     * Weights default to the current values (−1) when absent; the TypedArray must be recycled
     * after reading.
     */
    public final void readStyledAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatioWidth = typedArray.getInt(R.styleable.RatioImageView_widthWeight, mRatioWidth);
        mRatioHeight = typedArray.getInt(R.styleable.RatioImageView_heightWeight, mRatioHeight);
        typedArray.recycle();
    }

    public void setPositionInfo(int position, String cpId, String newsId) {
        this.position = position;
        this.cpId = cpId;
        this.newsId = newsId;
        Logger2.debug(TAG, StringUtils2.builder("mPosition: ").append(this.position).append(", mCpId:")
                .append(this.cpId).append(", mNewsId").append(this.newsId).toString());
    }

    /**
     * Does nothing while already playing. It shows the layout and spinner, forces mute, reapplies
     * the stored URL when non-empty, and sets isPlaying only after the play call.
     */
    public void play(boolean isAutoPlay) {
        if (isPlaying) {
            return;
        }
        if (videoLayout.getVisibility() != View.VISIBLE) {
            videoLayout.setVisibility(View.VISIBLE);
        }
        setProgressBarVisible(View.VISIBLE);
        setSoundOn(false);
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoFileUrl(videoUrl);
            Logger2.info(TAG, "play setVideoUrl:" + videoUrl);
        }
        videoView.play(isAutoPlay);
        isPlaying = true;
    }

    public void setRatio(float ratio) {
        videoView.setRatio(ratio);
        videoView.setAutoScaleResizeLayoutOnVideoSizeChange(true);
    }

    /**
     * An empty URL is logged but still passed to the player and stored; onUpdateShowArea then
     * refuses to start playback.
     */
    public void setVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger2.error(TAG, "video url is null.");
        }
        videoView.setVideoFileUrl(url);
        videoUrl = url;
    }

    public void setSoundOn(boolean bSoundOn) {
        soundCheckBox.setChecked(bSoundOn);
        if (bSoundOn) {
            videoView.unmute();
        } else {
            videoView.mute();
        }
    }

    /**
     * Stops and resets playback and shows the cover, using the same steps as a network disconnect,
     * then leaves the registry that onAttachedToWindow joined.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onNetworkDisconnect();
        Logger2.info(TAG, "onDetachedFromWindow newsVideo");
        ListenerRegistry.getInstance().removeListener(this);
    }

    @Override
    public void onBufferingStart() {
    }

    /**
     * Stops the player and resets its agent, unlike onNetworkUnavailable, which only pauses. Both
     * show the cover and play icon and clear the spinner flags.
     */
    @Override
    public void onNetworkDisconnect() {
        if (isPlaying) {
            videoView.stop();
            if (videoView.getMediaPlayerAgent() != null) {
                videoView.getMediaPlayerAgent().reset();
                Logger2.info(TAG, "newsVideo stop reset");
            }
            isPlaying = false;
        }
        setPicVisible(true);
        if (progressBarVisible) {
            progressBarVisible = false;
            isBarShow = false;
        }
    }

    @Override
    public void onNetworkUnavailable() {
        if (isPlaying) {
            videoView.pause();
            isPlaying = false;
        }
        setPicVisible(true);
        if (progressBarVisible) {
            progressBarVisible = false;
            isBarShow = false;
        }
    }

    @Override
    public void onPlayStarted() {
        soundCheckBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBufferingEnd() {
    }

    /**
     * Both arguments are only logged; the play icon always returns, and the spinner and sound box
     * are hidden.
     */
    @Override
    public void updatePlayState(boolean isPause, boolean isComplete) {
        Logger2.info(TAG, "onVideoEnd: isPause: " + isPause + ", isComplete: " + isComplete);
        setPlayViewVisible(View.VISIBLE);
        setProgressBarVisible(View.GONE);
        soundCheckBox.setVisibility(View.GONE);
        isBarShow = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.info(TAG, "onAttachedToWindow newsVideo");
        ListenerRegistry.getInstance().addListener(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatioHeight > 0 && mRatioWidth > 0) {
            // Multiplies before dividing to keep precision. Example: width 360 with weights 16:9
            // gives 360 × 9 / 16 = 202 (integer division), measured as EXACTLY.
            int height = View.MeasureSpec.getSize(widthMeasureSpec) * mRatioHeight / mRatioWidth;
            super.onMeasure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * On a non-Wi-Fi connection a buffer of 0 shows the idle cover and play icon; any other case
     * goes through setVideoDetail.
     */
    @Override
    public void onBufferUpdate(int percent) {
        StringUtils2.log("buffer:", percent, TAG);
        bufferPercent = percent;
        if (!NetworkUtils.isWifiAvailable() && percent == 0) {
            setProgressBarVisible(View.GONE);
            setPlayViewVisible(View.VISIBLE);
            setCoverViewVisible(View.VISIBLE);
        } else {
            setVideoDetail(percent);
        }
    }

    @Override
    public void onProgress(final int percent, int totalTime) {
        progress = percent;
        // True only for 1–99; 0 and 100 take the idle branch.
        boolean isPercentageValid = percent > 0 && percent < 100;
        // True when percent is at least 100 or there is no connection. Example: 100 shows the play
        // icon; 0 while connected shows only the cover.
        boolean isPercentageInvalid = !(percent < 100 && NetworkUtils.isNetworkConnected());
        if (isPercentageValid) {
            isBarShow = true;
            setPlayViewVisible(View.GONE);
            setCoverViewVisible(View.GONE);
            setProgressBarVisible(View.GONE);
            // After hiding everything, the spinner is requested again only when playback has
            // reached the buffered percent, for example progress 40 against buffer 30.
            if (percent >= bufferPercent) {
                setProgressBarVisible(View.VISIBLE);
            }
        } else {
            if (isPercentageInvalid) {
                Logger2.info(TAG, "onProgress: isPercentageInvalid true");
                setPlayViewVisible(View.VISIBLE);
            }
            setCoverViewVisible(View.VISIBLE);
            setProgressBarVisible(View.GONE);
        }
    }

    @Override
    public void onUpdateShowArea(int currentPercent) {
        // showAreaRatio is volatile, so it is read fresh here, since it can be written from other
        // threads.
        if (showAreaRatio == 0 || showAreaRatio == 1) {
            showAreaPercent = currentPercent;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            Logger2.error(TAG, "video not play,video url is empty");
            return;
        }
        if (autoPlay) {
            onNetworkUnavailable();
            return;
        }

        // The threshold is half visible. Example: 60 posts a PlayNowTask through TaskExecutor; 30
        // stops and resets playback.
        if (showAreaPercent >=50) {
            TaskExecutor.getInstance().post(new PlayNowTask(this));
        } else {
            onNetworkDisconnect();
        }
    }

    /**
     * The cover and the video are opposites: showing the cover sets the video alpha to 0, and
     * hiding it sets the alpha to 1.
     */
    private void setCoverViewVisible(int visible) {
        ImageView imageView = findViewById(R.id.news_img_iv);
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(visible);
        if (visible == View.VISIBLE) {
            setVideoViewAlpha(0);
        } else {
            setVideoViewAlpha(1);
        }
    }

    /**
     * The play icon is looked up once and cached; if it is missing, the call does nothing.
     */
    private void setPlayViewVisible(int visible) {
        if (playImageView == null) {
            playImageView = findViewById(R.id.news_img_iv2);
        }
        if (playImageView == null) {
            return;
        }
        playImageView.setVisibility(visible);
    }

    /**
     * Shows the spinner only when it is not already visible and isBarShow is false, which also
     * hides the play icon. Hides it only when it is visible. Hiding leaves isBarShow and
     * progressBarVisible unchanged.
     */
    private void setProgressBarVisible(int visible) {
        ProgressBar progressBar = findViewById(R.id.center_loading_prgbar);
        if (progressBar == null) {
            return;
        }
        boolean needShow = (visible == View.VISIBLE) && (progressBar.getVisibility() != View.VISIBLE)
                && !isBarShow;
        boolean needHide = (visible == View.GONE) && (progressBar.getVisibility() == View.VISIBLE);
        if (needShow) {
            setPlayViewVisible(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            isBarShow = true;
            progressBarVisible = true;
        } else if (needHide) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * true gives the idle state (cover and play icon); false gives the loading state (spinner,
     * with cover and icon hidden).
     */
    public void setPicVisible(boolean isVisible) {
        if (isVisible) {
            setProgressBarVisible(View.GONE);
            setPlayViewVisible(View.VISIBLE);
            setCoverViewVisible(View.VISIBLE);
        } else {
            setProgressBarVisible(View.VISIBLE);
            setPlayViewVisible(View.GONE);
            setCoverViewVisible(View.GONE);
        }
    }

    private void setVideoViewAlpha(float alpha) {
        if (videoView != null) {
            videoView.setAlpha(alpha);
        }
        if (videoLayout != null) {
            videoLayout.setAlpha(alpha);
        }
    }

    /**
     * Below 100 with no progress yet, it shows the spinner over the cover. Once progress has
     * started, it marks the bar as shown and hides the spinner and cover. At 100 it only hides the
     * spinner.
     */
    private void setVideoDetail(int percent) {
        if (percent < 100) {
            if (progress == 0) {
                setProgressBarVisible(View.VISIBLE);
                setPlayViewVisible(View.GONE);
                setCoverViewVisible(View.VISIBLE);
            } else {
                isBarShow = true;
                setProgressBarVisible(View.GONE);
                setCoverViewVisible(View.GONE);
            }
        } else {
            setProgressBarVisible(View.GONE);
        }
    }

}
