/*
 * Handles key events on the edge's main view: Back closes the edge and brings the handle back, and
 * other keys are passed on.
 */
package com.prineto.edgescreen2;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back closes the edge and brings the handle back.
 */
final class MainViewKeyListener implements View.OnKeyListener {
    final ES3Service service;

    MainViewKeyListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // False lets every key other than Back go on to other handlers.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back's down event is consumed too, but the edge closes only on release.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            this.service.hideMainView(true);
        }
        return true;
    }
}
