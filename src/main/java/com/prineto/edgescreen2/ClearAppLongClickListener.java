package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long press blanks an entry in the all-apps list without shifting later items.
 */
final class ClearAppLongClickListener implements android.widget.AdapterView.OnItemLongClickListener
{
    final APEManagerActivity activity;
    
    ClearAppLongClickListener(APEManagerActivity paramAPEManagerActivity)
    {
          this.activity = paramAPEManagerActivity;
    }


	@Override
	public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
      // A null entry makes a later tap only show a toast.
      this.activity.allApps.set(paramInt, null);
      this.activity.allAppsAdapter.notifyDataSetChanged();
      this.activity.allAppsGridView.invalidate();
	  return false;
	}
}
