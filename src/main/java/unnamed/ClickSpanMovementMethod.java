/*
 * Handles touches on a TextView's spanned text. On press it tints the clickable span under the
 * finger with downColor. On release it runs that span's onClick and tints it with upColor. Other
 * actions, and touches that miss any span, go to the platform's Touch scrolling handler.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickSpanMovementMethod extends LinkMovementMethod {
  public int upColor;

  public int downColor;

  public ClickSpanMovementMethod(int upColor, int downColor) {
    this.upColor = upColor;
    this.downColor = downColor;
  }

  public final ClickableSpan[] getClickableSpans(TextView widget, Spannable buffer, MotionEvent event) {
    // Turns view coordinates into layout coordinates by removing padding and adding scroll, e.g. x
    // 120 with left padding 20 and scrollX 0 gives 100.
    int x = (int)event.getX();
    int y = (int)event.getY();
    x -= widget.getTotalPaddingLeft();
    y -= widget.getTotalPaddingTop();
    x += widget.getScrollX();
    y += widget.getScrollY();
    Layout layout = widget.getLayout();
    // Spans are looked up at one character offset, and an empty array means no link is under the
    // pointer.
    int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
    return buffer.getSpans(off, off, ClickableSpan.class);
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    ClickableSpan[] link;
    int action = event.getAction();
    if (action == MotionEvent.ACTION_UP) {
      link = getClickableSpans(widget, buffer, event);
      if (link.length != 0) {
        link[0].onClick(widget);
        // A color of 0 turns the tint off; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (upColor != 0) {
          buffer.setSpan(new ForegroundColorSpan(upColor), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), 33);
        }
        return true;
      }
    } else {
      // Moves and cancels skip span handling and only scroll.
      if (action != MotionEvent.ACTION_DOWN) {
        return Touch.onTouchEvent(widget, buffer, event);
      }
      link = getClickableSpans(widget, buffer, event);
      if (link.length != 0) {
        if (downColor != 0)
          buffer.setSpan(new ForegroundColorSpan(downColor), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), 33);
        return true;
      }
    }
    // Reached on press or release with no span under the pointer; the event is not consumed.
    Selection.removeSelection(buffer);
    Touch.onTouchEvent(widget, buffer, event);
    return false;
  }
}
