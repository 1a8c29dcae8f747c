/*
 * Builds an about dialog with an inflated layout as its content. It shows the installed app
 * version in a text view and attaches listeners to the positive button, the negative button and
 * the logo image. The constructor does all the wiring, so show() only displays the finished
 * dialog; callers create the object, then call show().
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineto.edgescreen2.R;

public final class AboutDialog {

    private final AlertDialog dialog;

    private TextView versionText;

    Context context;

    private ImageView logoView;

    public AboutDialog(Context context) {
        this.context = context;
        // Each button listener receives this object so it can reach its fields. AlertDialog closes
        // itself after either button's listener returns.
        dialog = new AlertDialog.Builder(this.context).setPositiveButton(this.context.getString(R.string.ok), new AboutOkListener(this))
                .setNegativeButton(this.context.getString(R.string.more_app), new MoreAppListener(this)).create();
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_about, null);
        dialog.setCancelable(true);
        dialog.setView(view);

        // Fallback used only when the package manager can't find this package. The label then
        // reads the version word, a space, and this value.
        String versionName = "1.0.0";
        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText = view.findViewById(R.id.textVersion);
        versionText.setText(this.context.getString(R.string.version) + " " + versionName);

        logoView = view.findViewById(R.id.img_logo);
        logoView.setOnClickListener(new LogoClickListener(this));
    }

    public final void show() {
        dialog.show();
    }

}
