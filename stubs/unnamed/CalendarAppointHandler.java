package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the ads SDK's calendar appointment handler of a landing page's JavaScript: the
 * page, the ad content and appointment it stands for, the listener of the appointment's result;
 * a new appointment state goes to the page's callback function (JsCallTask), with a toast unless
 * the page asked for none.
 */
public class CalendarAppointHandler {
    /**
     * Holds the page's web view.
     */
    public interface WebViewHolder {
        WebView getWebView();
    }

    /**
     * Told the state an appointment ended in.
     */
    public interface AppointListener {
        void notifyResult(String appointId, int state);
    }

    private final Context context;

    private final WebViewHolder webViewHolder;

    private final String contentId;

    private final String appointId;

    private final String callbackName;

    private final AppointListener listener;

    private final boolean silent;

    public CalendarAppointHandler(Context context, WebViewHolder webViewHolder, String contentId, String appointId,
        String callbackName, AppointListener listener, boolean silent) {
        this.context = context;
        this.webViewHolder = webViewHolder;
        this.contentId = contentId;
        this.appointId = appointId;
        this.callbackName = callbackName;
        this.listener = listener;
        this.silent = silent;
    }

    public static Context getContext(CalendarAppointHandler handler) {
        return handler.context;
    }

    public static WebViewHolder getWebViewHolder(CalendarAppointHandler handler) {
        return handler.webViewHolder;
    }

    public static String getContentId(CalendarAppointHandler handler) {
        return handler.contentId;
    }

    public static String getAppointId(CalendarAppointHandler handler) {
        return handler.appointId;
    }

    public static AppointListener getListener(CalendarAppointHandler handler) {
        return handler.listener;
    }

    /** Whether the page asked for no toast. */
    public static boolean getCondition(CalendarAppointHandler handler) {
        return handler.silent;
    }

    /** The toast is left out when the page asked for none. */
    public static boolean checkCondition(CalendarAppointHandler handler, boolean silent) {
        return silent;
    }

    /**
     * Tells the page's callback function the content's new appointment state (on the main
     * thread), with the message of that state.
     */
    public static void updateAppointState(CalendarAppointHandler handler, String contentId, int state, int messageResId) {
        HiAdLog.info("IPPSAppointJs", "appoint state of " + contentId + ": " + state);
        ExecutorHolder.executor.execute(new JsCallTask(handler, handler.callbackName, state, messageResId));
    }
}
