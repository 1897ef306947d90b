/*
 * Builds the video player card. It inflates the layout and looks up the cover, texture container,
 * loading, error, toolbar, seek bar and corner mask views, exposing them through getters. A
 * ShortVideoViewController receives the full-screen and back clicks. The playback surface is
 * handled by addTextureView, resizeVideoTextureView and clearTextureView, in that order: the
 * texture view has no layout params until it is added, and after a clear a new one is made on the
 * next add. currentDirection picks the measuring mode, and setLargeLayout and setSmallLayout
 * switch the controls between two sets of sizes.
 */
package com.huawei.discover.feed.shortvideo.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.discover.feed.R;

import java.util.Locale;

import unnamed.Logger2;
import unnamed.ShortVideoViewController;

public class ShortVideoView extends RelativeLayout {

    public VideoCoverView videoCover;

    public TextureView textureView;

    public RelativeLayout textureViewContainer;

    public View surfaceMask;

    public TextView netErrorView;

    /**
     * Read by onMeasure. The value 1, set by the constructor, makes the height follow from the
     * width; any other value uses the parent's specs.
     */
    public int currentDirection;

    public ImageView switchAnimator;

    public View loadingView;

    /**
     * Stays null when the loading view's background is not an AnimationDrawable, so callers of
     * getLoadingDrawable must allow for null.
     */
    public AnimationDrawable loadingDrawable = null;

    public TextView topTitle;

    public ImageView play;

    public ImageView back;

    public ImageView share;

    public TextView currentDuration;

    public TextView totalDuration;

    public SeekBar seekBar;

    public ImageView fullScreen;

    public RelativeLayout topToolBar;

    public RelativeLayout bottomToolBar;

    public ProgressBar bottomProgress;

    public ImageView maskLeftBottom;

    public ImageView maskLeftTop;

    public ImageView maskRightBottom;

    public ImageView maskRightTop;

    /**
     * Read at click time by the full-screen and back listeners, so it can be set after
     * construction; while it is null those clicks do nothing.
     */
    public ShortVideoViewController controller;

    /**
     * Kept so that addTextureView can create a new TextureView after clearTextureView.
     */
    public Context context;

    public ShortVideoView(Context context) {
        this(context, null);
    }

    public ShortVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ShortVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // Set before any measuring happens, so the view starts in the 16:9 measuring mode.
        currentDirection = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.short_video_view_layout, this);

        videoCover = (VideoCoverView) view.findViewById(R.id.video_cover);

        /* Construction produces texture view */
        textureView = new TextureView(context);
        // The texture view created above is not attached here; it only enters the container
        // through addTextureView.
        textureViewContainer = (RelativeLayout) view.findViewById(R.id.texture_view_container);
        surfaceMask = view.findViewById(R.id.surface_view_mask);
        netErrorView = (TextView) view.findViewById(R.id.network_err_text);

        switchAnimator = (ImageView) view.findViewById(R.id.short_video_switch_animator);
        loadingView = view.findViewById(R.id.loading_view);
        topTitle = (TextView) view.findViewById(R.id.short_video_top_title);

        // Checked with instanceof because the background comes from the layout resource and may be
        // another drawable type or null.
        if (loadingView.getBackground() instanceof AnimationDrawable) {
            loadingDrawable = (AnimationDrawable) loadingView.getBackground();
        }

        play = (ImageView) view.findViewById(R.id.short_video_play);

        back = (ImageView) view.findViewById(R.id.short_video_back);
        share = (ImageView) view.findViewById(R.id.short_video_share);
        currentDuration = (TextView) view.findViewById(R.id.short_video_current_duration);
        totalDuration = (TextView) view.findViewById(R.id.short_video_total_duration);
        seekBar = (SeekBar) view.findViewById(R.id.short_video_seek_bar);
        fullScreen = (ImageView) view.findViewById(R.id.short_video_full_screen);
        topToolBar = (RelativeLayout) view.findViewById(R.id.short_video_top_toolbar);
        bottomToolBar = (RelativeLayout) view.findViewById(R.id.short_video_bottom_toolbar);
        bottomProgress = (ProgressBar) view.findViewById(R.id.short_video_bottom_progress);

        maskLeftBottom = (ImageView) view.findViewById(R.id.round_conner_mask_left_bottom);
        maskLeftTop = (ImageView) view.findViewById(R.id.round_conner_mask_left_top);

        maskRightBottom = (ImageView) view.findViewById(R.id.round_conner_mask_right_bottom);
        maskRightTop = (ImageView) view.findViewById(R.id.round_conner_mask_right_top);

        // Both listeners pass this view, so the controller knows which ShortVideoView was clicked.
        fullScreen.setOnClickListener(v -> {
            if (controller != null) {
                controller.onFullScreenClick(ShortVideoView.this);
            }
        });
        back.setOnClickListener(v -> {
            if (controller != null) {
                controller.onBackClick(ShortVideoView.this);
            }
        });
    }

    public void setShortVideoViewController(ShortVideoViewController controller) {
        this.controller = controller;
    }

    public ImageView getBack() {
        return back;
    }

    public ProgressBar getBottomProgress() {
        return bottomProgress;
    }

    public RelativeLayout getBottomToolBar() {
        return bottomToolBar;
    }

    public int getCurrentDirection() {
        return currentDirection;
    }

    public TextView getCurrentDuration() {
        return currentDuration;
    }

    public ImageView getFullScreen() {
        return fullScreen;
    }

    public AnimationDrawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public TextView getNetErrorView() {
        return netErrorView;
    }

    public ImageView getPlay() {
        return play;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public ImageView getShare() {
        return share;
    }

    public View getSurfaceMask() {
        return surfaceMask;
    }

    public ImageView getSwitchAnimator() {
        return switchAnimator;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public RelativeLayout getTextureViewContainer() {
        return textureViewContainer;
    }

    public TextView getTopTitle() {
        return topTitle;
    }

    public RelativeLayout getTopToolBar() {
        return topToolBar;
    }

    public TextView getTotalDuration() {
        return totalDuration;
    }

    public VideoCoverView getVideoCover() {
        return videoCover;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1080 px wide spec gives 1080 * 9 / 16 = 607.5, truncated to an exact height
        // of 607 px. The incoming height spec is ignored in this mode.
        if (currentDirection == 1) {
            super.onMeasure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(
                            (int) (View.MeasureSpec.getSize(widthMeasureSpec) * 9.0f / 16.0f),
                            View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only stores the value and makes no requestLayout call, so the new mode takes effect at the
     * next measure pass.
     */
    public void setCurrentDirection(int currentDirection) {
        this.currentDirection = currentDirection;
    }

    /**
     * Switching the layout of play, pause, position ,and so on
     */
    public void setLargeLayout() {
        // Each block reads the current params, changes them and passes them back through
        // setLayoutParams. That call is what makes the view lay out again at the new size.
        ViewGroup.LayoutParams playParams = play.getLayoutParams();
        playParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_55);
        playParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_55);
        play.setLayoutParams(playParams);
        ViewGroup.LayoutParams switchAnimatorParams = switchAnimator.getLayoutParams();
        switchAnimatorParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_55);
        switchAnimatorParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_55);
        switchAnimator.setLayoutParams(switchAnimatorParams);
        ViewGroup.LayoutParams loadingViewParams = loadingView.getLayoutParams();
        loadingViewParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_55);
        loadingViewParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_55);
        loadingView.setLayoutParams(loadingViewParams);
        ViewGroup.LayoutParams currentDurationParams = currentDuration.getLayoutParams();
        // Margins change only when the params support them; setLayoutParams is called either way.
        if (currentDurationParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) currentDurationParams).setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_24));
        }
        currentDuration.setLayoutParams(currentDurationParams);
        ViewGroup.LayoutParams fullScreenParams = fullScreen.getLayoutParams();
        if (fullScreenParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) fullScreenParams).setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_14));
            ((ViewGroup.MarginLayoutParams) fullScreenParams).setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_14));
        }
        fullScreen.setLayoutParams(fullScreenParams);
        ViewGroup.LayoutParams bottomToolBarParams = bottomToolBar.getLayoutParams();
        if (bottomToolBarParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) bottomToolBarParams)
                    .setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_19));
        }
        bottomToolBar.setLayoutParams(bottomToolBarParams);
        // Resources.getDrawable is called with a null theme. The large thumb goes with the 12 dp
        // relative padding below, which setSmallLayout sets back to 9 dp.
        seekBar.setThumb(
                getResources().getDrawable(
                        R.drawable.short_video_seek_bar_big_thumb,
                        null));
        seekBar.setPaddingRelative(getResources().getDimensionPixelOffset(R.dimen.dp_12),
                0,
                getResources().getDimensionPixelOffset(R.dimen.dp_12),
                0);
        // Duration text goes to 14 sp here, and setSmallLayout sets it back to 12 sp.
        currentDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        totalDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    }

    /**
     * The layout of play, pause, position, and so on is switched back
     */
    public void setSmallLayout() {
        // Mirrors setLargeLayout with the smaller sizes: 40 dp controls, a 16 dp start margin for
        // the current time, 6 dp full-screen margins and a 4 dp bottom toolbar margin.
        ViewGroup.LayoutParams playParams = play.getLayoutParams();
        playParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        playParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        play.setLayoutParams(playParams);
        ViewGroup.LayoutParams switchAnimatorParams = switchAnimator.getLayoutParams();
        switchAnimatorParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        switchAnimatorParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        switchAnimator.setLayoutParams(switchAnimatorParams);
        ViewGroup.LayoutParams loadingViewParams = loadingView.getLayoutParams();
        loadingViewParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        loadingViewParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        loadingView.setLayoutParams(loadingViewParams);
        ViewGroup.LayoutParams currentDurationParams = currentDuration.getLayoutParams();
        if (currentDurationParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) currentDurationParams).setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_16));
        }
        currentDuration.setLayoutParams(currentDurationParams);
        ViewGroup.LayoutParams fullScreenParams = fullScreen.getLayoutParams();
        if (fullScreenParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) fullScreenParams).setMarginStart(
                    getResources().getDimensionPixelOffset(R.dimen.dp_6));
            ((ViewGroup.MarginLayoutParams) fullScreenParams).setMarginEnd(
                    getResources().getDimensionPixelOffset(R.dimen.dp_6));
        }
        fullScreen.setLayoutParams(fullScreenParams);
        ViewGroup.LayoutParams bottonToolBarParams = bottomToolBar.getLayoutParams();
        if (bottonToolBarParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) bottonToolBarParams)
                    .setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_4));
        }
        bottomToolBar.setLayoutParams(bottonToolBarParams);
        seekBar.setThumb(
                getResources().getDrawable(
                        R.drawable.short_video_seek_bar_thumb,
                        null));
        seekBar.setPaddingRelative(getResources().getDimensionPixelOffset(R.dimen.dp_9),
                0,
                getResources().getDimensionPixelOffset(R.dimen.dp_9),
                0);
        currentDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        totalDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
    }

    /**
     * Display the round corner mask
     */
    public void showRoundMasks() {
        // All four masks must be present. If any one is missing, none of them changes, so the
        // corners are never left partly shown.
        if (maskLeftTop != null && maskLeftBottom != null && maskRightTop != null && maskRightBottom != null) {
            maskLeftTop.setVisibility(VISIBLE);
            maskLeftBottom.setVisibility(VISIBLE);
            maskRightTop.setVisibility(VISIBLE);
            maskRightBottom.setVisibility(VISIBLE);
        }
    }

    /**
     * Hide the round corner mask
     */
    public void hideRoundMasks() {
        // Uses the same all-or-nothing check as showRoundMasks. GONE also removes the masks from
        // layout.
        if (maskLeftTop != null && maskLeftBottom != null && maskRightTop != null && maskRightBottom != null) {
            maskLeftTop.setVisibility(GONE);
            maskLeftBottom.setVisibility(GONE);
            maskRightTop.setVisibility(GONE);
            maskRightBottom.setVisibility(GONE);
        }
    }

    public void clearTextureView() {
        if (textureViewContainer != null) {
            // Removes every child of the container, not only the texture view.
            textureViewContainer.removeAllViews();
        }
        // While the field is null, resizeVideoTextureView returns early until addTextureView
        // creates and attaches a new TextureView.
        textureView = null;
    }

    // Get the container, add textureView
    public void addTextureView() {
        if (textureViewContainer == null) {
            Logger2.warnMessage("ShortVideoView", "addTextureView mTextureViewContainer is null");
            return;
        }
        // After clearTextureView a new TextureView is built from the stored context; otherwise the
        // existing one is reused.
        if (textureView == null) {
            textureView = new TextureView(context);
        }
        // The view starts MATCH_PARENT and centred; resizeVideoTextureView later replaces the size
        // with the fitted one.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        try {
            // addView throws IllegalStateException when the child already has a parent, for
            // example when addTextureView runs twice without clearTextureView between the calls.
            textureViewContainer.addView(textureView, params);
        } catch (IllegalStateException e) {
            try {
                // Retries after emptying this container. If the texture view's parent is some
                // other view group, the second add fails again and is only logged, leaving the
                // view unattached.
                textureViewContainer.removeAllViews();
                textureViewContainer.addView(textureView, params);
            } catch (IllegalStateException | IllegalArgumentException ee) {
                Logger2.error("ShortVideoView", "addTextureView IllegalStateException");
            }
        } catch (IllegalArgumentException e) {
            // Both failures are only logged, and the method returns normally either way.
            Logger2.error("ShortVideoView", "addTextureView IllegalArgumentException");
        }
    }

    public void resizeVideoTextureView(int videoWidth, int videoHeight, int targetWidth, int targetHeight) {
        // Non-positive sizes are rejected before any division, so the ratios below never divide by
        // zero.
        if (textureView == null || videoWidth <= 0 || videoHeight <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            Logger2.warnMessage("ShortVideoView",
                    String.format(
                            Locale.ENGLISH,
                            "resizeVideoTextureView invalid params %d %d %d %d",
                            videoWidth,
                            videoHeight,
                            targetWidth,
                            targetHeight));
            return;
        }

        ViewGroup.LayoutParams params = textureView.getLayoutParams();
        // Params are null until the texture view has been added to a parent, so addTextureView
        // must run first.
        if (params == null) {
            Logger2.warnMessage("ShortVideoView",
                    String.format(
                            Locale.ENGLISH,
                            "resizeVideoTextureView invalid layoutParams %d %d %d %d",
                            videoWidth,
                            videoHeight,
                            targetWidth,
                            targetHeight));
            return;
        }
        // Compares how much each dimension must shrink. The dimension with the larger ratio fills
        // the target exactly, and the other is scaled to keep the video's aspect ratio. Example: a
        // 720x1280 video in a 1080x608 target gives 1280/608 ≈ 2.11 > 720/1080 ≈ 0.67, so the
        // height is 608 and the width is 720/1280*608 = 342.
        if ((videoHeight / (float) targetHeight) > (videoWidth / (float) targetWidth)) {
            params.height = targetHeight;
            params.width = (int) ((videoWidth / (float) videoHeight) * targetHeight);
        } else {
            // Example: a 1280x720 video in a 1000x1000 target gives 0.72 < 1.28, so the width is
            // 1000 and the height is 720/1280*1000 = 562.
            params.width = targetWidth;
            params.height = (int) ((videoHeight / (float) videoWidth) * targetWidth);
        }
        Logger2.info("ShortVideoView",
                String.format(Locale.ENGLISH, "resizeVideoTextureView width %d height %d", params.width, params.height));
        // The centre rule is added only to RelativeLayout params, which is the kind addTextureView
        // installs.
        if (params instanceof LayoutParams) {
            ((LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Applied about 10 ms later and not inside the current layout pass. The lambda uses the
        // view captured here, so a clearTextureView within that time does not make it throw.
        final TextureView resizedView = textureView;
        postDelayed(() -> {
            resizedView.setLayoutParams(params);
            resizedView.requestLayout();
        }, 10);
    }
}
