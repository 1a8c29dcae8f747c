/*
 * GridView of contacts that starts a drag on long press. It holds the dragged contact and its
 * position, both set by PeopleGridLongClickListener, and routes any caller's long-click listener
 * through that listener.
 */
package com.prineto.edgescreen2.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;

import unnamed.ContactInfo;

public class ESPeopleGridView extends GridView {
    /**
     * Caller's listener, run after the drag starts; its result becomes the long-click result.
     */
    AdapterView.OnItemLongClickListener userLongClickListener;
    /**
     * Registered only when setOnItemLongClickListener is called, so dragging needs that call, even
     * with null.
     */
    private AdapterView.OnItemLongClickListener internalLongClickListener;
    /**
     * -1 while no drag is recorded; otherwise the grid position of the dragged contact.
     */
    int dragPosition = -1;
    ContactInfo draggedItem = null;
    private boolean dragEnabled = true;
    private boolean dragging = false;

    public ESPeopleGridView(Context context) {
        super(context);
        internalLongClickListener = new PeopleGridLongClickListener(this);
    }

    public ESPeopleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        internalLongClickListener = new PeopleGridLongClickListener(this);
    }

    public ESPeopleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        internalLongClickListener = new PeopleGridLongClickListener(this);
    }

    public ESPeopleGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        internalLongClickListener = new PeopleGridLongClickListener(this);
    }



    //====================DRAG================

    public final int getDragPosition() {
        return this.dragPosition;
    }

    public final void clearDrag() {
        this.dragPosition = -1;
        this.draggedItem = null;
    }

    public final ContactInfo getDraggedItem() {
        return this.draggedItem;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        // Any listener passed, null included, is stored, and the internal one is installed in its
        // place.
        this.userLongClickListener = listener;
        super.setOnItemLongClickListener(this.internalLongClickListener);
    }
}
