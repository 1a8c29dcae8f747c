package com.prineto.edgescreen2;

import android.view.View;
import android.view.animation.Animation;

/**
 * When a hide animation finishes, sets the service's main view to GONE. The start and repeat
 * callbacks do nothing.
 */
final class ViewHideAnimationListener implements Animation.AnimationListener {
    final ES3Service service;

    ViewHideAnimationListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also stops taking layout space once the
        // animation ends.
        this.service.mainView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
