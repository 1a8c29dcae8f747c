/*
 * Resets the contact detail dialog each time it is shown. The mark-as-default and just-once texts
 * are disabled and their buttons made unclickable. Then the mark-as-default button is hidden for
 * the e-mail action type and shown for the phone type.
 */
package com.prineto.edgescreen2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final PeopleActionDialog panel;
    final TextView markDefaultText;
    final TextView justOnceText;
    final View markDefaultButton;
    final View justOnceButton;

    DialogShowListener(PeopleActionDialog peopleActionDialog, TextView textMarkAsDefault, TextView textJustOnce, View btnMarkAsDefault, View btnJustOnce) {
        this.panel = peopleActionDialog;
        this.markDefaultText = textMarkAsDefault;
        this.justOnceText = textJustOnce;
        this.markDefaultButton = btnMarkAsDefault;
        this.justOnceButton = btnJustOnce;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.markDefaultText.setEnabled(false);
        this.justOnceText.setEnabled(false);
        this.markDefaultButton.setClickable(false);
        this.justOnceButton.setClickable(false);
        // Other action types leave the button's visibility as it already was.
        if (this.panel.actionType == AppType.EMAIL) {
            this.markDefaultButton.setVisibility(View.GONE);
        } else if (this.panel.actionType == AppType.PHONE) {
            this.markDefaultButton.setVisibility(View.VISIBLE);
        }
    }
}
