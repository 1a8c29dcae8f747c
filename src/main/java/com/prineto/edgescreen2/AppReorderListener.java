/*
 * Keeps settings in step with a drag in the slot grid by storing the package of the item now at
 * toIndex; the end of a drag needs no work.
 */
package com.prineto.edgescreen2;

import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.OnAppGridChangeListener;

final class AppReorderListener implements OnAppGridChangeListener
{
    final LoadAppsTask loader; 
    
    AppReorderListener(LoadAppsTask loader)
    {
        this.loader = loader;
    }
    
	 @Override
	 public final void onDragEnded() { }
	 
	 @Override
	 public final void onItemSwapped(int fromIndex, AppInfo fromItem, int toIndex, AppInfo toItem)
	 {
	   AppSettings.setAppPackageName(toIndex, toItem.getPackageName());
	 }
}
