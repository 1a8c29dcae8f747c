package com.prineto.edgescreen2.util.draglistview;

/**
 * Reports a dragged item reaching a new position. fromPosition is where it stood before this move.
 */
public interface OnItemMoveListener {
    void onItemMoved(int fromPosition, int toPosition);
}
