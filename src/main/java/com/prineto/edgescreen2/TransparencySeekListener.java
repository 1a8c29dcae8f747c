package com.prineto.edgescreen2;

import android.widget.SeekBar;

import unnamed.AppSettings;
import unnamed.EsUtil;

final class TransparencySeekListener implements SeekBar.OnSeekBarChangeListener {
    final HandleSettingAcitivity activity;

    TransparencySeekListener(HandleSettingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar shows the handle's transparency in percent; the stored value is its inverse.
        this.activity.transparencyText.setText(progress + this.activity.getResources().getString(R.string.phan_tram));
        // Stores the inverse: progress 30 saves 70, which ES3Service.updateAlpha uses as opacity.
        AppSettings.setHandleTransparency(100 - progress);
        EsUtil.sendBroadcastAction(this.activity.context, "com.prineto.es3.RECEIVER_UPDATE_TRANSPARENCY");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
