/*
 * Holds a weak reference to a view together with the alpha values for its normal, pressed and
 * disabled states, where pressed and disabled come from theme attributes.
 */
package unnamed;

import android.view.View;

import com.alex.textview.R;

import java.lang.ref.WeakReference;

/**
 * 保存 View 在正常、按下和禁用状态下使用的 alpha 值
 */

public class AlphaViewHelper {

    public WeakReference<View> view;

    public boolean changeAlphaWhenPressed = true;
    public boolean changeAlphaWhenDisabled = true;

    public float normalAlpha = 1.0f;   //  应该是透明度



    public float pressedAlpha = 0.5f;
    public float disabledAlpha = 0.5f;


    public AlphaViewHelper(View view) {
        this.view = new WeakReference<>(view);
        // Theme values replace the 0.5 defaults; the view must be non-null because its context is
        // read here.
        pressedAlpha = FileUtils.getThemeFloat(view.getContext(), R.attr.qmui_alpha_pressed);
        disabledAlpha = FileUtils.getThemeFloat(view.getContext(), R.attr.qmui_alpha_disabled);
    }
}
