/*
 * Runs a vertical list of short videos in which one selected item at a time plays through the
 * player returned by ShortVideoPlayer.getInstance(). Scroll callbacks, item clicks and the more
 * menu pick a target position. switchVideoToPlay releases the old item and calls
 * setVideoPlayingState, which wires that item's controls and hands a CreatePlayerTask to
 * TaskExecutor; the task resets the player and attaches a fresh TextureView on the UI thread.
 * Player callbacks, the playback tick and all UI timeouts meet in handleMessage on uiHandler.
 * adapter.selectedPosition, adapter.curViewHolder and createPlayPosition are the shared state, and
 * most callbacks act only while createPlayPosition still equals the selected position.
 */
package com.huawei.discover.feed.shortvideo.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.shortvideo.view.ShortVideoRecyclerView;
import com.huawei.discover.feed.shortvideo.view.ShortVideoView;
import com.huawei.discover.feed.shortvideo.view.ShowPictureView;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ShortVideoViewController;
import unnamed.WlanMonitor;
import unnamed.PreloaderImpl;
import unnamed.ShortVideoAdapter;
import unnamed.InListVideoViewHolder;
import unnamed.LogUtil;
import unnamed.PictureAdViewHolder;
import unnamed.StringUtils2;
import unnamed.ShortVideoViewHolder;
import unnamed.ShortVideoPlayer;
import unnamed.Logger2;
import unnamed.CommonUtil;
import unnamed.ShortVideoDataLoader;
import unnamed.ShortVideoGestureListener;
import unnamed.ScreenOrientationListener;
import unnamed.NewsListCallback2;
import unnamed.ShortVideoPageListener;
import unnamed.ShortVideoPlayerListener;
import unnamed.SeekBarChangeListener;
import unnamed.ShortVideoPageListener2;
import unnamed.ShortVideoAdListener;
import unnamed.ShareManager;
import unnamed.NewsUtil;
import unnamed.PreloaderManager;
import unnamed.TaskExecutor;
import unnamed.ScreenUtils;
import unnamed.FileUtils;

/**
 * Besides the page lifecycle, the activity is the data loader's callback, the handler's callback,
 * the video view controller for full-screen and back clicks, and the Wi-Fi monitor's listener.
 * Several private members are reached from outside only through the static call*, get* and set*
 * methods below.
 */
public class ShortVideoPageActivity extends FragmentActivity
        implements NewsListCallback2, Handler.Callback, ShortVideoViewController, WlanMonitor.WlanStateCallback {
    private static final String TAG = "ShortVideoPageActivity";

    /**
     * Message codes for uiHandler, each consumed by one case in handleMessage. Hides the play
     * button and bottom toolbar, and shows the thin progress bar in their place.
     */
    private static final int MSG_HIDE_BOTTOM_BAR = 101;

    /**
     * Fades the title, share and more buttons of the current item to HIDE_ALPHA after they were
     * shown at SHOW_ALPHA.
     */
    private static final int MSG_DIM_ITEM_INFO = 102;

    /**
     * Posted by playbackTickTask from the timer thread, so the seek bar and time labels are always
     * updated on the main looper.
     */
    private static final int MSG_TIME_UPDATER = 103;

    /**
     * arg1 carries the position to play; sent after an item is removed through the more menu.
     */
    private static final int MSG_SWITCH_TO_POSITION = 104;

    /**
     * arg1 carries the current position and the handler scrolls to arg1 + 1; playNextVideo sends
     * it with a delay after leaving full screen.
     */
    private static final int MSG_SMOOTH_MOVE_TO_NEXT = 105;

    /**
     * obj must be a NewsModel or the message is ignored; dismissLoadingView drops any pending
     * copy.
     */
    private static final int MSG_CREATE_PLAYER = 106;

    /**
     * Loading timeout: if it fires while the same position is still selected, the loading view is
     * replaced by the network error text.
     */
    private static final int MSG_CANCEL_LOADING = 107;

    /**
     * Ends the play/pause switch animation and shows the play button again.
     */
    private static final int MSG_HIDE_SWITCH_ANIMATION = 108;

    /**
     * Re-enables the orientation sensor after a forced rotation has had time to settle.
     */
    private static final int MSG_ENABLE_SENSOR = 109;

    /**
     * Re-attaches the current ShortVideoView to its item container; sent with a delay and
     * de-duplicated by textureResetListener.
     */
    private static final int MSG_ADD_VIEW = 110;

    /**
     * Upper bound on the model count in onScrolled; scrolling near the end loads more only while
     * fewer models than this are held.
     */
    private static final float CAN_LOAD_MORE_PERCENT = 200f;

    /**
     * In showLoadedFailed, a smaller item count selects footer state 3; a count at or above this
     * value selects footer state 2.
     */
    private static final float MAX_LOAD_NUMBER = 201f;

    /**
     * Load-more margin: with 20 items the threshold is 20 - 4 = 16, so loading starts once
     * position 16 becomes the last visible one.
     */
    private static final int SCROLL_POSITION_NUM = 4;

    /**
     * Length of the play/pause switch animation before MSG_HIDE_SWITCH_ANIMATION restores the play
     * button.
     */
    private static final int PLAY_ANIMATION_MS = 330;

    /**
     * Duration of the item mask cross-fade started in setVideoPlayingState.
     */
    private static final int MASK_ANIMATION_MS = 600;

    /**
     * Delay before MSG_HIDE_BOTTOM_BAR hides the bottom toolbar after it was shown.
     */
    private static final int AUTO_HIDE_BOTTOM_BAR_MS = 3000;

    /**
     * Delay before MSG_DIM_ITEM_INFO dims the title, share and more buttons.
     */
    private static final int AUTO_HIDE_CONTROLLER_MS = 3000;

    /**
     * Period of playbackTickTask, giving five seek bar updates per second.
     */
    private static final int TIME_UPDATER_PERIOD_MS = 200;

    /**
     * Time allowed for buffering before MSG_CANCEL_LOADING turns the loading view into an error.
     */
    private static final int SHORT_VIDEO_LOADING_TIMEOUT_MS = 15000;

    /**
     * Pause after forcing an orientation before the sensor listener is enabled again, so the
     * forced rotation is not undone at once.
     */
    private static final int ENABLE_SCREEN_TIMEOUT_MS = 1000;

    /**
     * Debounce delay for MSG_ADD_VIEW after the player reports a texture reset.
     */
    private static final int ADD_VIEW_DELAY_MS = 1000;

    /**
     * Delay before the freshly added TextureView asks for another layout pass.
     */
    private static final int TEXTURE_VIEW_REQ_LAYOUT_DELAY = 10;

    /**
     * Wait after leaving full screen before scrolling to the next item, so the list is back in its
     * portrait layout.
     */
    private static final int SMOOTH_MOVE_DELAY = 500;

    /**
     * Wait after removing an item before switching to the new selection, letting the data-set
     * change lay out first.
     */
    private static final int DELETE_ITEM_DELAY_MS = 200;

    /**
     * 3600000 ms is one hour; the tick handler ignores any position or duration outside 0 up to
     * one hour.
     */
    private static final int MAX_SHORT_VIDEO_TIME_MS = 3600000;

    /**
     * A saved resume position closer than 1.5 s to either end of the video is stored as 0 instead.
     */
    private static final int SMALLEST_TIME_DIFF_MS = 1500;

    /**
     * Alpha of the title, share and more buttons while shown; HIDE_ALPHA is their dimmed level.
     */
    private static final float SHOW_ALPHA = 0.9F;

    private static final float HIDE_ALPHA = 0.38F;

    /**
     * Values passed to ShortVideoView.setCurrentDirection; onFullScreenClick and onBackClick
     * compare against them to decide which way to switch.
     */
    private static final int DIRECTION_FULL_SCREEN = 0;

    private static final int DIRECTION_LIST = 1;

    /**
     * Orientation lock state: UNLIMITED means the sensor decides, PORTRAIT and LANDSCAPE mean a
     * forced orientation that handleOrientationChanged releases once the device is physically held
     * that way.
     */
    private static final int ORIENTATION_STATE_UNLIMITED = -1;

    private static final int ORIENTATION_STATE_PORTRAIT = 0;

    private static final int ORIENTATION_STATE_LANDSCAPE = 1;

    /**
     * Immersive flags applied as one mask: set together when hiding the bars and cleared together
     * when showing them.
     */
    private static final int FULL_SCREEN_UI_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * Main-looper handler with this activity as callback; created in onCreate before any listener
     * that posts to it is installed.
     */
    public Handler uiHandler;

    /**
     * Delivers onNetworkChanged and the Wi-Fi state callbacks; its broadcast receiver is
     * unregistered in onDestroy.
     */
    public WlanMonitor wlanMonitor;

    /**
     * Disabled while an orientation is being forced and while stopped; MSG_ENABLE_SENSOR turns it
     * back on.
     */
    public OrientationEventListener orientationListener;

    /**
     * Set to 0 in onCreate, which makes updateNavBarPadding return at once; it is also subtracted
     * from fullScreenWidth.
     */
    public int navBarWidth;

    /**
     * Non-null only while the playback tick runs; stopPlaybackTimer shuts it down and clears it so
     * startPlaybackTimer can create a new one.
     */
    public ScheduledExecutorService playbackTimer;

    public GestureDetector gestureDetector;

    public boolean isChinaRegion;

    public ShortVideoAdapter adapter;

    public ShortVideoRecyclerView recyclerView;

    public ShortVideoDataLoader dataLoader;

    public ImageView backButton;

    public ImageView searchButton;

    public RelativeLayout fullScreenContainer;

    public ImageView moreButton;

    public PopupWindow popupWindow;

    public View popupView;

    /**
     * Set when the trailing item is tapped to load more, so a failed load shows the retry toast
     * only for that explicit request.
     */
    public boolean needLoadMore = false;

    /**
     * Set by a tap on the play button; resetScreenState shows the stop animation only then, and
     * showSwitchAnimation, showLoadingState and toggleControls clear it.
     */
    public boolean playClicked = false;

    public String newsId = "";

    public String cpId = "";

    public boolean isFullScreen = false;

    /**
     * Makes the bind of position 0 start the first video and the first loadVideos request exactly
     * once.
     */
    public boolean isFirstBind = true;

    /**
     * False while a programmatic smooth scroll runs: onScrolled then only releases the old item,
     * and the idle scroll state plays pendingPlayPosition.
     */
    public boolean needPlayOnScrollStop = true;

    /**
     * Target of the last smoothMoveToPosition, played when the scroll settles.
     */
    public int pendingPlayPosition = 0;

    /**
     * Position the player was last prepared for, or -1 when none; comparing it with
     * adapter.selectedPosition tells callbacks whether they still belong to the visible item.
     */
    public int createPlayPosition = -1;

    /**
     * Set when a user drag moves the selection onto another item, so the idle scroll state starts
     * playback there.
     */
    public boolean isScrollOverOneItem = false;

    public int orientationState = ORIENTATION_STATE_UNLIMITED;

    /**
     * Starts at -1 so the first updateNavBarPadding call always applies padding for the current
     * rotation.
     */
    public int lastRotation = -1;

    /**
     * Auto-rotation setting read when the activity is constructed; the first bind switches to
     * sensor orientation only if it is on.
     */
    public boolean autoRotateEnabled = ScreenUtils.isAutoRotationOn();

    /**
     * List item video box; updateSizes sets the height to 9/16 of the width.
     */
    public int listItemWidth = 0;

    public int listItemHeight = 0;

    /**
     * Full-screen video box: screen width minus navBarWidth by the screen height.
     */
    public int fullScreenWidth = 0;

    public int fullScreenHeight = 0;

    /**
     * First item, filled from the launch intent in onCreate and handed to the adapter.
     */
    public NewsModel newsModel = new NewsModel();

    /**
     * Runs on the timer thread and only posts MSG_TIME_UPDATER, keeping all view access on the
     * main thread.
     */
    public Runnable playbackTickTask = () -> uiHandler.sendEmptyMessage(MSG_TIME_UPDATER);

    /**
     * Set when the mobile-network toast is shown; the first bind of position 0 then prepares the
     * video without starting it.
     */
    public boolean showNetErrorToastPending = false;

    /**
     * These static methods expose private fields and methods through calls that take the activity;
     * the setters return the value they store.
     */
    public static boolean setNeedPlayScrollStop(ShortVideoPageActivity activity, boolean needPlay) {
        activity.needPlayOnScrollStop = needPlay;
        return needPlay;
    }

    public static void callStartPlaybackTimer(ShortVideoPageActivity activity) {
        activity.startPlaybackTimer();
    }

    public static void callResetScreenState(ShortVideoPageActivity activity) {
        activity.resetScreenState();
    }

    public static void callOnVideoItemSelected(ShortVideoPageActivity activity, int position) {
        activity.onVideoItemSelected(position);
    }

    /**
     * Runs when the player finishes a video: it stops the tick timer, then either shows a replay
     * state on the last playable item or moves on to the next one.
     */
    public static void onPlayerComplete(ShortVideoPageActivity activity) {
        activity.stopPlaybackTimer();
        if (activity.isShortVideoViewAvailable()) {
            ShortVideoViewHolder holder = activity.adapter.curViewHolder;
            holder.shortVideoView.getPlay().setImageResource(R.drawable.ic_short_video_play);
            ShortVideoAdapter adapter = activity.adapter;
            int curPlayPosition = adapter.selectedPosition;
            int videoItemCount = adapter.getItemCount();
            Logger2.info(TAG, "shortVideoPlayerComplete curPlayPosition " + curPlayPosition
                    + " videoItemCount " + videoItemCount);
            // The final adapter position is not playable (onVideoItemSelected loads more there and
            // the scroll handlers reject it), so itemCount - 2 is the last video; with 11 items,
            // finishing position 9 shows replay instead of scrolling.
            if (curPlayPosition == videoItemCount - 2) {
                // the last video has finished, so show the replay state instead of moving on
                if (activity.isFullScreen) {
                    activity.exitFullScreen();
                }
                // Dropping the controller stops full-screen and back clicks from reaching this
                // activity while the item shows only its cover and play button.
                holder.shortVideoView.setShortVideoViewController(null);
                holder.shortVideoView.getLoadingView().setVisibility(View.GONE);
                AnimationDrawable loadingDrawable = holder.shortVideoView.getLoadingDrawable();
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                }
                holder.shortVideoView.getTextureViewContainer().setVisibility(View.GONE);
                holder.shortVideoView.getBottomToolBar().setVisibility(View.GONE);
                holder.shortVideoView.getBottomProgress().setVisibility(View.GONE);
                holder.shortVideoView.getNetErrorView().setVisibility(View.GONE);
                holder.shortVideoView.getSurfaceMask().setVisibility(View.VISIBLE);
                holder.shortVideoView.getPlay().setVisibility(View.VISIBLE);
                holder.shortVideoView.getVideoCover().setVisibility(View.VISIBLE);
                holder.shareButton.setAlpha(SHOW_ALPHA);
                holder.moreButton.setAlpha(SHOW_ALPHA);
                holder.titleView.setAlpha(SHOW_ALPHA);
                // Cancel pending auto-hide and dim messages so the replay controls stay visible at
                // full alpha.
                activity.uiHandler.removeMessages(MSG_HIDE_BOTTOM_BAR);
                activity.uiHandler.removeMessages(MSG_DIM_ITEM_INFO);
                // Replay clears the old texture and runs the full selection path again for the
                // same position.
                holder.shortVideoView.getPlay().setOnClickListener(view -> {
                    holder.shortVideoView.clearTextureView();
                    activity.setVideoPlayingState(holder, curPlayPosition, true, true);
                });
                // The saved position is reset so the replay starts at 0 rather than at the end of
                // the video.
                activity.adapter.getModel(curPlayPosition).ifPresent(model -> model.setCurrentDuration(0));
                // startBlocked keeps onStart from resuming the finished video when the activity
                // comes back to the foreground.
                ShortVideoPlayer.getInstance().startBlocked = true;
            } else {
                activity.playNextVideo();
            }
        }
    }

    public static int getCreatePlayPosition(ShortVideoPageActivity activity) {
        return activity.createPlayPosition;
    }

    public static boolean callIsShortVideoViewAvailable(ShortVideoPageActivity activity) {
        return activity.isShortVideoViewAvailable();
    }

    public static boolean isPlayClicked(ShortVideoPageActivity activity) {
        return activity.playClicked;
    }

    public static boolean isAutoRotateEnabled(ShortVideoPageActivity activity) {
        return activity.autoRotateEnabled;
    }

    public static Handler getUiHandler(ShortVideoPageActivity activity) {
        return activity.uiHandler;
    }

    public static boolean isInFullScreen(ShortVideoPageActivity activity) {
        return activity.isFullScreen;
    }

    public static void callPlayNextVideo(ShortVideoPageActivity activity) {
        activity.playNextVideo();
    }

    public static void callResumeAfterAd(ShortVideoPageActivity activity) {
        activity.resumeAfterAd();
    }

    public static ShortVideoAdapter getAdapter(ShortVideoPageActivity activity) {
        return activity.adapter;
    }

    /**
     * Pads fullScreenContainer on the side where the navigation bar lies: rotation 90 pads the
     * left, 270 the right, anything else removes padding. Nothing changes while the rotation
     * matches lastRotation.
     */
    private void updateNavBarPadding() {
        if (navBarWidth == 0) {
            return;
        }
        int newRotation = getWindowManager().getDefaultDisplay().getRotation();
        if (newRotation == lastRotation) {
            return;
        }
        lastRotation = newRotation;
        if (newRotation == Surface.ROTATION_90) {
            fullScreenContainer.setPadding(navBarWidth, 0, 0, 0);
        } else if (newRotation == Surface.ROTATION_270) {
            fullScreenContainer.setPadding(0, 0, navBarWidth, 0);
        } else {
            fullScreenContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Posted to the UI thread so it can be called from player callbacks. Clearing
     * FLAG_KEEP_SCREEN_ON lets the screen time out again while nothing plays.
     */
    private void resetScreenState() {
        runOnUiThread(
                () -> {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (isShortVideoViewAvailable()) {
                        if (playClicked) {
                            showSwitchAnimation(R.drawable.short_video_stop);
                        }
                        adapter.curViewHolder
                                .shortVideoView
                                .getPlay()
                                .setImageResource(R.drawable.ic_short_video_play);
                    }
                });
    }

    /**
     * Installs the player error callback, which turns the error extra code into a message on the
     * current item and returns true so the error counts as handled.
     */
    private void setPlayerErrorListener() {
        ShortVideoPlayer.getInstance().errorListener =
                (player, what, extra) -> {
                    ShortVideoViewHolder curViewHolder = adapter.curViewHolder;
                    if (curViewHolder == null) {
                        Logger2.warnMessage(TAG, "setOnPlayerErrorListener curViewHolder is null");
                        return true;
                    }
                    // The listed extra codes all show the network error text, one code shows the
                    // feed_short_video_err_404 text, and every other code shows the generic play
                    // error.
                    switch (extra) {
                        case 1001:
                        case 1005:
                        case 100201000:
                        case 100201423:
                        case 101101000:
                        case 101102000:
                        case 101103000:
                        case 101201000:
                        case 101301000:
                        case 101302000:
                        case 101401000:
                        case 101402000:
                        case 101403000:
                        case 101501000:
                        case 101601000:
                        case 101701000:
                        case 101702000:
                        case 101801000:
                        case 100201400:
                        case 100201401:
                        case 100201403:
                        case 100201405:
                        case 100201406:
                        case 100201407:
                        case 100201408:
                        case 100201409:
                        case 100201411:
                        case 100201412:
                        case 100201413:
                        case 100201414:
                        case 100201415:
                        case 100201416:
                        case 100201417:
                        case 100201500:
                        case 100201501:
                        case 100201502:
                        case 100201503:
                        case 100201504:
                        case 100201505:
                            showPlayerError(curViewHolder, R.string.feed_short_video_err_network);
                            break;
                        case 100201404:
                            showPlayerError(curViewHolder, R.string.feed_short_video_err_404);
                            break;
                        default:
                            showPlayerError(curViewHolder, R.string.feed_short_video_play_error);
                            break;
                    }
                    Logger2.error(TAG, "setOnPlayerErrorListener network extra " + extra);
                    // Saves the reached position only when the failing player still belongs to the
                    // selected item, so the retry button resumes from there.
                    if (createPlayPosition == adapter.selectedPosition) {
                        final int posTmp = ShortVideoPlayer.getInstance().getVideoCurPosition();
                        adapter.getModel(createPlayPosition).ifPresent(model -> model.setCurrentDuration(posTmp));
                    }
                    return true;
                };
    }

    /**
     * Installs the player info callback; the logged names identify the cases, and every event
     * returns true.
     */
    private void setPlayerInfoListener() {
        ShortVideoPlayer.getInstance().infoListener =
                (player, what, extra) -> {
                    ShortVideoViewHolder curViewHolder = adapter.curViewHolder;
                    if (curViewHolder == null) {
                        Logger2.warnMessage(TAG, "setOnPlayerInfoListener curViewHolder is null");
                        return true;
                    }

                    switch (what) {
                        case 204:
                            Logger2.info(TAG, "setOnPlayerInfoListener MEDIA_INFO_BUFFERING_START 204");
                            // Buffering start: show the loading view and block auto-start, so
                            // onStart does not call start on a player that is still buffering.
                            runOnUiThread(() -> showLoadingState(curViewHolder));
                            ShortVideoPlayer.getInstance().startBlocked = true;
                            stopPlaybackTimer();
                            break;
                        case 205:
                            Logger2.info(TAG, "setOnPlayerInfoListener MEDIA_INFO_BUFFERING_END 205");
                            runOnUiThread(() -> dismissLoadingView(curViewHolder, true));
                            // Buffering end unblocks start only if the player is actually playing,
                            // keeping a user pause in force.
                            if (ShortVideoPlayer.getInstance().isPlaying()) {
                                ShortVideoPlayer.getInstance().startBlocked = false;
                            }
                            startPlaybackTimer();
                            break;
                        case 207:
                            Logger2.info(TAG, "setOnPlayerInfoListener MEDIA_INFO_VIDEO_RENDERING_START 207");
                            // Rendering start for the selected item hides the cover; for a stale
                            // position the player is stopped through TaskExecutor and
                            // createPlayPosition is cleared.
                            if (createPlayPosition == adapter.selectedPosition) {
                                runOnUiThread(
                                        () -> {
                                            curViewHolder.shortVideoView.getVideoCover().setVisibility(View.GONE);
                                            dismissLoadingView(curViewHolder, true);
                                        });
                            } else {
                                TaskExecutor.getInstance()
                                        .execute(
                                                () -> {
                                                    createPlayPosition = -1;
                                                    ShortVideoPlayer.getInstance().stop();
                                                });
                            }
                            break;
                        case 218:
                            Logger2.info(TAG, "setOnPlayerInfoListener MEDIA_INFO_MATCH_PRELOAD 218");
                            break;
                        default:
                            break;
                    }

                    return true;
                };
    }

    private void setPlayerPreparedListener() {
        // Prepared and completion handling is delegated to ShortVideoPlayerListener, which holds
        // this activity.
        ShortVideoPlayer.getInstance().playbackListener = new ShortVideoPlayerListener(this);
    }

    private void setRetryAddViewListener() {
        // Each texture reset replaces any pending MSG_ADD_VIEW, so a burst of resets re-attaches
        // the view only once, 1000 ms after the last one.
        ShortVideoPlayer.getInstance().textureResetListener =
                () -> {
                    uiHandler.removeMessages(MSG_ADD_VIEW);
                    uiHandler.sendEmptyMessageDelayed(MSG_ADD_VIEW, ADD_VIEW_DELAY_MS);
                };
    }

    /**
     * Fits the new video size into the full-screen box or the list item box, depending on
     * isFullScreen at the moment the size arrives.
     */
    private void setVideoSizeListener() {
        ShortVideoPlayer.getInstance().sizeChangeListener = (width, height) -> {
            if (!isShortVideoViewAvailable()) {
                return;
            }
            ShortVideoView shortVideoView = adapter.curViewHolder.shortVideoView;
            if (isFullScreen) {
                Logger2.info(TAG,
                        String.format(Locale.ENGLISH, "onVideoSizeChanged fullscreen %d %d %d %d",
                                width, height, fullScreenWidth, fullScreenHeight));

                runOnUiThread(() -> shortVideoView.resizeVideoTextureView(
                        width, height, fullScreenWidth, fullScreenHeight));
            } else {
                Logger2.info(TAG,
                        String.format(Locale.ENGLISH, "onVideoSizeChanged list %d %d %d %d",
                                width, height, listItemWidth, listItemHeight));

                runOnUiThread(() -> shortVideoView.resizeVideoTextureView(
                        width, height, listItemWidth, listItemHeight));
            }
        };
    }

    /**
     * Deselects whatever item is selected: picture and in-list video ads are told to stop, and a
     * ShortVideoViewHolder gets its position saved and the player paused. The item view is always
     * reset to the unselected look.
     */
    private void releaseCurrentVideo() {
        if (adapter == null) {
            return;
        }
        RecyclerView.ViewHolder curSelectedViewHolder =
                getViewHolderAt(adapter.selectedPosition);
        if (curSelectedViewHolder != null) {
            if (curSelectedViewHolder instanceof PictureAdViewHolder) {
                adapter.updateSelection(
                        adapter.selectedPosition, (PictureAdViewHolder) curSelectedViewHolder, false);
            }
            if (curSelectedViewHolder instanceof InListVideoViewHolder) {
                InListVideoViewHolder videoViewHolder =
                        (InListVideoViewHolder) curSelectedViewHolder;
                StringUtils2.logWithValue("setVideoNotPlay start, playPosition : ", adapter.selectedPosition,
                        "InListVideoViewHolder");
                videoViewHolder.videoAdView.stopPlay();
                videoViewHolder.adInfoView.setCurrentSelected(false);
                videoViewHolder.videoAdView.refreshUi(0, false);
            }
        }
        // A pending re-attach must not put the old video view back after it has been released.
        uiHandler.removeMessages(MSG_ADD_VIEW);
        ShortVideoViewHolder curViewHolder = adapter.curViewHolder;
        if (curViewHolder == null) {
            Logger2.warnMessage(TAG, "switchVideoToPlay curViewHolder is null");
            return;
        }
        // createPlayPosition is cleared right away, before the asynchronous pause, so late player
        // callbacks already see a mismatch and leave this item alone.
        final int position = createPlayPosition;
        if (position == adapter.selectedPosition) {
            createPlayPosition = -1;
            TaskExecutor.getInstance()
                    .execute(
                            () -> {
                                int videoCurPosition = ShortVideoPlayer.getInstance().getVideoCurPosition();
                                int videoDuration = ShortVideoPlayer.getInstance().getVideoDuration();
                                // a position near the start or the end is not worth resuming
                                final int posTmp = videoCurPosition < SMALLEST_TIME_DIFF_MS
                                        || Math.abs(videoDuration - videoCurPosition) < SMALLEST_TIME_DIFF_MS
                                        ? 0 : videoCurPosition;
                                adapter.getModel(position).ifPresent(model -> model.setCurrentDuration(posTmp));

                                if (ShortVideoPlayer.getInstance().isPlaying()) {
                                    ShortVideoPlayer.getInstance().pause();
                                }
                            });
        }
        // Runs for the selected position even if the player belonged to another item, so the
        // selected item always ends in the default state.
        initDefaultItemState(curViewHolder, adapter.selectedPosition);
    }

    /**
     * Pending ticks are removed first so no update lands after the timer stops; the executor is
     * then shut down and cleared.
     */
    private void stopPlaybackTimer() {
        uiHandler.removeMessages(MSG_TIME_UPDATER);
        ScheduledExecutorService service = playbackTimer;
        if (service != null && !service.isShutdown()) {
            playbackTimer.shutdown();
            playbackTimer = null;
        }
    }

    /**
     * Does nothing while a timer exists, so repeated calls never stack timers; the first tick
     * fires at once and then every 200 ms.
     */
    private void startPlaybackTimer() {
        if (playbackTimer == null) {
            playbackTimer = Executors.newSingleThreadScheduledExecutor();
            playbackTimer.scheduleAtFixedRate(
                    playbackTickTask, 0, TIME_UPDATER_PERIOD_MS, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Recomputes the list and full-screen boxes from the current screen size and updates the list
     * padding. In landscape the list is narrowed to a centred column as wide as the short screen
     * side.
     */
    private void updateSizes() {
        int hInset;
        if (ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            // For a 2340 by 1080 screen in landscape, hInset = (2340 - 1080) / 2 = 630, leaving
            // the same 1080 px column as portrait.
            hInset = (Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    - Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())) / 2;
        } else {
            hInset = 0;
        }

        // With that column and dp_16 at 48 px, listItemWidth = 1080 - 96 = 984 and listItemHeight
        // = (int) (984 * 9 / 16.0) = 553.
        listItemWidth = ScreenUtils.getScreenWidth() - hInset * 2
                - getResources().getDimensionPixelOffset(R.dimen.dp_16) * 2;
        listItemHeight = (int) (listItemWidth * 9 / 16.0F);

        fullScreenWidth = ScreenUtils.getScreenWidth() - navBarWidth;
        fullScreenHeight = ScreenUtils.getScreenHeight();

        if (recyclerView != null) {
            // Top padding of 56 dp keeps the first item below the back and search buttons.
            recyclerView.setPadding(hInset, ScreenUtils.dpToPx(this, 56.0F), hInset, 0);
        }
    }

    /**
     * Shows the title, share and more buttons at full alpha and restarts their dim timer, so each
     * tap gives them another 3000 ms.
     */
    private void showControlsTemporarily(ShortVideoViewHolder holder) {
        holder.titleView.setAlpha(SHOW_ALPHA);
        holder.shareButton.setAlpha(SHOW_ALPHA);
        holder.moreButton.setAlpha(SHOW_ALPHA);
        uiHandler.removeMessages(MSG_DIM_ITEM_INFO);
        uiHandler.sendEmptyMessageDelayed(MSG_DIM_ITEM_INFO, AUTO_HIDE_CONTROLLER_MS);
    }

    /**
     * Dispatches every MSG_ code. With no current item holder, nothing is handled and false is
     * returned, including the sensor message.
     */
    @Override
    public boolean handleMessage(Message message) {
        ShortVideoViewHolder curViewHolder = adapter.curViewHolder;
        if (curViewHolder == null) {
            Logger2.warnMessage(TAG, "handleMessage curViewHolder is null");
            return false;
        }
        switch (message.what) {
            case MSG_HIDE_BOTTOM_BAR:
                Logger2.info(TAG, "handleMessage 101");
                curViewHolder.shortVideoView.getPlay().setVisibility(View.GONE);
                curViewHolder.shortVideoView.getBottomToolBar().setVisibility(View.GONE);
                curViewHolder.shortVideoView.getBottomProgress().setVisibility(View.VISIBLE);
                // The surface mask stays up while the loading view shows, since the loading
                // indicator is drawn over it.
                if (curViewHolder.shortVideoView.getLoadingView().getVisibility() == View.GONE) {
                    curViewHolder.shortVideoView.getSurfaceMask().setVisibility(View.GONE);
                }
                if (isFullScreen) {
                    curViewHolder.shortVideoView.getTopToolBar().setVisibility(View.GONE);
                }
                break;
            case MSG_DIM_ITEM_INFO:
                Logger2.info(TAG, "handleMessage 102");
                curViewHolder.titleView.setAlpha(HIDE_ALPHA);
                curViewHolder.shareButton.setAlpha(HIDE_ALPHA);
                curViewHolder.moreButton.setAlpha(HIDE_ALPHA);
                break;
            case MSG_TIME_UPDATER: {
                Logger2.info(TAG, "handleMessage 103");
                int curMilliseconds = ShortVideoPlayer.getInstance().getVideoCurPosition();
                int totalMilliseconds = ShortVideoPlayer.getInstance().getVideoDuration();
                // Positions or durations below 0 or of one hour or more are skipped, leaving the
                // seek bar as it was.
                if (curMilliseconds < 0 || curMilliseconds >= MAX_SHORT_VIDEO_TIME_MS
                        || totalMilliseconds < 0 || totalMilliseconds >= MAX_SHORT_VIDEO_TIME_MS) {
                    return false;
                }
                curViewHolder.shortVideoView.getSeekBar().setMax(totalMilliseconds);
                curViewHolder.shortVideoView.getSeekBar().setProgress(curMilliseconds);
                curViewHolder.shortVideoView.getBottomProgress().setMax(totalMilliseconds);
                curViewHolder.shortVideoView.getBottomProgress().setProgress(curMilliseconds);
                curViewHolder.shortVideoView
                        .getCurrentDuration()
                        .setText(CommonUtil.formatDuration(curMilliseconds));
                curViewHolder.shortVideoView
                        .getTotalDuration()
                        .setText(CommonUtil.formatDuration(totalMilliseconds));
                break;
            }
            case MSG_SWITCH_TO_POSITION:
                Logger2.info(TAG, "handleMessage 104");
                // Deselects the old item first and starts the target at once.
                switchVideoToPlay(message.arg1, true, true);
                break;
            case MSG_SMOOTH_MOVE_TO_NEXT: {
                final int curPosition = message.arg1;
                final int nextPosition = curPosition + 1;
                Logger2.info(TAG, "handleMessage 105 nextPlayPosition " + nextPosition);
                smoothMoveToPosition(curPosition, nextPosition);
                break;
            }
            case MSG_CREATE_PLAYER: {
                Logger2.info(TAG, StringUtils2.newBuilder("handleMessage 106 isDmpPlayerPrepared ")
                        .append(NewsUtil.isDmpPlayerPrepared).toString());
                Object object = message.obj;
                if (object instanceof NewsModel) {
                    NewsModel model = (NewsModel) object;
                    // Always targets the current holder, whatever item the message was sent for.
                    createPlayer(adapter.curViewHolder, model, message.arg1 + 1);
                }
                break;
            }
            case MSG_CANCEL_LOADING:
                StringUtils2.appendAndLog(StringUtils2.newBuilder("handleMessage 107 mCreatePlayPos : "),
                        createPlayPosition, TAG);
                // Acts only if the player still belongs to the selected item; the position reached
                // is saved for a retry.
                if (createPlayPosition == adapter.selectedPosition) {
                    dismissLoadingView(curViewHolder, false);
                    curViewHolder.shortVideoView.getNetErrorView().setText(R.string.feed_short_video_err_network);
                    final int posTmp = ShortVideoPlayer.getInstance().getVideoCurPosition();
                    adapter.getModel(createPlayPosition).ifPresent(model -> model.setCurrentDuration(posTmp));
                }
                break;
            case MSG_HIDE_SWITCH_ANIMATION:
                Logger2.info(TAG, "handleMessage 108");
                // The play button comes back as the switch animation is hidden.
                curViewHolder.shortVideoView.getPlay().setVisibility(View.VISIBLE);
                hideImageView(curViewHolder.shortVideoView.getSwitchAnimator());
                break;
            case MSG_ENABLE_SENSOR: {
                Logger2.info(TAG, "handleMessage 109");
                OrientationEventListener listener = orientationListener;
                if (listener != null) {
                    listener.enable();
                }
                break;
            }
            case MSG_ADD_VIEW: {
                Logger2.info(TAG, "handleMessage 110");
                if (!isShortVideoViewAvailable()) {
                    Logger2.warnMessage(TAG, "repeatAddShortVideoView isShortVideoViewAvailable false");
                    break;
                }
                ShortVideoViewHolder videoViewHolder = adapter.curViewHolder;
                ShortVideoView shortVideoView = videoViewHolder.shortVideoView;
                // Re-attaches the current video view to its list container after a texture reset.
                FileUtils.attachView(videoViewHolder.videoContainer, shortVideoView);
                break;
            }
            default:
                Logger2.warnMessage(TAG, "handleMessage invalid message");
                return false;
        }
        return true;
    }

    /**
     * In full screen, back leaves full screen instead of closing the page.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen && isShortVideoViewAvailable()) {
            exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Handles rotation: dismisses the menu, recomputes sizes, then moves the selected content
     * between its list container and fullScreenContainer. In-list ads, post-roll ads, picture ads
     * and the short video view each take their own path, and every path ends in
     * super.onConfigurationChanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger2.info(TAG, "onConfigurationChanged");
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        updateNavBarPadding();
        updateSizes();

        RecyclerView.ViewHolder curSelectedViewHolder =
                getViewHolderAt(adapter.selectedPosition);
        if (curSelectedViewHolder instanceof InListVideoViewHolder) {
            // The in-list ad holder moves its own views and reports whether it is now full screen.
            isFullScreen = ((InListVideoViewHolder) curSelectedViewHolder).handleConfigurationChanged(
                    fullScreenContainer, isFullScreen);
            hideOrShowNavigationBar(isFullScreen);
            super.onConfigurationChanged(newConfig);
            return;
        }
        if (curSelectedViewHolder instanceof ShortVideoViewHolder) {
            ShortVideoViewHolder viewHolder = (ShortVideoViewHolder) curSelectedViewHolder;
            // A video item showing its post-roll ad moves the ad view, not the video view: to
            // fullScreenContainer in landscape, back to the item container in portrait.
            if (viewHolder.hasAfterAd()) {
                Optional<NewsModel> optional = adapter.getModel(adapter.selectedPosition);
                RelativeLayout container = fullScreenContainer;
                boolean lastIsFull = isFullScreen;
                Logger2.info("VideoViewHolder", "onAfterAdConfigurationChanged,lastIsFull:" + lastIsFull);
                NewsModel afterAd = optional.get().getAfterAd();
                boolean isFull;
                if (viewHolder.afterVideoAdView != null || viewHolder.afterPictureAdView != null) {
                    if (ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                        if (container != null) {
                            // Only on the first landscape change; an item that is already full
                            // screen keeps its ad where it is.
                            if (!lastIsFull) {
                                viewHolder.videoContainer.removeAllViews();
                                if (FileUtils.isVideoAdType(afterAd.getType())) {
                                    viewHolder.afterVideoAdView.enterFullScreen();
                                    FileUtils.attachView(container, viewHolder.afterVideoAdView);
                                } else {
                                    FileUtils.attachView(container, viewHolder.afterPictureAdView);
                                }
                                container.setVisibility(View.VISIBLE);
                            }
                            isFull = true;
                        } else {
                            isFull = false;
                        }
                    } else {
                        if (lastIsFull) {
                            if (container != null) {
                                container.setVisibility(View.GONE);
                                container.removeAllViews();
                                container.setOnClickListener(null);
                            }
                            viewHolder.videoContainer.removeAllViews();
                            if (FileUtils.isVideoAdType(afterAd.getType())) {
                                viewHolder.afterVideoAdView.exitFullScreen();
                                FileUtils.attachView(viewHolder.videoContainer, viewHolder.afterVideoAdView);
                            } else {
                                FileUtils.attachView(viewHolder.videoContainer, viewHolder.afterPictureAdView);
                            }
                        }
                        isFull = false;
                    }
                } else {
                    isFull = false;
                }
                isFullScreen = isFull;
                hideOrShowNavigationBar(isFullScreen);
                super.onConfigurationChanged(newConfig);
                return;
            }
        }

        // A selected picture ad moves its picture view: into the item container with corner masks
        // in portrait, into fullScreenContainer without them otherwise.
        int orientation = ScreenUtils.getOrientation();
        if (adapter != null) {
            RecyclerView.ViewHolder currentHolder = getViewHolderAt(adapter.selectedPosition);
            if (currentHolder instanceof PictureAdViewHolder) {
                PictureAdViewHolder holder = (PictureAdViewHolder) currentHolder;
                RelativeLayout pictureInListContainer = holder.pictureInListContainer;
                ShowPictureView showPictureView = holder.showPictureView;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (fullScreenContainer != null) {
                        fullScreenContainer.setVisibility(View.GONE);
                        fullScreenContainer.removeAllViews();
                        fullScreenContainer.setOnClickListener(null);
                        isFullScreen = false;
                    }
                    showPictureView.showCornerMasks();
                    FileUtils.attachView(pictureInListContainer, showPictureView);
                } else {
                    pictureInListContainer.removeAllViews();
                    showPictureView.hideCornerMasks();
                    FileUtils.attachView(fullScreenContainer, showPictureView);
                    FileUtils.showView(fullScreenContainer);
                    isFullScreen = true;
                }
            }
        }
        // Portrait leaves full screen if needed and fits the video to the list box; landscape
        // enters full screen and fits it to the full-screen box.
        if (ScreenUtils.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            if (isShortVideoViewAvailable()) {
                ShortVideoView shortVideoView = adapter.curViewHolder.shortVideoView;
                if (isFullScreen) {
                    quitFullScreen(shortVideoView);
                }
                int[] videoResolution = ShortVideoPlayer.getInstance().getVideoSize();
                Logger2.info(TAG,
                        String.format(Locale.ENGLISH, "onConfigurationChanged list %d %d %d %d",
                                videoResolution[0], videoResolution[1], listItemWidth,
                                listItemHeight));
                shortVideoView.resizeVideoTextureView(
                        videoResolution[0], videoResolution[1], listItemWidth, listItemHeight);
            }
        } else if (ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE
                && isShortVideoViewAvailable()) {
            ShortVideoView shortVideoView = adapter.curViewHolder.shortVideoView;
            if (!isFullScreen) {
                enterFullScreen(shortVideoView);
            }
            int[] videoResolution = ShortVideoPlayer.getInstance().getVideoSize();
            Logger2.info(TAG,
                    String.format(Locale.ENGLISH, "onConfigurationChanged fullscreen %d %d %d %d",
                            videoResolution[0], videoResolution[1], fullScreenWidth,
                            fullScreenHeight));
            shortVideoView.resizeVideoTextureView(
                    videoResolution[0], videoResolution[1], fullScreenWidth, fullScreenHeight);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sets up the window, builds the first item from the intent, creates loader, adapter and
     * handler, then installs player, list and adapter listeners. The handler must exist before
     * these listeners, since they post to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.info(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_short_video_page);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        window.getDecorView().setBackgroundColor(getColor(R.color.black));

        // Without an intent the first item stays an empty NewsModel, and newsId and cpId stay
        // empty.
        if (getIntent() == null) {
            Logger2.warnMessage(TAG, "getIntentArgument Intent is null");
        } else {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            String tmpNewsId = safeIntent.getStringExtra("new_id");
            String tmpCpId = safeIntent.getStringExtra("cp_id");

            isChinaRegion = safeIntent.getBooleanExtra("isChinaRegion", false);
            newsId = tmpNewsId;
            cpId = tmpCpId;
            newsModel.setNewsUrl(safeIntent.getStringExtra("url"));
            newsModel.setCpName(safeIntent.getStringExtra("cp_name"));
            newsModel.setNewsId(tmpNewsId);
            newsModel.setNewsTitle(safeIntent.getStringExtra("title"));
            newsModel.setPic1(safeIntent.getStringExtra("imageUrl"));
            newsModel.setCpId(tmpCpId);
            newsModel.setNewsDigest(safeIntent.getStringExtra("news_digest"));
            newsModel.setNewsType(safeIntent.getIntExtra("news_type", 0));
            newsModel.setSource(safeIntent.getStringExtra("news_source"));
            newsModel.setVideoUrl(safeIntent.getStringExtra("news_video_url"));
            newsModel.setPublishTime(safeIntent.getStringExtra("news_publish_time"));
            // The first item always starts from the beginning.
            newsModel.setCurrentDuration(0);
        }

        dataLoader = new ShortVideoDataLoader(this);
        // Ads are requested before any video, so showLoadedVideos can place them into each batch.
        dataLoader.loadAds();
        recyclerView = findViewById(R.id.short_video_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new ShortVideoAdapter(this, newsModel);
        recyclerView.setAdapter(adapter);

        fullScreenContainer = findViewById(R.id.full_screen);
        backButton = findViewById(R.id.short_video_back_button);

        // Reuses the platform's own up-navigation description for the back button when the system
        // resource exists.
        int backButtonContentDescription = Resources.getSystem().getIdentifier(
                "action_bar_up_description", "string", "android");
        if (backButtonContentDescription > 0) {
            backButton.setContentDescription(getString(backButtonContentDescription));
        }

        searchButton = findViewById(R.id.short_video_search_button);

        dataLoader.setChinaRegion(isChinaRegion);
        ScreenUtils.updateRealDisplayMetrics();
        // Forced to 0, which turns updateNavBarPadding into a no-op and leaves fullScreenWidth
        // equal to the screen width.
        navBarWidth = 0;
        updateSizes();

        Logger2.info(TAG, "hideActionBar");
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        if (uiHandler == null) {
            uiHandler = new Handler(getMainLooper(), this);
        }
        ShortVideoGestureListener listener = new ShortVideoGestureListener(this);
        gestureDetector = new GestureDetector(this, listener);
        // Touches go to the gesture detector, whose result decides whether the list still sees the
        // event.
        recyclerView.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));
        recyclerView.setOnScrolledListener(new ShortVideoPageListener2(this));
        setVideoSizeListener();
        setPlayerPreparedListener();
        setPlayerInfoListener();
        setPlayerErrorListener();
        adapter.itemClickListener = (view, position) -> onVideoItemSelected(position);
        backButton.setOnClickListener(view -> finish());
        searchButton.setOnClickListener(view -> CommonUtil.openSearch(this, null));
        // Bind callback: in-list ads bind themselves. A video item gets its default state, cover
        // image, retry handler, share visibility and texts. The bind of position 0 starts the
        // page's first playback.
        adapter.bindListener =
                (holder, position) -> {
                    StringUtils2.logWithValue("setOnItemBindViewListener position ", position, TAG);
                    if (holder instanceof InListVideoViewHolder) {
                        InListVideoViewHolder videoViewHolder = (InListVideoViewHolder) holder;
                        adapter.getModel(position).ifPresent(
                                model -> videoViewHolder.bindVideoItem(model, position, createPlayPosition));
                        return;
                    }
                    if (!(holder instanceof ShortVideoViewHolder)) {
                        return;
                    }

                    ShortVideoViewHolder viewHolder = (ShortVideoViewHolder) holder;

                    // The item that currently owns the player is not reset, so a rebind does not
                    // blank an active video.
                    if (createPlayPosition != position) {
                        initDefaultItemState(viewHolder, position);
                    }

                    // Tags the cover with its position so the cover view can tell which item it
                    // belongs to.
                    viewHolder.shortVideoView.getVideoCover().setTag(R.id.video_cover, position);

                    Optional<NewsModel> optional = adapter.getModel(position);
                    if (optional.isPresent()) {
                        NewsModel model = optional.get();
                        // Loads a half-size thumbnail first and caches the cover on disk; covers
                        // whose URL fails FileUtils.isValidUrl keep the placeholder.
                        if (FileUtils.isValidUrl(model.getPic1())) {
                            Glide.with(this)
                                    .load(model.getPic1())
                                    .thumbnail(0.5f)
                                    .listener(new CoverLoadListener(model.getPic1(), null))
                                    .signature(new ObjectKey(model.getPic1()))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new CenterCrop())
                                    .placeholder(R.drawable.short_video_placeholder_cover)
                                    .format(DecodeFormat.PREFER_RGB_565)
                                    .into(viewHolder.shortVideoView.getVideoCover());
                        }
                    }

                    viewHolder.shortVideoView.getNetErrorView()
                            .setOnClickListener(
                                    view -> {
                                        // Retry does nothing while offline. Otherwise it starts
                                        // the same item again without deselecting, since it is
                                        // already the current one.
                                        if (!NetworkUtils.isNetworkConnected()) {
                                            Logger2.info(TAG, "loadCovers network is unavailable");
                                            return;
                                        }
                                        Logger2.info(TAG, "loadCovers retry play video");
                                        viewHolder.shortVideoView.getNetErrorView().setVisibility(View.GONE);
                                        setVideoPlayingState(viewHolder, position, true, false);
                                    });

                    Optional<NewsModel> optional1 = adapter.getModel(position);
                    if (!optional1.isPresent()) {
                        Logger2.warnMessage(TAG, "setShareVisibleState isPresent false");
                    } else if (TextUtils.isEmpty(optional1.get().getNewsUrl())) {
                        // Share is hidden when the item has no news URL, matching shareNews, which
                        // refuses such items.
                        viewHolder.shortVideoView.getShare().setVisibility(View.GONE);
                    } else {
                        viewHolder.shortVideoView.getShare().setVisibility(View.VISIBLE);
                    }
                    Optional<NewsModel> optional2 = adapter.getModel(position);
                    if (!optional2.isPresent()) {
                        Logger2.warnMessage(TAG, "setVideosText isPresent false");
                    } else {
                        NewsModel model = optional2.get();
                        viewHolder.shortVideoView.getTopTitle().setText(model.getNewsTitle());
                        viewHolder.titleView.setText(model.getNewsTitle());
                        viewHolder.publishTimeView.setText(FileUtils.formatPublishTime(model.getPublishTime()));
                    }

                    // First bind only: position 0 starts at once, or is prepared without autoplay
                    // if the mobile-network toast fired. A landscape start goes straight to full
                    // screen; otherwise sensor orientation is allowed when auto-rotate is on. The
                    // first loadVideos follows.
                    if (isFirstBind && position == 0) {
                        if (showNetErrorToastPending) {
                            setVideoPlayingState(viewHolder, position, false, true);
                            showNetErrorToastPending = false;
                        } else {
                            setVideoPlayingState(viewHolder, position, true, true);
                        }

                        if (ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE
                                && isShortVideoViewAvailable()) {
                            onEnterFullScreenClick(viewHolder.shortVideoView);
                        } else if (autoRotateEnabled) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                        isFirstBind = false;
                        dataLoader.loadVideos(newsId, cpId);
                    }
                };
        adapter.recycleListener =
                holder -> {
                    // A recycled in-list ad stops its player.
                    if (holder instanceof InListVideoViewHolder) {
                        ((InListVideoViewHolder) holder).videoAdView.stopPlay();
                        return;
                    }
                    if (!(holder instanceof ShortVideoViewHolder)) {
                        return;
                    }

                    ShortVideoViewHolder viewHolder = (ShortVideoViewHolder) holder;
                    if (viewHolder.shortVideoView != null && viewHolder.shortVideoView.getVideoCover() != null) {
                        try {
                            // Glide.with throws for a destroyed activity, so covers are cleared
                            // only while the activity is alive, and the exception is still caught.
                            if (!isFinishing() && !isDestroyed()) {
                                Glide.with(this).clear(viewHolder.shortVideoView.getVideoCover());
                            }
                        } catch (IllegalArgumentException e) {
                            Logger2.error(TAG, "setOnViewRecycledListener glide clear fail");
                        }
                        return;
                    }
                    Logger2.warnMessage(TAG, "setOnViewRecycledListener holder or shortVideoView or videoCover is null");
                };
        setRetryAddViewListener();
        adapter.videoAdActionListener = new ShortVideoAdListener(this);
        adapter.mAdListener = new ShortVideoPageListener(this);
        if (wlanMonitor == null) {
            wlanMonitor = new WlanMonitor(this);
            wlanMonitor.setListener(this);
        }
        orientationListener = new ScreenOrientationListener(this, this);
    }

    /**
     * Tears down in an order that drops shared references: loader callback, adapter models, player
     * and its listeners, preloader tasks, Wi-Fi receiver, timer, current view and handler
     * messages.
     */
    @Override
    public void onDestroy() {
        Logger2.info(TAG, "onDestroy");
        super.onDestroy();
        // Resets the removed-item flag shared through NewsUtil, so the next page starts clean.
        NewsUtil.isItemRemoved = false;
        ShortVideoDataLoader loader = this.dataLoader;
        loader.callback = null;
        loader.pendingRequests.clear();
        ShortVideoAdapter videoAdapter = this.adapter;
        videoAdapter.models.clear();
        videoAdapter.models = null;
        // The shared player outlives this activity, so it is released and every listener that
        // captures this activity is set to null.
        ShortVideoPlayer.getInstance().release();
        ShortVideoPlayer.getInstance().errorListener = null;
        ShortVideoPlayer.getInstance().infoListener = null;
        ShortVideoPlayer.getInstance().playbackListener = null;
        ShortVideoPlayer.getInstance().textureResetListener = null;
        ShortVideoPlayer.getInstance().sizeChangeListener = null;
        PreloaderManager preloaderManager = PreloaderManager.PreloaderConfigHolder.INSTANCE;
        if (preloaderManager.preloader != null) {
            Logger2.info("ShortVideoPerloader", "clearPreloaderTask");
            PreloaderImpl preloaderImpl = (PreloaderImpl) preloaderManager.preloader;
            // Preloader tasks are removed only once it was set up with initResult 0; otherwise the
            // state is only logged.
            if (preloaderImpl.romPreloader != null && preloaderImpl.initResult == 0) {
                LogUtil.i("PreloaderImp", "removeAllTasks");
                preloaderImpl.romPreloader.removeAllTasks();
            } else {
                LogUtil.e("PreloaderImp", "removeAllTasks preloader is null or invoke initCache first");
            }
        }
        WlanMonitor monitor = wlanMonitor;
        if (monitor != null) {
            WlanMonitor.WlanBroadcastReceiver receiver = monitor.mWlanBroadcastReceiver;
            if (receiver != null) {
                monitor.mContext.unregisterReceiver(receiver);
                Logger2.info("WlanListener", "WlanBroadcastReceiver unregister");
            }
            wlanMonitor = null;
        }
        stopPlaybackTimer();
        // Stops the loading animation and detaches the controller, so the view no longer calls
        // back into this activity.
        if (isShortVideoViewAvailable()) {
            ShortVideoView videoView = adapter.curViewHolder.shortVideoView;
            AnimationDrawable loadingDrawable = videoView.getLoadingDrawable();
            if (loadingDrawable != null) {
                loadingDrawable.stop();
            }
            hideImageView(videoView.getSwitchAnimator());
            videoView.setShortVideoViewController(null);
        }
        // Removing all messages last drops any timeout or tick posted during the teardown above.
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reads the region flag from the activity's intent and passes it on to the data loader.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        Logger2.info(TAG, "onNewIntent");
        super.onNewIntent(newIntent);
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warnMessage(TAG, "updateIntentArgument Intent is null");
        } else {
            isChinaRegion = intent.getBooleanExtra("isChinaRegion", false);
            if (dataLoader != null) {
                dataLoader.setChinaRegion(isChinaRegion);
            }
        }
    }

    /**
     * Pauses preloading while the page is not in the foreground; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        PreloaderManager preloaderManager = PreloaderManager.PreloaderConfigHolder.INSTANCE;
        if (preloaderManager.preloader != null) {
            Logger2.info("ShortVideoPerloader", "pausePreloaderCacheTask");
            PreloaderImpl preloaderImpl = (PreloaderImpl) preloaderManager.preloader;
            if (preloaderImpl.romPreloader != null && preloaderImpl.initResult == 0) {
                LogUtil.i("PreloaderImp", "pauseAllTasks");
                preloaderImpl.romPreloader.pauseAllTasks();
            } else {
                LogUtil.e("PreloaderImp", "pauseAllTasks preloader is null or invoke initCache first");
            }
        }
    }

    /**
     * Resumes preloading, hides the system bars again in landscape, and restarts a finished
     * picture-ad countdown or a paused in-list ad.
     */
    @Override
    public void onResume() {
        Logger2.info(TAG, "onResume");
        super.onResume();
        PreloaderManager preloaderManager = PreloaderManager.PreloaderConfigHolder.INSTANCE;
        if (preloaderManager.preloader != null) {
            Logger2.info("ShortVideoPerloader", "resumePreloaderCacheTask");
            PreloaderImpl preloaderImpl = (PreloaderImpl) preloaderManager.preloader;
            if (preloaderImpl.romPreloader != null && preloaderImpl.initResult == 0) {
                LogUtil.i("PreloaderImp", "resumeAllTasks");
                preloaderImpl.romPreloader.resumeAllTasks();
            } else {
                LogUtil.e("PreloaderImp", "resumeAllTasks preloader is null or invoke initCache first");
            }
        }
        if (ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            Logger2.info(TAG, "onResume hideOrShowNavigationBar");
            hideOrShowNavigationBar(true);
        }
        if (adapter != null) {
            RecyclerView.ViewHolder curSelectedViewHolder =
                    getViewHolderAt(adapter.selectedPosition);
            if (curSelectedViewHolder instanceof PictureAdViewHolder) {
                PictureAdViewHolder pictureAdViewHolder = (PictureAdViewHolder) curSelectedViewHolder;
                ShowPictureView showPictureView = pictureAdViewHolder.showPictureView;
                if (showPictureView != null && showPictureView.isCountdownEnded()) {
                    pictureAdViewHolder.showPictureView.startCountdown();
                }
            } else if (curSelectedViewHolder instanceof InListVideoViewHolder) {
                ((InListVideoViewHolder) curSelectedViewHolder).resumePlay();
            }
        }
    }

    /**
     * Clears the stopped flag and restarts playback only if the player has a live surface and
     * nothing blocked it. startBlocked covers a user pause, buffering, completion and a mobile
     * network.
     */
    @Override
    public void onStart() {
        Logger2.info(TAG, "onStart");
        super.onStart();
        ShortVideoPlayer.getInstance().stopped = false;
        ShortVideoPlayer player = ShortVideoPlayer.getInstance();
        boolean isPlayerPrepared = false;
        if (player.wisePlayer != null && player.textureView != null) {
            SurfaceTexture surfaceTexture = player.surfaceTexture;
            // A released SurfaceTexture or surfaceCount of 0 means there is nothing to render
            // into, so start is skipped.
            if (surfaceTexture != null && !surfaceTexture.isReleased() && player.surfaceCount > 0) {
                isPlayerPrepared = true;
            }
        }
        if (isPlayerPrepared
                && !ShortVideoPlayer.getInstance().isPlaying()
                && !ShortVideoPlayer.getInstance().startBlocked) {
            ShortVideoPlayer.getInstance().start();
        }
        // Removes a pending sensor re-enable and enables the listener right away.
        uiHandler.removeMessages(MSG_ENABLE_SENSOR);
        OrientationEventListener listener = orientationListener;
        if (listener != null) {
            listener.enable();
        }
    }

    @Override
    public void onStop() {
        // stopped is set before pause, so the player sees the flag while pausing; onStart or a
        // play tap clears it.
        ShortVideoPlayer.getInstance().stopped = true;
        ShortVideoPlayer.getInstance().pause();
        uiHandler.removeMessages(MSG_ENABLE_SENSOR);
        OrientationEventListener listener = orientationListener;
        if (listener != null) {
            listener.disable();
        }
        Logger2.info(TAG, StringUtils2.newBuilder("onStop isPlaying: ")
                .append(ShortVideoPlayer.getInstance().isPlaying()).toString());
        super.onStop();
    }

    /**
     * Plays the next item by scrolling to it. In full screen it first leaves full screen and
     * delays the scroll by 500 ms through MSG_SMOOTH_MOVE_TO_NEXT.
     */
    private void playNextVideo() {
        Message message = Message.obtain();
        int curPosition = adapter.selectedPosition;
        if (isFullScreen) {
            exitFullScreen();
            message.arg1 = curPosition;
            message.what = MSG_SMOOTH_MOVE_TO_NEXT;
            uiHandler.sendMessageDelayed(message, SMOOTH_MOVE_DELAY);
            return;
        }
        smoothMoveToPosition(curPosition, curPosition + 1);
    }

    /**
     * Ends a post-roll ad on the current item: the ad picture is deselected and the video view is
     * put back into the item container.
     */
    private void resumeAfterAd() {
        ShortVideoViewHolder holder = adapter.curViewHolder;
        if (holder == null) {
            return;
        }
        Optional<ShowPictureView> picView = holder.getAfterAdPictureView();
        if (picView.isPresent() && holder.isShowingAfterAd) {
            picView.get().setCurrentSelected(false);
        }
        Logger2.info("VideoViewHolder", "resumeAfterAd");
        if (holder.isShowingAfterAd) {
            holder.isShowingAfterAd = false;
            FileUtils.attachView(holder.videoContainer, holder.shortVideoView);
        }
    }

    public static void callUpdateNavBarPadding(ShortVideoPageActivity activity) {
        activity.updateNavBarPadding();
    }

    public static void callShowSwitchAnimation(ShortVideoPageActivity activity, int imageRes) {
        activity.showSwitchAnimation(imageRes);
    }

    public static int setOrientationState(ShortVideoPageActivity activity, int state) {
        activity.orientationState = state;
        return state;
    }

    /**
     * Switches the item to the loading look and arms the 15000 ms loading timeout, replacing any
     * timeout already pending.
     */
    private void showLoadingState(ShortVideoViewHolder holder) {
        playClicked = false;
        uiHandler.removeMessages(MSG_HIDE_SWITCH_ANIMATION);
        holder.shortVideoView.getSurfaceMask().setVisibility(View.VISIBLE);
        // A transparent foreground replaces the dark item mask while loading.
        holder.itemView.setForeground(new ColorDrawable(getColor(R.color.transparent)));
        holder.shortVideoView.getLoadingView().setVisibility(View.VISIBLE);
        holder.shortVideoView.getPlay().setVisibility(View.GONE);
        hideImageView(holder.shortVideoView.getSwitchAnimator());

        AnimationDrawable loadingDrawable = holder.shortVideoView.getLoadingDrawable();
        if (loadingDrawable != null) {
            loadingDrawable.start();
        }
        uiHandler.removeMessages(MSG_CANCEL_LOADING);
        uiHandler.sendEmptyMessageDelayed(MSG_CANCEL_LOADING, SHORT_VIDEO_LOADING_TIMEOUT_MS);
    }

    /**
     * Tapping the final adapter position requests more videos instead of scrolling; tapping the
     * selected item does nothing.
     */
    private void onVideoItemSelected(int position) {
        if (position == adapter.getItemCount() - 1) {
            needLoadMore = true;
            dataLoader.loadVideos(newsId, cpId);
            return;
        }
        int curPosition = adapter.selectedPosition;
        if (position != curPosition) {
            smoothMoveToPosition(curPosition, position);
        }
    }

    /**
     * Shows a play/pause image in place of the play button and restores the button after 330 ms.
     * Frame animations are started, plain images just shown.
     */
    private void showSwitchAnimation(int imageRes) {
        adapter.curViewHolder.shortVideoView.getSwitchAnimator().setImageResource(imageRes);
        adapter.curViewHolder.shortVideoView.getSwitchAnimator().setVisibility(View.VISIBLE);
        if (adapter.curViewHolder.shortVideoView.getSwitchAnimator().getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) adapter.curViewHolder.shortVideoView.getSwitchAnimator()
                    .getDrawable()).start();
        }
        adapter.curViewHolder.shortVideoView.getPlay().setVisibility(View.GONE);
        uiHandler.removeMessages(MSG_HIDE_SWITCH_ANIMATION);
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_SWITCH_ANIMATION, PLAY_ANIMATION_MS);
        playClicked = false;
    }

    /**
     * Leaves full screen by forcing portrait with the sensor listener off. One second later
     * MSG_ENABLE_SENSOR turns it back on, and handleOrientationChanged can then release the
     * portrait lock.
     */
    private void exitFullScreen() {
        Logger2.info(TAG, "click exit fullscreen");
        uiHandler.removeMessages(MSG_ENABLE_SENSOR);
        OrientationEventListener listener = orientationListener;
        if (listener != null) {
            listener.disable();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        updateNavBarPadding();
        quitFullScreen(isShortVideoViewAvailable() ? adapter.curViewHolder.shortVideoView : null);
        RecyclerView.ViewHolder curSelectedViewHolder =
                getViewHolderAt(adapter.selectedPosition);
        // An in-list ad that is selected moves its own view back from fullScreenContainer.
        if (curSelectedViewHolder != null
                && curSelectedViewHolder instanceof InListVideoViewHolder) {
            ((InListVideoViewHolder) curSelectedViewHolder).resetVideoLayout(fullScreenContainer);
        }
        orientationState = ORIENTATION_STATE_PORTRAIT;
        uiHandler.sendEmptyMessageDelayed(MSG_ENABLE_SENSOR, ENABLE_SCREEN_TIMEOUT_MS);
    }

    /**
     * True only when the adapter has a current holder whose shortVideoView exists; most methods
     * that touch the current view check this first.
     */
    private boolean isShortVideoViewAvailable() {
        ShortVideoAdapter videoAdapter = this.adapter;
        if (videoAdapter != null) {
            ShortVideoViewHolder holder = videoAdapter.curViewHolder;
            if (holder != null && holder.shortVideoView != null) {
                return true;
            }
        }
        return false;
    }

    public static int setCreatePlayPosition(ShortVideoPageActivity activity, int position) {
        activity.createPlayPosition = position;
        return position;
    }

    public static boolean setAutoRotateEnabled(ShortVideoPageActivity activity, boolean enabled) {
        activity.autoRotateEnabled = enabled;
        return enabled;
    }

    public static void callSmoothMoveToPosition(ShortVideoPageActivity activity, int curPosition, int tarPosition) {
        activity.smoothMoveToPosition(curPosition, tarPosition);
    }

    public static ImageView setMoreButton(ShortVideoPageActivity activity, ImageView moreButton) {
        activity.moreButton = moreButton;
        return moreButton;
    }

    public static void callShowMoreMenu(ShortVideoPageActivity activity, NewsModel model) {
        activity.showMoreMenu(model);
    }

    /**
     * On a switch to mobile data, shows a custom toast once and pauses a playing video. Other
     * network changes are ignored.
     */
    @Override
    public void onNetworkChanged() {
        boolean isMobileNetwork = NetworkUtils.isMobileNetwork();
        StringUtils2.logWithBoolean("onStateChanged isMobileNetwork ", isMobileNetwork, TAG);
        if (!isMobileNetwork) {
            return;
        }
        // While a toast is held in NewsUtil.shortVideoToast, no new one is built, so repeated
        // changes do not stack toasts.
        if (NewsUtil.shortVideoToast != null) {
            Logger2.warnMessage(TAG, "onStateChanged short video toast is null.");
            return;
        }
        Toast shortVideoToast = new Toast(this);
        NewsUtil.shortVideoToast = shortVideoToast;
        View view = View.inflate(this, R.layout.short_video_net_error_retry, null);
        if (view.findViewById(R.id.toast_message) instanceof TextView) {
            ((TextView) view.findViewById(R.id.toast_message)).setText(R.string.feed_short_video_no_wifi_toast);
        }
        shortVideoToast.setView(view);
        shortVideoToast.setDuration(Toast.LENGTH_LONG);
        shortVideoToast.setGravity(Gravity.BOTTOM, 0, getResources().getDimensionPixelSize(R.dimen.dp_64));
        shortVideoToast.show();
        showNetErrorToastPending = true;
        TaskExecutor.getInstance()
                .execute(
                        () -> {
                            // If something is playing, it is paused and blocked, and the pending
                            // flag is cleared because the controls are shown now instead of at the
                            // first bind.
                            if (ShortVideoPlayer.getInstance().isPlaying()) {
                                ShortVideoPlayer.getInstance().pause();
                                ShortVideoPlayer.getInstance().startBlocked = true;
                                showNetErrorToastPending = false;
                                runOnUiThread(() -> toggleControls(adapter.curViewHolder.shortVideoView));
                            }
                        });
    }

    public static void callStopPlaybackTimer(ShortVideoPageActivity activity) {
        activity.stopPlaybackTimer();
    }

    /**
     * Ignores errors for a stale position; otherwise turns the loading view into the error view
     * with the given text.
     */
    private void showPlayerError(ShortVideoViewHolder holder, int textResId) {
        runOnUiThread(() -> {
            if (createPlayPosition != adapter.selectedPosition) {
                Logger2.info(TAG, "setOnPlayerErrorListener position is error");
                return;
            }
            dismissLoadingView(holder, false);
            holder.shortVideoView.getNetErrorView().setText(textResId);
        });
    }

    /**
     * Releases a forced orientation once the device is held that way, checked only while the list
     * is idle. A portrait lock ends within 10 degrees of 0 or 180, a landscape lock between 80 and
     * 100 or 260 and 280; a reading of 95 while forced to landscape hands control back to the
     * sensor.
     */
    public static void handleOrientationChanged(ShortVideoPageActivity activity, int orientation) {
        if (activity.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            int state = activity.orientationState;
            if (state == ORIENTATION_STATE_PORTRAIT) {
                // release the portrait lock once the device is held upright again
                if (orientation < 10 || orientation > 350 || orientation > 170 && orientation < 190) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    activity.orientationState = ORIENTATION_STATE_UNLIMITED;
                }
            } else if (state == ORIENTATION_STATE_LANDSCAPE
                    && (orientation > 80 && orientation < 100 || orientation > 260 && orientation < 280)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                activity.orientationState = ORIENTATION_STATE_UNLIMITED;
            }
        }
    }

    /**
     * Toggles the overlay: visible controls are hidden at once, hidden controls are shown with a
     * 3000 ms auto-hide. The top toolbar shows only in full screen.
     */
    private void toggleControls(ShortVideoView view) {
        playClicked = false;
        uiHandler.removeMessages(MSG_HIDE_SWITCH_ANIMATION);
        if (view.getBottomToolBar().getVisibility() == View.VISIBLE) {
            view.getPlay().setVisibility(View.GONE);
            hideImageView(view.getSwitchAnimator());
            view.getBottomToolBar().setVisibility(View.GONE);
            view.getBottomProgress().setVisibility(View.VISIBLE);
            if (view.getLoadingView().getVisibility() == View.GONE) {
                view.getSurfaceMask().setVisibility(View.GONE);
            }
            view.getTopToolBar().setVisibility(View.GONE);
            uiHandler.removeMessages(MSG_HIDE_BOTTOM_BAR);
        } else {
            if (view.getLoadingView().getVisibility() == View.GONE) {
                view.getPlay().setVisibility(View.VISIBLE);
            }
            view.getBottomToolBar().setVisibility(View.VISIBLE);
            view.getBottomProgress().setVisibility(View.GONE);
            view.getSurfaceMask().setVisibility(View.VISIBLE);
            if (isFullScreen) {
                view.getTopToolBar().setVisibility(View.VISIBLE);
            } else {
                view.getTopToolBar().setVisibility(View.GONE);
            }
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_BAR, AUTO_HIDE_BOTTOM_BAR_MS);
        }
    }

    /**
     * Moves the video view from its item container into fullScreenContainer, hides the system bars
     * and switches to the large layout. It does nothing while the view has no TextureView.
     */
    private void enterFullScreen(ShortVideoView view) {
        if (view.getTextureView() == null) {
            Logger2.info(TAG, "enterFullScreen TextureView null");
            return;
        }
        view.setCurrentDirection(DIRECTION_FULL_SCREEN);
        view.getVideoCover().setCurrentDirection(DIRECTION_FULL_SCREEN);
        // The top toolbar is shown only if the play button or switch animation is visible, so full
        // screen keeps the current overlay state.
        if (view.getPlay().getVisibility() == View.VISIBLE
                || view.getSwitchAnimator().getVisibility() == View.VISIBLE) {
            view.getTopToolBar().setVisibility(View.VISIBLE);
        }
        ShortVideoViewHolder curViewHolder = adapter.curViewHolder;
        if (curViewHolder != null) {
            curViewHolder.videoContainer.removeAllViews();
        }
        hideOrShowNavigationBar(true);
        view.getFullScreen().setImageResource(R.drawable.ic_quit_full_screen);
        view.hideRoundMasks();
        FileUtils.attachView(fullScreenContainer, view);
        fullScreenContainer.setVisibility(View.VISIBLE);
        isFullScreen = true;
        view.setLargeLayout();
    }

    /**
     * Builds the share intent from the item, or only logs when there is no item or news URL.
     */
    private void shareNews(NewsModel model) {
        if (model != null && !TextUtils.isEmpty(model.getNewsUrl())) {
            SafeIntent safeIntent = new SafeIntent(new Intent());
            safeIntent.putExtra("share_content", model.getNewsDigest());
            safeIntent.putExtra("share_title", model.getNewsTitle());
            safeIntent.putExtra("share_icon", model.getPic1());
            safeIntent.putExtra("share_url", model.getNewsUrl());
            safeIntent.putExtra("share_event", 1232);
            safeIntent.putExtra("share_newsid", model.getNewsId());
            safeIntent.putExtra("share_cpid", model.getCpId());
            safeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShareManager.InstanceHolder.instance.shareFromIntent(this, safeIntent);
            return;
        }
        Logger2.error(TAG, "content == null or news url is null, unSupport share");
    }

    /**
     * Returns the holder only for a position whose view is laid out; scrolled-off positions and a
     * missing list give null.
     */
    public RecyclerView.ViewHolder getViewHolderAt(int position) {
        RecyclerView list = this.recyclerView;
        if (list == null) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            View child = layoutManager.findViewByPosition(position);
            if (child == null) {
                Logger2.warnMessage(TAG, "getViewHolder child is null");
                return null;
            }
            return this.recyclerView.getChildViewHolder(child);
        }
        return null;
    }

    /**
     * Scrolls so the target item's top reaches the current item's top. When the target is not laid
     * out, it scrolls by one current-item height instead. It acts only if the current position is
     * on screen.
     */
    private void smoothMoveToPosition(int curPosition, int tarPosition) {
        int visibleCount = recyclerView.getChildCount();
        View firstChild = recyclerView.getChildAt(0);
        View lastChild = recyclerView.getChildAt(visibleCount - 1);
        if (firstChild != null && lastChild != null) {
            int firstItemPos = recyclerView.getChildAdapterPosition(firstChild);
            int lastItemPos = recyclerView.getChildAdapterPosition(lastChild);
            StringUtils2.appendAndLog(
                    StringUtils2.concat("smoothMoveToPosition visibleCount ", visibleCount, " tarPosition ",
                            tarPosition, " curPosition ").append(curPosition)
                            .append(" firstItemPos ").append(firstItemPos).append(" lastItemPos "),
                    lastItemPos, TAG);
            if (curPosition >= firstItemPos && curPosition <= lastItemPos) {
                View tarChild = recyclerView.getChildAt(tarPosition - firstItemPos);
                View curChild = recyclerView.getChildAt(curPosition - firstItemPos);
                if (curChild == null) {
                    Logger2.warnMessage(TAG, "smoothMoveToPosition curChild is null");
                    return;
                }
                if (tarChild != null) {
                    // With the current top at 168 and the target top at 800, the list scrolls by
                    // 632 px.
                    int curTop = curChild.getTop();
                    int tarTop = tarChild.getTop();
                    Logger2.info(TAG, "smoothMoveToPosition tarTop " + tarTop + " curTop " + curTop);
                    recyclerView.smoothScrollBy(0, tarTop - curTop);
                } else {
                    int curTop = curChild.getTop();
                    int curBottom = curChild.getBottom();
                    Logger2.info(TAG, "smoothMoveToPosition curBottom " + curBottom + " curTop " + curTop);
                    recyclerView.smoothScrollBy(0, curBottom - curTop);
                }
                // Hands the start of playback to the scroll-idle handler, which plays
                // pendingPlayPosition.
                needPlayOnScrollStop = false;
                pendingPlayPosition = tarPosition;
            }
            return;
        }
        Logger2.warnMessage(TAG, "smoothMoveToPosition firstChild or lastChild is null");
    }

    /**
     * Shows the post-roll ad of the selected item on the UI thread when its model has an ad with a
     * native ad, and reports whether it did.
     */
    public static boolean showAfterAdIfNeeded(ShortVideoPageActivity activity) {
        boolean isAvailable = activity.isShortVideoViewAvailable();
        boolean isShown = false;
        if (isAvailable) {
            ShortVideoAdapter videoAdapter = activity.adapter;
            Optional<NewsModel> optional = videoAdapter.getModel(videoAdapter.selectedPosition);
            if (optional.isPresent() && optional.get().getAfterAd() != null
                    && optional.get().getAfterAd().getNativeAd() != null) {
                ShortVideoViewHolder holder = activity.adapter.curViewHolder;
                if (holder != null) {
                    activity.runOnUiThread(() -> {
                        NewsModel model = optional.get();
                        ShortVideoAdapter curAdapter = activity.adapter;
                        holder.showAfterAd(model, curAdapter.selectedPosition, curAdapter.videoAdActionListener,
                                activity.isFullScreen, activity.fullScreenContainer);
                    });
                    isShown = true;
                }
            }
        }
        return isShown;
    }

    /**
     * At idle, plays the programmatic target first, else a user-dragged target if it is playable.
     * While scrolling, the orientation is locked and the state set to portrait.
     */
    public static void onScrollStateChanged(ShortVideoPageActivity activity, int newState, int targetPosition) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!activity.needPlayOnScrollStop) {
                StringUtils2.appendAndLog(
                        StringUtils2.newBuilder("onScrollStateChanged mIsNeedPlayScrollStop is false "),
                        activity.pendingPlayPosition, TAG);
                // Starts and deselects, then re-arms normal scroll handling.
                activity.switchVideoToPlay(activity.pendingPlayPosition, true, true);
                activity.needPlayOnScrollStop = true;
            } else if (!activity.isScrollOverOneItem) {
                Logger2.info(TAG, "onScrollStateChanged mIsScrollOverOneItem false");
            } else if (targetPosition >= 0 && targetPosition < activity.adapter.getItemCount() - 1) {
                activity.isScrollOverOneItem = false;
                Logger2.info(TAG, "onScrollStateChanged entering");
                activity.switchVideoToPlay(targetPosition, true, false);
            } else {
                Logger2.warnMessage(TAG, "onScrollStateChanged targetViewPosition is invalid " + targetPosition);
            }
        } else {
            // In rotation 0 or 180 the current orientation is locked; in a landscape rotation
            // portrait is forced.
            if (activity.getWindowManager().getDefaultDisplay().getRotation() != Surface.ROTATION_90
                    && activity.getWindowManager().getDefaultDisplay().getRotation() != Surface.ROTATION_270) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            activity.orientationState = ORIENTATION_STATE_PORTRAIT;
        }
    }

    /**
     * Moves the video view back from fullScreenContainer into its item container with the small
     * layout, and shows the system bars. It does nothing while the view has no TextureView.
     */
    private void quitFullScreen(ShortVideoView view) {
        if (view != null && view.getTextureView() != null) {
            view.setCurrentDirection(DIRECTION_LIST);
            view.getVideoCover().setCurrentDirection(DIRECTION_LIST);
            fullScreenContainer.setVisibility(View.GONE);
            fullScreenContainer.removeAllViews();
            fullScreenContainer.setOnClickListener(null);
            isFullScreen = false;
            hideOrShowNavigationBar(false);
            view.getFullScreen().setImageResource(R.drawable.ic_enter_full_screen);
            view.getTopToolBar().setVisibility(View.GONE);
            view.showRoundMasks();
            view.setSmallLayout();
            ShortVideoViewHolder curViewHolder = adapter.curViewHolder;
            if (curViewHolder != null) {
                FileUtils.attachView(curViewHolder.videoContainer, view);
            }
            return;
        }
        Logger2.info(TAG, "quitFullScreen TextureView null");
    }

    /**
     * Shows the share/unlike menu below the more button. The popup is built once; its click
     * listeners are re-bound on each call so they act on the given model.
     */
    private void showMoreMenu(NewsModel model) {
        if (popupWindow == null || popupView == null) {
            popupView = LayoutInflater.from(this)
                    .inflate(R.layout.short_video_unlike_menu, null, false);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(getColor(R.color.transparent)));
        }

        TextView unLikeTextView = popupView.findViewById(R.id.short_video_unlike);
        TextView shareTextView = popupView.findViewById(R.id.short_video_share);
        TextView splitLineTv = popupView.findViewById(R.id.tv_split);
        shareTextView.setOnClickListener(view -> {
            popupWindow.dismiss();
            shareNews(model);
        });
        unLikeTextView.setOnClickListener(
                view -> {
                    // Unlike removes the selected model, shows a toast, clears createPlayPosition
                    // and lets the loader react. It then closes the page when one item remains, or
                    // selects a neighbour after 200 ms.
                    NewsUtil.isItemRemoved = true;
                    ShortVideoAdapter videoAdapter = this.adapter;
                    int deletedPosition = videoAdapter.selectedPosition;
                    if (videoAdapter.models.size() == 0) {
                        Logger2.info("ShortVideoAdapter", "removeItem mModelList size is 0");
                    } else if (deletedPosition >= 0 && deletedPosition < videoAdapter.models.size()) {
                        videoAdapter.models.remove(deletedPosition);
                        videoAdapter.notifyDataSetChanged();
                        StringBuilder builder = new StringBuilder().append("removeItem video counts:");
                        StringUtils2.logListSize(videoAdapter.models, builder, "ShortVideoAdapter");
                    } else {
                        Logger2.info("ShortVideoAdapter", "removeItem position is invalid");
                    }
                    popupWindow.dismiss();
                    Logger2.debug(TAG, "unlike title:" + (model == null ? null : model.getNewsTitle()));
                    FileUtils.showToast(this, Gravity.BOTTOM, 0,
                            getResources().getDimensionPixelSize(R.dimen.dp_64),
                            R.string.feed_toast_dislikenews);

                    createPlayPosition = -1;
                    if (dataLoader != null) {
                        dataLoader.onItemRemoved(this, adapter, getViewHolderAt(adapter.selectedPosition));
                    }
                    if (adapter.getItemCount() == 1) {
                        finish();
                        return;
                    }

                    Message message = Message.obtain();
                    message.what = MSG_SWITCH_TO_POSITION;
                    // If the selection now sits on the final, non-playable position, the previous
                    // item is chosen; with 5 items before removal and position 3 removed, 3 equals
                    // 4 - 1, so position 2 plays.
                    if (adapter.selectedPosition == adapter.getItemCount() - 1) {
                        message.arg1 = adapter.selectedPosition - 1;
                    } else {
                        message.arg1 = adapter.selectedPosition;
                    }

                    uiHandler.sendMessageDelayed(message, DELETE_ITEM_DELAY_MS);
                });
        if (model != null && !TextUtils.isEmpty(model.getNewsUrl())) {
            shareTextView.setVisibility(View.VISIBLE);
            splitLineTv.setVisibility(View.VISIBLE);
        } else {
            shareTextView.setVisibility(View.GONE);
            splitLineTv.setVisibility(View.GONE);
        }

        View contentView = popupWindow.getContentView();
        // A WRAP_CONTENT popup is measured UNSPECIFIED, so its content view reports its natural
        // size before it is shown.
        int widthSpecMode = (popupWindow.getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT)
                ? View.MeasureSpec.UNSPECIFIED
                : View.MeasureSpec.EXACTLY;
        int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(popupWindow.getWidth()),
                        widthSpecMode);
        int heightSpecMode = (popupWindow.getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT)
                ? View.MeasureSpec.UNSPECIFIED
                : View.MeasureSpec.EXACTLY;
        int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                        View.MeasureSpec.getSize(popupWindow.getHeight()), heightSpecMode);
        contentView.measure(widthMeasureSpec, heightMeasureSpec);

        // Aligns the popup's end with the more button: a 48 px button and a 300 px popup give xOff
        // = -252.
        int xOff = moreButton.getMeasuredWidth() - popupWindow.getContentView().getMeasuredWidth();
        int yOff = ScreenUtils.dpToPx(this, 8.0F);
        popupWindow.showAsDropDown(moreButton, xOff, yOff, Gravity.START);
    }

    /**
     * Back on the video view leaves full screen; in the list it does nothing.
     */
    @Override
    public void onBackClick(ShortVideoView view) {
        if (view.getCurrentDirection() == DIRECTION_FULL_SCREEN) {
            exitFullScreen();
        }
    }

    /**
     * Enters full screen by forcing sensor landscape with the sensor listener off, then re-enables
     * the listener after one second with the landscape lock recorded.
     */
    private void onEnterFullScreenClick(ShortVideoView view) {
        Logger2.info(TAG, "click enter fullscreen");
        uiHandler.removeMessages(MSG_ENABLE_SENSOR);
        OrientationEventListener listener = orientationListener;
        if (listener != null) {
            listener.disable();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        updateNavBarPadding();
        enterFullScreen(view);
        orientationState = ORIENTATION_STATE_LANDSCAPE;
        uiHandler.sendEmptyMessageDelayed(MSG_ENABLE_SENSOR, ENABLE_SCREEN_TIMEOUT_MS);
    }

    /**
     * When NewsUtil.isKeepSystemUiFlags is true, the full-screen flags are added to or removed
     * from the existing flags; otherwise they replace them, or all flags are cleared.
     */
    private void hideOrShowNavigationBar(boolean hide) {
        View decorView = getWindow().getDecorView();
        if (hide) {
            decorView.setSystemUiVisibility(
                    (NewsUtil.isKeepSystemUiFlags() ? decorView.getSystemUiVisibility() : 0) | FULL_SCREEN_UI_FLAGS);
        } else if (NewsUtil.isKeepSystemUiFlags()) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~FULL_SCREEN_UI_FLAGS);
        } else {
            decorView.setSystemUiVisibility(0);
        }
    }

    /**
     * Ends loading. Failure pauses the player and shows cover, error view and mask. Success shows
     * the video surface and restores either the play button or the thin progress bar, depending on
     * the bottom toolbar. Both cancel the loading timeout.
     */
    private void dismissLoadingView(ShortVideoViewHolder holder, boolean isLoadSuccess) {
        StringUtils2.logWithBoolean("dismissLoadingView isLoadSuccess:", isLoadSuccess, TAG);
        holder.shortVideoView.getVideoCover().setClickable(true);
        holder.shortVideoView.getLoadingView().setVisibility(View.GONE);
        if (!isLoadSuccess) {
            if (ShortVideoPlayer.getInstance().isPlaying()) {
                ShortVideoPlayer.getInstance().pause();
            }
            holder.shortVideoView.getVideoCover().setVisibility(View.VISIBLE);
            holder.shortVideoView.getNetErrorView().setVisibility(View.VISIBLE);
            holder.shortVideoView.getSurfaceMask().setVisibility(View.VISIBLE);
            holder.shortVideoView.getPlay().setVisibility(View.GONE);
            holder.shortVideoView.getTextureViewContainer().setVisibility(View.GONE);
            holder.shortVideoView.getBottomProgress().setVisibility(View.GONE);
        } else {
            holder.shortVideoView.getNetErrorView().setVisibility(View.GONE);
            holder.shortVideoView.getTextureViewContainer().setVisibility(View.VISIBLE);
            if (holder.shortVideoView.getBottomToolBar().getVisibility() == View.VISIBLE) {
                holder.shortVideoView.getPlay().setVisibility(View.VISIBLE);
            } else {
                holder.shortVideoView.getSurfaceMask().setVisibility(View.GONE);
                holder.shortVideoView.getBottomProgress().setVisibility(View.VISIBLE);
            }
        }

        AnimationDrawable loadingDrawable = holder.shortVideoView.getLoadingDrawable();

        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }

        uiHandler.removeMessages(MSG_CANCEL_LOADING);
        uiHandler.removeMessages(MSG_CREATE_PLAYER);
    }

    /**
     * A failed load shows the retry toast only for an explicit load-more, sets the footer state by
     * item count and allows a new load.
     */
    @Override
    public void showLoadedFailed(int errorCode) {
        StringUtils2.logWithValue("showLoadedFailed error code: ", errorCode, TAG);
        if (needLoadMore) {
            needLoadMore = false;
            recyclerView.post(
                    () -> FileUtils.showToast(this, Gravity.BOTTOM, 0,
                            getResources().getDimensionPixelSize(R.dimen.dp_64),
                            R.string.feed_short_video_retry_later));
        }
        if (adapter.footerViewHolder != null) {
            if (adapter.getItemCount() < MAX_LOAD_NUMBER) {
                recyclerView.post(() -> adapter.footerViewHolder.setFooterState(3));
            } else {
                recyclerView.post(() -> adapter.footerViewHolder.setFooterState(2));
            }
        }
        dataLoader.isLoading = false;
    }

    /**
     * Hides an image view, stops a frame animation on it and drops its drawable.
     */
    private void hideImageView(ImageView imageView) {
        imageView.setVisibility(View.GONE);
        if (imageView.getDrawable() != null) {
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) imageView.getDrawable()).stop();
            }
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Puts an item into the unselected look: cover shown, video surface and controls hidden,
     * clicks removed, texts dimmed and the dark mask set. Detaching the controller keeps
     * full-screen clicks from this item away from the activity.
     */
    private void initDefaultItemState(ShortVideoViewHolder holder, int position) {
        if (popupWindow != null && popupWindow.isShowing()) {
            Logger2.info(TAG, "initDefaultItemState dismiss mPopWindow");
            popupWindow.dismiss();
        }

        if (holder.shortVideoView.getTextureView() != null) {
            holder.shortVideoView.getTextureView().setVisibility(View.GONE);
        }
        holder.shortVideoView.setShortVideoViewController(null);
        holder.shortVideoView.getLoadingView().setVisibility(View.GONE);
        AnimationDrawable loadingDrawable = holder.shortVideoView.getLoadingDrawable();

        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }

        holder.shortVideoView.getPlay().setImageResource(R.drawable.ic_short_video_play);

        holder.shortVideoView.getTextureViewContainer().setVisibility(View.GONE);
        holder.shortVideoView.getBottomToolBar().setVisibility(View.GONE);
        holder.shortVideoView.getBottomProgress().setVisibility(View.GONE);
        holder.shortVideoView.getNetErrorView().setVisibility(View.GONE);
        holder.shortVideoView.getPlay().setVisibility(View.GONE);
        holder.shortVideoView.getPlay().setClickable(false);
        holder.shortVideoView.getVideoCover().setVisibility(View.VISIBLE);
        holder.shortVideoView.getVideoCover().setClickable(false);
        holder.shortVideoView.getShare().setOnClickListener(null);
        holder.titleAreaContainer.setOnClickListener(null);
        // CreatePlayerTask checks this flag, so an item reset here before the task runs is not
        // given a player.
        holder.titleAreaContainer.setClickable(false);
        holder.shareButton.setOnClickListener(null);
        holder.shareButton.setClickable(false);
        holder.shareButton.setAlpha(HIDE_ALPHA);

        holder.moreButton.setOnClickListener(null);
        holder.moreButton.setClickable(false);
        holder.moreButton.setAlpha(HIDE_ALPHA);

        holder.titleView.setAlpha(HIDE_ALPHA);

        try {
            holder.itemView.setForeground(
                    getResources().getDrawable(R.drawable.item_short_video_mask, null));
        } catch (Resources.NotFoundException e) {
            Logger2.warnMessage(TAG, "setVideoNotPlayState Resources.NotFoundException");
        }
    }

    /**
     * Selects an item and prepares playback. needUnSetPre makes it the current holder with a
     * fading mask. playWhenReady wires the controls and creates the player; otherwise the play
     * button calls this again with playWhenReady true.
     */
    private void setVideoPlayingState(
            ShortVideoViewHolder holder, int position, boolean playWhenReady, boolean needUnSetPre) {

        Optional<NewsModel> optional = adapter.getModel(position);
        if (!optional.isPresent()) {
            Logger2.warnMessage(TAG, "setVideoPlayingState isPresent false");
            return;
        }
        NewsModel model = optional.get();
        if (needUnSetPre) {
            holder.shortVideoView.getVideoCover().setVisibility(View.VISIBLE);
            holder.shortVideoView.getPlay().setVisibility(View.VISIBLE);
            showControlsTemporarily(holder);
            try {
                if (getResources().getDrawable(R.drawable.item_short_video_mask_trans, null)
                        instanceof TransitionDrawable) {
                    TransitionDrawable itemTransDrawable = (TransitionDrawable) getResources()
                            .getDrawable(R.drawable.item_short_video_mask_trans, null);
                    itemTransDrawable.setCrossFadeEnabled(true);
                    holder.itemView.setForeground(itemTransDrawable);
                    itemTransDrawable.startTransition(MASK_ANIMATION_MS);
                }
            } catch (Resources.NotFoundException e) {
                Logger2.warnMessage(TAG, "setVideoPlayingState Resources.NotFoundException");
            }

            // From here on, player callbacks and handler messages act on this holder.
            adapter.selectedPosition = position;
            adapter.curViewHolder = holder;
        }
        if (playWhenReady) {
            holder.shortVideoView
                    .getTextureViewContainer()
                    .setOnClickListener(
                            view -> {
                                ShortVideoViewHolder curViewHolder = adapter.curViewHolder;
                                if (curViewHolder == null) {
                                    Logger2.warnMessage(TAG,
                                            "setOnShortVideoViewClickListener curViewHolder is null");
                                    return;
                                }
                                // While the cover is still shown, a tap only refreshes the dimmed
                                // texts; once video is visible it also toggles the overlay.
                                if (curViewHolder.shortVideoView.getVideoCover().getVisibility() == View.VISIBLE) {
                                    showControlsTemporarily(curViewHolder);
                                } else {
                                    if (!isFullScreen) {
                                        showControlsTemporarily(curViewHolder);
                                    }
                                    toggleControls(curViewHolder.shortVideoView);
                                }
                            });

            holder.shortVideoView.getVideoCover().setOnClickListener(
                    view -> showControlsTemporarily(adapter.curViewHolder));
            // Must be clickable before createPlayer, because CreatePlayerTask aborts for a holder
            // whose title area is not clickable.
            holder.titleAreaContainer.setClickable(true);
            holder.titleAreaContainer.setOnClickListener(view -> showControlsTemporarily(adapter.curViewHolder));
            createPlayer(holder, model, 0);
            holder.shortVideoView.getPlay().setClickable(true);
            holder.shortVideoView
                    .getPlay()
                    .setOnClickListener(
                            view -> {
                                // Toggles play and pause; startBlocked records a user pause so
                                // onStart and buffering end do not resume it.
                                playClicked = true;
                                ShortVideoPlayer player = ShortVideoPlayer.getInstance();
                                player.stopped = false;
                                if (player.isPlaying()) {
                                    player.startBlocked = true;
                                    player.pause();
                                } else {
                                    player.startBlocked = false;
                                    player.start();
                                }
                                uiHandler.removeMessages(MSG_HIDE_BOTTOM_BAR);
                                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_BAR, AUTO_HIDE_BOTTOM_BAR_MS);
                                if (!isFullScreen) {
                                    uiHandler.removeMessages(MSG_DIM_ITEM_INFO);
                                    uiHandler.sendEmptyMessageDelayed(MSG_DIM_ITEM_INFO, AUTO_HIDE_CONTROLLER_MS);
                                }
                            });
            holder.shortVideoView.getBottomToolBar().setVisibility(View.GONE);
            holder.shortVideoView.getSeekBar().setOnSeekBarChangeListener(new SeekBarChangeListener(this));
            holder.shortVideoView.getBottomProgress().setVisibility(View.VISIBLE);
            holder.shortVideoView.getBottomProgress().setProgress(0);
            holder.shortVideoView.setShortVideoViewController(this);
            // Loading starts at once, and buffering end or rendering start dismisses it.
            showLoadingState(holder);
            holder.shortVideoView.getShare().setOnClickListener(view -> shareNews(model));
            holder.shareButton.setClickable(true);
            holder.shareButton.setOnClickListener(view -> {
                showControlsTemporarily(holder);
                shareNews(model);
            });
            holder.moreButton.setClickable(true);
            // The last prepared item's more button becomes the popup anchor used by showMoreMenu.
            moreButton = holder.moreButton;
            moreButton.setOnClickListener(view -> {
                showControlsTemporarily(holder);
                showMoreMenu(model);
            });
        } else {
            holder.shortVideoView.getPlay().setClickable(true);
            holder.shortVideoView.getPlay().setOnClickListener(
                    view -> setVideoPlayingState(holder, position, true, false));
            holder.shortVideoView.setShortVideoViewController(this);
            if (holder.getAfterAdPictureView().isPresent()) {
                holder.getAfterAdPictureView().get().setCurrentSelected(false);
            }
        }
    }

    /**
     * Re-installs any player listener that was cleared, then queues the player setup. The position
     * argument is not used.
     */
    private void createPlayer(ShortVideoViewHolder holder, NewsModel model, int position) {
        if (ShortVideoPlayer.getInstance().playbackListener == null) {
            setPlayerPreparedListener();
        }

        if (ShortVideoPlayer.getInstance().infoListener == null) {
            setPlayerInfoListener();
        }

        if (ShortVideoPlayer.getInstance().errorListener == null) {
            setPlayerErrorListener();
        }

        if (ShortVideoPlayer.getInstance().sizeChangeListener == null) {
            setVideoSizeListener();
        }

        if (ShortVideoPlayer.getInstance().textureResetListener == null) {
            setRetryAddViewListener();
        }

        TaskExecutor.getInstance().execute(new CreatePlayerTask(holder, model));
    }

    /**
     * Plays the item at a laid-out position according to its holder type. A position without a
     * view does nothing, and needUnSetPre first releases the old item.
     */
    private void switchVideoToPlay(int targetPosition, boolean playWhenReady, boolean needUnSetPre) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            Logger2.info(TAG, "switchVideoToPlay targetViewPosition " + targetPosition + " isNeedPlay "
                    + playWhenReady);
            View child = layoutManager.findViewByPosition(targetPosition);
            if (child == null) {
                Logger2.warnMessage(TAG, "switchVideoToPlay child is null");
                return;
            }
            if (needUnSetPre) {
                releaseCurrentVideo();
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
            if (viewHolder instanceof ShortVideoViewHolder) {
                resumeAfterAd();
                setVideoPlayingState(
                        (ShortVideoViewHolder) viewHolder, targetPosition, playWhenReady, needUnSetPre);
            } else if (viewHolder instanceof InListVideoViewHolder) {
                Logger2.info(TAG, "switchVideoToPlay InListAd type");
                ((InListVideoViewHolder) viewHolder).setVideoPlayingState(targetPosition, playWhenReady,
                        needUnSetPre);
                // For in-list ads the selection is updated here, since there is no
                // ShortVideoViewHolder to make current.
                this.adapter.selectedPosition = targetPosition;
            } else {
                if (viewHolder instanceof PictureAdViewHolder) {
                    ShortVideoAdapter videoAdapter = this.adapter;
                    if (videoAdapter != null) {
                        videoAdapter.updateSelection(targetPosition, (PictureAdViewHolder) viewHolder,
                                playWhenReady);
                        return;
                    }
                }
                Logger2.warnMessage(TAG, "switchVideoToPlay No instance found in viewHolder.");
            }
        }
    }

    /**
     * Loads more near the end of a downward scroll and follows the selection while scrolling. A
     * programmatic scroll only releases the old item; a user drag selects the new one without
     * starting it.
     */
    public static void onScrolled(ShortVideoPageActivity activity, int targetPosition, int dy) {
        RecyclerView.LayoutManager layoutManager = activity.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            int childCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            if (dy > 0 && childCount > 0) {
                itemCount -= SCROLL_POSITION_NUM;
                // load more when the list is scrolled close to its end
                if (lastVisiblePosition >= itemCount) {
                    // The removed-item flag is cleared as soon as the list reaches the load-more
                    // margin.
                    if (NewsUtil.hasRemovedItem()) {
                        NewsUtil.isItemRemoved = false;
                    }
                    if (!activity.dataLoader.isLoading && activity.adapter.getModelCount() < CAN_LOAD_MORE_PERCENT) {
                        activity.dataLoader.loadVideos(activity.newsId, activity.cpId);
                    }
                }
            }
        }
        ShortVideoAdapter videoAdapter = activity.adapter;
        if (targetPosition == videoAdapter.selectedPosition) {
            Logger2.info(TAG, "onScrolled targetViewPosition is the same");
        } else if (targetPosition >= 0 && targetPosition < videoAdapter.getItemCount() - 1) {
            if (!activity.needPlayOnScrollStop) {
                Logger2.info(TAG, "onScrolled mIsNeedPlayScrollStop is false");
                activity.releaseCurrentVideo();
            } else {
                activity.isScrollOverOneItem = true;
                activity.switchVideoToPlay(targetPosition, false, true);
            }
        } else {
            Logger2.warnMessage(TAG, "onScrolled targetViewPosition is invalid " + targetPosition);
            activity.resumeAfterAd();
        }
    }

    /**
     * Toggles full screen from the video view's own direction, not from isFullScreen.
     */
    @Override
    public void onFullScreenClick(ShortVideoView view) {
        if (view.getCurrentDirection() == DIRECTION_LIST) {
            onEnterFullScreenClick(view);
        } else {
            exitFullScreen();
        }
    }

    /**
     * Adds a loaded batch: ads are placed into it first, then the models are appended and
     * registered for preloading. Insertion is notified for the added range.
     */
    @Override
    public void showLoadedVideos(List<NewsModel> models) {
        needLoadMore = false;
        int preCount = adapter.getModelCount();
        dataLoader.placeAds(models, preCount);
        adapter.addModels(models);
        PreloaderManager.PreloaderConfigHolder.INSTANCE.addPreloadCache(adapter);
        // With 10 models before and 16 after, addCount is 6 and positions 10 to 15 are reported as
        // inserted.
        int addCount = adapter.getModelCount() - preCount;
        if (addCount > 0) {
            recyclerView.post(() -> adapter.notifyItemRangeInserted(preCount, addCount));
            dataLoader.isLoading = false;
            NewsUtil.isItemRemoved = false;
        } else {
            Logger2.info(TAG, "showLoadedVideos itemCount is error");
            if (adapter.footerViewHolder != null) {
                recyclerView.post(() -> adapter.footerViewHolder.setFooterState(3));
            }
        }
    }

    /**
     * These loader and Wi-Fi callbacks are deliberately empty; only showLoadedVideos,
     * showLoadedFailed and onNetworkChanged act.
     */
    @Override
    public void onLoadStart() {}

    @Override
    public void onLoadEnd() {}

    @Override
    public void onNetworkError() {}

    @Override
    public void onEmptyData() {}

    @Override
    public void onRefreshFinished() {}

    @Override
    public void onWifiEnabling() {}

    @Override
    public void onWifiEnabled() {}

    @Override
    public void onWifiDisabling() {}

    @Override
    public void onWifiDisabled() {}

    @Override
    public void onWifiUnknown() {}

    /**
     * Resets the shared player for one item: release and init, set source and resume position,
     * then on the UI thread claim createPlayPosition and attach a new TextureView whose surface
     * callbacks go to the player.
     */
    private class CreatePlayerTask implements Runnable {
        public ShortVideoViewHolder holder;

        public NewsModel model;

        public CreatePlayerTask(ShortVideoViewHolder holder, NewsModel model) {
            this.holder = holder;
            this.model = model;
        }

        @Override
        public void run() {
            ShortVideoPlayer.getInstance().release();
            ShortVideoPlayer.getInstance().initPlayer();

            if (model != null && holder != null && holder.shortVideoView != null
                    && holder.shortVideoView.getTextureViewContainer() != null) {
                // An item reset by initDefaultItemState after this task was queued has a
                // non-clickable title area and gets no player.
                if (!holder.titleAreaContainer.isClickable()) {
                    Logger2.warnMessage(TAG, "createPlayer titleAreaContainer is not clickable!");
                    return;
                }
                ShortVideoPlayer.getInstance()
                        .setDataSource(model.getVideoUrl(), "901".equals(model.getCpId()));
                Logger2.info(TAG, "createPlayer video url " + model.getVideoUrl());
                // Resumes from the position saved by releaseCurrentVideo, the error handlers or
                // the replay reset.
                ShortVideoPlayer.getInstance().seekPosition = model.getCurrentDuration();
                runOnUiThread(() -> {
                    // Set on the UI thread, so callbacks compare against the selection that holds
                    // when the texture view is attached.
                    createPlayPosition = adapter.selectedPosition;
                    holder.shortVideoView.clearTextureView();
                    holder.shortVideoView.addTextureView();
                    holder.shortVideoView.getTextureViewContainer().setVisibility(View.VISIBLE);
                    holder.shortVideoView.getTextureView().setVisibility(View.VISIBLE);
                    // A second layout pass 10 ms later lets the newly added TextureView lay out
                    // once it is attached.
                    holder.shortVideoView.getTextureView().postDelayed(
                            () -> holder.shortVideoView.getTextureView().requestLayout(),
                            TEXTURE_VIEW_REQ_LAYOUT_DELAY);
                    ShortVideoPlayer player = ShortVideoPlayer.getInstance();
                    player.textureView = holder.shortVideoView.getTextureView();
                    TextureView textureView = player.textureView;
                    if (textureView != null) {
                        textureView.setSurfaceTextureListener(player);
                    }
                });
                return;
            }
            Logger2.warnMessage(TAG, "createPlayer object is null");
        }
    }

    /**
     * Glide listener that logs failed cover loads with their URL; both methods return false so
     * Glide still applies its normal result and placeholder handling.
     */
    private static class CoverLoadListener implements RequestListener<Drawable> {
        public String imageUrl;

        public CoverLoadListener(String url, ShortVideoGestureListener listener) {
            this.imageUrl = url;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target,
                boolean isFirstResource) {
            if (exception == null) {
                Logger2.error(TAG, StringUtils2.newBuilder("onLoadFailed mImageUrl ").append(imageUrl).toString());
            } else {
                Logger2.error(TAG,
                        StringUtils2.newBuilder("onLoadFailed mImageUrl ").append(imageUrl)
                                .append(" exception ").append(exception.getMessage()).toString());
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                boolean isFirstResource) {
            return false;
        }
    }
}
