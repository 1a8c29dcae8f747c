/*
 * Stores both sides of a swap in the slot grid, writing each item's package at its index, so
 * settings match the grid; the end of a drag needs no work.
 */
package com.prineto.edgescreen2;

import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.OnAppGridChangeListener;

final class AppSwapListener
       implements OnAppGridChangeListener
    {
        final LoadAppsTask loader; 
        
        AppSwapListener(LoadAppsTask loader)
        {
            this.loader = loader;
        }
        
		 @Override
		 public final void onDragEnded() { }

		 @Override
		 public final void onItemSwapped(int fromIndex, AppInfo fromItem, int toIndex, AppInfo toItem)
		 {
		   // Both writes are needed, for example swapping 2 and 5 stores fromItem at 2 and toItem
		   // at 5.
		   AppSettings.setAppPackage(fromIndex, fromItem);
		   AppSettings.setAppPackage(toIndex, toItem);
		 }
    }
