/*
 * When a FAB reveal animation ends, sets the host's reveal radius to Float.MAX_VALUE. The radius
 * is written back through setRevealInfo so the host receives the change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealAnimatorListener extends AnimatorListenerAdapter {

    public final RevealHost revealHost;

    /**
     * The behavior argument is not stored or used.
     */
    public FabRevealAnimatorListener(FabTransformationBehavior uselessMustInitParam,RevealHost revealHost) {
        this.revealHost = revealHost;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RevealHost.RevealState revealInfo = revealHost.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        revealHost.setRevealInfo(revealInfo);
    }
}
