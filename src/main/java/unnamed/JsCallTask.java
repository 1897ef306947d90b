/*
 * Runnable that calls a named JavaScript function with one integer argument in the calendar
 * handler's WebView. It then shows a toast when the handler's condition check fails.
 */
package unnamed;

import android.widget.Toast;

public class JsCallTask implements Runnable {
    public final CalendarAppointHandler bridge;
    public final String functionName;
    public final int argument;
    public final int messageResId;

    public JsCallTask(CalendarAppointHandler calendarAppointHandler, String functionName, int argument, int messageResId) {
        this.bridge = calendarAppointHandler;
        this.functionName = functionName;
        this.argument = argument;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        // The call is built as a javascript: URL; for example, name f with argument 1 gives
        // javascript:f(1).
        CalendarAppointHandler.getWebViewHolder(this.bridge).getWebView().loadUrl("javascript:" + this.functionName + "(" + this.argument + ")");
        if (!CalendarAppointHandler.checkCondition(this.bridge, CalendarAppointHandler.getCondition(this.bridge))) {
            // Duration 0 is Toast.LENGTH_SHORT, and the toast uses the application context.
            Toast.makeText(CalendarAppointHandler.getContext(this.bridge).getApplicationContext(), this.messageResId, 0).show();
        }
    }
}
