/*
 * Do-nothing OnItemMoveListener for subclasses that override onItemMoved only when they need it.
 */
package com.prineto.edgescreen2.util.draglistview;

public abstract class SimpleItemMoveListener implements OnItemMoveListener {

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        //Ignored
    }
}
