package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long press reveals the delete area and redraws the grid.
 */
final class ItemLongClickListener
    implements AdapterView.OnItemLongClickListener
  {
	final AppEdgeController panel;
	  
    ItemLongClickListener(AppEdgeController paramAppEdgeController)
    {
        this.panel = paramAppEdgeController;	    
    }

	@Override
	public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
	  this.panel.deleteArea.show();
	  this.panel.adapter.notifyDataSetChanged();
	  this.panel.gridView.invalidate();
	  // False leaves the event unconsumed, so other long-press handling can still run.
	  return false;
	}
  }
