/*
 * On the broadcasts it receives, starts ES3Service if the stored settings enable it.
 */
package com.prineto.edgescreen2.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prineto.edgescreen2.ES3Service;

import unnamed.AppSettings;

public class AutoStartService extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // Settings are loaded first if this process has not loaded them yet, so the enabled check
        // reads stored values.
        if ( ! AppSettings.isInitialized() ) {
            AppSettings.loadSettings( context );
        }

        if ( AppSettings.isServiceEnabled() ) {
            context.startService(new Intent(context, ES3Service.class));
        }
    }
}
