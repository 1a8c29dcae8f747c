package com.prineto.edgescreen2;

import unnamed.OnCheckResetListener;

/**
 * On a check-reset callback, turns the activity's service switch off, which notifies the switch's
 * change listener if it was on.
 */
final class UncheckToggleListener implements OnCheckResetListener {
    final EdgeScreenActivity activity;

    UncheckToggleListener(EdgeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckReset() {
        this.activity.serviceSwitch.setChecked(false);
    }
}
