/*
 * Drives a delete drop target shown during drags. show slides the area down into place, and hide
 * slides it back up. hoverEnter and hoverExit play an icon frame animation and grow or fade a
 * background highlight. The views and all animations are built once in the constructor and reused.
 * The two listener classes read the package-visible itemView and bgDelete, and set them GONE when
 * slide-out or hover-out ends.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.prineto.edgescreen2.R;

public final class DeleteArea {
    private TranslateAnimation slideIn;
    private TranslateAnimation slideOut;
    private AnimationSet hoverIn;
    private AnimationSet hoverOut;
    private Context context;
    private AnimationDrawable iconAnim;
    ImageView bgDelete;
    View itemView;
    private ImageView imgDelete;

    /**
     * Finds the area by id within the parent of iconPointView, so that view must already have a
     * parent containing viewResId. The area starts out GONE.
     */
    public DeleteArea(Context context, int viewResId, View iconPointView) {
        this.context = context;
        this.itemView = ((View) iconPointView.getParent()).findViewById(viewResId);
        this.imgDelete = (ImageView) this.itemView.findViewById(R.id.img_delete);
        this.bgDelete = (ImageView) this.itemView
                .findViewById(R.id.bg_delete);
        this.bgDelete.setBackgroundResource(R.drawable.shape_background_delete_edge_item);
        this.itemView.setVisibility(View.GONE);

        // The slide distance. For example, 120 px means the area starts 120 px above its place and
        // moves down over 300 ms.
        float height = this.context.getResources().getDimension(R.dimen.delete_area_w);
        this.slideIn = new TranslateAnimation(0, 0, -height, 0);
        this.slideIn.setDuration(300);
        this.slideIn.setInterpolator(new AccelerateInterpolator());
        // fillAfter keeps the final transform once the animation ends. For slideOut, this holds
        // the area off its place until ItemHideListener sets it GONE.
        this.slideIn.setFillAfter(true);
        this.slideOut = new TranslateAnimation(0, 0, 0, -height);
        this.slideOut.setDuration(300);
        this.slideOut.setInterpolator(new AccelerateInterpolator());
        this.slideOut.setFillAfter(true);
        this.slideOut.setAnimationListener(new ItemHideListener(this));
        // Grows from 70% to full size around the view's centre while the alpha rises from 0.2 to
        // 0.6, so the highlight never becomes fully opaque.
        ScaleAnimation scale = new ScaleAnimation(0.7f, 1f, 0.7f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setInterpolator(new AccelerateInterpolator());
        scale.setFillAfter(true);
        AlphaAnimation alpha = new AlphaAnimation(0.2f, 0.6f);
        alpha.setDuration(300);
        alpha.setInterpolator(new AccelerateInterpolator());
        alpha.setFillAfter(true);
        this.hoverIn = new AnimationSet(true);
        this.hoverIn.addAnimation(scale);
        this.hoverIn.addAnimation(alpha);
        scale = new ScaleAnimation(1f, 0.7f, 1f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setInterpolator(new AccelerateInterpolator());
        scale.setFillAfter(true);
        // Fades to alpha 0 while shrinking back to 70%; BgHideListener then hides the background.
        alpha = new AlphaAnimation(0.6f, 0f);
        alpha.setDuration(300);
        alpha.setInterpolator(new AccelerateInterpolator());
        alpha.setFillAfter(true);
        this.hoverOut = new AnimationSet(true);
        this.hoverOut.addAnimation(scale);
        this.hoverOut.addAnimation(alpha);
        this.hoverOut.setAnimationListener(new BgHideListener(this));
    }

    public final void show() {
        this.imgDelete.setBackgroundResource(R.drawable.btn_delete_edge_item_0);
        // Resets the icon to its first frame and hides any highlight left over from an earlier
        // hover.
        this.bgDelete.setVisibility(View.GONE);
        this.itemView.setVisibility(View.VISIBLE);
        this.itemView.startAnimation(this.slideIn);
    }

    public final void setDragListener(View.OnDragListener listener) {
        this.itemView.setOnDragListener(listener);
    }

    public final void hoverEnter() {
        this.imgDelete.setBackgroundResource(R.drawable.btn_delete_hover_in);
        // The resource must yield an AnimationDrawable, or this cast throws ClassCastException.
        this.iconAnim = (AnimationDrawable) this.imgDelete.getBackground();
        this.iconAnim.start();
        this.bgDelete.setVisibility(View.VISIBLE);
        this.bgDelete.startAnimation(this.hoverIn);
    }

    public final void hoverExit() {
        this.imgDelete.setBackgroundResource(R.drawable.btn_delete_hover_out);
        this.iconAnim = (AnimationDrawable) this.imgDelete.getBackground();
        this.iconAnim.start();
        // The background is not hidden here; BgHideListener hides it when hoverOut ends.
        this.bgDelete.startAnimation(this.hoverOut);
    }

    public final void hide() {
        // ItemHideListener sets the area GONE after the 300 ms slide.
        this.itemView.startAnimation(this.slideOut);
    }
}
