/*
 * Checks the handle settings activity against a running service. Each row opens a list dialog that
 * shows the saved choice in green; picking another item saves it and updates the row's text, and
 * the service changes the handle or the edge at once. setUp saves medium size, transparency 40 and
 * a restart count of 5, creates the service, then opens the activity.
 */
package com.prineto.edgescreen2;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;

import static com.prineto.edgescreen2.Touch.app;
import static com.prineto.edgescreen2.Touch.idle;
import static com.prineto.edgescreen2.Touch.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HandleSettingsTest {
    /**
     * The service whose handle and edge the assertions read after each change.
     */
    private ES3Service service;
    private HandleSettingAcitivity activity;

    @Before
    public void setUp() {
        prefs().edit().putInt("HANDLE_SIZE", 1).putInt("HANDLE_TRANSPARENCY", 40).putInt("CLEAR_MEMORY_USAGE", 5).commit();
        Touch.reloadSettings();
        service = Robolectric.buildService(ES3Service.class).create().get();
        activity = Robolectric.buildActivity(HandleSettingAcitivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the dialog's view tree; returns the first ListView it meets, or null
     * if there is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    // opens a setting's dialog, checks that the saved choice is the green one, and picks another
    private void choose(int row, int savedPosition, int position) {
        // Idle after the row click lets the dialog show.
        activity.findViewById(row).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = listIn(dialog.getWindow().getDecorView());
        int green = activity.getResources().getColor(R.color.colorGreenLight);
        for (int i = 0; i < list.getChildCount(); i++) {
            int color = ((TextView) list.getChildAt(i)).getCurrentTextColor();
            if (i == savedPosition) {
                assertEquals(green, color);
            } else {
                assertNotEquals(green, color);
            }
        }
        // Picking an item closes the dialog once idle has run.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theScreenShowsTheSavedSettings() {
        assertEquals("Right", text(R.id.textHandlePosition));
        assertEquals("Medium", text(R.id.textHandleSize));
        assertEquals("Blurred wallpaper", text(R.id.textBackground));
        assertEquals("5", text(R.id.textRestart));
        // The bar shows 100 minus the saved 40, and the label repeats it as 60%.
        assertEquals(60, ((SeekBar) activity.findViewById(R.id.seekTransparency)).getProgress());
        assertEquals("60%", text(R.id.textTransparency));
    }

    @Test
    public void theHandleSideMovesTheHandleAndMirrorsTheEdge() {
        // The window count before the switch, so the check is that the mirrored edge replaces the
        // old window rather than adding one.
        int count = Touch.windows(service).size();
        View oldEdge = service.mainView;
        // The saved side is 1, Right; picking 0 moves the handle to Left.
        choose(R.id.rowHandlePosition, 1, 0);
        assertEquals("the mirrored edge replaces the old one", count, Touch.windows(service).size());
        assertFalse(Touch.windows(service).contains(oldEdge));
        assertEquals(0, AppSettings.getHandlePosition());
        assertEquals("Left", text(R.id.textHandlePosition));
        assertEquals(Gravity.LEFT | Gravity.TOP, service.handleParams.gravity);
        RelativeLayout.LayoutParams edge = (RelativeLayout.LayoutParams)
                service.mainView.findViewById(R.id.edgeScreenLayout).getLayoutParams();
        // The edge layout is now pinned to the parent's left edge and not to its right.
        assertNotEquals(0, edge.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertEquals(0, edge.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
    }

    @Test
    public void theHandleSizeResizesTheHandle() {
        // The saved size is 1, Medium; picking 2 gives Large and a height of 500/2560 of the
        // screen height.
        choose(R.id.rowHandleSize, 1, 2);
        assertEquals(2, AppSettings.getHandleSize());
        assertEquals("Large", text(R.id.textHandleSize));
        assertEquals(service.screenHeight * 500 / 2560, service.handleParams.height);
    }

    @Test
    public void theTransparencyBarFadesTheHandle() {
        assertEquals("Handle transparency", activity.getString(R.string.transparency));
        ((SeekBar) activity.findViewById(R.id.seekTransparency)).setProgress(30);
        idle();
        assertEquals("30%", text(R.id.textTransparency));
        // Progress 30 is saved as 100 - 30 = 70, and 70 gives alpha 0.8.
        assertEquals(70, AppSettings.getHandleTransparency());
        assertEquals(0.8f, service.handleImage.getAlpha(), 0.001f);
    }

    @Test
    public void theBackgroundSwitchesBetweenWallpaperAndDimmedTransparent() throws Exception {
        // The wallpaper is uniformly red, so any pixel of the blurred copy is still red.
        Bitmap wallpaper = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        WallpaperManager.getInstance(app()).setBitmap(wallpaper);

        // Choosing 1 makes the edge's background transparent and sets a dim behind the window.
        choose(R.id.rowBackground, 0, 1);
        assertEquals(1, AppSettings.getBackgroundSetting());
        assertEquals("Dimmed, transparent", text(R.id.textBackground));
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) service.mainView.getBackground()).getColor());
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) service.mainView.getLayoutParams();
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);

        // Back to 0: the background is a bitmap made from the wallpaper.
        choose(R.id.rowBackground, 1, 0);
        assertEquals(0, AppSettings.getBackgroundSetting());
        BitmapDrawable background = (BitmapDrawable) service.mainView.getBackground();
        assertNotNull(background);
        assertEquals(Color.RED, background.getBitmap().getPixel(5, 5));
    }

    @Test
    public void restartAfterSavesTheListedCount() {
        // Item 3 of the list saves 20; the saved 5 is item 1.
        choose(R.id.rowRestart, 1, 3);
        assertEquals(20, AppSettings.getClearMemoryUsage());
        assertEquals("20", text(R.id.textRestart));
    }
}
