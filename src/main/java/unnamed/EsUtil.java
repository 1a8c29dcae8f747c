/*
 * Static helpers for the panels. They cover color and drawable resources per PanelColor, a
 * messenger type to package name table, bare-action broadcasts, ripple backgrounds on API 21 and
 * up, drawable-to-bitmap conversion, and checks for running services and installed packages. The
 * resource lookups treat light blue as the default, so a color with no case of its own gets the
 * light blue resource. A null color throws when switched on.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.prineto.edgescreen2.AppType;
import com.prineto.edgescreen2.R;

public final class EsUtil {
    /**
     * API 23 and up go through ContextCompat. Older releases call Resources.getColor directly,
     * which is deprecated from 23 on.
     */
    private static int getColorCompat(Context context, int colorIndex) {
        return Build.VERSION.SDK_INT >= 23 ? ContextCompat.getColor(context, colorIndex) : context.getResources().getColor(colorIndex);
    }

    public static int getThemeColor(Context context, PanelColor color) {
        switch (color) {
            case AMBER:
                return EsUtil.getColorCompat(context, R.color.ppe_amber);
            case CYAN:
                return EsUtil.getColorCompat(context, R.color.ppe_cyan);
            case LIGHT_BLUE:
                return EsUtil.getColorCompat(context, R.color.ppe_light_blue);
            case PURPLE:
                return EsUtil.getColorCompat(context, R.color.ppe_purple);
            case PINK:
                return EsUtil.getColorCompat(context, R.color.ppe_pink);
            case ORANGE:
                return EsUtil.getColorCompat(context, R.color.ppe_orange);
        }
        // All six colors have a case, so this runs only for a value added to PanelColor without
        // one.
        return EsUtil.getColorCompat(context, R.color.ppe_light_blue);
    }

    public static int getButtonDrawable(PanelColor color) {
        int btn = R.drawable.btn_ppe_light_blue;
        switch (color) {
            case AMBER:
                return R.drawable.btn_ppe_amber;
            case CYAN:
                return R.drawable.btn_ppe_cyan;
            case PURPLE:
                return R.drawable.btn_ppe_purple;
            case PINK:
                return R.drawable.btn_ppe_pink;
            case ORANGE:
                return R.drawable.btn_ppe_orange;
        }
        return btn;
    }

    /**
     * Maps the AppType messenger constants to Android package names. Any other type gives null, so
     * callers must check before use.
     */
    public static String getMessengerPackage(int type) {
        switch (type) {
            case AppType.WHATSAPP:
                return "com.whatsapp";
            case AppType.VIBER:
                return "com.viber.voip";
            case AppType.SKYPE:
                return "com.skype.raider";
            case AppType.HANGOUTS:
                return "com.google.android.talk";
        }
        return null;
    }

    /**
     * Sends an implicit broadcast carrying only the action, with no extras, target package or
     * permission.
     */
    public static void sendBroadcastAction(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    public static void applyRipple(View v) {
        if (Build.VERSION.SDK_INT >= 21) {
            // With no content or mask the ripple is unbounded.
            v.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), null, null));
        }
    }

    /**
     * RippleDrawable.setRadius exists only from API 23. API 21 and 22 get a ripple of default
     * size, and earlier releases keep the view's background unchanged.
     */
    public static void applyRippleWithRadius(View v, int maxRadius) {
        if (Build.VERSION.SDK_INT >= 23) {
            RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), null, null);
            ripple.setRadius(maxRadius);
            v.setBackground(ripple);
        } else if (Build.VERSION.SDK_INT >= 21) {
            v.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), null, null));
        }
    }

    public static boolean isServiceRunning(Context context, Class svc) {
        // "activity" is the ActivityManager service name. The list is requested uncapped, and
        // matching is by fully qualified class name only, not by owning package.
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (svc.getName().equals(service.service.getClassName())) {
                Log.i("ESUtil", svc + " isServiceRunning = true");
                return true;
            }
        }
        Log.i("ESUtil", svc + " isServiceRunning = false");
        return false;
    }

    public static int getRingDrawable(PanelColor color) {
        int btn = R.drawable.btn_ppe_ring_light_blue;
        switch (color) {
            case AMBER:
                return R.drawable.btn_ppe_ring_amber;
            case CYAN:
                return R.drawable.btn_ppe_ring_cyan;
            case PURPLE:
                return R.drawable.btn_ppe_ring_purple;
            case PINK:
                return R.drawable.btn_ppe_ring_pink;
            case ORANGE:
                return R.drawable.btn_ppe_ring_orange;
        }
        return btn;
    }

    /**
     * An app's icon as a bitmap, whatever kind of drawable the package manager gives (adaptive and
     * vector icons too); one without a size of its own is drawn at 1x1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable already holds a bitmap, which is returned as is without drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds span the whole bitmap, so the drawable is drawn at its intrinsic size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // The flag only adds activity data to the result. The lookup succeeding is what marks
            // the package as installed.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getAddDrawable(PanelColor color) {
        int btn = R.drawable.btn_ppe_add_light_blue_e;
        switch (color) {
            case AMBER:
                return R.drawable.btn_ppe_add_amber_e;
            case CYAN:
                return R.drawable.btn_ppe_add_cyan_e;
            case PURPLE:
                return R.drawable.btn_ppe_add_purple_e;
            case PINK:
                return R.drawable.btn_ppe_add_pink_e;
            case ORANGE:
                return R.drawable.btn_ppe_add_orange_e;
        }
        return btn;
    }
}
