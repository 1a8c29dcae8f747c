/*
 * Builds a styled alert saying that an app of the given type is needed, with buttons chosen by
 * whether a store app is installed. If either of two store packages is found, it offers a try-it
 * button and a later button. Otherwise it shows a plain message with only an OK button.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.prineto.edgescreen2.AppType;
import com.prineto.edgescreen2.R;

public final class SuggestInstallDialog extends AlertDialog {

    final int appType;

    Context context;

    /**
     * Created before the constructor body runs and bound to this dialog, but attached only in the
     * store-present branch.
     */
    private DialogInterface.OnClickListener tryItListener = new PlayStoreInstallListener(this);

    public SuggestInstallDialog(Context context, int appType) {
        super(context, R.style.CustomAlertDialog);
        this.appType = appType;
        this.context = context;
        // Stays None for an app type the switch doesn't list, so the message then begins with
        // None.
        String appName = "None";
        switch (appType) {
            case AppType.PHONE:
                appName = "Phone";
                break;
            case AppType.MESSAGING:
                appName = "Messaging";
                break;
            case AppType.EMAIL:
                appName = "Email";
                break;
            case AppType.WHATSAPP:
                appName = "WhatsApp";
                break;
            case AppType.VIBER:
                appName = "Viber";
                break;
            case AppType.SKYPE:
                appName = "Skype";
                break;
            case AppType.HANGOUTS:
                appName = "Hangouts";
                break;
        }
        // Both store packages must be missing to take this branch; finding either one switches to
        // the try-it message and buttons.
        if (!EsUtil.isPackageInstalled(context, "com.android.vending") && !EsUtil.isPackageInstalled(context, "com.google.market")) {
            setMessage(appName + " " + context.getString(R.string.suggest_install_app));
            setButton(BUTTON_POSITIVE, "" + this.context.getString(R.string.ok), new OkListener(this));
        } else {
            setMessage(appName + " " + context.getString(R.string.suggest_install_app_from_google_play));
            setButton(BUTTON_POSITIVE, "" + this.context.getString(R.string.try_it), tryItListener);
            setButton(BUTTON_NEGATIVE, "" + this.context.getString(R.string.late), new LaterListener(this));
        }
    }
}
