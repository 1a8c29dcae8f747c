/*
 * Persists a swap of two people slots by writing each contact under its new index in settings, so
 * the stored order follows the grid.
 */
package com.prineto.edgescreen2;

import unnamed.AppSettings;
import unnamed.ContactInfo;
import unnamed.OnPeopleMovedListener;

final class PeopleSwapListener implements OnPeopleMovedListener {
    final PeopleEdgeController controller;

    PeopleSwapListener(PeopleEdgeController peopleEdgeController) {
        this.controller = peopleEdgeController;
    }

    @Override
    public final void onPeopleSwapped(int firstIndex, ContactInfo firstContact, int secondIndex, ContactInfo secondContact) {
        AppSettings.setPeopleEntry(firstIndex, firstContact);
        AppSettings.setPeopleEntry(secondIndex, secondContact);
    }
}
