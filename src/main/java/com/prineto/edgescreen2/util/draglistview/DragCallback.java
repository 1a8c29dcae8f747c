/*
 * Callbacks a list raises as one item's drag starts, moves to a new position and ends.
 */
package com.prineto.edgescreen2.util.draglistview;

public interface DragCallback {
    void onDragStart(int position);

    void onDragMove(int position);

    void onDragEnd();
}
