/*
 * Robolectric tests for TAEManagerActivity, the screen listing the tiles of the tasks edge. TILES
 * and LABELS are parallel arrays of eleven entries, and the first test checks each tile's label in
 * that order, plus icons that come either from an installed app or from bundled pictures. The
 * other tests check that a tap toasts the tile's task name and that a long press starts a drag
 * carrying that name, except on the four tiles bound to a contact.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskEditorTest {
    /**
     * Must keep the same length and order as LABELS, since the label test pairs them by index.
     */
    private static final int[] TILES = {R.id.calendar_create, R.id.contact_create, R.id.clock_alarm, R.id.clock_timer,
            R.id.phone_make_calls, R.id.phone_use_keypad, R.id.phone_view_log, R.id.sms_compose, R.id.sms_send_message,
            R.id.oot_viber, R.id.oot_whatsapp};
    private static final String[] LABELS = {"New event", "New contact", "Add alarm", "Timer", "Make a call", "Keypad",
            "Call log", "Compose message", "Send message", "Viber to", "WhatsApp to"};

    private TAEManagerActivity open() {
        return Robolectric.buildActivity(TAEManagerActivity.class).setup().get();
    }

    @Test
    public void opensWithATileForEachTask() {
        // Only the calendar app is installed, with an adaptive icon, before the activity opens, so
        // its tile can show that icon while the others fall back to bundled pictures.
        Touch.installApp("com.android.calendar", "Calendar");
        shadowOf(Touch.app().getPackageManager()).setApplicationIcon("com.android.calendar", Touch.adaptiveIcon());
        TAEManagerActivity activity = open();
        assertEquals("Tasks edge", activity.getTitle().toString());
        for (int i = 0; i < TILES.length; i++) {
            View tile = activity.findViewById(TILES[i]);
            assertEquals(LABELS[i], ((TextView) tile.findViewById(R.id.text_task_name)).getText().toString());
        }
        // the calendar app's adaptive icon, and bundled pictures (the other system apps are missing)
        assertNotNull(((ImageView) activity.findViewById(R.id.calendar_create).findViewById(R.id.img_app)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.clock_timer).findViewById(R.id.img_task)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.oot_whatsapp).findViewById(R.id.img_task)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.oot_viber).findViewById(R.id.img_app)).getDrawable());
    }

    @Test
    public void aTapNamesTheTilesTask() {
        // A tap only shows a toast naming the task in upper-case constant form.
        open().findViewById(R.id.clock_alarm).performClick();
        assertEquals("Onclick on CLOCK_ALARM", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPressDragsTheTaskExceptTheContactBoundOnes() {
        TAEManagerActivity activity = open();
        activity.findViewById(R.id.clock_timer).performLongClick();
        assertEquals("CLOCK_TIMER", ShadowWindowManagerGlobal.getLastDragClipData().getItemAt(0).getText().toString());
        for (int id : new int[]{R.id.phone_make_calls, R.id.sms_send_message, R.id.oot_viber, R.id.oot_whatsapp}) {
            ShadowWindowManagerGlobal.clearLastDragClipData();
            activity.findViewById(id).performLongClick();
            assertNull(ShadowWindowManagerGlobal.getLastDragClipData());
        }
    }
}
