/*
 * Runs a follow-up step on the BottomAppBar and its ActionMenuView when an animation ends, but
 * only if that animation was not cancelled, using the stored offset and direction flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimatorListener2 extends AnimatorListenerAdapter {
  public final BottomAppBar bottomAppBar;

  public final ActionMenuView actionMenuView;

  public final int translationX;

  public final boolean animateDirection;

  public boolean cancelled;

  public BottomAppBarAnimatorListener2(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int translationX, boolean animateDirection) {
    this.bottomAppBar = bottomAppBar;
    this.actionMenuView = actionMenuView;
    this.translationX = translationX;
    this.animateDirection = animateDirection;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what keeps the
    // end step from running for a cancelled animation.
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!cancelled)
      BottomAppBar.a(bottomAppBar, actionMenuView, translationX, animateDirection);
  }
}
