/*
 * Passes a long press on a row to its holder's onItemLongPress, whose result decides whether the
 * press is consumed; the base hook returns false.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
    final DragViewHolder holder;
    final DragListAdapter adapter;

    ItemLongClickListener(DragViewHolder holder, DragListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        return holder.onItemLongPress();
    }
}
