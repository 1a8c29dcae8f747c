/*
 * Shows a short toast naming the tapped view's tag and does nothing else.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.widget.Toast;

final class TagClickListener implements View.OnClickListener
{
      final TAEManagerActivity activity;
      
      TagClickListener(TAEManagerActivity activity)
      {
          this.activity = activity;
      }

	@Override
	public final void onClick(View view)
	{
		// A view without a tag shows "null" here, because string concatenation converts it.
		Toast.makeText(this.activity.context, "Onclick on " + view.getTag(), Toast.LENGTH_SHORT).show();
	}
}
