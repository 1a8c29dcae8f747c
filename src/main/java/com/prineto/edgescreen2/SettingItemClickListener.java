/*
 * When a handle position is picked from the dialog list, stores it and refreshes the activity's
 * handle. It then broadcasts a position-update action for any receivers and closes the dialog.
 */
package com.prineto.edgescreen2;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import unnamed.AppSettings;
import unnamed.EsUtil;

final class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final HandleSettingAcitivity activity;
    final AlertDialog dialog;

    SettingItemClickListener(HandleSettingAcitivity handleSettingAcitivity, AlertDialog alertDialog) {
        this.activity = handleSettingAcitivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // The list position itself is saved as the handle position, so the list order must match
        // the stored values.
        AppSettings.setHandlePosition(position);
        this.activity.refreshHandle();
        EsUtil.sendBroadcastAction(this.activity.context, "com.prineto.es3.UPDATE_POS");
        this.dialog.dismiss();
    }
}
