/*
 * Plays the fading hint on a row when its hint view is clicked, unless the adapter's hintPosition
 * already marks that row's hint as playing.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

final class EdgeHintClickListener implements View.OnClickListener
{
	final EdgeMngAdapter adapter;
	final EdgeViewHolder holder;
	final int position;

	EdgeHintClickListener(EdgeMngAdapter adapter, EdgeViewHolder holder, int position) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	public final void onClick(View v) {
		// HintAnimationListener sets hintPosition back to -1 when the fade ends, after which a
		// click on this row plays the hint again.
		if (adapter.hintPosition != position)
		{
			AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
			alphaAnimation.setDuration(2000);  
			alphaAnimation.setInterpolator(new AccelerateInterpolator());  
			alphaAnimation.setFillAfter(true);  
			alphaAnimation.setAnimationListener(new HintAnimationListener(adapter));

			holder.notifyHint.setVisibility(View.VISIBLE);
			holder.notifyHint.startAnimation(alphaAnimation);
			adapter.hintPosition = position;
		}
	}
}
