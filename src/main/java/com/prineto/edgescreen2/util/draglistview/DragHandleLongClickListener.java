/*
 * Starts a drag of a list row on a long press of its drag handle, and falls back to the row's own
 * long-press handling when no drag starts.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.view.View;

final class DragHandleLongClickListener implements View.OnLongClickListener {
    final DragViewHolder holder;
    final DragListAdapter adapter;
    final View itemView;

    DragHandleLongClickListener(DragViewHolder holder, DragListAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public final boolean onLongClick(View v) {
        // startDrag is tried first with the whole row and its stable id. If it refuses,
        // onItemLongPress decides only when the handle is the row itself, because in that case the
        // row's own long-click listener was never set.
        return holder.adapter.dragStarter.startDrag(this.itemView, holder.itemId) ? true : (
                this.itemView != this.holder.dragView ? false :this.holder.onItemLongPress()
               );
    }
}
