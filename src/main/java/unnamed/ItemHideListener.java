/*
 * Finishes the delete area's slide-out. When it ends, the area's animation is cleared and the view
 * is set GONE, so the area, held off its place by fillAfter, stops being drawn or laid out.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ItemHideListener implements Animation.AnimationListener {
    final DeleteArea owner;

    ItemHideListener(DeleteArea owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.itemView.clearAnimation();
        this.owner.itemView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
