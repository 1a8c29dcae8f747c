package com.prineto.edgescreen2;

import android.view.View;

/**
 * On click, asks the activity to show its color choice dialog, with nothing else done here.
 */
final class ShowColorDialogListener implements View.OnClickListener {
    final HandleSettingAcitivity activity;

    ShowColorDialogListener(HandleSettingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showColorDialog();
    }
}
