/*
 * Holds one Animator reference; clearAnimator drops it by setting it to null.
 */
package unnamed;

import android.animation.Animator;

public class AnimatorHolder {

	public Animator animator;

	public void clearAnimator() {this.animator = null;}
}
