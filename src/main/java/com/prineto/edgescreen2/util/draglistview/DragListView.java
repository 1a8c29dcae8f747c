package com.prineto.edgescreen2.util.draglistview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A vertical list whose rows are dragged by their handle to a new place. It keeps the last touch
 * point for the drag's start, and while a drag runs it takes the touches and moves the row.
 */
public class DragListView extends FrameLayout {
    DragItemRecyclerView recyclerView;
    OnItemMoveListener itemMoveListener;
    float touchX;
    float touchY;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.recyclerView = new DragItemRecyclerView(context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.recyclerView.setDragCallback(new DragListViewCallback(this));
        addView(this.recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The starter is set before the adapter is attached, so rows bound at once can already start a
     * drag.
     */
    public void setAdapter(DragListAdapter adapter) {
        adapter.setDragStarter(new ListDragStarter(this));
        this.recyclerView.setAdapter(adapter);
    }

    public DragListAdapter getDragAdapter() {
        return (DragListAdapter) this.recyclerView.getAdapter();
    }

    /**
     * The floating copy that follows the finger; it is laid over the list.
     */
    public void setDragItem(FloatingDragView dragItem) {
        // This must be set before any drag, because canStartDrag stays false while dragItem is
        // null.
        this.recyclerView.dragItem = dragItem;
        // It is added after the list, so it is drawn above it.
        addView(dragItem.getView());
    }

    public void setItemMoveListener(OnItemMoveListener listener) {
        this.itemMoveListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The point is recorded for every event, including ones left to children such as a row's
        // handle.
        this.touchX = event.getX();
        this.touchY = event.getY();
        // once a row's handle has started a drag, the list takes the gesture, from this event on
        return this.recyclerView.isDragging() && onTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a running drag, touches get the frame's default handling.
        if (!this.recyclerView.isDragging()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                this.recyclerView.onDragging(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            // A cancel ends the drag just like a lift, so the row is never left hidden.
            case MotionEvent.ACTION_CANCEL:
                this.recyclerView.onDragEnded();
                break;
            default:
                break;
        }
        // Every event is consumed while a drag runs.
        return true;
    }
}
