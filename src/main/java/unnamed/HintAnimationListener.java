/*
 * Sets the adapter's hintPosition back to -1 when a hint fade ends, so the next click or toggle on
 * that row can play its hint again.
 */
package unnamed;

import android.view.animation.Animation;

final class HintAnimationListener implements Animation.AnimationListener
{
	final EdgeMngAdapter adapter;

	HintAnimationListener(EdgeMngAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public final void onAnimationEnd(Animation animation) {
		adapter.hintPosition = -1;
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {

	}
}
