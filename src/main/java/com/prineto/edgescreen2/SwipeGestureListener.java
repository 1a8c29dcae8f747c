package com.prineto.edgescreen2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that feeds every event into a GestureDetector driven by SwipeGestureAdapter. The
 * adapter calls back the four empty hooks, which subclasses override to act on swipes, long
 * presses and taps.
 */
public class SwipeGestureListener implements View.OnTouchListener {
    final ES3Service service;
    private final GestureDetector gestureDetector;

    public SwipeGestureListener(ES3Service service, Context context,  int swipeThreshold) {
        this.service = service;
        this.gestureDetector = new GestureDetector(context, new SwipeGestureAdapter(this, swipeThreshold));/*Dùng để xử lý khi swipe*/
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onLongPress() {
    }

    public void onSingleTap() {
    }

    @Override
    public boolean onTouch( View v,  MotionEvent event) {
        // Returns the detector's result, so the event counts as handled when the detector consumed
        // it, such as the initial down.
        return this.gestureDetector.onTouchEvent(event);/*khi người dùng posening(swipe) finger*/
    }
}
