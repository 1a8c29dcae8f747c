/*
 * Finishes the delete area's hover-out animation. When it ends, the background's animation is
 * cleared and the view is set GONE, so the faded, shrunken highlight no longer stays drawn or
 * takes up layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class BgHideListener implements Animation.AnimationListener {
    final DeleteArea owner;

    BgHideListener(DeleteArea owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.bgDelete.clearAnimation();
        this.owner.bgDelete.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
