/*
 * Returns an app removed from the slot grid to the all-apps grid. The slot's saved package is
 * cleared, a new AppInfo for the package joins the all-apps list, that grid is redrawn and an
 * update action is broadcast. The activity and its adapters are reached through the LoadAppsTask
 * that created this listener.
 */
package com.prineto.edgescreen2;

import unnamed.AddCallback;
import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.EsUtil;

final class AddAppListener
      implements AddCallback
    {
        final LoadAppsTask loader; 
        
        AddAppListener(LoadAppsTask loader)
        {
            this.loader = loader;
        }
        
	@Override
	public final void onAppRemoved(int position, String packageName)
	{
	  
      // The slot is cleared in settings first. The AppInfo added below is then built fresh from
      // packageName, not taken from the slot.
      AppSettings.setAppPackageName(position, null);      
      this.loader.activity.allAppsAdapter.getItems().add(new AppInfo(this.loader.activity.context, packageName));
      this.loader.activity.allAppsAdapter.notifyDataSetChanged();
      this.loader.activity.allAppsAdapter.getGridView().invalidate();
      EsUtil.sendBroadcastAction(this.loader.activity.context, "com.prineto.es3.UPDATE_APP");
	}
    }
