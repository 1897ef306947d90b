/*
 * Animator listener that, when the animation starts, calls BottomAppBar's static a with the bar
 * and the results of a(bar) and b(bar); end and cancel do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar) {
        super();
        this.bar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BottomAppBar.a(bar, BottomAppBar.a(bar), BottomAppBar.b(bar));
    }
}
