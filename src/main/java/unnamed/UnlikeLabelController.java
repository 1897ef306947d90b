/*
 * Holds the state of an unlike-label popup: its listener, label stack, provider, the current popup
 * view, and flags for registration, dismissal, visibility, keeping the popup shown and whether
 * labels were picked. The handler and the broadcast receiver both get this controller when it is
 * built, so they can act on its state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import com.huawei.discover.feed.news.service.bean.UnlikeLabel;
import com.huawei.discover.feed.news.service.bean.UnlikeLabelProvider;

import java.util.List;

public class UnlikeLabelController implements UnlikeLabelContract {

    /**
     * 监听器
     */
    public Listener listener;

    /**
     * 标签栈
     */
    public LabelStack labelStack;

    /**
     * 标签数据提供者
     */
    public UnlikeLabelProvider labelProvider;

    /**
     * 是否已经注册
     */
    public boolean isRegistered = false;

    /**
     * 是否正在销毁
     */
    public boolean isDismissing = false;

    /**
     * handler
     */
    public Handler handler = new UnlikeHandler(this);

    /**
     * 广播接收器
     */
    public BroadcastReceiver receiver = new SystemEventReceiver(this);

    /**
     * 当前显示的标签弹窗
     */
    public LabelView presenter;
    /**
     * 广告卡片保持弹窗
     */
    public boolean keepShow = false;
    /**
     * 弹窗关闭前是否已确认选择
     */
    public boolean labelSelected = false;
    /**
     * 上下文
     */
    public Context context;

    /**
     * 是否可见
     */
    public boolean isVisible;

    public UnlikeLabelController(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Removing pending messages first means repeated status-bar clicks within 100 ms leave only
     * one delayed message queued.
     */
    public void dismissOnStatusBarClick() {
        Logger2.info("UnlikeLabelControllerImpl", "click status bar and dismiss");
        // 延迟发送状态栏点击消息
        handler.removeMessages(112);
        handler.sendEmptyMessageDelayed(112, 100);
    }

    public final void notifyLabelsSelected(List<UnlikeLabel> selectedLabels) {
        // The listener must also implement UnlikeLabelCallback, otherwise this cast throws
        // ClassCastException; with no listener, the selection is dropped.
        if (listener != null) {
            ((UnlikeLabelCallback) listener).onLabelsSelected(this, selectedLabels);
        }
    }

    /**
     * 监听器接口
     */
    public interface Listener {
    }
    /**
     * 弹窗已显示
     */
    public void onDialogShown() {
        isVisible = true;
    }
}
