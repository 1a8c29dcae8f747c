/*
 * Shows the ring behind the people panel's avatar once the scale-in animation ends, by setting the
 * ring drawable and making the background view visible. Start and repeat events are ignored.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.view.animation.Animation;

final class AvatarAnimationListener implements Animation.AnimationListener {
    final PeopleActionDialog panel;

    AvatarAnimationListener(PeopleActionDialog peopleActionDialog) {
        this.panel = peopleActionDialog;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.panel.background.setBackgroundResource(R.drawable.shape_ring_ppe_action);
        this.panel.background.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
