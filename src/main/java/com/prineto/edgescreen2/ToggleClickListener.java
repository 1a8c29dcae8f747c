package com.prineto.edgescreen2;

import android.view.View;

/**
 * Flips the activity's service switch on click. setChecked notifies the switch's change listener
 * when the state changes.
 */
final class ToggleClickListener implements View.OnClickListener {
    final EdgeScreenActivity activity;

    ToggleClickListener(EdgeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.serviceSwitch.setChecked(!this.activity.serviceSwitch.isChecked());
    }
}
