/*
 * When a people row is reset, its stored contact URI is cleared, its position is recorded in
 * AppSettings.editingIndex and an update action is broadcast.
 */
package com.prineto.edgescreen2;

import unnamed.AppSettings;
import unnamed.EsUtil;
import unnamed.PeopleReplaceListener;

final class PeopleResetListener implements PeopleReplaceListener
{
    final PPEManagerActivity activity;
    
    PeopleResetListener(PPEManagerActivity activity)
    {
          this.activity = activity;
    }

	@Override
	public final void onContactReset(int position)
	{
      // A null URI leaves the position with no contact.
      AppSettings.setPeopleUri(position, null);
      AppSettings.editingIndex = position;
      EsUtil.sendBroadcastAction(this.activity.context, "com.prineto.es3.UPDATE_PEOPLE");
	}
}
