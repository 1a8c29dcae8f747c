/*
 * Opens PPEManagerActivity on click. The intent is built with the activity's context field but
 * started by the activity itself.
 */
package com.prineto.edgescreen2;

import android.content.Intent;
import android.view.View;

final class OpenManagerClickListener implements View.OnClickListener
{
    final PPEActivity activity;
    
    OpenManagerClickListener(PPEActivity activity)
    {
          this.activity = activity;
    }

	@Override
	public final void onClick(View view)
	{
      Intent intent = new Intent(activity.context, PPEManagerActivity.class);
      activity.startActivity(intent);
	}
}
