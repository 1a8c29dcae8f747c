/*
 * Passes a tap in the app panel's grid to the panel's listener, with the AppInfo that the panel's
 * adapter holds at the tapped position.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
    final AppEdgeController panel;
    
    ItemClickListener(AppEdgeController panel)
    {
        this.panel = panel;
    }

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	    this.panel.listener.onItemSelected(this.panel.adapter.getApp(position));
	}
}
