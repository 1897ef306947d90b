/*
 * Calls invalidate on the held view at each ValueAnimator update, so the view is redrawn once per
 * animation frame; the FabTransformationBehavior argument is not kept.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class ViewInvalidateListener implements ValueAnimator.AnimatorUpdateListener
{
	public final View view;

	public ViewInvalidateListener(FabTransformationBehavior behavior, View view1)
	{
		view = view1;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		view.invalidate();
	}
}
