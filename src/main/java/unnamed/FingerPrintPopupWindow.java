/*
 * Shows a finger-print text over the player in a popup whose content is a TextView sized and
 * colored from a PopupMessage. setParam turns the player's finger-print keys into the enabled
 * flag, the shown text, and a duration and interval in milliseconds. stopShowing dismisses the
 * popup only when it is on screen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The finger-print overlay over the player view: a text shown for durationMs every intervalMs
 * while enabled, as DisplayController configures it.
 */
public class FingerPrintPopupWindow extends PopupWindow {
    public String tag = "FingerPrintPopupWindow";

    public final View anchor;

    public final FigprtConfig config;

    public int enabled;

    public int intervalMs;

    public int durationMs;

    public String message;

    /**
     * Volatile, so a change made on one thread is seen by another thread that reads it.
     */
    public volatile boolean running = true;

    public FingerPrintPopupWindow(Context context, View anchor, PopupMessage params, FigprtConfig config) {
        // The TextView is created here and passed to PopupWindow as its content view, which is why
        // getContentView is cast to TextView below.
        super(new TextView(context), params.width, params.height);
        this.anchor = anchor;
        this.config = config;
        TextView textView = (TextView) getContentView();
        textView.setTextSize(params.fontSize);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
        // such as an empty fontColor.
        textView.setTextColor(Color.parseColor(params.fontColor));
    }

    /**
     * Takes the finger-print keys the player is given; durations and intervals are in seconds.
     */
    public void setParam(PlayerSetKey key, Object value) {
        // A value of the wrong type for its key changes nothing but is still logged below.
        if (key == PlayerSetKey.FINGER_PRINT && value instanceof Integer) {
            enabled = (Integer) value;
        } else if (key == PlayerSetKey.FINGER_PRINT_CONTENT && value instanceof String) {
            message = (String) value;
            ((TextView) getContentView()).setText(message);
        } else if (key == PlayerSetKey.FINGER_PRINT_DURATION && value instanceof Integer) {
            // Seconds become milliseconds, so a duration of 3 becomes 3000; the int product
            // overflows above about 2.1 million seconds.
            durationMs = (Integer) value * 1000;
        } else if (key == PlayerSetKey.FINGER_PRINT_INTERVAL && value instanceof Integer) {
            intervalMs = (Integer) value * 1000;
        }
        ErrorLogger.log(1, tag, "setParam " + key + ":" + value);
    }

    public void stopShowing() {
        if (isShowing()) {
            dismiss();
        }
    }
}
