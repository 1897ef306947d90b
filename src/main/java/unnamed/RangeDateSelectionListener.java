/*
 * Date-input watcher for a date range. It passes the text format, the input layout and the
 * calendar constraints to DateInputWatcher, and keeps the selector, the start and end layouts and
 * a validator. On each change or clear, it passes the selection, or null when cleared, to
 * RangeDateSelector.b and then passes the layouts and validator to RangeDateSelector.a.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class RangeDateSelectionListener extends DateInputWatcher {

    public final RangeDateSelector selector;

    public final TextInputLayout startLayout;

    public final TextInputLayout endLayout;

    public final SelectionListener validator;

    public RangeDateSelectionListener(
            RangeDateSelector selector,
            String defaultTextInputDateFormat,
            DateFormat textInputDateFormat,
            TextInputLayout dateTextInputLayout,
            CalendarConstraints constraints,
            TextInputLayout startTextInputLayout,
            TextInputLayout endTextInputLayout,
            SelectionListener validator) {
        super(defaultTextInputDateFormat, textInputDateFormat, dateTextInputLayout, constraints);

        this.selector = selector;
        this.startLayout = startTextInputLayout;
        this.endLayout = endTextInputLayout;
        this.validator = validator;
    }

    @Override
    public void onSelectionChanged(Long selection) {

        // b is called before a in both handlers, so a runs after the new value has been handed
        // over.
        RangeDateSelector.b(selector,selection);

        RangeDateSelector.a(selector,startLayout, endLayout, validator);
    }

    @Override
    public void onSelectionCleared() {

        // Clearing passes null in place of a selection.
        RangeDateSelector.b(selector,null);

        RangeDateSelector.a(selector,startLayout, endLayout, validator);
    }
}
