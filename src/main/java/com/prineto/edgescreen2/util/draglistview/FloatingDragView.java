/*
 * Draws a floating bitmap copy of a dragged row that follows the finger over the list. attachTo
 * snapshots the row, sizes the copy and places it over the row; updatePosition moves it with each
 * touch; animateToPosition glides it onto a row at the drop. The copy stays hidden until attachTo.
 * Its position is kept as its centre, and ObjectAnimators drive it through the public setters.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.prineto.edgescreen2.R;

public class FloatingDragView {

    private View view;

    /**
     * Centre of the floating copy in its parent's coordinates. updateViewPosition subtracts half
     * the measured size to get the top-left corner.
     */
    private float posX;
    private float posY;

    /**
     * Added to each touch point in updatePosition, so the copy keeps the gap between finger and
     * row centre chosen in attachTo.
     */
    private float startX;
    private float startY;

    private float offsetX;
    private float offsetY;

    /**
     * Extra offsets that the attachTo animation eases down to 0, so the copy starts exactly over
     * the row and then slides under the finger.
     */
    private float animDx;
    private float animDy;

    /**
     * When false, only Y is updated and the copy keeps its horizontal place.
     */
    private boolean horizontalMove = true;
    private boolean animateEnabled = true;

    /**
     * Inflates a row layout as the copy; the byte argument only selects this overload.
     */
    public FloatingDragView(Context context, byte dummy) {
        view = View.inflate(context, R.layout.acitivity_ppe_mng_item, null);
        hide();
    }

    public FloatingDragView(Context context) {
        view = new View(context);
        hide();
    }

    private void updateViewPosition() {
        if(horizontalMove) {
            // Measured sizes are ints, so the halves round down: a width of 101 is offset by 50.
            view.setX(posX + offsetX + animDx - view.getMeasuredWidth() / 2);
        }
        view.setY(posY + offsetY + animDy - view.getMeasuredHeight() / 2);
        view.invalidate();
    }

    final void updatePosition(float x, float y) {
        posX = startX + x;
        posY = startY + y;
        updateViewPosition();
    }

    final void attachTo(View itemView, float x, float y) {
        view.setVisibility(View.VISIBLE);
        setSnapshotBackground(itemView, view);
        // The copy is sized and measured with EXACTLY specs before the maths below, because a GONE
        // view has not been laid out and would report a size of 0.
        view.setLayoutParams(new FrameLayout.LayoutParams(itemView.getMeasuredWidth(), itemView.getMeasuredHeight()));
        view.measure(
                View.MeasureSpec.makeMeasureSpec(itemView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(itemView.getMeasuredHeight(), View.MeasureSpec.EXACTLY)
        );

        // The copy was just measured to the row's size, so the difference term is 0 and this is
        // the row's centre: a row at x 40 with width 200 gives 140.
        float expectedX = itemView.getX() - (view.getMeasuredWidth() - itemView.getMeasuredWidth()) / 2 + view.getMeasuredWidth() / 2;
        float expectedY = itemView.getY() - (view.getMeasuredHeight() - itemView.getMeasuredHeight()) / 2 + view.getMeasuredHeight() / 2;
        // Example, a touch at x 100 over that row: posX becomes 100 and animDx 40, so the copy
        // first sits centred at 140, then the animator eases animDx to 0 and the copy slides to
        // the finger.
        if(animateEnabled) {
            startX = 0;
            startY = 0;

            updatePosition(x, y);

            animDx = expectedX - x;
            updateViewPosition();

            animDy = expectedY - y;
            updateViewPosition();

            // The property names must match the letter case of setAnimationDx and setAnimationDY,
            // since ObjectAnimator finds the setters by name.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    this,
                    PropertyValuesHolder.ofFloat("AnimationDx", animDx, 0),
                    PropertyValuesHolder.ofFloat("AnimationDY", animDy, 0));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(250);
            animator.start();
        } else {
            // Without animation the grab offset is kept: a touch at x 100 over a centre of 140
            // gives startX 40, so a finger at 130 places the centre at 170.
            startX = expectedX - x;
            startY = expectedY - y;

            updatePosition(x, y);
        }
    }

    final void animateToPosition(final View itemView, AnimatorListenerAdapter listener) {
        // The target is the given row's centre, worked out as in attachTo.
        float expectedX = itemView.getX() - (view.getMeasuredWidth() - itemView.getMeasuredWidth()) / 2 + view.getMeasuredWidth() / 2;
        float expectedY = itemView.getY() - (view.getMeasuredHeight() - itemView.getMeasuredHeight()) / 2 + view.getMeasuredHeight() / 2;

        // Animates from the current centre to the row's centre through setX and setY; the listener
        // is told when the animation ends.
        ObjectAnimator x = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("X", posX, expectedX),
                PropertyValuesHolder.ofFloat("Y", posY, expectedY)
        );
        x.setInterpolator(new DecelerateInterpolator());
        x.setDuration(250);
        x.addListener(listener);
        x.start();
    }

    public void setSnapshotBackground(View v, View targetView) {
        // The bitmap matches the row's laid-out size. Bitmap.createBitmap throws when the width or
        // height is 0, so v must already be laid out.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        v.draw(canvas);
        // setBackground exists only from API 16; older releases use setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            targetView.setBackground(new BitmapDrawable(v.getResources(), b));
        } else {
            targetView.setBackgroundDrawable(new BitmapDrawable(v.getResources(), b));
        }
    }

    // property setters that the ObjectAnimators of attachTo and animateToPosition drive
    public void setAnimationDx(float dx) {
        animDx = dx;
        updateViewPosition();
    }

    public void setAnimationDY(float dy) {
        animDy = dy;
        updateViewPosition();
    }

    /**
     * These setX and setY serve the drop animator's X and Y properties and set the copy's centre,
     * not the view's own coordinates.
     */
    public void setX(float x) {
        posX = x;
        updateViewPosition();
    }

    public void setY(float y) {
        posY = y;
        updateViewPosition();
    }

    final void setHorizontalMove(boolean horizontalMove) {
        this.horizontalMove = horizontalMove;
    }

    final boolean isHorizontalMove() {
        return horizontalMove;
    }

    final void setAnimateEnabled(boolean animateEnabled) {
        this.animateEnabled = animateEnabled;
    }

    final boolean isAnimateEnabled() {
        return animateEnabled;
    }

    final View getView() {
        return view;
    }

    /**
     * GONE rather than INVISIBLE, so the idle copy takes no space in its parent.
     */
    final void hide() {
        this.view.setVisibility(View.GONE);
    }

    final float getPosX() {
        return posX;
    }

    final float getPosY() {
        return posY;
    }
}
