/*
 * Touch listener for a row whose handle is a separate child. It consumes touches only when
 * touchDragEnabled is true, which the shown holder never is, so events go on to click handling.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.view.MotionEvent;
import android.view.View;

final class ItemTouchListener implements View.OnTouchListener {
    final DragViewHolder holder;
    final DragListAdapter adapter;

    ItemTouchListener(DragViewHolder holder, DragListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return DragViewHolder.touchDragEnabled();
    }
}
