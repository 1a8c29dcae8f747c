/*
 * The About dialog's button listener that opens a store search for the publisher's apps.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store's list of the maker's apps.
 */
final class MoreAppListener implements DialogInterface.OnClickListener {

    final AboutDialog aboutDialog;

    MoreAppListener(AboutDialog aboutDialog) {
        this.aboutDialog = aboutDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A fixed publisher search link; unlike the logo link, it doesn't depend on the app's own
        // package.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Prineto"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        aboutDialog.context.startActivity(intent);
    }
}
