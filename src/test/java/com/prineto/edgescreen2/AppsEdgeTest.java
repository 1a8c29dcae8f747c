/*
 * Checks the apps panel in the edge window and the manager activity that fills its ten slots, and
 * that both stay in step through the saved settings. Each test starts from three installed apps
 * with Alpha saved in slot 0, and reaches the panel through the service's handle and tab or the
 * manager through its activity. The grid helpers read a cell by child index, and drags are
 * replayed by first long pressing a cell, which starts a drag in the host, then feeding drag
 * events to the target view.
 */
package com.prineto.edgescreen2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import unnamed.AppInfo;
import unnamed.AppSettings;

import static com.prineto.edgescreen2.Touch.app;
import static com.prineto.edgescreen2.Touch.fling;
import static com.prineto.edgescreen2.Touch.holdAndLift;
import static com.prineto.edgescreen2.Touch.idle;
import static com.prineto.edgescreen2.Touch.installApp;
import static com.prineto.edgescreen2.Touch.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppsEdgeTest {
    private static final String ALPHA = "com.example.alpha";
    private static final String BRAVO = "com.example.bravo";
    private static final String CHARLIE = "com.example.charlie";

    @Before
    public void setUp() {
        // Installed out of label order, so it is the manager's sorting by label that puts Bravo
        // before Charlie.
        installApp(CHARLIE, "Charlie");
        installApp(ALPHA, "Alpha");
        installApp(BRAVO, "Bravo");
        prefs().edit().putString("APP_URI_0", ALPHA).commit();
        // The settings are read again after the commit so that the slot assignment is seen.
        Touch.reloadSettings();
        // LoadAppsTask's background work runs at once, its result on the next idle
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Opens the edge with a fling on the handle, switches to tab 1, the apps panel, and idles so
     * the panel's grid is filled before the caller reads it.
     */
    private static ES3Service startService() {
        ES3Service service = Robolectric.buildService(ES3Service.class).create().get();
        fling(service.handleParent, 10, 200);
        service.edgeMenu.getTab(1).performClick();
        idle();
        return service;
    }

    /**
     * The child index equals the adapter position only while the grid's first visible item is
     * position 0, which holds as long as nothing scrolls the grid.
     */
    private static String label(GridView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.text_app_name)).getText().toString();
    }

    private static int iconRes(GridView grid, int position) {
        return shadowOf(((ImageView) grid.getChildAt(position).findViewById(R.id.img_app)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Calls the long-click listener directly, passing the position as the item id as well; in
     * these tests the long press is what starts a drag, whose clip data drag then reads.
     */
    private static void longPress(GridView grid, int position) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, position);
    }

    // the host's part of a drag: the events that the view under the finger gets
    private static void drag(View target, int... actions) {
        // Every event carries the clip data of the most recent drag started in the host, so a long
        // press must come first.
        for (int action : actions) {
            DragEvent event = DragEventBuilder.newBuilder().setAction(action)
                    .setClipData(ShadowWindowManagerGlobal.getLastDragClipData()).build();
            target.dispatchDragEvent(event);
        }
        idle();
    }

    /**
     * A full drop on one view: started, drop, then ended, the order in which a view receives them.
     */
    private static void drop(View target) {
        drag(target, DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED);
    }

    private static View icon(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.img_app);
    }

    /**
     * Idling after setup lets the loading work deliver its result, so the slots and the app list
     * are filled.
     */
    private APEManagerActivity openManager() {
        APEManagerActivity activity = Robolectric.buildActivity(APEManagerActivity.class).setup().get();
        idle();
        return activity;
    }

    private static List<AppInfo> apps(APEManagerActivity activity) {
        return activity.allAppsAdapter.getItems();
    }

    @Test
    public void thePanelShowsTheSlotsAndLaunchesTheTappedApp() {
        ES3Service service = startService();
        GridView grid = (GridView) service.appsEdgeView.findViewById(R.id.gridViewAPPE);
        // Ten slots: Alpha in slot 0, and the add icon for an empty slot such as 1.
        assertEquals(10, grid.getCount());
        assertEquals("Alpha", label(grid, 0));
        assertEquals(R.drawable.btn_app_add, iconRes(grid, 1));

        // Tapping a filled slot launches that package and closes the edge back to the handle;
        // tapping an empty slot opens the manager instead.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        assertEquals(ALPHA, shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(View.GONE, service.mainView.getVisibility());
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(APEManagerActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inThePanelAnAppIsDraggedToAnotherSlotOrToTheDeleteArea() {
        ES3Service service = startService();
        GridView grid = (GridView) service.appsEdgeView.findViewById(R.id.gridViewAPPE);
        // As the assertions below show, holding and lifting on cell 0 starts a drag without
        // launching anything and reveals the delete area.
        holdAndLift(grid, 0);
        assertNull("lifting the finger launches nothing", shadowOf(app()).getNextStartedActivity());
        View deleteArea = service.mainView.findViewById(R.id.delete_ape_area);
        assertEquals(View.VISIBLE, deleteArea.getVisibility());
        // Dropping on slot 3's icon moves Alpha from slot 0 to slot 3 and leaves slot 0 empty.
        drop(icon(grid, 3));
        assertNull(AppSettings.getAppPackage(0));
        assertEquals(ALPHA, AppSettings.getAppPackage(3));
        assertEquals("Alpha", label(grid, 3));

        // Dropping a slot's app on the delete area empties the slot, and its cell goes back to the
        // add icon.
        longPress(grid, 3);
        drop(deleteArea);
        assertNull(AppSettings.getAppPackage(3));
        assertEquals(R.drawable.btn_app_add, iconRes(grid, 3));
    }

    @Test
    public void theManagerLoadsTheSlotsAndTheOtherAppsByLabel() {
        // An adaptive icon for Charlie checks that the manager still gets a drawable for that kind
        // of icon.
        shadowOf(app().getPackageManager()).setApplicationIcon(CHARLIE, Touch.adaptiveIcon());
        APEManagerActivity activity = Robolectric.buildActivity(APEManagerActivity.class).setup().get();
        // Right after setup the latest dialog is the progress dialog; idling delivers the load
        // result, and that dismisses it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        idle();
        assertFalse(progress.isShowing());
        assertEquals(10, activity.slotGridView.getCount());
        assertEquals("Alpha", label(activity.slotGridView, 0));
        // Alpha sits in a slot, so only the other two apps are listed, ordered by label.
        List<AppInfo> apps = apps(activity);
        assertEquals(2, apps.size());
        assertEquals("Bravo", apps.get(0).getLabel());
        assertEquals("Charlie", apps.get(1).getLabel());
        assertNotNull(apps.get(1).getIcon());
    }

    @Test
    public void aTappedAppGoesToTheFirstEmptySlotAndTheEdgeShowsIt() {
        ES3Service service = startService();
        APEManagerActivity activity = openManager();
        // Bravo, first in the list, goes to slot 1, the first empty one. It leaves the list, and
        // the open edge's grid shows it too without being reopened.
        activity.allAppsGridView.performItemClick(activity.allAppsGridView.getChildAt(0), 0, 0);
        idle();
        assertEquals(BRAVO, AppSettings.getAppPackage(1));
        assertEquals("Bravo", label(activity.slotGridView, 1));
        assertEquals("Charlie", apps(activity).get(0).getLabel());
        GridView edge = (GridView) service.appsEdgeView.findViewById(R.id.gridViewAPPE);
        assertEquals("Bravo", label(edge, 1));
    }

    @Test
    public void withAllSlotsFullATappedAppStays() {
        // With Alpha in slot 0 and Charlie in slots 1 to 9, all ten slots are full, so the tapped
        // Bravo stays first in the list and slot 1 keeps Charlie.
        for (int i = 1; i < 10; i++) {
            AppSettings.setAppPackageName(i, CHARLIE);
        }
        APEManagerActivity activity = openManager();
        activity.allAppsGridView.performItemClick(activity.allAppsGridView.getChildAt(0), 0, 0);
        idle();
        assertEquals("Bravo", apps(activity).get(0).getLabel());
        assertEquals(CHARLIE, AppSettings.getAppPackage(1));
        assertEquals("Charlie", label(activity.slotGridView, 1));
    }

    @Test
    public void theRemoveIconEmptiesTheSlotAndReturnsTheApp() {
        APEManagerActivity activity = openManager();
        // Removing slot 0 gives it the empty-slot icon, hides its remove button, and puts Alpha
        // back at the end of the list rather than at its place by label.
        activity.slotGridView.getChildAt(0).findViewById(R.id.img_remove).performClick();
        idle();
        assertNull(AppSettings.getAppPackage(0));
        assertEquals(R.drawable.btn_app_null, iconRes(activity.slotGridView, 0));
        assertEquals(View.INVISIBLE, activity.slotGridView.getChildAt(0).findViewById(R.id.img_remove).getVisibility());
        assertEquals("Alpha", apps(activity).get(apps(activity).size() - 1).getLabel());
    }

    @Test
    public void appsAreDraggedIntoSlotsAndBetweenThem() {
        ES3Service service = startService();
        APEManagerActivity activity = openManager();
        GridView slots = activity.slotGridView;
        GridView all = activity.allAppsGridView;

        // dropped nowhere: it comes back
        longPress(all, 0);
        idle();
        // The drag ends without a drop, so Bravo stays first in both the adapter and the grid.
        drag(icon(slots, 4), DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENDED);
        assertEquals("Bravo", apps(activity).get(0).getLabel());
        assertEquals("Bravo", label(all, 0));

        // A drop on slot 4 moves Bravo out of the list into that slot, and the edge's grid shows
        // it there as well.
        longPress(all, 0);
        idle();
        drop(icon(slots, 4));
        assertEquals(BRAVO, AppSettings.getAppPackage(4));
        assertEquals("Bravo", label(slots, 4));
        assertEquals(1, apps(activity).size());
        assertEquals("Charlie", apps(activity).get(0).getLabel());
        assertEquals("Bravo", label((GridView) service.appsEdgeView.findViewById(R.id.gridViewAPPE), 4));

        // Dragging slot 4 onto slot 0 swaps the two apps: Bravo goes to slot 0, and Alpha, which
        // was there, goes to slot 4.
        longPress(slots, 4);
        idle();
        drop(icon(slots, 0));
        assertEquals(BRAVO, AppSettings.getAppPackage(0));
        assertEquals(ALPHA, AppSettings.getAppPackage(4));
        assertEquals("Alpha", label(slots, 4));
    }
}
