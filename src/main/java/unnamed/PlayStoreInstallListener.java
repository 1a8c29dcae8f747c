/*
 * The suggest-install dialog's button listener that opens the store page for the messenger the
 * dialog is about.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the app the dialog suggests.
 */
final class PlayStoreInstallListener implements DialogInterface.OnClickListener {

    final SuggestInstallDialog suggestDialog;

    PlayStoreInstallListener(SuggestInstallDialog suggestDialog) {
        this.suggestDialog = suggestDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The package comes from EsUtil for the dialog's app type, which is one of the AppType
        // numbers.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + EsUtil.getMessengerPackage(suggestDialog.appType)));
        // Needed so the store page can open from the dialog's context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        suggestDialog.context.startActivity(intent);
    }
}
