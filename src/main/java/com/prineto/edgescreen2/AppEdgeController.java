/*
 * Builds and keeps a ten-slot app grid from the package names stored in AppSettings. It wires the
 * grid's tap, long-press and swap handlers and a drag target. The constructor fills one list, and
 * the adapter is bound to that list. refresh later rewrites that same list slot by slot from the
 * current settings. setListener stores the callback in a package-visible field.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.view.View;

import com.prineto.edgescreen2.util.view.ESAppGridView;

import java.util.ArrayList;

import unnamed.AppGridAdapter;
import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.DeleteArea;

/*Class quản lý việc tab/long click AppEdge*/
public final class AppEdgeController {
    private Context context;
    ESAppGridView gridView;
    AppGridAdapter adapter;
    /**
     * The constructor fills exactly ten entries, one per slot. A null entry marks a slot with no
     * stored package.
     */
    ArrayList<AppInfo> items = new ArrayList<>();
    ItemCallback listener;
    DeleteArea deleteArea;

    public AppEdgeController( Context context,  View view) {
        this.context = context;
        // Settings are loaded only if not yet initialized. getAppPackage reads from them, so this
        // must run before the slot loop.
        if (!AppSettings.isInitialized()) {
            AppSettings.loadSettings(context);
        }

        this.deleteArea = new DeleteArea(context, R.id.delete_ape_area, view);
        this.deleteArea.setDragListener(new ActionDragListener(this));

        for(int i = 0; i < 10; ++i) {
            String packageName = AppSettings.getAppPackage(i);
            AppInfo appInfo = null;
            if (packageName != null) {
                appInfo = new AppInfo(this.context, packageName);
            }

            // Adding at index i keeps list position equal to slot number. Null is stored for an
            // empty slot so later slots stay aligned; with slot 3 empty, items.get(3) is null.
            this.items.add(i, appInfo);
        }

        // The adapter gets this same list, so changes made to it in place show up after a notify.
        this.adapter = new AppGridAdapter(this.context, R.layout.es3_ape_item, this.items, false);
        this.adapter.setThirdCallback(new SwapListener(this));
        this.gridView = (ESAppGridView)view.findViewById(R.id.gridViewAPPE);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new ItemClickListener(this));
        this.gridView.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    public final void refresh() {
        for(int i = 0; i < 10; ++i) {
            String packageName = AppSettings.getAppPackage(i);
            AppInfo appInfo = null;
            if (packageName != null) {
                appInfo = new AppInfo(this.context, packageName);
            }

            // Uses set rather than add because the list already holds ten entries. Replacing by
            // index keeps the size at ten and the adapter's list reference valid.
            this.items.set(i, appInfo);
        }

        // Makes the grid rebind every slot from the updated list.
        this.adapter.notifyDataSetChanged();
        this.gridView.invalidate();
    }

    public final void setListener(ItemCallback listener) {
        this.listener = listener;
    }
}
