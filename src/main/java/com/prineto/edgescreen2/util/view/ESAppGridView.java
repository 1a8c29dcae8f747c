/*
 * GridView of apps that supports dragging an app by long press. It keeps the drag state (position,
 * dragged app and a dragging flag) that its long-click listener fills in and AppGridDragListener
 * uses and resets. It also wraps any long-click listener set by callers so the drag starts first.
 * A drag adapter can be attached to receive that drag listener.
 */
package com.prineto.edgescreen2.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;

import unnamed.AppGridAdapter;
import unnamed.AppInfo;

public class ESAppGridView extends GridView {
    /**
     * Caller's listener, called after the drag starts; its result becomes the long-click result.
     */
    AdapterView.OnItemLongClickListener userLongClickListener;
    /**
     * Created in every constructor but registered only in setOnItemLongClickListener, so
     * long-press dragging does not start until that method is called, even with null.
     */
    private AdapterView.OnItemLongClickListener internalLongClickListener;
    private AppGridAdapter dragAdapter;
    /**
     * -1 while no drag is recorded; otherwise the grid position of the dragged app.
     */
    int dragPosition = -1;
    AppInfo draggedItem = null;
    private boolean dragEnabled = true;
    boolean dragging = false;

    public ESAppGridView(Context context) {
        super(context);
        internalLongClickListener = new AppGridLongClickListener(this);
    }

    public ESAppGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        internalLongClickListener = new AppGridLongClickListener(this);
    }

    public ESAppGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        internalLongClickListener = new AppGridLongClickListener(this);
    }

    public ESAppGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        internalLongClickListener = new AppGridLongClickListener(this);
    }



    //====================DRAG================

    public final int getDragPosition() {
        return this.dragPosition;
    }

    public final void setDragAdapter(AppGridAdapter adapter) {
        this.dragAdapter = adapter;
        // A null adapter clears the field without touching any adapter set before.
        if (this.dragAdapter != null) {
            this.dragAdapter.setFirstCallback(new AppGridDragListener(this));
        }

    }

    public final void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public final void clearDrag() {
        this.dragPosition = -1;
        this.draggedItem = null;
    }

    public final AppInfo getDraggedItem() {
        return this.draggedItem;
    }

    public final boolean isDragEnabled() {
        return this.dragEnabled;
    }

    public final void markDragging() {
        // Nothing in this class clears this flag; clearDrag resets only the position and the item.
        this.dragging = true;
    }

    public final AppGridAdapter getDragAdapter() {
        return this.dragAdapter;
    }

    /**
     * The screen that hosts a drag between grids, or null where the grid stands alone.
     */
    public final DragHost getDragHost() {
        return getContext() instanceof DragHost ? (DragHost) getContext() : null;
    }

    /**
     * A grid whose dragging is turned off gives no item to another grid.
     */
    public final boolean isDropBlocked() {
        return !this.dragEnabled;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        // The caller's listener is kept aside and the internal one is always installed, so the
        // drag still starts whatever listener is passed.
        this.userLongClickListener = listener;
        super.setOnItemLongClickListener(this.internalLongClickListener);
    }
}
