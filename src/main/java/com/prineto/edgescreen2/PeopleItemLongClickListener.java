/*
 * A long press on any people slot shows the drop area and refreshes the adapter and grid view. The
 * pressed position is not used here.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;

final class PeopleItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PeopleEdgeController controller;

    PeopleItemLongClickListener(PeopleEdgeController peopleEdgeController) {
        this.controller = peopleEdgeController;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.controller.dropArea.show();
        this.controller.adapter.notifyDataSetChanged();
        this.controller.gridView.invalidate();
        // True consumes the long press, so lifting the finger opens no person.
        return true;
    }
}
