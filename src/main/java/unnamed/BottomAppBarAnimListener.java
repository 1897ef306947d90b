/*
 * Animator listener for a BottomAppBar: on start it first forwards the event to the bar's ja
 * field, then, when BottomAppBar.i returns a button, sets that button's X translation to
 * BottomAppBar.j's value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar appBar;

    public BottomAppBarAnimListener(BottomAppBar appBar) {
        this.appBar = appBar;
    }

    public void onAnimationStart(Animator animator) {
        this.appBar.ja.onAnimationStart(animator);
        FloatingActionButton button = BottomAppBar.i(this.appBar);
        // With no button, only the forwarded start happens.
        if (button != null) {
            button.setTranslationX(BottomAppBar.j(this.appBar));
        }

    }
}
