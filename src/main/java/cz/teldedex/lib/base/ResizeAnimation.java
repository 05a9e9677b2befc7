/*
 * Animates a view's layout height from one value to another by rewriting its LayoutParams height
 * on each frame and requesting a new layout. setParams must be called before the animation starts;
 * otherwise start and delta are both zero and the height is set to 0.
 */
package cz.teldedex.lib.base;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation
{
	private View view;
	private int startHeight;
	private int deltaHeight;

	public ResizeAnimation(View view)
	{
		this.view = view;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		if (view != null && view.getLayoutParams() != null)
		{
			// The height grows linearly with interpolated time: start 100 and end 300 give 100 +
			// 200 × 0.5 = 200 at the halfway point.
			view.getLayoutParams().height = (int) (startHeight + deltaHeight * interpolatedTime);

			view.requestLayout();
		}
	}

	public void setParams(int start, int end)
	{
		startHeight = start;
		deltaHeight = end - start;
	}

	@Override
	public void setDuration(long durationMillis)
	{
		super.setDuration(durationMillis);
	}

	@Override
	public boolean willChangeBounds()
	{
		return true;
	}
}
