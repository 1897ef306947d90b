package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

/**
 * On each animator frame while a refresh runs, shrinks the list items by how much of the refresh
 * header is showing: fully shown gives 95 % of their size.
 */
public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationManager manager;

    public final View header;

    public AnimationUpdateListener(AnimationManager manager, View header) {
        this.manager = manager;
        this.header = header;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A header that is not laid out yet has height 0. Skipping it avoids dividing by zero.
        if (!manager.isMonitoring || header.getHeight() <= 0) {
            return;
        }
        manager.endFrame = (int) animation.getAnimatedValue();
        Rect visible = new Rect();
        // An off-screen header counts as 0 shown. For example, 60 of 120 px shown gives 1 - 0.05 *
        // 0.5 = 0.975.
        float shown = header.getGlobalVisibleRect(visible) ? visible.height() / (float) header.getHeight() : 0f;
        float scale = 1f - 0.05f * Math.min(1f, shown);
        for (AnimatableItem item : manager.listeners) {
            item.setScale(scale);
        }
    }
}
