/*
 * When the drop animation of a dragged row finishes, makes the row fully opaque again and lets the
 * recycler view complete the drop.
 */
package com.prineto.edgescreen2.util.draglistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;

final class DropAnimationListener extends AnimatorListenerAdapter {
    final DragItemRecyclerView recyclerView;
    final RecyclerView.ViewHolder viewHolder;

    DropAnimationListener(DragItemRecyclerView base, RecyclerView.ViewHolder vh) {
        recyclerView = base;
        viewHolder = vh;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.viewHolder.itemView.setAlpha(1.0F);
        recyclerView.finishDrop();
    }
}
