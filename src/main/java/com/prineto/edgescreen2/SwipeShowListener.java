/*
 * Sets the service's edge-visible flag when a panel's show animation starts.
 */
package com.prineto.edgescreen2;

import android.view.animation.Animation;

/**
 * Marks the edge visible while a panel slides or fades in.
 */
final class SwipeShowListener implements Animation.AnimationListener {
    final ES3Service service;

    SwipeShowListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The flag is set at the start, not the end, so the edge counts as visible for the whole
        // slide-in.
        this.service.isEdgeVisible = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
