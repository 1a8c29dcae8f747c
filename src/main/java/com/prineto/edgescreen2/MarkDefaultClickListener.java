/*
 * Reads the detail-list row at selectedIndex and stores its number as the default phone under the
 * panel's personIndex. It then dispatches the action and dismisses the dialog, which is the
 * just-once path plus that save.
 */
package com.prineto.edgescreen2;

import android.view.View;

import unnamed.AppSettings;
import unnamed.ContactItem;

final class MarkDefaultClickListener implements View.OnClickListener {
    final PeopleActionDialog panel;

    MarkDefaultClickListener(PeopleActionDialog peopleActionDialog) {
        this.panel = peopleActionDialog;
    }

    @Override
    public final void onClick(View v) {
        ContactItem item = (ContactItem) this.panel.detailList.getAdapter().getItem(this.panel.selectedIndex);
        AppSettings.setDefaultPhone(this.panel.personIndex, item.getNumber());
        PeopleActionDialog.dispatchAction(this.panel, item);
        this.panel.dialog.dismiss();
    }
}
