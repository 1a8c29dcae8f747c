package com.prineto.edgescreen2;

import android.view.View;

/**
 * On click, asks the activity to show its size choice dialog, with nothing else done here.
 */
final class ShowSizeDialogListener implements View.OnClickListener {
    final HandleSettingAcitivity activity;

    ShowSizeDialogListener(HandleSettingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showSizeDialog();
    }
}
