/*
 * Applies a drag in the people list. The stored people entry is moved in settings, the list is
 * redrawn and an update action is broadcast.
 */
package com.prineto.edgescreen2;

import com.prineto.edgescreen2.util.draglistview.SimpleItemMoveListener;

import unnamed.AppSettings;
import unnamed.EsUtil;

final class DragOrderListener extends SimpleItemMoveListener
{
	final PPEManagerActivity activity;
	
	DragOrderListener(PPEManagerActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public final void onItemMoved(int fromPosition, int toPosition)
    {
      // A drop at the same place does nothing, so no redraw or broadcast is sent.
      if (fromPosition != toPosition)
      {
    	  // movePeople takes no arguments and reads these two static fields, so both must be set
    	  // before the call.
    	  AppSettings.fromIndex = fromPosition;
    	  AppSettings.toIndex = toPosition;
    	  AppSettings.movePeople();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.invalidate();
        EsUtil.sendBroadcastAction(this.activity.context, "com.prineto.es3.UPDATE_MULTI_PEOPLE");
      }
    }
}
