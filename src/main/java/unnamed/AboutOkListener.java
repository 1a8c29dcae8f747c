/*
 * Click handler for the about dialog's positive button. Its body is empty, so a click only
 * triggers AlertDialog's own dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class AboutOkListener implements DialogInterface.OnClickListener {

    final AboutDialog aboutDialog;

    AboutOkListener(AboutDialog aboutDialog) {
        this.aboutDialog = aboutDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
