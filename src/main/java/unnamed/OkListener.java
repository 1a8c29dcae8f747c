/*
 * Handles the suggest dialog's OK button by dismissing the dialog; that button appears only when
 * no store package is installed.
 */
package unnamed;

import android.content.DialogInterface;

final class OkListener implements DialogInterface.OnClickListener {

    final SuggestInstallDialog suggestDialog;

    OkListener(SuggestInstallDialog suggestDialog) {
        this.suggestDialog = suggestDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        suggestDialog.dismiss();
    }
}
