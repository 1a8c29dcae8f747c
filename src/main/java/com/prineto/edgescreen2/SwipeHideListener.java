/*
 * Runs when one panel's swipe-out animation ends: that panel is hidden, and the panel swiped in is
 * made visible.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the panel that was swiped away once its animation ends; the shown one stays visible.
 */
final class SwipeHideListener implements Animation.AnimationListener {
    final ES3Service service;
    final View viewHide;
    final View viewShow;

    SwipeHideListener(ES3Service service, View viewHide, View viewShow) {
        this.service = service;
        this.viewHide = viewHide;
        this.viewShow = viewShow;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The finished animation is detached before the visibility change, so the view is no
        // longer drawn through it.
        this.viewHide.clearAnimation();
        this.viewHide.setVisibility(View.INVISIBLE);
        // Set again at the end, so the incoming panel is sure to be visible whatever its state
        // was.
        this.viewShow.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
