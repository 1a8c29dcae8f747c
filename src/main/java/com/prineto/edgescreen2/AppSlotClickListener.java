/*
 * Moves a tapped app from the all-apps grid into the first empty slot. The package is stored in
 * settings, the app goes from the all-apps list into the slot list, both grids are redrawn and an
 * update action is broadcast.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.EsUtil;

final class AppSlotClickListener implements AdapterView.OnItemClickListener {
	final APEManagerActivity activity;

	AppSlotClickListener(APEManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// A null entry in allApps, such as one set by ClearAppLongClickListener, adds nothing and
		// only shows a short toast with the position and the null item.
		if (this.activity.allApps.get(position) == null)
			Toast.makeText(
					activity.context,
					"pos = " + position + " - item = "
							+ String.valueOf(this.activity.allApps.get(position)),
					Toast.LENGTH_SHORT).show();
		else {
			int res = AppSettings
					.addAppToFirstEmptySlot(this.activity.allApps
							.get(position).getPackageName());
			// A result of -1 leaves both lists untouched. Any other value is used as the index in
			// the slot list, so it must be within that list.
			if (res != -1) {
				AppInfo app = new AppInfo(this.activity.context,
						this.activity.allAppsAdapter.getItems().get(
								position).getPackageName());

				this.activity.slotAdapter.getItems().set(res, app);
				this.activity.slotAdapter.notifyDataSetChanged();
				this.activity.slotAdapter.getGridView().invalidate();

				// The entry is removed only after its package was read above. Removing it first
				// would shift later entries and read the wrong app.
				this.activity.allAppsAdapter.getItems().remove(position);
				this.activity.allAppsAdapter.notifyDataSetChanged();
				this.activity.allAppsGridView.invalidate();

				EsUtil.sendBroadcastAction(this.activity.context,
						"com.prineto.es3.UPDATE_APP");
			}
		}
	}
}
