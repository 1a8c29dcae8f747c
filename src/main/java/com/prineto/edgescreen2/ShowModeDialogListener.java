package com.prineto.edgescreen2;

import android.view.View;

/**
 * On click, asks the activity to show its mode choice dialog, with nothing else done here.
 */
final class ShowModeDialogListener implements View.OnClickListener {
    final HandleSettingAcitivity activity;

    ShowModeDialogListener(HandleSettingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showModeDialog();
    }
}
