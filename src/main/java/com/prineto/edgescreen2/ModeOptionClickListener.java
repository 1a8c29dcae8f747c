package com.prineto.edgescreen2;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import unnamed.AppSettings;
import unnamed.EsUtil;

/**
 * Stores the tapped row's position as the handle size, refreshes the activity's display,
 * broadcasts the size change, then closes the dialog.
 */
final class ModeOptionClickListener implements AdapterView.OnItemClickListener {
    final AlertDialog dialog;
    final HandleSettingAcitivity activity;

    ModeOptionClickListener(HandleSettingAcitivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is saved unchanged, so the dialog's row order defines the stored values.
        AppSettings.setHandleSize(position);
        this.activity.refreshHandleSize();
        EsUtil.sendBroadcastAction(this.activity.context, "com.prineto.es3.UPDATE_SIZE");
        this.dialog.dismiss();
    }
}
