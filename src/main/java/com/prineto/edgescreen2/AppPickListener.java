package com.prineto.edgescreen2;

import android.content.Intent;

import unnamed.AppInfo;

/**
 * A null app means an empty slot, so the App edge manager opens; otherwise the chosen app is
 * launched.
 */
final class AppPickListener implements ItemCallback {
    final ES3Service service;

    AppPickListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final void onItemSelected(AppInfo appInfo) {
        Intent intent;
        if (appInfo == null) {
            intent = new Intent(this.service.context, APEManagerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);/*Tạo thêm một Activity của ứng dụng mới trong cùng một ứng dụng hoặc quy trình khác */
            this.service.context.startActivity(intent);
        } else {
            intent = this.service.getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName());
            /*Ứng dụng có thể đã bị gỡ hoặc không có màn hình khởi chạy*/
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.service.startActivity(intent);
            }
        }

        // Hides the panel in every case, including when the app has no launch intent.
        this.service.hidePanel();
    }
}
