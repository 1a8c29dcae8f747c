/*
 * Handles drag events over the app edge's delete area. A drop empties the dragged grid slot, both
 * in the panel's item list and in stored settings. Enter and exit switch the area's hover state,
 * and the end of any drag hides the area.
 */
package com.prineto.edgescreen2;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import unnamed.AppSettings;

final class ActionDragListener implements View.OnDragListener {
    final AppEdgeController panel;

    ActionDragListener(AppEdgeController appEdgeController) {
        this.panel = appEdgeController;
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        // On a drop the slot is cleared in memory and in settings under the same
        // drag index.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The dragged slot's index is read here, before clearDrag runs, and the same index is
            // used for the list and for settings.
            this.panel.items.set(this.panel.gridView.getDragPosition(), null);
            AppSettings.setAppPackageName(this.panel.gridView.getDragPosition(), null);
            this.panel.gridView.clearDrag();
            this.panel.adapter.notifyDataSetChanged();
            this.panel.gridView.invalidate();
            Log.i("ES3_APE", "ACTION_DROP");
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            this.panel.deleteArea.hide();
            // The area is hidden on every drag end, but the grid is reset and redrawn only while a
            // drag position other than -1 remains.
            if (this.panel.gridView.getDragPosition() != -1) {
                this.panel.gridView.clearDrag();
                this.panel.adapter.notifyDataSetChanged();
                this.panel.gridView.invalidate();
            }
            Log.i("ES3_APE", "ACTION_DRAG_ENDED - index = " + this.panel.gridView.getDragPosition());
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
            this.panel.deleteArea.hoverEnter();
            Log.i("ES3_APE", "ACTION_DRAG_ENTERED");
        } else if (event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
            this.panel.deleteArea.hoverExit();
            Log.i("ES3_APE", "ACTION_DRAG_EXITED");
        }
        // Returning true for every event keeps this view receiving the rest of the drag, including
        // the drop and end events.
        return true;
    }
}
