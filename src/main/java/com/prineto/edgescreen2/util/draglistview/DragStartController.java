/*
 * Lets drag handles ask whether a drag may start and request one for a row.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.view.View;

interface DragStartController {
    boolean canStartDrag();

    boolean startDrag(View view, long itemId);
}
