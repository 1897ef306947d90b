package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** An animatable with a callback for drawable changes. */
public interface AnimatableWithCallback extends Animatable {
  /** Callback notified when the drawable changes. */
   abstract class AnimationCallback {
    /**
     * Default does nothing, so subclasses override only what they need.
     */
    public void onDrawableChanged(Drawable dr) {
    }
  }
}
