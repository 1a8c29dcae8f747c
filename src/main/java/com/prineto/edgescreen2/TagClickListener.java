package com.prineto.edgescreen2;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a toast with the tapped view's tag.
 */
final class TagClickListener implements View.OnClickListener
{
      final TAEManagerActivity activity;
      
      TagClickListener(TAEManagerActivity paramTAEManagerActivity)
      {
          this.activity = paramTAEManagerActivity;
      }

	@Override
	public final void onClick(View paramView)
	{
		// 0 is the short toast duration.
		Toast.makeText(this.activity.context, new StringBuilder().append("Onclick on ").append(paramView.getTag())
                .toString(), 0).show();
	}
}
