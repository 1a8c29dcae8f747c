/*
 * Stores a swap in the app panel's grid by writing each swapped item's package at its index; the
 * end of a drag needs no work.
 */
package com.prineto.edgescreen2;

import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.OnAppGridChangeListener;

final class SwapListener implements OnAppGridChangeListener {
	final AppEdgeController panel;

	SwapListener(AppEdgeController panel) {
          this.panel = panel;
	}

	@Override
	public final void onDragEnded() {

	}
	
	@Override
	public final void onItemSwapped(int fromIndex, AppInfo fromItem, int toIndex, AppInfo toItem)
	{
		// Both writes are needed, for example swapping 0 and 4 stores fromItem at 0 and toItem at
		// 4.
		AppSettings.setAppPackage(fromIndex, fromItem);
		AppSettings.setAppPackage(toIndex, toItem);
	}
}
