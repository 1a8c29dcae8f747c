/*
 * Base adapter for a drag-sortable RecyclerView. It keeps the item list, finds rows by stable id,
 * reorders items as a drag passes over them and hides the row whose id is being dragged. The drag
 * machinery sets the starter and the dragged id through package-private setters. Subclasses supply
 * ids and views, and call bindItem to get the hidden-row rule.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class DragListAdapter extends RecyclerView.Adapter {
    public List items;
    /**
     * -1 means no row is being dragged. getItemId must not return -1 for real items:
     * RecyclerView's default NO_ID is -1, and any row whose id matches this field is drawn
     * invisible.
     */
    private long dragItemId = -1;
    DragStartController dragStarter;
    boolean longPressDrag = false;

    /**
     * Scans positions in order and returns the first one with that id, or -1 when none matches or
     * the list is empty.
     */
    public final int findPositionById(long itemId) {
        int itemCount = this.getItemCount();

        for(int position = 0; position < itemCount; ++position) {
            if(itemId == this.getItemId(position)) {
                return position;
            }
        }

        return -1;
    }

    public final List getItems() {
        return this.items;
    }

    public final void moveItem(int fromPosition, int toPosition) {
        if(this.items != null) {
            // Both positions must be below the size, and out-of-range moves are dropped silently.
            // Example: [A,B,C,D] moved from 0 to 2 removes A to give [B,C,D], then inserts it at 2
            // to give [B,C,A,D].
            if(this.items.size() > fromPosition && this.items.size() > toPosition) {
                Object item = this.items.remove(fromPosition);
                this.items.add(toPosition, item);
                this.notifyItemMoved(fromPosition, toPosition);
            }
        }
    }

    final void setDragStarter(DragStartController dragStarter) {
        this.dragStarter = dragStarter;
    }

    public void bindItem(DragViewHolder holder, int position) {
        long itemId = this.getItemId(position);
        holder.itemId = itemId;
        // The item being dragged stays hidden in the list
        holder.itemView.setVisibility(this.dragItemId == itemId ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Replaces the list by reference and redraws every row. Null is allowed and shows an empty
     * list.
     */
    public final void setItems(List objects) {
        this.items = objects;
        this.notifyDataSetChanged();
    }

    final void setDragItemId(long dragItemId) {
        this.dragItemId = dragItemId;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((DragViewHolder)holder, position);
    }
}
