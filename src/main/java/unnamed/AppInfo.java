/*
 * Holds an installed app's icon, label and package name, either looked up through the package
 * manager or supplied directly.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class AppInfo {
    private Bitmap icon;
    private String label;
    private String packageName;

    public AppInfo(Context context, String packageName) {
        this.packageName = packageName;

        Drawable icon;
        ApplicationInfo info;
        try {
            icon = context.getPackageManager().getApplicationIcon(packageName);
            info = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package leaves packageName, icon and label null, so callers can test
            // getPackageName() for null to detect the failed lookup.
            this.packageName = null;
            return;
        }

        // Converted to a bitmap only after both lookups have succeeded.
        this.icon = EsUtil.drawableToBitmap(icon);
        this.label = context.getPackageManager().getApplicationLabel(info).toString();
    }

    /**
     * Stores the values as given, without checking that the package exists.
     */
    public AppInfo(Bitmap icon, String label, String packageName) {
        this.icon = icon;
        this.label = label;
        this.packageName = packageName;
    }

    public final Bitmap getIcon() {
        return icon;
    }

    public final String getLabel() {
        return label;
    }

    public final String getPackageName() {
        return packageName;
    }
}
