/*
 * Click handler that opens a popup of UnlikeLabel entries for a news item, anchored on the clicked
 * view. onClick ignores rapid repeat clicks and builds a controller whose label provider is the
 * news model. When the model, the view or the label list is missing, it reports null through
 * notifyLabelsSelected. Otherwise it registers the controller's receiver, replaces any popup that
 * is showing, sizes and positions a LabelView with an arrow relative to the anchor, and attaches
 * selection and dismiss listeners. It then shows the popup with a dimmed background and schedules
 * onDialogShown on a thread pool.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.UnlikeLabel;
import com.huawei.discover.feed.news.view.FitPopupWindowLayout;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class UnlikeLabelClickListener implements View.OnClickListener {
    public NewsModel newsModel;

    public Context context;

    public ResultCallback callback;

    public interface ResultCallback {
        void onResult(UnlikeLabelClickListener view, boolean result);
    }

    public UnlikeLabelClickListener(Context ctx, NewsModel model2, ResultCallback callback2) {
        newsModel = model2;
        context = ctx;
        callback = callback2;
    }

    /**
     * Static accessor that returns the callback stored on the given listener.
     */
    public static ResultCallback getCallback(UnlikeLabelClickListener listener) {
        return listener.callback;
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat click returns before any controller or popup is built.
        if (CommonUtil.isDoubleClick()) {
            Logger2.debug("ActionCloseStrategy", "isFastClick");
            return;
        }
        // A new controller is built for every accepted click, with a presenter that wraps this
        // listener.
        UnlikeLabelController commentController = new UnlikeLabelController(context, new LabelPresenter(this));
        // A null newsModel is passed through here and handled by the null check below, which
        // reports notifyLabelsSelected(null).
        NewsModel model = newsModel;
        commentController.labelProvider = model;
        // Ad items set keepShow before any of the early returns below.
        if (model != null && model.isAd()) {
            commentController.keepShow = true;
        }
        if (commentController.labelProvider == null || v == null) {
            commentController.notifyLabelsSelected(null);
            return;
        }
        // provider() on the news model yields the labels that the popup will show.
        ArrayList<UnlikeLabel> labels = commentController.labelProvider.provider();
        // A null or empty list is reported as null, the same as a missing model or view.
        if (labels == null || labels.size() <= 0) {
            Logger2.debug("UnlikeLabelControllerImpl", "label is empty");
            commentController.notifyLabelsSelected(null);
            return;
        }
        // One receiver listens both to the permission-guarded system dialog-close broadcast on the
        // application context and to a local orientation-change broadcast; isRegistered stops this
        // controller from registering it twice.
        if (!commentController.isRegistered) {
            IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            NetworkUtils.getApplication()
                    .registerReceiver(commentController.receiver, filter, "com.huawei.intelligent.permission.HIBOARD_RECEIVER", null);
            IntentFilter orientationFilter = new IntentFilter("com.huawei.intelligent.ORIENTATION_CHANGE");
            LocalBroadcastManager.getInstance(NetworkUtils.getApplication()).registerReceiver(commentController.receiver, orientationFilter);
            commentController.isRegistered = true;
            Logger2.info("UnlikeLabelControllerImpl", "register home key receiver");
        }
        Logger2.debug("UnlikeLabelControllerImpl", "show label selected dialog");
        PopupWindow currentPopup = commentController.presenter;
        // A popup that is still showing is dismissed before a new LabelView takes its place.
        if (currentPopup != null && currentPopup.isShowing()) {
            commentController.presenter.dismiss();
        }
        int windowWidth;
        // The width is the tagged parent's width plus 4dp on each side; for example, a 1000px
        // parent with 12px padding gives 1000 + 24 = 1024.
        View parentView = NewsUtil.findParentViewByTag(v);
        if (parentView == null) {
            windowWidth = 0;
        } else {
            int padding = commentController.context.getResources().getDimensionPixelSize(R.dimen.dp_4);
            windowWidth = parentView.getWidth() + (padding << 1);
        }
        // With no tagged parent, or a zero-width one, the width falls back to screen width minus
        // both side margins minus 2dp, e.g. 1080 − 2×48 − 6 = 978 at 3px per dp.
        if (windowWidth <= 0) {
            int sideMargin = CommonUtil.getMarginStartAndEnd();
            windowWidth = ScreenUtils.getScreenWidth() - sideMargin * 2 - ScreenUtils.dpToPx(commentController.context, 2.0F);
        }
        commentController.presenter = new LabelView(commentController.context);
        commentController.presenter.setWidth(windowWidth);
        commentController.presenter.setLabels(labels);
        int marginBottom = ScreenUtils.dpToPx(commentController.context, 8.0F);
        LabelView labelView = commentController.presenter;
        int contentHeight;
        // Filling the label flow and measuring at the exact width with an unspecified height gives
        // the height the labels need; without a content view it is 0.
        if (labelView.contentView == null) {
            contentHeight = 0;
        } else {
            labelView.adapter.setLabels(labelView.labels);
            labelView.labelFlow.fillFromAdapter();
            labelView.contentView.measure(View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.EXACTLY), 0);
            contentHeight = labelView.contentView.getMeasuredHeight();
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int anchorViewHeight = v.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight();
        // The landscape navigation height is counted only when the configuration orientation is 1
        // (portrait); otherwise it is 0.
        int navBarHeight = commentController.context.getResources().getConfiguration().orientation == 1
                ? CommonUtil.getLandScapeNavHeight(commentController.context) : 0;
        // the vertical position computed here is not used further
        if (screenHeight - location[1] - anchorViewHeight - marginBottom - navBarHeight >= contentHeight) {
            int popupY = location[1];
        } else {
            Context controllerContext = commentController.context;
            int statusBarHeight;
            if (controllerContext != null) {
                Resources resources = controllerContext.getResources();
                // The status bar height is looked up by its system dimension name; a missing
                // resource is logged and counted as 0.
                int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                try {
                    statusBarHeight = resources.getDimensionPixelSize(identifier);
                } catch (Resources.NotFoundException e) {
                    Logger2.errorWithThrowable("CommonUtil", "getStatusBarHeight status bar height not found!", e);
                    statusBarHeight = 0;
                }
            } else {
                statusBarHeight = 0;
            }
            if (location[1] - marginBottom - statusBarHeight < contentHeight) {
                int popupY = (screenHeight - contentHeight) / 2;
            }
        }
        // Each popup starts with labelSelected false, and both the confirm listener and the
        // dismiss listener receive the controller.
        commentController.labelSelected = false;
        LabelView dialog = commentController.presenter;
        dialog.confirmListener = new LabelSelectionListener(commentController);
        dialog.setOnDismissListener(new LabelDismissListener(commentController));
        LabelView popup = commentController.presenter;
        popup.anchorView = v;
        // Mode is reset to the default, and marginX starts at the anchor's screen x.
        popup.mode = popup.defaultMode;
        View anchor = popup.anchorView;
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        popup.marginX = anchorLocation[0];
        // An unconstrained measure gives the natural content height; labelsWidth is the screen
        // width, and the measured width is used only when that is not positive.
        popup.contentView.measure(0, 0);
        popup.labelsHeight = popup.contentView.getMeasuredHeight();
        popup.labelsWidth = ScreenUtils.getScreenWidth();
        int measuredWindowWidth = popup.labelsWidth;
        popup.labelsWidth = measuredWindowWidth <= 0 ? popup.contentView.getMeasuredWidth() : measuredWindowWidth;
        int navHeight = CommonUtil.getLandScapeNavHeight(popup.context);
        int anchorScreenHeight = ScreenUtils.getScreenHeight();
        int anchorHeight = anchor.getHeight();
        // In orientation 2 the popup opens upward when the anchor top is in the lower half, e.g. y
        // 600 on a 1080px screen; otherwise it opens upward when three navigation heights, three
        // anchor heights, the anchor y and the label height together reach the screen height.
        if ((ScreenUtils.getOrientation() == 2)) {
            popup.needShowUp = anchorLocation[1] >= anchorScreenHeight >> 1;
        } else {
            popup.needShowUp = navHeight * 3 + (anchorHeight * 3 + anchorLocation[1] + popup.labelsHeight) >= anchorScreenHeight;
        }
        // With a tagged parent the horizontal alignment is 3; otherwise it is 3 on the left half
        // of labelsWidth and 2 on the right half.
        boolean onLeftHalf = anchorLocation[0] < popup.labelsWidth / 2;
        if (NewsUtil.findParentViewByTag(anchor) != null) {
            popup.setHorizontal(3);
        } else {
            popup.setHorizontal(onLeftHalf ? 3 : 2);
        }
        // Vertical is 1 when opening upward and 4 when opening downward.
        popup.vertical = popup.needShowUp ? 1 : 4;
        int screenWidth = ScreenUtils.getScreenWidth();
        int[] popupLocation = new int[2];
        // x centres labelsWidth on screen and adds 5dp, so sideOffset is 0 whenever the screen
        // width was used. y is just below the anchor, or above it by the label height plus half
        // the anchor height: for anchor y 1500, height 100 and labels 400, that is 1500 − 400 − 50
        // = 1050.
        int sideOffset = (screenWidth - popup.labelsWidth) / 2;
        popupLocation[0] = ScreenUtils.dpToPx(popup.context, 5.0F) + sideOffset;
        if (!popup.needShowUp) {
            popupLocation[1] = anchorLocation[1] + anchorHeight;
        } else {
            popupLocation[1] = anchorLocation[1] - popup.labelsHeight - anchorHeight / 2;
        }
        popup.anchorLocation = popupLocation;
        popup.popupLayout = new FitPopupWindowLayout(popup.context);
        // Content is 14dp narrower and 20px shorter than the popup, centred horizontally, with a
        // 20px bottom margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(popup.getWidth() - CommonUtil.dpToPx(popup.context, 14.0F),
                popup.getHeight() - 20);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = 20;
        popup.contentView.setLayoutParams(params);
        View parent = NewsUtil.findParentViewByTag(popup.anchorView);
        int arrowX;
        // Inside a tagged parent the arrow sits a third of the way across the anchor, measured
        // from the parent's left edge; e.g. anchor x 900, parent x 40 and width 90 give 30 + 860 =
        // 890.
        if (parent != null) {
            int[] parentLocation = new int[2];
            parent.getLocationOnScreen(parentLocation);
            int[] anchorPosition = new int[2];
            popup.anchorView.getLocationOnScreen(anchorPosition);
            int offset = anchorPosition[0] - parentLocation[0];
            arrowX = popup.anchorView.getWidth() / 3 + offset;
        } else {
            // Otherwise marginX becomes the gap from the anchor's right edge to labelsWidth, plus
            // 4dp for screen type 0, or minus the side margins plus 8dp for types 1 and 2; e.g.
            // 1080 − 950 − 90 + 12 = 52 for type 0. Other types keep the anchor x.
            int deviceType = ScreenUtils.getScreenTypeByInch();
            if (deviceType == 0) {
                int offset = popup.labelsWidth - popup.marginX - popup.anchorView.getWidth();
                popup.marginX = ScreenUtils.dpToPx(popup.context, 4.0F) + offset;
            } else if (deviceType == 1 || deviceType == 2) {
                int offset = popup.labelsWidth - popup.marginX - popup.anchorView.getWidth() - CommonUtil.getMarginStartAndEnd();
                popup.marginX = ScreenUtils.dpToPx(popup.context, 8.0F) + offset;
            }
            Logger2.info("UnlikeLabelSelectedDialog",
                    StringUtils2.builderOf("mXCoordinate: ").append(popup.marginX).append(" mWindowWidth: ").append(popup.labelsWidth)
                    .append(" mAnchorView.getWidth(): ").append(popup.anchorView.getWidth()).toString());
            arrowX = popup.marginX;
        }
        Logger2.info("UnlikeLabelSelectedDialog",
                StringUtils2.builderOf("getHorizontal: ").append(popup.getHorizontal()).append(" getVertical: ").append(popup.getVertical())
                .append(" getXCoordinate: ").append(arrowX).toString());
        // The arrow is set and the content added before the wrapper becomes the popup's content
        // view, so show() displays the framed content.
        popup.popupLayout.setArrow(popup.getVertical(), popup.getHorizontal(), arrowX);
        popup.popupLayout.addView(popup.contentView);
        popup.setContentView(popup.popupLayout);
        commentController.presenter.show();
        PopupWindow shownPopup = commentController.presenter;
        // Dimming is applied after show(), because updateViewLayout needs the popup's root view to
        // be attached to the window manager; the root's flags gain FLAG_DIM_BEHIND with amount
        // 0.2.
        View rootView = shownPopup.getContentView().getRootView();
        WindowManager windowManager = (WindowManager) shownPopup.getContentView().getContext()
                .getSystemService("window");
        if (windowManager == null) {
            Logger2.info("UnlikeLabelSelectedDialog", "WindowManager is null");
        } else {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) rootView.getLayoutParams();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.2F;
            windowManager.updateViewLayout(rootView, layoutParams);
        }
        // onDialogShown runs on the scheduler after the popup is already visible.
        ThreadPool.scheduler.execute(commentController::onDialogShown);
    }

    /**
     * Subclass hook that receives a list of labels.
     */
    public abstract void showLabels(List<UnlikeLabel> labelList);
}
