/*
 * On a tap in the people grid, records the position as pendingIndex so updatePeopleEdited can
 * reload it later. It then passes that slot's contact and position to the callback, which must
 * already be set.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;

final class PeopleItemClickListener implements AdapterView.OnItemClickListener {
    final PeopleEdgeController controller;

    PeopleItemClickListener(PeopleEdgeController peopleEdgeController) {
        this.controller = peopleEdgeController;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        this.controller.pendingIndex = position;
        this.controller.callback.onPersonSelected(this.controller.adapter.getPerson(position), position);
    }
}
