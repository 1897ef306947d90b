/*
 * Reads colors from theme attributes. getDisabledThemeColor prefers the disabled-state color of a
 * stateful ColorStateList. Otherwise it scales the plain color's alpha by a float read from the
 * theme. Both attribute readers write the requested id into the shared one-element tmpState array
 * and recycle the typed array in finally.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

public class ThemeColors {
    /**
     * Holds one reusable TypedValue per thread, created on first use.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    public static final int[] stateDisabled = {-16842910};
    public static final int[] stateFocused = {16842908};
    public static final int[] statePressed = {16842919};
    public static final int[] stateChecked = {16842912};
    public static final int[] stateEmpty = new int[0];
    /**
     * Scratch array whose single slot is overwritten with the attribute id on every call to
     * getThemeColorInt or getColorStateList.
     */
    public static final int[] tmpState = new int[1];

    // 未被引用的状态数组
    static {
        (new int[1])[0] = android.R.attr.state_activated;
        (new int[1])[0] = android.R.attr.state_selected;
        int[] notPressedOrFocused = {-android.R.attr.state_pressed, -android.R.attr.state_focused};
    }

    public static int getDisabledThemeColor(Context context, int i) {
        ColorStateList list = getColorStateList(context, i);
        // A non-null list that isn't stateful falls through to the alpha-scaling path.
        if (list != null && list.isStateful()) {
            return list.getColorForState(stateDisabled, list.getDefaultColor());
        }
        ThreadLocal<TypedValue> threadLocal = typedValueCache;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // The float read from this attribute scales the alpha below.
        context.getTheme().resolveAttribute(16842803, typedValue, true);
        float f = typedValue.getFloat();
        int themeColorInt = getThemeColorInt(context, i);
        // Example: a color with alpha 255 and a float of 0.5 gets alpha Math.round(127.5), which
        // is 128.
        return ColorHelper.withAlpha(themeColorInt, Math.round(((float) Color.alpha(themeColorInt)) * f));
    }

    public static int getThemeColorInt(Context context, int i) {
        int[] attrs = tmpState;
        attrs[0] = i;
        StyledAttributes attributes = StyledAttributes.obtain(context, null, attrs);
        try {
            return attributes.getColor(0, 0);
        } finally {
            // Recycling in finally releases the typed array even if reading the color throws.
            attributes.typedArray.recycle();
        }
    }

    public static ColorStateList getColorStateList(Context context, int i) {
        int[] attrs = tmpState;
        attrs[0] = i;
        StyledAttributes attributes = StyledAttributes.obtain(context, null, attrs);
        try {
            return attributes.getColorStateList(0);
        } finally {
            attributes.typedArray.recycle();
        }
    }
}
