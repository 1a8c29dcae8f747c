package com.prineto.edgescreen2;

import android.view.View;

/**
 * On click, asks the activity to show its background choice dialog, with nothing else done here.
 */
final class ShowBackgroundDialogListener implements View.OnClickListener {
    final HandleSettingAcitivity activity;

    ShowBackgroundDialogListener(HandleSettingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showBackgroundDialog();
    }
}
