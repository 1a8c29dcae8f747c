/*
 * Lists the ten people slots from AppSettings in a drag list. Rows can pick a contact or colour,
 * be emptied, or be reordered by drag. A contact pick comes back through onActivityResult. There
 * the URI is saved, the row rebuilt, and the service told by broadcast.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

import com.prineto.edgescreen2.util.draglistview.DragListView;

import unnamed.AppSettings;
import unnamed.ColorPickerDialog;
import unnamed.ContactInfo;
import unnamed.EsUtil;
import unnamed.PeopleAdapter;

/**
 * The 10 people slots as a list: pick a contact or a colour for a slot, empty it, or drag a row
 * by its handle to another place.
 */
public class PPEManagerActivity extends AppCompatActivity {
    /**
     * The device's API level, read once for the whole class.
     */
    static int sdkVersion = Build.VERSION.SDK_INT;
    Context context;
    /**
     * The slot that a returning contact pick is written to.
     */
    int pickIndex;
    ColorPickerDialog colorPickerDialog;
    PeopleAdapter adapter;
    DragListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppe_manager);
        this.context = this;
        if (!AppSettings.isInitialized()) {
            AppSettings.loadSettings(this.context);
        }
        ArrayList<ContactInfo> people = new ArrayList<>();
        // Slots 0 to 9; a slot with no saved URI gets the empty-slot constructor.
        for (int i = 0; i < 10; i++) {
            String uri = AppSettings.getPeopleUri(i);
            ContactInfo contact = uri == null ? new ContactInfo(this.context, i) : new ContactInfo(this.context, Uri.parse(uri), i);
            // the slot number is the row's stable id, kept through moves and replacements
            contact.setContactId(i);
            people.add(contact);
        }
        this.adapter = new PeopleAdapter(this.context, people);
        this.adapter.setActionListener(new PeopleRowListener(this));
        this.adapter.setReplaceListener(new PeopleResetListener(this));
        this.listView = (DragListView) findViewById(R.id.listPeople);
        this.listView.setAdapter(this.adapter);
        this.listView.setDragItem(new PeopleDragItem(this.context, this.listView));
        this.listView.setItemMoveListener(new DragOrderListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the contact picker that PeopleRowListener starts
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The URI is saved before the row is replaced, so the adapter can rebuild the row from
            // the new value. The edited index is set before the broadcast, which reaches the
            // service's people controller.
            AppSettings.setPeopleUri(this.pickIndex, data.getData().toString());
            this.adapter.replaceContact(this.pickIndex);
            AppSettings.editingIndex = this.pickIndex;
            EsUtil.sendBroadcastAction(this.context, "com.prineto.es3.UPDATE_PEOPLE");
        }
    }
}
