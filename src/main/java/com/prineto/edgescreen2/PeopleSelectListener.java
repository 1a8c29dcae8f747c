package com.prineto.edgescreen2;

import unnamed.AppSettings;
import unnamed.EsUtil;
import unnamed.PeopleReplaceListener;

/**
 * Clears a people slot when the user replaces it.
 */
final class PeopleSelectListener implements PeopleReplaceListener
{
    final PPEManagerActivity activity;
    
    PeopleSelectListener(PPEManagerActivity paramPPEManagerActivity)
    {
          this.activity = paramPPEManagerActivity;
    }

	@Override
	public final void onContactReset(int paramInt)
	{
      // Clearing the slot URI empties it; the index is kept for the pick that follows.
      AppSettings.setPeopleUri(paramInt, (String) null);
      AppSettings.editingIndex = paramInt;
      EsUtil.sendBroadcastAction(this.activity.context, "com.prineto.es3.UPDATE_PEOPLE");
	}
}
