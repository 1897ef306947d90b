/*
 * Drawable that forwards drawing, sizing, state, tint and filtering to one delegate drawable. It
 * also registers itself as the delegate's callback, so invalidate and schedule requests from the
 * delegate are re-issued on the wrapper's own callback. Bounds and level changes set on the
 * wrapper reach the delegate through onBoundsChange and onLevelChange, and visibility is applied
 * to both.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Most methods dereference this without a null check, so it must be set before the wrapper is
     * drawn, measured or styled.
     */
    public Drawable delegate;

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        this.delegate.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable
    public Drawable getCurrent() {
        return this.delegate.getCurrent();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.delegate.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.delegate.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getMinimumHeight() {
        return this.delegate.getMinimumHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getMinimumWidth() {
        return this.delegate.getMinimumWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return this.delegate.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean getPadding(Rect rect) {
        return this.delegate.getPadding(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public int[] getState() {
        // Returns the delegate's state rather than the wrapper's own, matching setState below,
        // which bypasses the base class.
        return this.delegate.getState();
    }

    @Override // android.graphics.drawable.Drawable
    public Region getTransparentRegion() {
        return this.delegate.getTransparentRegion();
    }

    /**
     * The argument is ignored: any invalidation from the delegate invalidates the wrapper, so its
     * host redraws the wrapper, which draws the delegate.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isAutoMirrored() {
        boolean autoMirrored;
        // The answer comes from DrawableUtil applied to the delegate, not from the wrapper's own
        // flag.
        autoMirrored = DrawableUtil.isAutoMirrored(this.delegate);
        return autoMirrored;
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        return this.delegate.isStateful();
    }

    @Override // android.graphics.drawable.Drawable
    public void jumpToCurrentState() {
        this.delegate.jumpToCurrentState();
    }

    /**
     * Called by setBounds on the wrapper when its bounds change; copying them keeps draw()
     * rendering the delegate in the same rectangle.
     */
    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        this.delegate.setBounds(rect);
    }

    /**
     * Returns the delegate's result, which tells the framework whether the level change needs a
     * redraw.
     */
    @Override // android.graphics.drawable.Drawable
    public boolean onLevelChange(int i) {
        return this.delegate.setLevel(i);
    }

    /**
     * The delegate's runnable and its uptime-based time are handed to the wrapper's own callback,
     * so the wrapper's host does the scheduling.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        scheduleSelf(runnable, j);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
        this.delegate.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAutoMirrored(boolean z) {
        Drawable drawable = this.delegate;
        int i = Build.VERSION.SDK_INT;
        drawable.setAutoMirrored(z);
    }

    @Override // android.graphics.drawable.Drawable
    public void setChangingConfigurations(int i) {
        this.delegate.setChangingConfigurations(i);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.delegate.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public void setDither(boolean z) {
        this.delegate.setDither(z);
    }

    @Override // android.graphics.drawable.Drawable
    public void setFilterBitmap(boolean z) {
        this.delegate.setFilterBitmap(z);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspot(float f, float f2) {
        Drawable drawable = this.delegate;
        int i = Build.VERSION.SDK_INT;
        drawable.setHotspot(f, f2);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspotBounds(int i, int i2, int i3, int i4) {
        Drawable drawable = this.delegate;
        int i5 = Build.VERSION.SDK_INT;
        drawable.setHotspotBounds(i, i2, i3, i4);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setState(int[] iArr) {
        // Overriding setState skips the base class, so the wrapper never stores the array; the
        // return value is whether the delegate's appearance changed.
        return this.delegate.setState(iArr);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTint(int i) {
        Drawable drawable = this.delegate;
        int i2 = Build.VERSION.SDK_INT;
        drawable.setTint(i);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTintList(ColorStateList colorStateList) {
        Drawable drawable = this.delegate;
        int i = Build.VERSION.SDK_INT;
        drawable.setTintList(colorStateList);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTintMode(PorterDuff.Mode mode) {
        Drawable drawable = this.delegate;
        int i = Build.VERSION.SDK_INT;
        drawable.setTintMode(mode);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setVisible(boolean z, boolean z2) {
        // The non-short-circuit | makes both calls always run; e.g. wrapper unchanged (false) and
        // delegate changed (true) returns true.
        return super.setVisible(z, z2) | this.delegate.setVisible(z, z2);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        // Mirrors scheduleDrawable: removal goes through the wrapper's own callback.
        unscheduleSelf(runnable);
    }

    public DrawableWrapper(Drawable drawable) {
        Drawable drawable2 = this.delegate;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        // Registering the wrapper as callback is what routes the delegate's invalidate and
        // schedule calls through the methods above; a null drawable is accepted but leaves
        // delegate null.
        this.delegate = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }
}
