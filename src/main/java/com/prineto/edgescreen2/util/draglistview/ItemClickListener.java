/*
 * Passes a tap anywhere on a row to its holder's onItemClick hook, which does nothing unless a
 * subclass overrides it.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final DragViewHolder holder;
    final DragListAdapter adapter;

    ItemClickListener(DragViewHolder holder, DragListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        holder.onItemClick(v);
    }
}
