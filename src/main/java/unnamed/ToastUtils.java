/*
 * Shows toasts through one shared Toast, cancelling the previous one so only the newest message
 * stays on screen; the posting methods run the work on the main looper.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.discover.library.base.utils.NetworkUtils;

/**
 * Toast工具类
 *
 */
public class ToastUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Unsynchronized, so showToast(int, int) should be called on the main thread, as postShowToast
     * arranges.
     */
    public static Toast toast = null;

    /**
     * 发送一次展示Toast信息请求
     */
    public static void postShowToast(final int id, final int duration) {
        mainHandler.post(() -> showToast(id, duration));
    }

    /**
     * Toast Message with a string resource id
     */
    public static void showToast(int id, int duration) {
        Application application = NetworkUtils.getApplication();
        if (toast != null) {
            toast.cancel();
        }
        // Built with empty text and then given the resource id, which setText resolves to the
        // string.
        toast = Toast.makeText(application, "", duration);
        toast.setText(id);
        toast.show();
    }

    /**
     * toast the message with string
     */
    public static void showToast(final String message) {
        // A null or empty message is dropped before anything is posted.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        mainHandler.post(() -> {
            Application application = NetworkUtils.getApplication();
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
            toast.setText(message);
            toast.show();
        });
    }
}
