package com.prineto.edgescreen2;

import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import unnamed.AppSettings;
import unnamed.EsUtil;

/**
 * Reacts to the service switch. It first tells the activity the new state, then stores the enabled
 * flag and starts or stops ES3Service to match.
 */
final class ServiceToggleListener implements CompoundButton.OnCheckedChangeListener {
    final EdgeScreenActivity activity;

    ServiceToggleListener(EdgeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {
        this.activity.updateServiceState(isChecked);
        if (isChecked) {
            Log.i("ES3_EdgeScreen", "startService");
            AppSettings.setServiceEnabled(true);
            // Checked first so that startService is not sent to a service that is already running.
            // The enabled flag is saved either way.
            if (!EsUtil.isServiceRunning(this.activity.context, ES3Service.class)) {
                this.activity.startService(new Intent(this.activity.getApplication(), ES3Service.class));
            }
            return;
        }
        Log.i("ES3_EdgeScreen", "stopService");
        AppSettings.setServiceEnabled(false);
        // No running check is needed here, because stopService on a service that is not running
        // just returns false.
        this.activity.stopService(new Intent(this.activity.getApplication(), ES3Service.class));
    }
}
