/*
 * Controls a FloatingActionButton's elevation, show and hide animations, icon scaling, shape and
 * padding. The constructor registers one elevation animator per drawable state set. Each
 * animator's listener reads the shadow's current elevation on its first frame and steps toward a
 * target derived from elevation and the two translation fields, writing through setElevation into
 * shadowDrawable. createAnimator builds the visibility animation from a MotionSpec, and animState
 * records whether a hide or a show is running. Shape and padding changes are pushed into the
 * drawables and, through shadowCallbackHolder, back onto the button.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class FabController {

  public static final TimeInterpolator INTERPOLATOR = MotionUtils.INTERPOLATOR;

  public interface ShadowCallback {}

  /**
   * 0 when no visibility animation runs, 1 while hiding and 2 while showing; also written through
   * the static setAnimState.
   */
  public int animState = 0;

  /**
   * The constructor registers these sets from most to least specific, with EMPTY_STATE_SET last.
   */
  public static final int[] PRESSED_ENABLED_STATE = {android.R.attr.state_pressed, android.R.attr.state_enabled};

  public static final int[] HOVERED_FOCUSED_ENABLED_STATE = {
      android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled
  };

  public static final int[] FOCUSED_ENABLED_STATE = {android.R.attr.state_focused, android.R.attr.state_enabled};
  public static final int[] HOVERED_ENABLED_STATE = {android.R.attr.state_hovered, android.R.attr.state_enabled};
  public static final int[] ENABLED_STATE = {android.R.attr.state_enabled};
  public static final int[] EMPTY_STATE_SET = {};

  /** Minimum touch target size (in pixels) for this {@link FloatingActionButton}. */
  public int minTouchTarget;

  /**
   * When false, meetsMinTouchTargetSize returns true whatever the button size.
   */
  public boolean ensureMinTouchTargetSize;

  public ShapeAppearance shapeAppearance;

  public final StateAnimatorController stateListAnimator;

  // The drawable which acts as the FAB's background.
  public Drawable shapeDrawable;
  /**
   * Must be set before updatePadding, which checks that it is not null.
   */
  public Drawable contentBackground;
  public BorderDrawable borderDrawable;
  /**
   * May be null; setElevation then does nothing and elevation animations start from 0.
   */
  public ShadowDrawable shadowDrawable;
  public ViewTreeObserver.OnPreDrawListener preDrawListener;

  /**
   * Resting elevation; the hovered or focused and the pressed targets add their translation Z to
   * it, read on an animation's first frame.
   */
  public float elevation;
  public float hoveredFocusedTranslationZ;
  public float pressedTranslationZ;

  public float rotation;
  public boolean enabled = true;

  public final ShadowCallbackHolder shadowCallbackHolder;

  public Animator currentAnimator;

  public MotionSpec showMotionSpec;
  public MotionSpec hideMotionSpec;

  public MotionSpec showAnimationSpec;
  public MotionSpec hideAnimationSpec;

  /**
   * Last scale applied through setImageMatrixScale or setImageScale.
   */
  public float imageScale = 1f;

  /**
   * 0 leaves the icon matrix as the identity in calculateImageMatrix.
   */
  public int maxImageSize;

  /**
   * Scratch objects reused on every matrix computation; imageMatrix is also the matrix set on the
   * button.
   */
  public final Rect contentPadding = new Rect();
  public final RectF sourceRect = new RectF();
  public final RectF destRect = new RectF();
  public final Matrix imageMatrix = new Matrix();

  public ArrayList<Animator.AnimatorListener> showListeners;
  public ArrayList<Animator.AnimatorListener> hideListeners;
  /**
   * Every element must be a FloatingActionButton.c whose field a is a VisibilityCallback, or
   * dispatch throws ClassCastException.
   */
  public ArrayList<VisibilityListener> listeners;

  public final FloatingActionButton fab;

  public FabController(FloatingActionButton fab, ShadowCallbackHolder shadowCallbackHolder) {
    this.fab = fab;
    this.shadowCallbackHolder = shadowCallbackHolder;
    stateListAnimator = new StateAnimatorController();
    stateListAnimator.addStateAnimator(PRESSED_ENABLED_STATE, createElevationAnimator(new PressedElevation()));
    stateListAnimator.addStateAnimator(HOVERED_FOCUSED_ENABLED_STATE, createElevationAnimator(new HoveredElevation()));
    stateListAnimator.addStateAnimator(FOCUSED_ENABLED_STATE, createElevationAnimator(new HoveredElevation()));
    stateListAnimator.addStateAnimator(HOVERED_ENABLED_STATE, createElevationAnimator(new HoveredElevation()));
    stateListAnimator.addStateAnimator(ENABLED_STATE, createElevationAnimator(new EnabledElevation()));
    stateListAnimator.addStateAnimator(EMPTY_STATE_SET, createElevationAnimator(new ZeroElevation()));
    rotation = fab.getRotation();
  }

  /**
   * Updates the shadow only when the value changes, so animation frames that truncate to the same
   * value skip updateShadow.
   */
  public void setElevation(float elevation) {
    ShadowDrawable shadowDrawable = this.shadowDrawable;
    if (shadowDrawable != null) {
      ShadowDrawable.ShadowState state = shadowDrawable.state;
      if (state.elevation != elevation) {
        state.elevation = elevation;
        shadowDrawable.updateShadow();
      }
    }
  }

  public void dispatchShown() {
    ArrayList<VisibilityListener> list = listeners;
    if (list != null) {
      for (FloatingActionButton.c l : (ArrayList<FloatingActionButton.c>) (ArrayList) list) {
        FabListener listener = l.a;
        FloatingActionButton button = l.this$0;
        ((VisibilityCallback) listener).onShown(button);
      }
    }
  }

  public void dispatchHidden() {
    ArrayList<VisibilityListener> list = listeners;
    if (list != null) {
      for (FloatingActionButton.c l : (ArrayList<FloatingActionButton.c>) (ArrayList) list) {
        FabListener listener = l.a;
        FloatingActionButton button = l.this$0;
        ((VisibilityCallback) listener).onHidden(button);
      }
    }
  }

  /**
   * The two checks are exact complements. Visible with state 0 counts as shown, visible with 1 as
   * hidden, invisible with 2 as shown, and invisible with 0 as hidden.
   */
  public boolean isOrWillBeShown() {
    if (fab.getVisibility() != View.VISIBLE) {
      // If we not currently visible, return true if we are animating to be shown
      return animState == 2;
    } else {
      // Otherwise if we're visible, return true if we're not animating to be hidden
      return animState != 1;
    }
  }

  public boolean isOrWillBeHidden() {
    if (fab.getVisibility() == View.VISIBLE) {
      // If we are currently visible, return true if we are animating to be hidden
      return animState == 1;
    } else {
      // Otherwise if we not currently visible, return true if we're not animating to be shown
      return animState != 2;
    }
  }

  public final void setImageMatrixScale(float scale) {
    imageScale = scale;
    calculateImageMatrix(scale, imageMatrix);
    fab.setImageMatrix(imageMatrix);
  }

  /**
   * Resetting first means a missing drawable or a zero maxImageSize leaves the identity. Example:
   * a 48x24 drawable with maxImageSize 24 is fit by CENTER to 24x12, moved down 6. A scale of 0.5
   * then shrinks that around (12, 12) to 12x6 at (6, 9).
   */
  public final void calculateImageMatrix(float scale, Matrix matrix) {
    matrix.reset();

    if (fab.getDrawable() == null || maxImageSize == 0) {
      return;
    }

    final RectF source = sourceRect;
    final RectF dest = destRect;
    source.set(0, 0, fab.getDrawable().getIntrinsicWidth(), fab.getDrawable().getIntrinsicHeight());
    dest.set(0, 0, maxImageSize, maxImageSize);

    matrix.setRectToRect(source, dest, Matrix.ScaleToFit.CENTER);
    matrix.postScale(scale, scale, maxImageSize / 2f, maxImageSize / 2f);
  }

  /**
   * All four animators play together, and X and Y share the scale timing. The API 26 check swaps
   * in FloatThresholdEvaluator for the two scale animators on that release only.
   */
  public final AnimatorSet createAnimator(
      final MotionSpec spec,
      final float targetOpacity,
      final float targetScale,
      final float targetIconScale) {

    final List<Animator> animators = new ArrayList<>();

    // Animate the *visibility* properties (opacity & scale)
    ObjectAnimator opacityAnimator =
        ObjectAnimator.ofFloat(fab, View.ALPHA, targetOpacity);
    spec.getTiming("opacity").apply(opacityAnimator);
    animators.add(opacityAnimator);

    ObjectAnimator scaleXAnimator =
        ObjectAnimator.ofFloat(fab, View.SCALE_X, targetScale);
    spec.getTiming("scale").apply(scaleXAnimator);
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      // Custom evaluator on API 26 only
      scaleXAnimator.setEvaluator(new FloatThresholdEvaluator(this));
    }
    animators.add(scaleXAnimator);

    ObjectAnimator scaleYAnimator =
        ObjectAnimator.ofFloat(fab, View.SCALE_Y, targetScale);
    spec.getTiming("scale").apply(scaleYAnimator);
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      scaleYAnimator.setEvaluator(new FloatThresholdEvaluator(this));
    }
    animators.add(scaleYAnimator);

    // This overwrites imageMatrix with the target. Because a copy is passed as the end value, the
    // animation's target stays fixed even when imageMatrix is recomputed later.
    calculateImageMatrix(targetIconScale, imageMatrix);
    ObjectAnimator iconScaleAnimator =
        ObjectAnimator.ofObject(
            fab,
            new MatrixProperty(),
            new MatrixInterpolator(this),
            new Matrix(imageMatrix));
    spec.getTiming("iconScale").apply(iconScaleAnimator);
    animators.add(iconScaleAnimator);

    AnimatorSet set = new AnimatorSet();
    BitmapUtils.playAnimatorsTogether(set, animators);
    return set;
  }

  public final boolean shouldAnimateVisibilityChange() {
    // Animations run only once the button has been laid out and while it is not in the layout
    // editor's edit mode.
    return ViewUtils.isLaidOut(fab) && !fab.isInEditMode();
  }

  // True unless the minimum touch target size is enforced and the button is smaller
  public final boolean meetsMinTouchTargetSize() {
    // Example: with enforcement on, a 40 px button against a 48 px minimum returns false.
    return !ensureMinTouchTargetSize || fab.getSizeDimension() >= minTouchTarget;
  }

  /**
   * Each drawable is updated only if present, and the shape drawable only if it is a
   * ShapeAppearanceDrawable; the other two are invalidated so they redraw.
   */
  public final void setShapeAppearance(ShapeAppearance shapeAppearance) {
    this.shapeAppearance = shapeAppearance;

    ShadowDrawable shadowDrawable = this.shadowDrawable;
    if (shadowDrawable != null) {
      shadowDrawable.state.shapeAppearance = shapeAppearance;
      shadowDrawable.invalidateSelf();
    }
    if (shapeDrawable instanceof ShapeAppearanceDrawable) {
      ((ShapeAppearanceDrawable) shapeDrawable).setShapeAppearanceModel(shapeAppearance);
    }
    BorderDrawable borderDrawable = this.borderDrawable;
    if (borderDrawable != null) {
      borderDrawable.shapeAppearance = shapeAppearance;
      borderDrawable.invalidateSelf();
    }
  }

  // Sets the content background and applies the shadow padding to the button
  public final void updatePadding() {
    // getPadding fills the reused contentPadding with the shadow insets. With compat padding, the
    // background is wrapped in an InsetDrawable by those insets. In both cases the insets are
    // copied into the button's field n, and each side of the padding adds
    // FloatingActionButton.a(button). For example, insets 4,6,4,2 plus 8 give padding 12,14,12,10.
    final Rect rect = contentPadding;
    getPadding(rect);
    DrawableUtil.checkNotNull(contentBackground, "Didn't initialize content background");

    if (isCompatPaddingEnabled()) {
      InsetDrawable insetDrawable = new InsetDrawable(contentBackground, rect.left, rect.top, rect.right, rect.bottom);
      ((FloatingActionButton.b) shadowCallbackHolder).a(insetDrawable);
    } else {
      ((FloatingActionButton.b) shadowCallbackHolder).a(contentBackground);
    }
    FloatingActionButton.b delegate = (FloatingActionButton.b) shadowCallbackHolder;
    delegate.this$0.n.set(rect.left, rect.top, rect.right, rect.bottom);
    FloatingActionButton button = delegate.this$0;
    button.setPadding(
        FloatingActionButton.a(button) + rect.left,
        FloatingActionButton.a(delegate.this$0) + rect.top,
        FloatingActionButton.a(delegate.this$0) + rect.right,
        FloatingActionButton.a(delegate.this$0) + rect.bottom);
  }

  /**
   * The values 0 to 1 are only a fraction over 100 ms; the listener turns each fraction into an
   * elevation.
   */
  public final ValueAnimator createElevationAnimator(final ElevationAnimationListener listener) {
    final ValueAnimator animator = new ValueAnimator();
    animator.setInterpolator(INTERPOLATOR);
    animator.setDuration(100);
    animator.addListener(listener);
    animator.addUpdateListener(listener);
    animator.setFloatValues(0.0F, 1.0F);

    return animator;
  }

  /**
   * There is one instance per animator, so start and target are kept separately for each state
   * set.
   */
  private abstract class ElevationAnimationListener
      extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public boolean hasStarted;
    public float startElevation;
    public float targetElevation;

    @Override
    public void onAnimationEnd(Animator animator) {
      // Ends on the exact target, truncated to int; clearing hasStarted makes the next run
      // recapture its start.
      setElevation((int) targetElevation);
      hasStarted = false;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
      // Start and target are captured on the first frame rather than when the animator is built,
      // so they reflect the elevation at that moment.
      if (!hasStarted) {
        startElevation = shadowDrawable == null ? 0 : shadowDrawable.state.elevation;
        targetElevation = getTargetElevation();
        hasStarted = true;
      }

      // Example: start 2, target 7 and fraction 0.5 give 4.5, which is set as 4.
      float elevation =
          (startElevation + ((targetElevation - startElevation) * animator.getAnimatedFraction()));
      setElevation((int) elevation);
    }

    public abstract float getTargetElevation();
  }

  /**
   * Targets by state set: hovered, focused or both add hoveredFocusedTranslationZ, pressed adds
   * pressedTranslationZ, enabled alone uses elevation, and the empty set gives 0.
   */
  private class HoveredElevation extends ElevationAnimationListener {
    @Override
    public float getTargetElevation() {
      return elevation + hoveredFocusedTranslationZ;
    }
  }

  private class PressedElevation extends ElevationAnimationListener {
    @Override
    public float getTargetElevation() {
      return elevation + pressedTranslationZ;
    }
  }

  private class EnabledElevation extends ElevationAnimationListener {
    @Override
    public float getTargetElevation() {
      return elevation;
    }
  }

  private class ZeroElevation extends ElevationAnimationListener {
    @Override
    public float getTargetElevation() {
      return 0;
    }
  }

  public interface VisibilityListener {}

  // Implemented by subclasses
  public float getElevation() {
      throw null;
  }
  public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
	  throw null;
  }
  public void setRippleColor(ColorStateList rippleColor) {
	  throw null;
  }
  public void setBackgroundTint(ColorStateList tint,
		        PorterDuff.Mode tintMode,
		        ColorStateList rippleColor,
		        int compatShadowColor) {
		      throw null;
		    }
  public void getPadding(Rect rect) {
      throw null;
  }
  public void onDrawableStateChanged(int[] state) {
	  throw null;
  }
  public void jumpDrawableToCurrentState() {
	  throw null;
  }
  public void onCompatShadowChanged() {
	  throw null;
  }
  public boolean shouldAddPadding() {
      throw null;
  }
  public boolean isCompatPaddingEnabled() {
      throw null;
  }
  public void onAttachedToWindow() {
	 throw null;
  }

  /**
   * These static setters return the assigned value, so a caller can set a field and use the result
   * in one expression.
   */
  public static int setAnimState(FabController controller, int state) {
	return controller.animState = state;
	}
  public static Animator setCurrentAnimator(FabController controller, Animator animator) {
	return controller.currentAnimator = animator;
	}
  public static float setImageScale(FabController controller, float scale) {
	return controller.imageScale = scale;
	}
}
