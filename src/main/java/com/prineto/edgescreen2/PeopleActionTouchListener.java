package com.prineto.edgescreen2;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch beside the action buttons closes the people action view.
 */
final class PeopleActionTouchListener implements View.OnTouchListener {
    final ES3Service service;

    PeopleActionTouchListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Acts on the down event only and consumes every event, so touches don't reach views
        // underneath.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.service.hidePanel();
        }
        return true;
    }
}
