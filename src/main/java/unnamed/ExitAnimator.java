/*
 * Animates an ImageView away in two steps. startRotation swaps in a progress drawable, spins it
 * once and hands this animator to RotationEndListener. moveOut slides the view toward a target
 * rectangle and hands this animator to MoveOutEndListener. The target fields default to 0 and must
 * be set before moveOut.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.discover.me.R;

public class ExitAnimator {
    public Context context;
    public Bitmap bitmap;
    public float scale;
    public ImageView imageView;
    public int targetX;
    public int targetY;
    public int width;
    public int height;
    public ExitCallback callback;

    public ExitAnimator(Context context, ImageView imageView, Bitmap bitmap) {
        this.context = context;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    public void startRotation() {
        int[] position = new int[2];
        imageView.getLocationOnScreen(position);
        Logger2.debug("ExitAnimator", "position:" + targetX + "  " + targetY + "  x:" + position[0] + " y:" + position[1]);
        imageView.setImageResource(R.drawable.progress_anim);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0, 360});
        objectAnimator.setDuration(800);

        animatorSet.play(objectAnimator);
        animatorSet.addListener(new RotationEndListener(this));
        animatorSet.start();

    }

    public void moveOut() {
        int[] position = new int[2];
        imageView.getLocationOnScreen(position);
        AnimatorSet animatorSet = new AnimatorSet();
        // The view's drawn size after scaling, so the centre is computed from what is actually on
        // screen.
        int sx = (int) (imageView.getScaleX() * imageView.getWidth());
        int sy = (int) (imageView.getScaleY() * imageView.getHeight());

        Logger2.debug("ExitAnimator", StringUtils2.newBuilder("width:").append(width)
                .append("  height:").append(height)
                .append(" sx:").append(sx)
                .append("  sy:").append(sy)
                .toString());

        // The translation moves the view's scaled centre onto the target's centre, using integer
        // halves: a 40x40 target at 100,200 and a view at 10,20 drawn 50x50 give 120-35=85 and
        // 220-45=175.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "translationX", new float[]{0, (this.targetX + width / 2) - (position[0] + sx / 2)});
        animatorX.setDuration(800);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "translationY", new float[]{0, (this.targetY + height / 2) - (position[1] + sy / 2)});
        animatorY.setDuration(800);
        // Only the Y animator carries the end listener; both animators run together for the same
        // 800 ms, so it fires when the move ends.
        animatorY.addListener(new MoveOutEndListener(this));
        animatorSet.playTogether(animatorY, animatorX);

        animatorSet.setStartDelay(100);
        animatorSet.start();
    }

    public interface ExitCallback {
        void onExitFinished();
    }
}
