/*
 * Turns a long press on a contact cell into a system drag-and-drop. It packs the contact's URI
 * string and position into ClipData and uses the photo, or its background, as the drag shadow. It
 * then starts the drag with the cell as local state and records the position and contact on
 * ESPeopleGridView.
 */
package com.prineto.edgescreen2.util.view;

import android.content.ClipData;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.prineto.edgescreen2.R;

import unnamed.ContactInfo;
import unnamed.PeopleGridAdapter;

final class PeopleGridLongClickListener implements AdapterView.OnItemLongClickListener {
    final ESPeopleGridView gridView;

    PeopleGridLongClickListener(ESPeopleGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
            // An empty cell shows a toast and starts no drag.
            if(gridView.getAdapter().getItem(position) == null) {
                Toast.makeText(this.gridView.getContext(), "Object null", Toast.LENGTH_SHORT).show();
            } else {
                // The items are the contact's URI string first, then the position as text.
                ClipData.Item item = new ClipData.Item(((ContactInfo)this.gridView.getItemAtPosition(position)).getUriString());
                String[] mimeTypes = new String[]{"text/plain"};
                ClipData data = new ClipData("", mimeTypes, item);
                data.addItem(new ClipData.Item(String.valueOf(position)));
                //Create shadow view
                View.DragShadowBuilder shadowBuilder;
                // The grid's adapter must be a PeopleGridAdapter. A contact without a photo is
                // dragged by its background image instead.
                if(((PeopleGridAdapter)gridView.getAdapter()).getPerson(position).getPhoto()!=null) {
                    shadowBuilder = new View.DragShadowBuilder(view.findViewById(R.id.img_ppl));
                }else{
                    shadowBuilder = new View.DragShadowBuilder(view.findViewById(R.id.img_bg_ppl));
                }
                Log.e("ES3_ESAppGridView", "Longpress pos = " + position + " view = " + view+"data = "+data);
                Log.e("ES3_ESAppGridView", "Longpress shadowBuilder = " + shadowBuilder);
                view.startDrag(data, shadowBuilder, view, 0);
                // Set after startDrag returns, and kept on the grid until clearDrag resets them.
                this.gridView.dragPosition = position;
                this.gridView.draggedItem = (ContactInfo)this.gridView.getItemAtPosition(position);
                if(this.gridView.userLongClickListener != null) {
                    return this.gridView.userLongClickListener.onItemLongClick(parent, view, position, id);
                }
            }

        // The caller's listener, when set, decides whether the long press is consumed; else it
        // is not.
        return false;
    }
}
