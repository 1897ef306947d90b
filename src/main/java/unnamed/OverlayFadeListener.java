/*
 * Listener that acts only at the end of an animation. It passes the overlay drawable to method b
 * of the container's transform info, then calls impl.a with the source view and the stored alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

public class OverlayFadeListener extends AnimatorListenerAdapter {
    public final BitmapDrawable overlay;
    public final ViewGroup container;
    public final View sourceView;
    /**
     * Value handed with the source view to ViewUtils2.impl.a once the animation ends; fixed at
     * construction.
     */
    public final float alpha;

    public OverlayFadeListener(FadeTransition transition, ViewGroup vg, BitmapDrawable overlay, View view, float alpha) {
        super();
        this.container = vg;
        this.overlay = overlay;
        this.sourceView = view;
        this.alpha = alpha;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs before the alpha call.
        ViewUtils2.createTransformInfo(this.container).b(this.overlay);
        ViewUtils2.impl.a(this.sourceView, this.alpha);
    }
}
