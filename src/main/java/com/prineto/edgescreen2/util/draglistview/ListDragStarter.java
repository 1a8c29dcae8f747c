/*
 * Connects drag handles to a DragListView. Both checks are forwarded to its recycler view, and
 * startDrag adds the touch coordinates the list last stored.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.view.View;

final class ListDragStarter implements DragStartController {
    final DragListView dragList;

    ListDragStarter(DragListView dragList) {
        this.dragList = dragList;
    }

    @Override
    public final boolean canStartDrag() {
        return this.dragList.recyclerView.canStartDrag();
    }

    @Override
    public final boolean startDrag(View view, long itemId) {
        return this.dragList.recyclerView.startDrag(view, itemId, this.dragList.touchX, this.dragList.touchY);
    }
}
