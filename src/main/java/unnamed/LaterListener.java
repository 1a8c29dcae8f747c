/*
 * Handles the suggest dialog's later button by cancelling the dialog. Unlike dismiss, cancel also
 * notifies any cancel listener set on it.
 */
package unnamed;

import android.content.DialogInterface;

final class LaterListener implements DialogInterface.OnClickListener {

    final SuggestInstallDialog suggestDialog;

    LaterListener(SuggestInstallDialog suggestDialog) {
        this.suggestDialog = suggestDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        suggestDialog.cancel();
    }
}
