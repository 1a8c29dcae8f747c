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
	  
    ItemLongClickListener(AppEdgeController panel)
    {
        this.panel = panel;	    
    }

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
	  this.panel.deleteArea.show();
	  this.panel.adapter.notifyDataSetChanged();
	  this.panel.gridView.invalidate();
	  // True consumes the long press, so lifting the finger launches no app.
	  return true;
	}
  }
