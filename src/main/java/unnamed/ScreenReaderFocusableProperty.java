/*
 * Property that reads and writes a View's screen-reader-focusable flag; the given key, type and
 * version go to the superclass with 0 as the third argument.
 */
package unnamed;

import android.view.View;

/**
 * {@link ViewUtils.Property}实现类。
 * 用于读写View是否可被屏幕阅读器聚焦。
 */
public final class ScreenReaderFocusableProperty extends ViewUtils.Property {
    public ScreenReaderFocusableProperty(int key, Class type, int version) {
        super(key, type, 0, version);
    }

    /**
     * 设置View是否可被屏幕阅读器聚焦。
     */
    @Override
    public void setValue(View view, Object value) {
        // The value is unboxed, so a null value throws NullPointerException.
        view.setScreenReaderFocusable((Boolean) value);
    }

    /**
     * 两个值不相等时返回true。
     */
    @Override
    public boolean shouldUpdate(Object oldValue, Object newValue) {
        // Compares the boxed values through the superclass booleanEquals.
        return !booleanEquals((Boolean) oldValue, (Boolean) newValue);
    }

    /**
     * 返回View是否可被屏幕阅读器聚焦。
     */
    @Override
    public Object getValue(View view) {
        return view.isScreenReaderFocusable();
    }
}
