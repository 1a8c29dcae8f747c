/*
 * Reacts to the enable checkbox of an edge management row. Turning an edge on, or off while
 * AppSettings reports more than one enabled, updates the setting for the row's index, shows the
 * row's fading hint, and broadcasts an edge-screen update. Turning off the only enabled edge
 * instead opens a non-cancelable dialog whose buttons are StopServiceListener and
 * DialogCancelListener, and both of them re-check the box. The adapter's hintPosition is shared
 * with EdgeHintClickListener and HintAnimationListener, so a hint is not restarted on the row
 * whose hint is playing.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;

import com.prineto.edgescreen2.R;

final class EdgeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	final EdgeMngAdapter adapter;
	final EdgeViewHolder holder;
	final Slot item;
	final int position;

	EdgeCheckedChangeListener(EdgeMngAdapter adapter, EdgeViewHolder holder, Slot item, int position) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
		this.position = position;
	}

	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Enabling always proceeds; disabling proceeds only when AppSettings.hasMultipleEnabled()
		// is true, otherwise the else branch asks first.
		if (isChecked || AppSettings.hasMultipleEnabled())
		{
			// Indexes 0 and 1 store isChecked; 2 and 3 call their disable methods whatever
			// isChecked is. Any other index changes no setting but still broadcasts.
			switch (item.getIndex())
			{
				case 0:
					AppSettings.setPeopleEnabled(isChecked);
					if (adapter.hintPosition != position)
					{
						// The hint fades from opaque to transparent over 2000 ms with an
						// accelerating curve, and fillAfter keeps it transparent afterwards;
						// HintAnimationListener then resets hintPosition to -1.
						AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
						alphaAnimation.setDuration(2000);  
						alphaAnimation.setInterpolator(new AccelerateInterpolator());  
						alphaAnimation.setFillAfter(true);  
						alphaAnimation.setAnimationListener(new HintAnimationListener(adapter));

						holder.notifyHint.setVisibility(View.VISIBLE);
						holder.notifyHint.startAnimation(alphaAnimation);
						// Marks this row's hint as playing so a second toggle during the fade does
						// not restart it.
						adapter.hintPosition = position;
					}
					break;
				case 1:
					AppSettings.setAppEnabled(isChecked);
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
					break;
				case 2:
					AppSettings.disableTask();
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
					break;
				case 3:
					AppSettings.disableInter();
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
					break;
			}

			// Sent for every accepted change, including indexes that changed no setting.
			EsUtil.sendBroadcastAction(adapter.context, "com.prineto.es3.UPDATE_EDGE_SCREEN");
		}
		else
		{
			// Unchecking the last enabled edge asks whether to stop the service
			AlertDialog.Builder builder =  new AlertDialog.Builder(adapter.context);

			// setCancelable(false) forces a choice between the two buttons, each of which sets the
			// checkbox state.
			builder.setMessage(R.string.disable_all_edge)
				.setCancelable(false)
				.setPositiveButton(adapter.context.getString(android.R.string.ok), new StopServiceListener(this))
				.setNegativeButton(adapter.context.getString(android.R.string.cancel), new DialogCancelListener(this));

			builder.create().show();
		}

	}
}
