package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a grid tap to the panel's selection callback with the app at that position.
 */
final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
    final AppEdgeController panel;
    
    ItemClickListener(AppEdgeController paramAppEdgeController)
    {
        this.panel = paramAppEdgeController;
    }

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
	    this.panel.listener.onItemSelected(this.panel.adapter.getApp(paramInt));
	}
}
