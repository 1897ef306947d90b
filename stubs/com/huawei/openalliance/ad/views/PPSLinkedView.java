package com.huawei.openalliance.ad.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.data.LinkedSplashAd;
import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;
import com.huawei.openalliance.ad.views.interfaces.IPPSLinkedView;

import unnamed.LinkedVideoViewPresenter;
import unnamed.LinkedViewAnimatorListener;
import unnamed.LinkedViewClickListener;
import unnamed.LinkedViewClickListener2;
import unnamed.LinkedViewEffectTask;
import unnamed.LinkedViewTouchListener;
import unnamed.MediaConfig;
import unnamed.MediaConfigConverter;
import unnamed.MediaErrorHandler;
import unnamed.PPSLinkedViewDurationListener;

/**
 * Stand-in for the ads SDK's linked view: a splash video ad (on a LinkedSurfaceView) that a tap
 * scales down into the feed, where it goes on playing (linked state 1 = splash, 2 = in the feed).
 * It wires the SDK's own listeners: MediaErrorHandler, PPSLinkedViewDurationListener,
 * LinkedViewTouchListener, LinkedViewClickListener(2), LinkedViewAnimatorListener and
 * LinkedViewEffectTask, and reports show and click through its LinkedVideoViewPresenter.
 */
public class PPSLinkedView extends RelativeLayout implements IPPSLinkedView {
    /**
     * Told when the video is prepared, when the view is clicked (in linked state 1 or 2) and when
     * the video fails.
     */
    public interface LinkedAdListener {
        void onPrepared();

        void onClick(int linkedState);

        void onMediaError(int playTime, int errorCode, int extra);
    }

    private static final long SCALE_DURATION = 300L;

    private final LinkedSurfaceView surfaceView;

    private final ImageView splashImageView;

    private final View skipButton;

    private final View splashLogoView;

    private final View adLabelView;

    private final View soundSwitchView;

    private final View appDetailView;

    private final View choicesView;

    private final LinkedVideoViewPresenter presenter;

    private final PPSLinkedViewDurationListener durationListener;

    private View appDownloadButton;

    private MediaConfig mediaConfig;

    private VideoInfo splashVideoInfo;

    private LinkedAdListener linkedAdListener;

    private int linkedState = 1;

    private int interactionMode;

    private boolean clickEnabled = true;

    private boolean prepared;

    private boolean moved;

    private boolean autoPlay = true;

    private boolean videoShown = true;

    private boolean soundMuted;

    private Integer videoDuration;

    private int showAreaPercent = 100;

    public PPSLinkedView(Context context) {
        this(context, null);
    }

    public PPSLinkedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPSLinkedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new LinkedSurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        splashImageView = new ImageView(context);
        splashImageView.setVisibility(View.GONE);
        addView(splashImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skipButton = addLabel(context, "skip", ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        splashLogoView = addLabel(context, "logo", ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM);
        adLabelView = addLabel(context, "ad", ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        soundSwitchView = addLabel(context, "sound", ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        appDetailView = addLabel(context, "app", CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM);
        choicesView = addLabel(context, "i", CENTER_HORIZONTAL, ALIGN_PARENT_TOP);
        presenter = new LinkedVideoViewPresenter(context, this);
        durationListener = new PPSLinkedViewDurationListener(this);
        MediaPlayerAgent agent = surfaceView.mediaPlayerAgent;
        agent.addMediaErrorListener(new MediaErrorHandler(this));
        agent.addMediaStateListener(new MediaStateListener() {
            @Override
            public void onMediaStart(MediaPlayerAgent mediaPlayerAgent, int playTime) {
                durationListener.onDurationReady(mediaPlayerAgent.getDuration());
                if (mediaConfig != null) {
                    postDelayed(new LinkedViewEffectTask(PPSLinkedView.this), mediaConfig.getMinEffectiveShowTime());
                }
            }

            @Override
            public void onMediaPause(MediaPlayerAgent mediaPlayerAgent, int playTime) {
            }

            @Override
            public void onMediaStop(MediaPlayerAgent mediaPlayerAgent, int playTime) {
            }

            @Override
            public void onMediaCompletion(MediaPlayerAgent mediaPlayerAgent, int playTime) {
            }

            @Override
            public void onProgress(int percent, int playTime) {
                durationListener.onProgress(playTime);
                if (splashVideoInfo != null) {
                    splashVideoInfo.setPlayProgress(playTime);
                }
            }
        });
        surfaceView.setOnTouchListener(new LinkedViewTouchListener(this));
        setOnClickListener(new LinkedViewClickListener(this));
        soundSwitchView.setOnClickListener(new LinkedViewClickListener2(this));
    }

    private View addLabel(Context context, String text, int horizontal, int vertical) {
        TextView label = new TextView(context);
        label.setText(text);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(horizontal);
        params.addRule(vertical);
        addView(label, params);
        return label;
    }

    /**
     * Registers the linked ad and its content (the presenter reports with its content record) and
     * plays its splash video unless auto play was turned off.
     */
    public void register(LinkedSplashAd ad, MediaConfig config) {
        presenter.linkedAd = ad;
        presenter.contentRecord = MediaConfigConverter.toContentRecord(config);
        presenter.eventReporter.contentRecord = presenter.contentRecord;
        mediaConfig = config;
        splashVideoInfo = ad == null ? null : ad.getVideoInfo();
        String media = ad == null ? null : ad.getSplashMediaPath();
        if (TextUtils.isEmpty(media) && splashVideoInfo != null) {
            media = splashVideoInfo.getVideoDownloadUrl();
        }
        surfaceView.mediaPlayerAgent.setMediaFile(media);
        if (soundMuted) {
            surfaceView.mediaPlayerAgent.mute();
        }
        if (autoPlay) {
            surfaceView.mediaPlayerAgent.play();
        }
    }

    public void setLinkedAdListener(LinkedAdListener listener) {
        linkedAdListener = listener;
    }

    public void setAppDownloadButton(View button) {
        appDownloadButton = button;
    }

    public void setShowAreaPercent(int percent) {
        showAreaPercent = percent;
    }

    public LinkedVideoViewPresenter getPresenter() {
        return presenter;
    }

    public int getLinkedState() {
        return linkedState;
    }

    public int getInteractionMode() {
        return interactionMode;
    }

    /**
     * Scales the splash view down to half its size, into the feed.
     */
    public void startScale() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.5f);
        animator.setDuration(SCALE_DURATION);
        animator.addUpdateListener(animation -> {
            float scale = (Float) animation.getAnimatedValue();
            setScaleX(scale);
            setScaleY(scale);
        });
        animator.addListener(new LinkedViewAnimatorListener(this));
        animator.start();
    }

    @Override
    public void onVisibilityChanged(Integer visible) {
        if (visible != null) {
            setVisibility(visible);
            if (visible != View.VISIBLE) {
                surfaceView.mediaPlayerAgent.pause();
            }
        }
    }

    // Members that the SDK's listeners of this view call.

    public static LinkedSurfaceView surfaceView(PPSLinkedView view) {
        return view.surfaceView;
    }

    public static View skipButton(PPSLinkedView view) {
        return view.skipButton;
    }

    public static View splashLogoView(PPSLinkedView view) {
        return view.splashLogoView;
    }

    public static View adLabelView(PPSLinkedView view) {
        return view.adLabelView;
    }

    public static View soundSwitchView(PPSLinkedView view) {
        return view.soundSwitchView;
    }

    public static View appDetailView(PPSLinkedView view) {
        return view.appDetailView;
    }

    public static View choicesView(PPSLinkedView view) {
        return view.choicesView;
    }

    public static View appDownloadButton(PPSLinkedView view) {
        return view.appDownloadButton;
    }

    public static int viewWidth(PPSLinkedView view) {
        return view.getWidth();
    }

    public static int viewHeight(PPSLinkedView view) {
        return view.getHeight();
    }

    public static VideoInfo splashVideoInfo(PPSLinkedView view) {
        return view.splashVideoInfo;
    }

    public static MediaConfig mediaConfig(PPSLinkedView view) {
        return view.mediaConfig;
    }

    public static LinkedVideoViewPresenter presenter(PPSLinkedView view) {
        return view.presenter;
    }

    public static LinkedAdListener linkedAdListener(PPSLinkedView view) {
        return view.linkedAdListener;
    }

    public static int linkedState(PPSLinkedView view) {
        return view.linkedState;
    }

    public static void setLinkedState(PPSLinkedView view, int state) {
        view.linkedState = state;
    }

    public static void setInteractionMode(PPSLinkedView view, int mode) {
        view.interactionMode = mode;
    }

    public static boolean isClickEnabled(PPSLinkedView view) {
        return view.clickEnabled;
    }

    public static void setClickEnabled(PPSLinkedView view, boolean enabled) {
        view.clickEnabled = enabled;
    }

    public static boolean isPrepared(PPSLinkedView view) {
        return view.prepared;
    }

    public static void setPrepared(PPSLinkedView view, boolean prepared) {
        view.prepared = prepared;
    }

    public static Integer videoDuration(PPSLinkedView view) {
        return view.videoDuration;
    }

    public static void setVideoDuration(PPSLinkedView view, int duration) {
        view.videoDuration = duration;
    }

    public static boolean isMoved(PPSLinkedView view) {
        return view.moved;
    }

    public static void setAutoPlay(PPSLinkedView view, boolean autoPlay) {
        view.autoPlay = autoPlay;
    }

    public static void setVideoShown(PPSLinkedView view, boolean shown) {
        view.videoShown = shown;
        view.surfaceView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    public static void stopVideo(PPSLinkedView view) {
        view.surfaceView.mediaPlayerAgent.stop();
    }

    public static void showSplashImage(PPSLinkedView view) {
        view.splashImageView.setVisibility(View.VISIBLE);
    }

    public static void setSoundMuted(PPSLinkedView view, boolean muted) {
        view.soundMuted = muted;
        view.soundSwitchView.setSelected(muted);
        if (muted) {
            view.surfaceView.mediaPlayerAgent.mute();
        } else {
            view.surfaceView.mediaPlayerAgent.unmute();
        }
        if (view.splashVideoInfo != null) {
            view.splashVideoInfo.setSoundSwitch(muted ? "n" : "y");
        }
    }

    public static int showAreaPercent(PPSLinkedView view) {
        return view.showAreaPercent;
    }

    /**
     * The ad was on screen long enough: the show is reported (once) with its area and type.
     */
    public static void reportEffectiveShow(PPSLinkedView view, long showTime, int showAreaPercent, int type) {
        view.presenter.reportShow(showTime, showAreaPercent, type);
    }

    /**
     * The tap that scales the view down: the play progress so far is reported.
     */
    public static void reportScaleStart(PPSLinkedView view) {
        MediaPlayerAgent agent = view.surfaceView.mediaPlayerAgent;
        int duration = agent.getDuration();
        int position = agent.getCurrentPlayPosition();
        view.presenter.reportPlayProgress(position, duration > 0 ? (int) (position * 100L / duration) : 0);
    }

    public static void onScaleEnd(PPSLinkedView view) {
        view.moved = true;
    }

    public static void onSplashClick(PPSLinkedView view) {
        view.skipButton.setVisibility(View.GONE);
    }

    /**
     * The click opened the ad: the video pauses.
     */
    public static void onClickHandled(PPSLinkedView view) {
        view.surfaceView.mediaPlayerAgent.pause();
    }
}
