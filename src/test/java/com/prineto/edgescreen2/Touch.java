package com.prineto.edgescreen2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppSettings;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user and the host do in the tests: touches, flings, broadcasts, time passing, and the
 * app's saved settings.
 */
final class Touch {
    private Touch() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's saved settings, to change before AppSettings.loadSettings reads them. */
    static SharedPreferences prefs() {
        // Must be the file AppSettings loads from; mode 0 is MODE_PRIVATE.
        return app().getSharedPreferences("ES_3_DATA", 0);
    }

    /** Lets animations, long presses and posted work run. */
    static void idle() {
        // Advances the main looper's clock 2 s, past the long-press timeout, running what falls
        // due; work due later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void send(String action) {
        app().sendBroadcast(new Intent(action));
        idle();
    }

    static void event(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is pooled; views must not keep it after dispatch.
        event.recycle();
    }

    /** The windows the service has added and not removed; a new list on each call. */
    static List<View> windows(Context context) {
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** A finger held on a grid's cell until the long press, then lifted. */
    static void holdAndLift(ViewGroup grid, int position) {
        View cell = grid.getChildAt(position);
        // Cell centre in the grid's coordinates, since the event goes to the grid.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        event(grid, MotionEvent.ACTION_DOWN, x, y);
        // Waiting here lets the long press fire before the lift.
        idle();
        event(grid, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** An app icon as newer devices give it: an adaptive icon, not a bitmap. */
    static Drawable adaptiveIcon() {
        return new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE),
                new BitmapDrawable(app().getResources(), Bitmap.createBitmap(108, 108, Bitmap.Config.ARGB_8888)));
    }

    /** A contact's photo as its file holds it: any PNG will do. */
    static byte[] photo() throws IOException {
        try (InputStream in = app().getResources().openRawResource(R.drawable.btn_action_call)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read gives -1 at the end, and 0 only for an empty buffer, which this is not.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** A quick horizontal fling from fromX to toX, then the animations it starts. */
    static void fling(View view, float fromX, float toX) {
        long start = SystemClock.uptimeMillis();
        float[] xs = {fromX, (fromX + toX) / 2, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Events at 0, 20 and 40 ms share one down time at y 20; from 0 to 400 that is 400 px
            // in 40 ms.
            MotionEvent event = MotionEvent.obtain(start, start + 20 * i, actions[i], xs[i], 20, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** Installs a launchable app with a plain icon. */
    static void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN/LAUNCHER filter makes the package show up as launchable.
        packages.addIntentFilterForActivity(main, launcher);
        // An 8×8 bitmap, unlike adaptiveIcon's.
        packages.setApplicationIcon(packageName, new BitmapDrawable(app().getResources(),
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    static void reloadSettings() {
        // Needed after prefs() edits, which AppSettings sees only on load.
        AppSettings.loadSettings(app());
    }
}
