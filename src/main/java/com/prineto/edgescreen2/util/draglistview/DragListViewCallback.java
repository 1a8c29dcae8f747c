/*
 * Relays drag progress from the list to the OnItemMoveListener set on a DragListView, turning each
 * new position into a from/to pair.
 */
package com.prineto.edgescreen2.util.draglistview;

final class DragListViewCallback implements DragCallback {
    final DragListView listView;
    private int dragPosition;

    DragListViewCallback(DragListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onDragEnd() {
        if(this.listView.itemMoveListener != null) {
            OnItemMoveListener listener = this.listView.itemMoveListener;
        }

    }

    @Override
    public final void onDragStart(int position) {
        // Stops ancestors from intercepting the rest of the gesture while the row is dragged. The
        // list must have a parent at this point.
        this.listView.getParent().requestDisallowInterceptTouchEvent(true);
        this.dragPosition = position;
        if(this.listView.itemMoveListener != null) {
            OnItemMoveListener listener = this.listView.itemMoveListener;
        }

    }

    @Override
    public final void onDragMove(int position) {
        if(this.listView.itemMoveListener != null) {
            this.listView.itemMoveListener.onItemMoved(this.dragPosition, position);
        }
        // each move is reported from where the item stood before it
        this.dragPosition = position;

    }
}
