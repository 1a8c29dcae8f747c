package com.prineto.edgescreen2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import com.prineto.edgescreen2.util.view.DragHost;
import com.prineto.edgescreen2.util.view.ESAppGridView;

import unnamed.AppGridAdapter;
import unnamed.AppInfo;

/**
 * The App edge manager: the 10 app slots above the installed apps that are in none of them. An
 * app goes into a slot by a tap or by dragging it there.
 */
public class APEManagerActivity extends AppCompatActivity implements DragHost {
    Context context;
    PackageManager packageManager;
    /**
     * Entries may be null for empty slots; isInSlot skips them.
     */
    ArrayList<AppInfo> slotApps;
    ArrayList<AppInfo> allApps;
    AppGridAdapter slotAdapter;
    AppGridAdapter allAppsAdapter;
    ESAppGridView slotGridView;
    ESAppGridView allAppsGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_editor);
        this.context = this;
        this.packageManager = getPackageManager();
        this.slotGridView = (ESAppGridView) findViewById(R.id.gridViewSlots);
        this.allAppsGridView = (ESAppGridView) findViewById(R.id.gridViewAllApps);
        // LoadAppsTask loads the apps. The grids get their adapters only through bindSlotGrid and
        // bindAllAppsGrid.
        new LoadAppsTask(this).execute();
    }

    // the launchable apps that no slot holds
    void loadApps(List<ApplicationInfo> applications) {
        // Appends to allApps without clearing it. Both lists must exist and slotApps must already
        // be filled, or apps that sit in a slot would also show here.
        for (ApplicationInfo application : applications) {
            String packageName = application.packageName;
            // Packages with no launch intent never appear. Matching against the slots is by
            // package name only.
            if (this.packageManager.getLaunchIntentForPackage(packageName) != null && !isInSlot(packageName)) {
                AppInfo app = new AppInfo(this.context, packageName);
                // AppInfo leaves the package null when the package manager can't give it
                if (app.getPackageName() != null) {
                    this.allApps.add(app);
                }
            }
        }
    }

    /**
     * A linear scan, so loadApps makes one pass over the slots for each installed app.
     */
    private boolean isInSlot(String packageName) {
        for (AppInfo app : this.slotApps) {
            if (app != null && packageName.equals(app.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    void bindSlotGrid() {
        this.slotGridView.setAdapter(this.slotAdapter);
        // The slot grid gets a long-press listener and a touch listener. Taps and drops into it
        // come from the all-apps grid.
        this.slotGridView.setOnItemLongClickListener(new ClearSlotLongClickListener(this));
        this.slotGridView.setOnTouchListener(new MoveTouchListener(this));
    }

    // an app dragged out of this grid leaves it when it lands in a slot, and comes back otherwise
    void bindAllAppsGrid() {
        this.allAppsGridView.setAdapter(this.allAppsAdapter);
        this.allAppsGridView.setOnItemClickListener(new AppSlotClickListener(this));
        this.allAppsGridView.setOnItemLongClickListener(new ClearAppLongClickListener(this));
        this.allAppsGridView.markDragging();
        // Items dropped from this grid go to the slot adapter.
        this.allAppsGridView.setDragAdapter(this.slotAdapter);
    }

    /**
     * Always the all-apps grid, the only grid marked for dragging.
     */
    @Override
    public ESAppGridView getSourceGrid() {
        return this.allAppsGridView;
    }
}
