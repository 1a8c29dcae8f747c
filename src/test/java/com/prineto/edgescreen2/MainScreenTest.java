/*
 * Checks the main activity: its service switch and state text, the list of edges with enable
 * checkboxes and edit buttons, and the dialog shown when the last edge would be unchecked. It also
 * covers the handle-settings and about screens, and the boot broadcast that starts the service.
 * Tests commit preferences before open starts the activity from the launcher intent, and read
 * started activities and services back from the application's shadow.
 */
package com.prineto.edgescreen2;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;
import unnamed.EdgeViewHolder;

import static com.prineto.edgescreen2.Touch.app;
import static com.prineto.edgescreen2.Touch.idle;
import static com.prineto.edgescreen2.Touch.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        Touch.reloadSettings();
    }

    private EdgeScreenActivity open() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(EdgeScreenActivity.class, launch).setup().get();
    }

    /**
     * Returns null when the row at that position is not laid out, and the field reads in the tests
     * would then fail.
     */
    private static EdgeViewHolder row(EdgeScreenActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.listEdge);
        return (EdgeViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String startedActivity() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensWithTheSavedSwitchAndTheEdgeList() {
        // The service is switched off and the Apps edge disabled before the screen opens.
        prefs().edit().putBoolean("HANDLE_ENABLE_SERVICE", false).putBoolean("ENABLE_APPE", false).commit();
        EdgeScreenActivity activity = open();
        assertFalse(activity.serviceSwitch.isChecked());
        assertEquals("Off", ((TextView) activity.findViewById(R.id.textServiceState)).getText().toString());
        assertEquals("People edge", row(activity, 0).hintText.getText().toString());
        assertTrue(row(activity, 0).enableCheckBox.isChecked());
        assertEquals("Apps edge", row(activity, 1).hintText.getText().toString());
        assertFalse(row(activity, 1).enableCheckBox.isChecked());
        // Rows 2 and 3 are coming-soon edges: unchecked, with the checkbox disabled.
        for (int i = 2; i < 4; i++) {
            assertEquals("Coming soon...", row(activity, i).hintText.getText().toString());
            assertFalse(row(activity, i).enableCheckBox.isChecked());
            assertFalse(row(activity, i).enableCheckBox.isEnabled());
        }

        // the list reuses the row that showed a coming-soon edge for the People edge
        EdgeViewHolder reused = row(activity, 2);
        ((RecyclerView) activity.findViewById(R.id.listEdge)).getAdapter().bindViewHolder(reused, 0);
        // Binding row 2's holder to position 0 checks and enables its box; the empty broadcast
        // list shows that the binding did not fire the listener left over from row 2.
        assertTrue(reused.enableCheckBox.isChecked());
        assertTrue(reused.enableCheckBox.isEnabled());
        assertTrue("the row's old listener saw nothing", shadowOf(app()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void theSwitchStartsAndStopsTheServiceAndItsRowFlipsIt() {
        prefs().edit().putBoolean("HANDLE_ENABLE_SERVICE", false).commit();
        EdgeScreenActivity activity = open();
        // A click on the row flips the switch, which saves the setting and starts the service.
        activity.findViewById(R.id.rowService).performClick();
        assertTrue(activity.serviceSwitch.isChecked());
        assertTrue(AppSettings.isServiceEnabled());
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(ES3Service.class.getName(), started.getComponent().getClassName());
        ES3Service service = Robolectric.buildService(ES3Service.class, started).create().get();
        assertEquals(android.view.View.VISIBLE, service.handleParent.getVisibility());

        // Unchecking saves the service as disabled, stops it and shows Off.
        activity.serviceSwitch.setChecked(false);
        assertFalse(AppSettings.isServiceEnabled());
        assertEquals(ES3Service.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertEquals("Off", ((TextView) activity.findViewById(R.id.textServiceState)).getText().toString());
    }

    @Test
    public void uncheckingAnEdgeSavesItAndTellsTheService() {
        EdgeScreenActivity activity = open();
        // An edge's checkbox saves at once and broadcasts UPDATE_EDGE_SCREEN so that a running
        // service updates its tabs.
        row(activity, 0).enableCheckBox.setChecked(false);
        assertFalse(AppSettings.isPeopleEnabled());
        assertEquals("com.prineto.es3.UPDATE_EDGE_SCREEN", shadowOf(app()).getBroadcastIntents().get(0).getAction());
        row(activity, 0).enableCheckBox.setChecked(true);
        assertTrue(AppSettings.isPeopleEnabled());
    }

    @Test
    public void uncheckingTheLastEdgeAsksWhetherToStopTheService() {
        // With Apps off, People is the only enabled edge, so unchecking it opens the dialog.
        prefs().edit().putBoolean("ENABLE_APPE", false).commit();
        EdgeScreenActivity activity = open();
        EdgeViewHolder people = row(activity, 0);

        people.enableCheckBox.setChecked(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel restores the check and stops nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue("Cancel keeps the edge", people.enableCheckBox.isChecked());
        assertTrue(AppSettings.isPeopleEnabled());
        assertNull(shadowOf(app()).getNextStoppedService());

        people.enableCheckBox.setChecked(false);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // OK keeps People checked and enabled, but switches the service off and stops it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(people.enableCheckBox.isChecked());
        assertTrue(AppSettings.isPeopleEnabled());
        assertFalse(AppSettings.isServiceEnabled());
        assertFalse(activity.serviceSwitch.isChecked());
        assertEquals(ES3Service.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theEditButtonsOpenEachEdgesEditor() {
        EdgeScreenActivity activity = open();
        row(activity, 0).editButton.performClick();
        assertEquals(PPEActivity.class.getName(), startedActivity());
        row(activity, 1).editButton.performClick();
        assertEquals(APEManagerActivity.class.getName(), startedActivity());
        // Row 3 is a coming-soon edge: it shows a toast and starts nothing.
        row(activity, 3).editButton.performClick();
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theHandleSettingsButtonOpensItsScreen() {
        EdgeScreenActivity activity = open();
        activity.findViewById(R.id.btnHandleSetting).performClick();
        assertEquals(HandleSettingAcitivity.class.getName(), startedActivity());
    }

    @Test
    public void aboutShowsTheVersionAndLinksToTheStore() {
        EdgeScreenActivity activity = open();
        // Menu item 0 opens the about dialog.
        shadowOf(activity).clickMenuItem(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.textVersion)).getText().toString());

        // The logo and the negative button each open a store page with ACTION_VIEW; the positive
        // button only closes the dialog.
        dialog.findViewById(R.id.img_logo).performClick();
        Intent logo = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, logo.getAction());
        assertEquals("market://details?id=com.prineto.edgescreen2", logo.getDataString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent more = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("market://search?q=pub:"));

        shadowOf(activity).clickMenuItem(0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void atBootTheServiceStartsOnlyWhenEnabled() {
        // The first boot broadcast starts the service with the settings as reloaded; after
        // disabling, a second broadcast starts nothing.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(ES3Service.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        AppSettings.setServiceEnabled(false);
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app()).getNextStartedService());
    }
}
