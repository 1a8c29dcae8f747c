/*
 * Runs the panel's current action on the detail-list row at selectedIndex without saving anything
 * as default, then dismisses the dialog.
 */
package com.prineto.edgescreen2;

import android.view.View;

import unnamed.ContactItem;

final class JustOnceClickListener implements View.OnClickListener {
    final PeopleActionDialog panel;

    JustOnceClickListener(PeopleActionDialog peopleActionDialog) {
        this.panel = peopleActionDialog;
    }

    @Override
    public final void onClick(View v) {
        ContactItem item = (ContactItem) this.panel.detailList.getAdapter().getItem(this.panel.selectedIndex);
        PeopleActionDialog.dispatchAction(this.panel, item);
        this.panel.dialog.dismiss();
    }
}
