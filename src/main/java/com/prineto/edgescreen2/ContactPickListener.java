package com.prineto.edgescreen2;

import android.content.Intent;

import unnamed.ContactInfo;

/**
 * A null contact means an empty slot, so the picker is opened for it; otherwise the chosen person
 * is shown.
 */
final class ContactPickListener implements PeopleSelectionCallback {
    final ES3Service service;

    ContactPickListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final void onPersonSelected( ContactInfo contact,  int peopleId) {
        Intent intent;
        if (contact == null) {
            intent = new Intent(this.service.context, PickContactActivity.class);
            intent.putExtra("KEY_PEOPLE_ID", peopleId);
            // Needed because the start comes from a service context, which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);/*Tạo thêm một Activity của ứng dụng mới trong cùng một ứng dụng hoặc quy trình khác */
            this.service.context.startActivity(intent);
            this.service.hidePanel();
        } else {
            this.service.peopleEdgePanel.showPerson(peopleId);
        }
    }
}
