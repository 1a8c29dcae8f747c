/*
 * A long press on the slot grid sets that slot's entry in slotApps to null and redraws the slot
 * grid. The saved package in settings is left as it is.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;

final class ClearSlotLongClickListener implements AdapterView.OnItemLongClickListener
{
    final APEManagerActivity activity;
    
    ClearSlotLongClickListener(APEManagerActivity activity)
    {
          this.activity = activity;
    }

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
      this.activity.slotApps.set(position, null);
      this.activity.slotAdapter.notifyDataSetChanged();
      this.activity.slotGridView.invalidate();
	  // Returning false leaves the long press unconsumed, so the item click may still follow.
	  return false;
	}
}
