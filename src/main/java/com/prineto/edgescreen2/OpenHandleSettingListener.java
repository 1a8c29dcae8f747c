package com.prineto.edgescreen2;

import android.content.Intent;
import android.view.View;

/**
 * On click, opens HandleSettingAcitivity through the activity's context field, with no extras or
 * extra flags added to the intent.
 */
final class OpenHandleSettingListener implements View.OnClickListener {
    final EdgeScreenActivity activity;

    OpenHandleSettingListener(EdgeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.context, HandleSettingAcitivity.class);
        this.activity.context.startActivity(intent);
    }
}
