package com.prineto.edgescreen2.util.draglistview;

/**
 * Reports a dragged item reaching a new position. fromPosition is where the drag began.
 */
public interface OnItemMoveListener {
    void onItemMoved(int fromPosition, int toPosition);
}
