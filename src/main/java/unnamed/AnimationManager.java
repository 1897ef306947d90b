/*
 * Keeps one shared animator that counts 0 to 100 every 5 seconds and repeats forever, sending each
 * frame to an update listener bound to a target view. A handler, a monitor task and a start and
 * end frame are kept beside it for the frame monitoring.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationManager {

    private static final String TAG = "AnimationManager";

    public static AnimationManager INSTANCE = new AnimationManager();

    public ValueAnimator animator;

    public List<AnimatableItem> listeners = new ArrayList<AnimatableItem>();
    public boolean isMonitoring = false;

    public Handler handler = new Handler();
    public Runnable monitorTask = new FrameMonitorTask(this);

    public int startFrame;
    public int endFrame;

    public void startAnimationMonitor(View target){
        Logger2.debug(TAG, "startAnimationMonitor");
        // Only the first call builds and starts the animator. Later calls, even with another view,
        // keep the first target.
        if(animator == null) {
            animator = ValueAnimator.ofInt(0, 100);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(5000);
            animator.addUpdateListener(new AnimationUpdateListener(this, target));
            animator.start();
        }
    }
}
