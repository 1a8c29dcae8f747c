package com.prineto.edgescreen2;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns GestureDetector callbacks into calls on the owning SwipeGestureListener. A fast, mostly
 * horizontal fling past the threshold becomes a left or right swipe. Other flings and every tap-up
 * become single taps, and long presses pass straight through.
 */
final class SwipeGestureAdapter extends GestureDetector.SimpleOnGestureListener {
    final SwipeGestureListener owner;
    private final int minVelocity;
    private final int swipeThreshold;

    public SwipeGestureAdapter(SwipeGestureListener owner,  int swipeThreshold) {
        this.owner = owner;
        this.swipeThreshold = swipeThreshold;
        // Fixed minimum horizontal fling speed, in the pixels-per-second units GestureDetector
        // reports.
        this.minVelocity = 50;
    }

    @Override
    public final boolean onFling( MotionEvent e1,  MotionEvent e2, float velocityX, float velocityY) {
        float diffX = e2.getX() - e1.getX();
        float diffY = e2.getY() - e1.getY();
        boolean result = true;
        // Example with threshold 100: a fling of dx 150 and dy 40 at 800 px/s is a swipe. With dx
        // 80 it fails the threshold, is reported as a tap, and false is returned.
        if (Math.abs(diffX) <= Math.abs(diffY) || Math.abs(diffX) <= this.swipeThreshold || Math.abs(velocityX) <= this.minVelocity) {
            this.owner.onSingleTap();
            result = false;
        } else {
            // A rightward move (positive dx) calls onSwipeLeft, and a leftward one calls
            // onSwipeRight.
            if (diffX > 0) {
                this.owner.onSwipeLeft();
            } else {
                this.owner.onSwipeRight();
            }
        }

        return result;
    }

    @Override
    public final boolean onDown( MotionEvent e) {
        // Returning true on down is needed, or GestureDetector does not deliver the later fling
        // and long-press callbacks.
        return true;
    }

    @Override
    public final void onLongPress( MotionEvent e) {
        this.owner.onLongPress();
    }

    @Override
    public final boolean onSingleTapUp( MotionEvent e) {
        this.owner.onSingleTap();
        return super.onSingleTapUp(e);
    }

    @Override
    public final boolean onSingleTapConfirmed( MotionEvent e) {
        // The tap already reached onSingleTap from onSingleTapUp.
        return super.onSingleTapConfirmed(e);
    }
}
