package com.prineto.edgescreen2.util.view;

/**
 * A screen whose app grids trade items by dragging; it names the grid such a drag starts in.
 */
public interface DragHost {
    /**
     * Names the grid the running drag came from.
     */
    ESAppGridView getSourceGrid();
}
