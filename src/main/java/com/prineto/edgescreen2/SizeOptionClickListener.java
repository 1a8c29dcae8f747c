package com.prineto.edgescreen2;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import unnamed.AppSettings;

/**
 * Converts the tapped row to a clear-memory usage value, stores it, refreshes the activity's
 * display and closes the dialog.
 */
final class SizeOptionClickListener implements AdapterView.OnItemClickListener {
    final AlertDialog dialog;
    final HandleSettingAcitivity activity;

    SizeOptionClickListener(HandleSettingAcitivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Same table as SizeOptionAdapter: row 3 stores 20 and row 0 stores 1. Unlike the other
        // option listeners, no broadcast is sent here.
        int value = 1;
        if (position == 1) {
            value = 5;
        } else if (position == 2) {
            value = 10;
        } else if (position == 3) {
            value = 20;
        }

        AppSettings.setClearMemoryUsage(value);
        this.activity.refreshClearMemoryUsage();
        this.dialog.dismiss();
    }
}
