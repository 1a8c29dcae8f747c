/*
 * Loads the app manager's data in three steps. onPreExecute shows a progress dialog and builds the
 * ten-slot list from settings on the UI thread. doInBackground passes the installed applications
 * to the activity's loadApps. onPostExecute builds both grid adapters, attaches the slot adapter's
 * callbacks, binds both grids and closes the dialog. The listeners created here reach the activity
 * through this task's activity field.
 */
package com.prineto.edgescreen2;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;

import unnamed.AppGridAdapter;
import unnamed.AppInfo;
import unnamed.AppSettings;

final class LoadAppsTask extends AsyncTask<Void, Void, Void>
{
	/**
	 * Null until onPreExecute runs; shown there and dismissed in onPostExecute.
	 */
	private ProgressDialog progressDialog;
	final APEManagerActivity activity;
	
    LoadAppsTask(APEManagerActivity activity)
    {
          this.progressDialog = null;
          this.activity = activity;
    }

	@Override
    protected final Void doInBackground(Void... params)
    {
          // Runs off the UI thread. The allApps list created in onPreExecute is the one later
          // given to the all-apps adapter.
          this.activity.loadApps(this.activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA));
      return null;
    }

	 @Override
	   protected final void onPostExecute(Void result)
	   {
	     // The two adapters differ in layout and in the last flag, false for the slot grid and
	     // true for the all-apps grid.
	     this.activity.slotAdapter = new AppGridAdapter(this.activity.context, R.layout.es3_app_editor_item, this.activity.slotApps, false);
	     this.activity.allAppsAdapter = new AppGridAdapter(this.activity.context, R.layout.es3_app_all_item, this.activity.allApps, true);
	     // Only the slot adapter gets these callbacks, for removal, reorder and swap.
	     this.activity.slotAdapter.setSelectionListener(new AddAppListener(this));
	     this.activity.slotAdapter.freeze();
	     this.activity.slotAdapter.setSecondCallback(new AppReorderListener(this));
	     this.activity.slotAdapter.setThirdCallback(new AppSwapListener(this));
	     this.activity.bindSlotGrid();
	     this.activity.bindAllAppsGrid();
	     // The dialog closes only after both grids are bound.
	     this.progressDialog.dismiss();
	     super.onPostExecute(result);
	   }

	@Override
    protected final void onPreExecute()
    {
          this.progressDialog = ProgressDialog.show(this.activity.context, null, "Loading application info...");
          this.activity.allApps = new ArrayList<AppInfo>();
          // Settings are loaded once, only if not yet initialized, before any slot is read.
          if (AppSettings.isInitialized() == false)
              AppSettings.loadSettings(this.activity.context);
          this.activity.slotApps = new ArrayList<AppInfo>();
          int pos = 0;
          // Exactly ten slots are built. A slot with no saved package holds null, for example
          // packages at 0 and 3 give app, null, null, app, then six nulls.
          while(pos < 10)
          {
        	  String pkg = AppSettings.getAppPackage(pos);
        	  AppInfo app = null;
        	  if(pkg != null)
        	    app = new AppInfo(this.activity.context, pkg);
        	  this.activity.slotApps.add(pos, app); 
        	  pos++;
          }
          super.onPreExecute();
    }
}
