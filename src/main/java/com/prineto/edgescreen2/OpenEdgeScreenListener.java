/*
 * On click, hides the edge views, starts EdgeScreenActivity and then hides the panel.
 */
package com.prineto.edgescreen2;

import android.content.Intent;
import android.view.View;

final class OpenEdgeScreenListener implements View.OnClickListener
{
	final ES3Service service;
	
   OpenEdgeScreenListener(ES3Service service)
   {
         this.service = service;
   }

	@Override
	public final void onClick(View view)
    {
        service.hideEdgeViews();
        Intent intent = new Intent(this.service.context, EdgeScreenActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.service.context.startActivity(intent);
        this.service.hidePanel();
    }
}
