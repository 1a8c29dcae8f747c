/*
 * Reacts to drag events from the app grid's adapter. When a drag ends it puts the dragged app back
 * in its slot; when an item is swapped during a drag it removes the app from its old slot. Both
 * read and reset the drag position held by ESAppGridView.
 */
package com.prineto.edgescreen2.util.view;

import android.util.Log;

import unnamed.AppGridAdapter;
import unnamed.AppInfo;
import unnamed.OnAppGridChangeListener;

final class AppGridDragListener implements OnAppGridChangeListener {
    final ESAppGridView gridView;

    AppGridDragListener(ESAppGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onDragEnded() {
        Log.i("ESAppGridView", "onEnded");
        // -1 means no drag is recorded. Otherwise the saved app is written over whatever now sits
        // at its slot, and the grid's adapter must be an AppGridAdapter.
        if(this.gridView.dragPosition != -1) {
            ((AppGridAdapter)this.gridView.getAdapter()).getItems().set(this.gridView.dragPosition, this.gridView.draggedItem);
            ((AppGridAdapter)this.gridView.getAdapter()).notifyDataSetChanged();
            this.gridView.invalidate();
            this.gridView.dragPosition = -1;
        }

    }

    @Override
    public final void onItemSwapped(int fromPosition, AppInfo fromItem, int toPosition, AppInfo toItem) {
        Log.i("ESAppGridView", "onDrop");
        // Removes only while the grid is marked as dragging, and uses dragPosition before it is
        // reset below.
        if(this.gridView.dragging) {
            ((AppGridAdapter)this.gridView.getAdapter()).getItems().remove(this.gridView.dragPosition);
            ((AppGridAdapter)this.gridView.getAdapter()).notifyDataSetChanged();
        }
        this.gridView.invalidate();
        this.gridView.dragPosition = -1;
    }


}
