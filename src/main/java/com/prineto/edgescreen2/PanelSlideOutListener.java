package com.prineto.edgescreen2;

import android.view.animation.Animation;

/**
 * Tracks the panel's slide-out animation. It marks the edge visible when the animation starts;
 * when it ends, it clears that flag and hides the panel.
 */
final class PanelSlideOutListener implements Animation.AnimationListener {
    final ES3Service service;

    PanelSlideOutListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.service.isEdgeVisible = false;
        this.service.hidePanel();
        // System.gc only requests a collection, and the runtime may ignore it.
        System.gc();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.service.isEdgeVisible = true;
    }
}
