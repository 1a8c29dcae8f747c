/*
 * Runs the main screen inside Robolectric as a plain program rather than a test suite. main hands
 * the class to JUnit, whose one test method opens the activity from the launcher intent, switches
 * the service on, builds the service from the intent that was started and reports whether its
 * handle shows. It then walks the window's views to print their texts, and renders the window into
 * a 720 by 1280 PNG.
 */
package com.prineto.edgescreen2;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): opens the app in its Robolectric host from the launcher intent, turns
 * the service on as the switch does, prints the main screen's texts and writes its picture to
 * target/edge-screen.png. Run with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * JUnit runs the class so that the Robolectric runner and its graphics mode set up the Android
     * host; called directly, none of that would exist. Failures print their stack traces, and the
     * exit code is 0 only when every test passed, so a build step can check it.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same intent a device's launcher sends, so the activity starts as it would from the
        // home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        EdgeScreenActivity activity = Robolectric.buildActivity(EdgeScreenActivity.class, launch).setup().get();
        // setChecked only notifies the switch's listener when the state actually changes, which is
        // why the other branch turns it off before turning it on.
        if (!activity.serviceSwitch.isChecked()) {
            activity.serviceSwitch.setChecked(true);
        } else {
            // the saved state is on: the switch starts the service when it is turned on
            activity.serviceSwitch.setChecked(false);
            activity.serviceSwitch.setChecked(true);
        }
        // The switch only asks for the service; the host records that intent without running the
        // service, so the service is built from the recorded intent here.
        Intent service = shadowOf(app).getNextStartedService();
        ES3Service es3 = Robolectric.buildService(ES3Service.class, service).create().get();
        System.out.println("ES3Service started: " + (es3.handleParent.getVisibility() == View.VISIBLE ? "handle shown" : "handle hidden"));

        View screen = activity.getWindow().getDecorView();
        System.out.println("Main screen:");
        printTexts(screen);
        // Exact specs force a 720 by 1280 layout whatever the host's display is, matching the
        // bitmap drawn into below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(picture));
        File file = new File("target/edge-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    /**
     * Prints texts depth first in child order; an invisible or gone view is skipped together with
     * all its children. A compound button without text, such as a bare switch, prints as [x] or [
     * ]; any other view with text prints that text; empty text views print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof CompoundButton && !(view instanceof TextView && ((TextView) view).length() > 0)) {
            System.out.println("  [" + (((CompoundButton) view).isChecked() ? "x" : " ") + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
