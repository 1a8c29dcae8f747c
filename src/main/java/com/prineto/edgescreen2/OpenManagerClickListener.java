package com.prineto.edgescreen2;

import android.content.Intent;
import android.view.View;

/**
 * Opens the people manager screen from the edge panel.
 */
final class OpenManagerClickListener implements View.OnClickListener
{
    final PPEActivity activity;
    
    OpenManagerClickListener(PPEActivity paramPPEActivity)
    {
          this.activity = paramPPEActivity;
    }

	@Override
	public final void onClick(View paramView)
	{
      Intent localIntent = new Intent(activity.context, PPEManagerActivity.class);
      activity.startActivity(localIntent);
	}
}
