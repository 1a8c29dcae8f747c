/*
 * Dispatches the service's broadcast actions. Each action string maps to one call on the service
 * or one of its edge controllers, and an unknown action does nothing. For a move, the range runs
 * from the smaller saved index to the larger. A person moved from 7 to 2 reloads slots 2 through
 * 7.
 */
package com.prineto.edgescreen2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppSettings;

/**
 * Runs the service method that each broadcast action names.
 */
final class ScreenReceiver extends BroadcastReceiver {
    final ES3Service service;

    ScreenReceiver(ES3Service service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant is the receiver of equals(), so an intent with a null action matches no
        // branch and nothing runs.
        if ("com.prineto.es3.SHOW_HANDLE".equals(action)) {
            this.service.showHandle();
        } else if ("com.prineto.es3.SHOW_HANDLE_SETTING_VIEW".equals(action)) {
            this.service.showHandleSettingView();
        } else if ("com.prineto.es3.CLOSE_HANDLE_SETTING_VIEW".equals(action)) {
            this.service.closeHandleSettingView();
        } else if ("com.prineto.es3.SHOW_IDLE_HANDLE".equals(action)) {
            this.service.showIdleHandle();
        } else if ("com.prineto.es3.HIDE_IDLE_HANDLE".equals(action)) {
            this.service.hideIdleHandle();
        } else if ("com.prineto.es3.SHOW_EDGE_SCREEN".equals(action)) {
            this.service.showMainView();
        } else if ("com.prineto.es3.HIDE_ES_NOT_SHOW_HANDLE".equals(action)) {
            // Closes the edge without bringing the handle back, unlike Back or an outside touch,
            // which pass true.
            this.service.hideMainView(false);
        } else if ("com.prineto.es3.UPDATE_POS".equals(action)) {
            this.service.updateHandlePosition();
        } else if ("com.prineto.es3.UPDATE_SIZE".equals(action)) {
            this.service.updateHandleSize();
        } else if ("com.prineto.es3.UPDATE_PEOPLE".equals(action)) {
            // Only the single edited slot is refreshed here; moves use the range reload below.
            this.service.peopleEdgeController.updatePeopleEdited();
        } else if ("com.prineto.es3.UPDATE_MULTI_PEOPLE".equals(action)) {
            // the moved range, whichever way the person was moved
            this.service.peopleEdgeController.reloadRange(Math.min(AppSettings.fromIndex, AppSettings.toIndex),
                    Math.max(AppSettings.fromIndex, AppSettings.toIndex));
        } else if ("com.prineto.es3.UPDATE_APP".equals(action)) {
            this.service.appsEdgeController.refresh();
        } else if ("com.prineto.es3.RECEIVER_UPDATE_TRANSPARENCY".equals(action)) {
            this.service.updateAlpha();
        } else if ("com.prineto.es3.UPDATE_EDGE_SCREEN".equals(action)) {
            this.service.refreshMenu();
        } else if ("com.prineto.es3.RECEIVER_UPDATE_BACKGROUND_SETTING".equals(action)) {
            this.service.updateBackground();
        }
    }
}
