/*
 * Opens this app's own store page when the About dialog's logo is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store.
 */
final class LogoClickListener implements View.OnClickListener {

    final AboutDialog aboutDialog;

    LogoClickListener(AboutDialog aboutDialog) {
        this.aboutDialog = aboutDialog;
    }

    @Override
    public final void onClick(View v) {
        // The store link is built from the package name of the dialog's context, so it follows the
        // installed app's id.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + aboutDialog.context.getPackageName()));
        // The flag lets the store start even when the dialog's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        aboutDialog.context.startActivity(intent);
    }
}
