package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long press empties a slot by setting it to null, which keeps positions of the other slots.
 */
final class ClearSlotLongClickListener implements android.widget.AdapterView.OnItemLongClickListener
{
    final APEManagerActivity activity;
    
    ClearSlotLongClickListener(APEManagerActivity paramAPEManagerActivity)
    {
          this.activity = paramAPEManagerActivity;
    }

	@Override
	public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
      this.activity.slotApps.set(paramInt, null);
      this.activity.slotAdapter.notifyDataSetChanged();
      this.activity.slotGridView.invalidate();
	  // Not consumed, so a click may still follow.
	  return false;
	}
}
