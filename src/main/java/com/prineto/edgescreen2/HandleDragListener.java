package com.prineto.edgescreen2;

import android.view.MotionEvent;
import android.view.View;

import unnamed.AppSettings;

/**
 * Drags the setting handle up and down and stores its final Y position.
 */
public final class HandleDragListener implements View.OnTouchListener {
    final ES3Service service;
    private float startRawY;
    private int startY;

    public HandleDragListener(ES3Service service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch( View v,  MotionEvent event) {
        boolean consume = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://Được đụng vào màn hình
                // Saves the start Y of the window and of the finger, so each move is measured from
                // where the drag began.
                this.startY = this.service.settingParams.y;
                this.startRawY = event.getRawY();
                // Side 0 uses the _2 drawables, which match the handle on that side.
                if (this.service.handleSide == 0) {
                    this.service.settingImage.setImageResource(R.drawable.edit_setting_view_press_2);
                } else {
                    this.service.settingImage.setImageResource(R.drawable.edit_setting_view_press);
                }
                this.service.windowManager.updateViewLayout(this.service.settingParent, this.service.settingParams);
                break;
            case MotionEvent.ACTION_MOVE://Ngón tay đang di chuyển trong view
                // New Y is start Y plus finger travel; for example start 300 with the finger moved
                // down 40 px gives 340.
                this.service.settingParams.y = this.startY + (int) (event.getRawY() - this.startRawY);
                this.service.windowManager.updateViewLayout(this.service.settingParent, this.service.settingParams);
                break;
            case MotionEvent.ACTION_UP:// Vừa nhấc ngón tay ra khỏi màn hình
            case MotionEvent.ACTION_CANCEL:
                if (this.service.handleSide == 0) {
                    this.service.settingImage.setImageResource(R.drawable.edit_setting_view_normal_2);
                } else {
                    this.service.settingImage.setImageResource(R.drawable.edit_setting_view_normal);
                }
                this.service.windowManager.updateViewLayout(this.service.settingParent, this.service.settingParams);
                // The position is saved only when the finger lifts or the gesture is cancelled, not
                // on every move.
                AppSettings.setHandlePositionYAxis(this.service.settingParams.y);
                break;
            default:
                // Other events are not consumed, so no position is saved for them.
                consume = false;
                break;
        }
        return consume;
    }
}
