/*
 * Owns the ten-slot people grid of the edge panel. It fills a list from the stored contact URIs,
 * binds the list to an adapter and grid view, and wires click, long-click, swap and drag listeners
 * that work on its package-visible fields. A tap records pendingIndex, and updatePeopleEdited
 * later reloads that slot, or the slot in AppSettings.editingIndex. reloadRange refreshes a span
 * of slots and redraws once.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.prineto.edgescreen2.util.view.ESPeopleGridView;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.ContactInfo;
import unnamed.DeleteArea;
import unnamed.PeopleGridAdapter;

public final class PeopleEdgeController {
    PeopleGridAdapter adapter;
    DeleteArea dropArea;
    ESPeopleGridView gridView;
    ArrayList<ContactInfo> people = new ArrayList<>();
    /**
     * Slot last tapped, or -1 when no slot is waiting to be reloaded.
     */
    int pendingIndex;
    PeopleSelectionCallback callback;
    private Context context;

    public PeopleEdgeController(Context context, View view) {
        this.context = context;
        this.pendingIndex = -1;
        if (!AppSettings.isInitialized()) {
            AppSettings.loadSettings(this.context);
        }
        this.dropArea = new DeleteArea(this.context, R.id.delete_ppe_area, view);
        this.dropArea.setDragListener(new PeopleDragListener(this));
        // Every one of the 10 slots gets an entry, which is null when no URI is stored or the
        // contact is not found. This keeps list indexes matching the settings slots.
        for (int i = 0; i < 10; i++) {
            ContactInfo contact = null;
            String uri = AppSettings.getPeopleUri(i);
            if (uri != null) {
                contact = new ContactInfo(this.context, Uri.parse(uri), i);
                if (!contact.isFound()) {
                    contact = null;
                }
            }
            this.people.add(i, contact);
        }
        this.adapter = new PeopleGridAdapter(this.context, this.people);
        this.adapter.setMoveListener(new PeopleSwapListener(this));
        this.gridView = (ESPeopleGridView) view.findViewById(R.id.gridViewPPLE);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new PeopleItemClickListener(this));
        this.gridView.setOnItemLongClickListener(new PeopleItemLongClickListener(this));
    }

    /**
     * Unlike the constructor, this keeps a contact even when isFound would be false; only a
     * missing URI gives null.
     */
    private void reloadPerson(int index) {
        ContactInfo contact = null;
        String uri = AppSettings.getPeopleUri(index);
        if (uri != null) {
            contact = new ContactInfo(this.context, Uri.parse(uri), index);
        }
        this.people.set(index, contact);
        this.adapter.notifyDataSetChanged();
        this.gridView.invalidate();
    }

    public final void updatePeopleEdited() {
        // A pendingIndex within 0 to 9 takes priority. Otherwise AppSettings.editingIndex is
        // reloaded and then reset to -1, and with neither set nothing is reloaded.
        if (this.pendingIndex < 0 || this.pendingIndex >= 10) {
            if (AppSettings.editingIndex != -1) {
                Log.i("ES3_PeopleEdge", "updatePeopleEdited() index = " + AppSettings.editingIndex);
                reloadPerson(AppSettings.editingIndex);
                AppSettings.editingIndex = -1;
            } else {
                Log.i("ES3_PeopleEdge", "updatePeopleEdited() - peopleIndex is invalid -> skip");
            }
        } else {
            Log.i("ES3_PeopleEdge", "updatePeopleEdited() index = " + this.pendingIndex);
            reloadPerson(this.pendingIndex);
            this.pendingIndex = -1;
        }
    }

    /**
     * Reloads slots start through end inclusive, then redraws once. Both ends must lie within 0 to
     * 9, since the list holds 10 entries.
     */
    public final void reloadRange(int start, int end) {
        int i = start;
        while (i <= end) {
            ContactInfo info = null;
            String uri = AppSettings.getPeopleUri(i);
            if (uri != null) {
                info = new ContactInfo(this.context, Uri.parse(uri), i);
            }
            this.people.set(i, info);
            i++;
        }
        this.adapter.notifyDataSetChanged();
        this.gridView.invalidate();
    }

    public final void setCallback(PeopleSelectionCallback callback) {
        this.callback = callback;
    }
}
