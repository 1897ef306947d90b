/*
 * Click listener for the toggle control of one MaterialDatePicker. Each click calls the picker's
 * static helpers in a fixed order: it sets an enabled state from one helper's result, toggles the
 * object another helper returns, and then passes that object back to the picker.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * 为日期选择器的切换按钮实现点击监听器
 */
public class DatePickerToggleListener implements View.OnClickListener {
    public final MaterialDatePicker picker;

    public DatePickerToggleListener(MaterialDatePicker materialDatePicker) {
        this.picker = materialDatePicker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MaterialDatePicker.e(this.picker).setEnabled(MaterialDatePicker.d(this.picker).j());
        MaterialDatePicker.f(this.picker).toggle();
        MaterialDatePicker materialDatePicker = this.picker;
        MaterialDatePicker.a(materialDatePicker, MaterialDatePicker.f(materialDatePicker));
        MaterialDatePicker.g(this.picker);
    }
}
