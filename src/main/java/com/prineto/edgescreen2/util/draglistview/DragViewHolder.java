/*
 * Base holder for a draggable row. It finds the drag handle inside the row and wires handle and
 * row listeners that route presses either into the adapter's drag starter or into the holder's own
 * click and long-press hooks, which subclasses override.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class DragViewHolder extends RecyclerView.ViewHolder {
    final DragListAdapter adapter;
    public View dragView;
    public long itemId;

    /**
     * Read by both touch listeners. Because it returns false, they consume a touch only when a
     * drag starts on ACTION_DOWN.
     */
    public static boolean touchDragEnabled() {
        return false;
    }

    public DragViewHolder(DragListAdapter adapter, View itemView, int handleViewId) {
        super(itemView);
        this.adapter = adapter;
        // handleViewId must exist in itemView, or the listener calls below fail on null.
        // longPressDrag is read only here, so it must be set on the adapter before holders are
        // created.
        this.dragView = itemView.findViewById(handleViewId);
        if(adapter.longPressDrag){
            this.dragView.setOnLongClickListener(new DragHandleLongClickListener(this, adapter, itemView));
        }else{
            this.dragView.setOnTouchListener(new DragHandleTouchListener(this, adapter, itemView));

        }
        itemView.setOnClickListener(new ItemClickListener(this, adapter));
        // These are skipped when the handle is the row itself, so the handle's listener set above
        // is not replaced.
        if(itemView != this.dragView) {
            itemView.setOnLongClickListener(new ItemLongClickListener(this, adapter));
            itemView.setOnTouchListener(new ItemTouchListener(this, adapter));
        }
    }

    public void onItemClick(View view) {
    }

    public boolean onItemLongPress() {
        return false;
    }

    public boolean isDraggable() {
        return true;
    }
}
