package com.prineto.edgescreen2;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import unnamed.AppSettings;
import unnamed.EsUtil;

/**
 * Saves the tapped row's position as the background setting, refreshes the activity's display of
 * it, broadcasts the change, then closes the dialog.
 */
final class BackgroundOptionClickListener implements AdapterView.OnItemClickListener {
    final AlertDialog dialog;
    final HandleSettingAcitivity activity;

    BackgroundOptionClickListener(HandleSettingAcitivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is stored as-is, so the row order in the dialog defines the setting values.
        AppSettings.setBackgroundSetting(position);
        this.activity.refreshBackgroundSetting();
        EsUtil.sendBroadcastAction(this.activity.context, "com.prineto.es3.RECEIVER_UPDATE_BACKGROUND_SETTING");
        this.dialog.dismiss();
    }
}
