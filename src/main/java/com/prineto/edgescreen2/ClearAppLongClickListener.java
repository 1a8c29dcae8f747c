/*
 * A long press on the all-apps grid sets that entry to null and redraws the grid.
 * AppSlotClickListener then treats the null entry as empty. Settings are not touched.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;

final class ClearAppLongClickListener implements AdapterView.OnItemLongClickListener
{
    final APEManagerActivity activity;
    
    ClearAppLongClickListener(APEManagerActivity activity)
    {
          this.activity = activity;
    }


	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
      this.activity.allApps.set(position, null);
      this.activity.allAppsAdapter.notifyDataSetChanged();
      this.activity.allAppsGridView.invalidate();
	  // Returning false leaves the long press unconsumed, so lifting the finger may also fire the
	  // item click.
	  return false;
	}
}
