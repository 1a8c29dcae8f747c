/*
 * Starts a drag of a list row as soon as its drag handle is touched down, without waiting for a
 * long press.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.view.MotionEvent;
import android.view.View;

final class DragHandleTouchListener implements View.OnTouchListener {
    final DragViewHolder holder;
    final DragListAdapter adapter;
    final View itemView;

    DragHandleTouchListener(DragViewHolder holder, DragListAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The touch is consumed when ACTION_DOWN starts a drag. Otherwise the result comes from
        // touchDragEnabled, which the shown holder fixes at false, and only while no drag can
        // start and the handle is the whole row.
        return event.getAction() == MotionEvent.ACTION_DOWN && holder.adapter.dragStarter.startDrag(itemView, holder.itemId) || !holder.adapter.dragStarter.canStartDrag() && (this.itemView != this.holder.dragView ? false : DragViewHolder.touchDragEnabled());
    }
}
