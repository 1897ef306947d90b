/*
 * Holds a slider, its attribute set and an index, all fixed at construction.
 */
package unnamed;

import android.util.AttributeSet;

import com.google.android.material.slider.BaseSlider;

public class SliderTouchListener implements BaseSlider.c {
    public final AttributeSet attrs;
    public final int index;
    public final BaseSlider slider;

    public SliderTouchListener(BaseSlider slider, AttributeSet attributeSet, int i) {
        this.slider = slider;
        this.attrs = attributeSet;
        this.index = i;
    }
}
