package com.prineto.edgescreen2;

import android.view.MotionEvent;
import android.view.View;

/**
 * The customize overlay: a touch outside the setting handle leaves customize mode, with the
 * handle at the height it was dragged to.
 */
final class HandleTouchListener implements View.OnTouchListener {
    final ES3Service service;

    HandleTouchListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the down event acts. Returning true for every event keeps touches from reaching
        // views under the overlay.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The overlay is hidden before the setting view closes.
            this.service.overlayFrame.setVisibility(View.GONE);
            this.service.closeHandleSettingView();
        }
        return true;
    }
}
