package com.prineto.edgescreen2;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside the edge's panel closes the edge and brings the handle back.
 */
final class MainViewTouchListener implements View.OnTouchListener {
    final ES3Service service;

    MainViewTouchListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Closes on the first touch. Returning true consumes the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.service.hideMainView(true);
        }
        return true;
    }
}
