/*
 * Handles drags over the people edge's drop area. A drop empties the dragged slot, both in the
 * controller's people list and in stored settings. Enter and exit switch the area's hover state,
 * and every drag end hides the area.
 */
package com.prineto.edgescreen2;

import android.view.DragEvent;
import android.view.View;

import unnamed.AppSettings;

final class PeopleDragListener implements View.OnDragListener {
    final PeopleEdgeController controller;

    PeopleDragListener(PeopleEdgeController peopleEdgeController) {
        this.controller = peopleEdgeController;
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        // On a drop the slot is cleared in the list and in settings before the drag index
        // is reset.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            this.controller.people.set(this.controller.gridView.getDragPosition(), null);
            AppSettings.setPeopleEntry(this.controller.gridView.getDragPosition(), null);
            this.controller.gridView.clearDrag();
            this.controller.adapter.notifyDataSetChanged();
            this.controller.gridView.invalidate();
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            this.controller.dropArea.hide();
            // The area is hidden on every end, but the grid is reset and redrawn only while a drag
            // position other than -1 remains.
            if (this.controller.gridView.getDragPosition() != -1) {
                this.controller.gridView.clearDrag();
                this.controller.adapter.notifyDataSetChanged();
                this.controller.gridView.invalidate();
            }
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
            this.controller.dropArea.hoverEnter();
        } else if (event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
            this.controller.dropArea.hoverExit();
        }
        // Returning true for every event keeps this listener receiving the whole drag, so the drop
        // and end events arrive.
        return true;
    }
}
