/*
 * Small circular view whose background is an oval shape drawable in the given color, raised by an
 * elevation of 4 density units. Animation start and end are forwarded to an optional listener
 * after the base handling. A background color change recolors the oval's paint rather than
 * replacing the drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ImageView;

public class DotImageView extends ImageView
{
    /**
     * Optional; while null, animation start and end are not forwarded.
     */
    public Animation.AnimationListener animationListener;

    public int radius;

    public DotImageView(Context context, int color)
    {
        super(context);
        float density = getContext().getResources().getDisplayMetrics().density;
        // 3.5 dp in pixels, truncated, e.g. 7 at a density of 2.0.
        radius = (int) (3.5f * density);
        int sdkInt = Build.VERSION.SDK_INT;
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        ViewUtils.setElevation(this, density * 4.0f);
        drawable.getPaint().setColor(color);
        ViewUtils.setBackground(this, drawable);
    }

    @Override
    public void onAnimationEnd()
    {
        super.onAnimationEnd();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null)
        {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart()
    {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null)
        {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sdkInt = Build.VERSION.SDK_INT;
    }

    @Override
    public void setBackgroundColor(int color)
    {
        // Only a ShapeDrawable background is recolored, and the super method is never called, so
        // with any other background the call has no effect.
        if (getBackground() instanceof ShapeDrawable)
        {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
