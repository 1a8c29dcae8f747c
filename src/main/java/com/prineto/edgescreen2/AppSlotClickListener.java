package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.EsUtil;

/**
 * Tapping an app in the full list moves it into the first free slot.
 */
final class AppSlotClickListener implements AdapterView.OnItemClickListener {
	final APEManagerActivity activity;

	AppSlotClickListener(APEManagerActivity paramAPEManagerActivity) {
		this.activity = paramAPEManagerActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Null entries are placeholders left by a long press; tapping one only shows debug info.
		if (this.activity.allApps.get(paramInt) == null)
			Toast.makeText(
					activity.context,
					"pos = " + paramInt + " - item = "
							+ String.valueOf((Object) this.activity.allApps.get(paramInt)),
					Toast.LENGTH_SHORT).show();
		else {
			int res = AppSettings
					.addAppToFirstEmptySlot(((AppInfo) this.activity.allApps
							.get(paramInt)).getPackageName());
			// -1 means every slot is full, so nothing moves.
			if (res != -1) {
				AppInfo app = new AppInfo(this.activity.context,
						((AppInfo) this.activity.allAppsAdapter.getItems().get(
								paramInt)).getPackageName());

				// The slot grid is updated in the same position the settings chose.
				this.activity.slotAdapter.getItems().set(res, app);
				this.activity.slotAdapter.notifyDataSetChanged();
				this.activity.slotAdapter.getGridView().invalidate();

				// Removed after the slot copy is made, since removal shifts later positions.
				this.activity.allAppsAdapter.getItems().remove(paramInt);
				this.activity.allAppsAdapter.notifyDataSetChanged();
				this.activity.allAppsGridView.invalidate();

				EsUtil.sendBroadcastAction(this.activity.context,
						"com.prineto.es3.UPDATE_APP");
			}
		}
	}
}
