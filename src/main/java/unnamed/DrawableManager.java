/*
 * Process-wide singleton that forwards drawable, tint-list and warm-up requests to a
 * ResourceDrawableManager, serializing each instance call on the manager's monitor. The delegate
 * is fetched and given DrawableHooks once, in createInstance, which getInstance calls lazily.
 * Tinting and color-filter lookups are static pass-throughs to the delegate's class.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
  public static final PorterDuff.Mode tintMode;
  public static DrawableManager instance;
  public ResourceDrawableManager delegate;

  public synchronized static DrawableManager getInstance() {
    if (instance == null) {
      createInstance();
    }
    return instance;
  }

  static {
    tintMode = PorterDuff.Mode.SRC_IN;
  }

  public static synchronized void createInstance() {
    // Repeat calls find instance already set and return, so the hooks are installed only once.
    if (instance == null) {
      instance = new DrawableManager();
      instance.delegate = ResourceDrawableManager.getInstance();
      instance.delegate.setHooks(new DrawableHooks());
    }
  }

  public synchronized Drawable getDrawable(Context context, int resId) {
    return delegate.getDrawable(context, resId);
  }

  public synchronized Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
    return delegate.getDrawable(context, resId, failIfNotKnown);
  }

  public synchronized void warmUp(Context context) {
    delegate.warmUp(context);
  }

  public synchronized ColorStateList getColorStateList(Context context, int resId) {
    return delegate.getTintList(context, resId);
  }

  /**
   * Static and unsynchronized, unlike the other accessors, so it takes no lock on the manager.
   */
  public static void applyTint(Drawable drawable, TintSpec tint, int[] state) {
    ResourceDrawableManager.tintDrawable(drawable, tint, state);
  }

  public synchronized static PorterDuffColorFilter getPorterDuffColorFilter(int color,
      PorterDuff.Mode mode) {
    return ResourceDrawableManager.getPorterDuffColorFilter(color, mode);
  }
}
