/*
 * Receives the AppInfo of an item chosen in an app grid, as ItemClickListener passes it on a tap.
 */
package com.prineto.edgescreen2;

import unnamed.AppInfo;

abstract interface ItemCallback
{
	public abstract void onItemSelected(AppInfo item);
}
