/*
 * Turns a horizontal swipe on the edge into a move to the previous or next visible panel of the
 * service's tab menu, with the slide direction taken from the handle side.
 */
package com.prineto.edgescreen2;

import android.content.Context;

import unnamed.AppSettings;
import unnamed.TabSwitcher;

/**
 * A horizontal swipe on the edge goes to the next or previous enabled panel.
 */
final class DragGestureListener extends SwipeGestureListener {

    DragGestureListener(ES3Service service, Context context) {
        super(service, context, 50);
    }

    // a rightward fling
    @Override
    public final void onSwipeLeft() {
        TabSwitcher menu = this.service.edgeMenu;
        // The selected index is read here, before select() moves it, so showEdgeView gets the
        // panel being left; the direction value flips the handle position, so 0 becomes 1 and 1
        // becomes 0.
        this.service.showEdgeView(menu.getPrevVisiblePanel(), menu.getSelectedIndex(), 1 - AppSettings.getHandlePosition());
        menu.select(menu.getPrevIndex());
    }

    @Override
    public final void onSwipeRight() {
        TabSwitcher menu = this.service.edgeMenu;
        // A rightward swipe's opposite: the next panel, with the handle position passed unchanged.
        this.service.showEdgeView(menu.getNextVisiblePanel(), menu.getSelectedIndex(), AppSettings.getHandlePosition());
        menu.select(menu.getNextIndex());
    }
}
