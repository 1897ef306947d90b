/*
 * Chains two card animations. When the first animator ends, the host's checkable view takes the
 * checked state read from the host, and only then is the host's next animator started.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CheckedStateListener extends AnimatorListenerAdapter {

    public final CardHolder host;

    public CheckedStateListener(CardHolder host) {
        super();
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.checkableView.setChecked(CardHolder.isChecked(host));
        CardHolder.getAnimator(host).start();
    }
}
