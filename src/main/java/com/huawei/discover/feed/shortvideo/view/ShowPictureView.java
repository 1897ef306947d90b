/*
 * Shows a still picture in the short-video feed with a seconds countdown, loading it through Glide
 * into the cover view and reporting its lifecycle to an ActionListener. A load starts from
 * loadPicture, from the retry tap on the error text, or from a layout change, and the Glide
 * listener records the result in imgLoaded. If the view is currently selected when the load
 * succeeds, the listener starts playback. Playback runs a tick on message 0 of the handler: each
 * tick in updateCountdown adds 200 ms to elapsedTime until showTotalTime is used up, then
 * onCountdownEnd fires. setCurrentSelected gates all of this, since deselecting drops any pending
 * tick and zeroes the elapsed time.
 */
package com.huawei.discover.feed.shortvideo.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.lang.ref.WeakReference;

import unnamed.FileUtils;
import unnamed.Logger2;

public class ShowPictureView extends RelativeLayout {
    public Context context;

    public VideoCoverView picCoverView;

    public ImageView cornerMaskLeftBottom;

    public ImageView cornerMaskLeftTop;

    public ImageView cornerMaskRightBottom;

    public ImageView cornerMaskRightTop;

    /**
     * Length of the countdown in milliseconds; updateCountdown compares elapsedTime against it and
     * divides the difference by 1000 for display.
     */
    public long showTotalTime;

    /**
     * Set only through setLoadImgSuccess by the Glide listener; while false, startPlayback loads
     * the picture instead of counting down.
     */
    public boolean imgLoaded;

    /**
     * Read by the Glide listener through isCurrentSelected to decide whether a finished load
     * should start the countdown at once.
     */
    public boolean currentSelected;

    public LinearLayout countdownCloseLayout;

    public TextView countdownText;

    public TextView closeText;

    public TextView networkErrText;

    /**
     * Milliseconds counted so far, advanced by 200 on each tick and zeroed by resetState and by
     * deselection.
     */
    public long elapsedTime;

    public boolean countdownEnded;

    public ActionListener actionListener;

    /**
     * Last requested picture URI, reused by the retry tap and by reloads in onLayout.
     */
    public String loadPicUri;

    // message 0 is the countdown tick
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                updateCountdown();
            }
            return false;
        }
    });

    public ShowPictureView(Context context) {
        this(context, null);
    }

    public ShowPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout, binds the child views and wires the close and retry taps; resetState
     * runs last, so a new view starts unloaded with its error text and countdown badge hidden.
     */
    public ShowPictureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.short_picture_view, this);
        picCoverView = findViewById(R.id.pic_cover);
        countdownCloseLayout = findViewById(R.id.countdown_close_ll);
        countdownText = findViewById(R.id.countdownTv);
        closeText = findViewById(R.id.closeTv);
        networkErrText = findViewById(R.id.network_err_text);
        cornerMaskLeftBottom = findViewById(R.id.round_conner_mask_left_bottom);
        cornerMaskLeftTop = findViewById(R.id.round_conner_mask_left_top);
        cornerMaskRightBottom = findViewById(R.id.round_conner_mask_right_bottom);
        cornerMaskRightTop = findViewById(R.id.round_conner_mask_right_top);
        showCornerMasks();
        closeText.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onCloseClick(closeText);
            }
        });
        // A retry tap reloads the same URI with a full state reset, so the countdown starts again
        // from zero after a failed load.
        networkErrText.setOnClickListener(view -> loadPicture(loadPicUri));
        resetState();
    }

    /**
     * When the bounds change, the same URI is loaded again without resetting state, so imgLoaded
     * and elapsedTime keep their values across a size change.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            loadPictureInternal(loadPicUri, false);
        }
    }

    /**
     * Recomputes the badge spacing and text size on every measure from the current orientation: 12
     * sp with tighter margins and padding in portrait, 14 sp with wider ones otherwise.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int textSizeSp = 14;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            textSizeSp = 12;
            FileUtils.setMargins(countdownCloseLayout, R.dimen.dp_8, R.dimen.dp_8);
            getResources().getDimensionPixelOffset(R.dimen.dp_3);
            countdownCloseLayout.setPadding(
                    getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_1),
                    getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_3));
        } else {
            FileUtils.setMargins(countdownCloseLayout, R.dimen.dp_16, R.dimen.dp_24);
            countdownCloseLayout.setPadding(
                    getResources().getDimensionPixelOffset(R.dimen.dp_16),
                    getResources().getDimensionPixelOffset(R.dimen.dp_3),
                    getResources().getDimensionPixelOffset(R.dimen.dp_16),
                    getResources().getDimensionPixelOffset(R.dimen.dp_4));
        }
        FileUtils.setTextSize(countdownText, textSizeSp);
        FileUtils.setTextSize(closeText, textSizeSp);
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Selecting shows the badge and lifts the cover to 0.9 alpha; deselecting removes any pending
     * tick, zeroes elapsedTime, clears and hides the badge and dims the cover to 0.38. Playback
     * starts here only when the image is already loaded; otherwise the Glide listener starts it
     * once the load succeeds.
     */
    public void setCurrentSelected(boolean currentSelected) {
        this.currentSelected = currentSelected;

        if (currentSelected) {
            FileUtils.showView(countdownCloseLayout);
            if (picCoverView != null) {
                picCoverView.setAlpha(0.9F);
            }
        } else {
            handler.removeMessages(0);

            elapsedTime = 0;

            FileUtils.hideView(countdownCloseLayout);
            if (countdownText != null) {
                countdownText.setText("");
            }
            if (picCoverView != null) {
                picCoverView.setAlpha(0.38F);
            }
        }

        if (imgLoaded && currentSelected) {
            startPlayback();
        }
    }

    public void setLoadImgSuccess(boolean imgLoaded) {
        this.imgLoaded = imgLoaded;
    }

    public void setShowTotalTime(long showTotalTime) {
        this.showTotalTime = showTotalTime;
    }

    public void setLoadPicUri(String loadPicUri) {
        this.loadPicUri = loadPicUri;
    }

    public VideoCoverView getPicCoverView() {
        return picCoverView;
    }

    public long getShowTotalTime() {
        return showTotalTime;
    }

    public boolean isCountdownEnded() {
        return countdownEnded;
    }

    public String getLoadPicUri() {
        return loadPicUri;
    }

    /**
     * When loaded, calls onResume and runs the first tick immediately, continuing from the current
     * elapsedTime rather than from zero. When not loaded, it resets state and reloads, and the
     * success callback calls startPlayback again if the view is still selected.
     */
    public void startPlayback() {
        Logger2.info("ShowPictureView", "startTime");
        if (imgLoaded) {
            countdownEnded = false;
            if (actionListener != null) {
                actionListener.onResume();
            }

            updateCountdown();
        } else {
            loadPicture(loadPicUri);
        }
    }

    /**
     * Removing the pending tick freezes the countdown at elapsedTime, so a later startPlayback
     * continues from that point.
     */
    public void stopCountdown() {
        handler.removeMessages(0);
        countdownEnded = true;
        if (actionListener != null) {
            actionListener.onPause();
        }
    }

    /**
     * Unlike startPlayback, the first tick is posted to the queue rather than run inline.
     */
    public void startCountdown() {
        countdownEnded = false;
        if (actionListener != null) {
            actionListener.onStart();
        }
        handler.sendEmptyMessage(0);
    }

    public void hideCornerMasks() {
        FileUtils.hideView(cornerMaskLeftBottom);
        FileUtils.hideView(cornerMaskLeftTop);
        FileUtils.hideView(cornerMaskRightBottom);
        FileUtils.hideView(cornerMaskRightTop);
    }

    public void showCornerMasks() {
        FileUtils.showView(cornerMaskLeftBottom);
        FileUtils.showView(cornerMaskLeftTop);
        FileUtils.showView(cornerMaskRightBottom);
        FileUtils.showView(cornerMaskRightTop);
    }

    /**
     * Example with showTotalTime 5000: at elapsed 0 the text is "5s | ", at 4900 ceil(100/1000)
     * gives "1s | ", and at 5000 the end branch runs. Removing message 0 before posting keeps at
     * most one tick queued, so calling this while a tick is pending does not double the rate.
     */
    public final void updateCountdown() {
        if (elapsedTime < showTotalTime) {
            String text = (int) Math.ceil((showTotalTime - elapsedTime) / 1000.0f) + "s | ";
            if (countdownText != null) {
                countdownText.setText(text);
            }

            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 200L);
            // elapsedTime advances after the next tick is scheduled; a total that is not a
            // multiple of 200, such as 4100, ends on the tick where elapsed first reaches 4200.
            elapsedTime += 200L;
        } else {
            // No further tick is posted in this branch, which stops the loop after onCountdownEnd.
            if (countdownText != null) {
                countdownText.setText("");
            }
            countdownEnded = false;
            if (actionListener != null) {
                actionListener.onCountdownEnd();
            }
        }
    }

    public void loadPicture(String adImageLoadUrl) {
        loadPictureInternal(adImageLoadUrl, true);
    }

    /**
     * Clears the loaded flag and the elapsed time and hides the error text and badge, so the next
     * successful load starts a fresh countdown.
     */
    public final void resetState() {
        imgLoaded = false;
        if (countdownText != null) {
            countdownText.setText("");
        }

        FileUtils.hideView(networkErrText);
        FileUtils.hideView(countdownCloseLayout);
        elapsedTime = 0;
    }

    /**
     * isResetState is true for explicit loads and retries and false for layout reloads. The
     * thumbnail multiplier is 0.5 in portrait and 1.0 otherwise, the URI itself is the cache
     * signature, and all results are cached on disk.
     */
    public final void loadPictureInternal(String picturePath, boolean isResetState) {
        if (isResetState) {
            resetState();
        }
        loadPicUri = picturePath;

        int configOrien = getResources().getConfiguration().orientation;
        float thunbMul = configOrien == Configuration.ORIENTATION_PORTRAIT
                ? 0.5f : 1.0f;
        Glide.with(context)
                .load(loadPicUri)
                .thumbnail(thunbMul)
                .listener(new PictureLoadListener(this))
                .signature(new ObjectKey(loadPicUri))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop())
                .placeholder(R.drawable.short_video_placeholder_cover)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(picCoverView);
    }

    /**
     * Holds the view through a WeakReference so a pending Glide request does not keep the view
     * reachable. Both callbacks return false, so Glide still applies its own result handling to
     * the target.
     */
    private static class PictureLoadListener implements RequestListener<Drawable> {
        public WeakReference<ShowPictureView> viewRef;

        public PictureLoadListener(ShowPictureView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Marks the picture unloaded and shows the error text, worded as a weak-network retry
         * prompt when there is no connection and as a play error otherwise.
         */
        @Override
        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target,
                                    boolean b) {
            ShowPictureView view = viewRef.get();
            if (view == null) {
                return false;
            }
            view.setLoadImgSuccess(false);
            FileUtils.showView(ShowPictureView.getNetworkErrText(view));
            if (!NetworkUtils.isNetworkConnected()) {
                if (ShowPictureView.getNetworkErrText(view) != null) {
                    ShowPictureView.getNetworkErrText(view).setText(R.string.feed_network_weak_retry);
                }
            } else {
                if (ShowPictureView.getNetworkErrText(view) != null) {
                    ShowPictureView.getNetworkErrText(view).setText(R.string.feed_short_video_play_error);
                }
            }
            return false;
        }

        /**
         * Hides the error text and marks the picture loaded; the countdown starts here only if the
         * view is selected, otherwise it waits for setCurrentSelected(true).
         */
        @Override
        public boolean onResourceReady(Drawable o, Object o2, Target<Drawable> target,
                                       DataSource dataSource, boolean b) {
            Drawable drawable = o;
            ShowPictureView view = viewRef.get();
            if (view != null) {
                FileUtils.hideView(ShowPictureView.getNetworkErrText(view));

                view.setLoadImgSuccess(true);
                if (ShowPictureView.isCurrentSelected(view)) {
                    FileUtils.showView(view.countdownCloseLayout);
                    view.startPlayback();
                }
            }
            return false;
        }
    }

    /**
     * Static accessors through which the nested listener reads the view's fields.
     */
    public static TextView getNetworkErrText(ShowPictureView view) {
        return view.networkErrText;
    }

    public static boolean isCurrentSelected(ShowPictureView view) {
        return view.currentSelected;
    }

    /**
     * Host callbacks: onStart comes from startCountdown, onPause from stopCountdown, onResume from
     * startPlayback, onCloseClick from the close tap and onCountdownEnd when the time runs out.
     */
    public interface ActionListener {
        void onStart();

        void onPause();

        void onResume();

        void onCloseClick(TextView closeView);

        void onCountdownEnd();
    }
}
