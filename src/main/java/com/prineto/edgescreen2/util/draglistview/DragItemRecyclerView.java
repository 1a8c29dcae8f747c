/*
 * Runs a row drag in a RecyclerView through three states. DRAG_ENDED becomes DRAGGING in
 * startDrag, then DROPPING in onDragEnded, and back to DRAG_ENDED in finishDrop. The adapter is
 * told the dragged id so it can draw that row differently. Moves go through the adapter as the
 * finger crosses rows, and the callback hears start, each move and the end.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The list inside DragListView: a drag hides the row, shows its floating copy under the finger,
 * moves the row's item to the place the finger reaches and drops the copy back into the row.
 */
final class DragItemRecyclerView extends RecyclerView {
    /**
     * A new drag can start only in DRAG_ENDED; DROPPING blocks it until the drop animation
     * finishes.
     */
    private static final int DRAG_ENDED = 0;
    private static final int DRAGGING = 1;
    private static final int DROPPING = 2;

    FloatingDragView dragItem;
    private DragCallback dragCallback;
    private int state = DRAG_ENDED;
    /**
     * -1 means no row is being dragged; finishDrop puts it back.
     */
    private long dragItemId = -1;
    private int dragPosition;

    DragItemRecyclerView(Context context) {
        super(context);
    }

    final void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    final boolean isDragging() {
        return this.state == DRAGGING;
    }

    final boolean canStartDrag() {
        return this.state == DRAG_ENDED && this.dragItem != null;
    }

    /**
     * Fails without change if a drag or drop is still running, if no floating view is set, or if
     * the id isn't in the adapter. It also fails if the row's holder says it can't be dragged.
     */
    final boolean startDrag(View itemView, long itemId, float x, float y) {
        DragListAdapter adapter = (DragListAdapter) getAdapter();
        int position = adapter.findPositionById(itemId);
        if (!canStartDrag() || position == -1 || !((DragViewHolder) getChildViewHolder(itemView)).isDraggable()) {
            return false;
        }
        this.dragItemId = itemId;
        this.dragPosition = position;
        this.dragItem.attachTo(itemView, x, y);
        adapter.setDragItemId(itemId);
        // Rebinds the row, so the adapter's new drag id takes effect on it.
        adapter.notifyItemChanged(position);
        this.dragCallback.onDragStart(position);
        this.state = DRAGGING;
        return true;
    }

    final void onDragging(float x, float y) {
        this.dragItem.updatePosition(x, y);
        View child = findChildViewUnder(x, y);
        // For example, with dragPosition 2 and the finger over row 4, the item moves from 2 to 4
        // and dragPosition becomes 4. Over a gap or the same row, nothing moves.
        int position = child == null ? NO_POSITION : getChildLayoutPosition(child);
        if (position != NO_POSITION && position != this.dragPosition) {
            ((DragListAdapter) getAdapter()).moveItem(this.dragPosition, position);
            this.dragPosition = position;
            this.dragCallback.onDragMove(position);
        }
    }

    final void onDragEnded() {
        this.state = DROPPING;
        ViewHolder holder = findViewHolderForItemId(this.dragItemId);
        // The row may be scrolled out of view with no holder; then the drop ends at once with no
        // animation.
        if (holder == null) {
            finishDrop();
        } else {
            // The row stays transparent while the floating copy flies to it, so only one copy is
            // seen.
            holder.itemView.setAlpha(0);
            this.dragItem.animateToPosition(holder.itemView, new DropAnimationListener(this, holder));
        }
        // The callback hears the end at once, before any drop animation finishes.
        this.dragCallback.onDragEnd();
    }

    /**
     * Clears the drag id and redraws every row, then hides the floating copy and allows the next
     * drag.
     */
    final void finishDrop() {
        ((DragListAdapter) getAdapter()).setDragItemId(-1);
        ((DragListAdapter) getAdapter()).notifyDataSetChanged();
        this.dragItem.hide();
        this.dragItemId = -1;
        this.state = DRAG_ENDED;
    }
}
