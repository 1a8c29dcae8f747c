/*
 * Robolectric tests for PPEManagerActivity, the list screen that edits the ten People slots. setUp
 * saves ann, Bob and Cara in slots 0, 1 and 3 and leaves slot 2 empty, but grants no permissions,
 * so a first tap has to ask for them. Rows are read from the RecyclerView that is the list view's
 * first child, and changes are checked both in the row views and through AppSettings, plus the
 * action of the last broadcast sent. The drag tests send raw touch events to the list view and
 * compute finger positions from row height, assuming rows of equal height stacked from the top.
 */
package com.prineto.edgescreen2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.prineto.edgescreen2.stubs.ContactsProvider;

import unnamed.AppSettings;
import unnamed.PanelColor;

import static com.prineto.edgescreen2.Touch.app;
import static com.prineto.edgescreen2.Touch.event;
import static com.prineto.edgescreen2.Touch.idle;
import static com.prineto.edgescreen2.Touch.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeopleManagerTest {
    private Uri ann;
    private Uri bob;
    private Uri cara;
    /**
     * Set by open; every helper below reads from it, so each test calls open first.
     */
    private PPEManagerActivity activity;

    @Before
    public void setUp() {
        ContactsProvider.install();
        ann = ContactsProvider.addContact("ann");
        bob = ContactsProvider.addContact("Bob");
        cara = ContactsProvider.addContact("Cara");
        prefs().edit().putString("PEOPLE_URI_0", ann.toString()).putString("PEOPLE_URI_1", bob.toString())
                .putString("PEOPLE_URI_3", cara.toString()).commit();
        Touch.reloadSettings();
    }

    private void open() {
        activity = Robolectric.buildActivity(PPEManagerActivity.class).setup().get();
        idle();
    }

    private View row(int position) {
        // The RecyclerView is child 0 of listView; while a row is being dragged a floating copy
        // appears as child 1.
        RecyclerView list = (RecyclerView) activity.listView.getChildAt(0);
        // Returns the view only for positions that are laid out; an unlaid position gives a null
        // holder and this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.textPeopleName)).getText().toString();
    }

    private static int resOf(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static String lastBroadcast() {
        // Throws if nothing has been broadcast yet, since index size minus one is then -1.
        java.util.List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void thePeopleScreenOpensTheManager() {
        PPEActivity people = Robolectric.buildActivity(PPEActivity.class).setup().get();
        people.findViewById(R.id.btnManagePeople).performClick();
        assertEquals(PPEManagerActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theManagerListsTheTenSlots() {
        open();
        assertEquals(10, activity.adapter.getItemCount());
        assertEquals("ann", name(0));
        assertEquals("A", ((TextView) row(0).findViewById(R.id.text_char)).getText().toString());
        assertEquals(R.drawable.btn_ppe_amber, resOf(row(0).findViewById(R.id.img_bg_ppl).getBackground()));
        assertEquals(R.drawable.btn_ppe_amber, resOf(((ImageView) row(0).findViewById(R.id.imgPeopleColor)).getDrawable()));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.btnPeopleRemove).getVisibility());
        assertEquals("Add contact", name(2));
        assertEquals(R.drawable.btn_ppe_add_light_blue_e, resOf(row(2).findViewById(R.id.img_bg_ppl).getBackground()));
        assertEquals(View.GONE, row(2).findViewById(R.id.btnPeopleRemove).getVisibility());
    }

    @Test
    public void aTappedRowAsksForPermissionsThenPicksAContact() {
        open();
        row(2).findViewById(R.id.peopleContent).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3, asked.requestedPermissions.length);

        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        row(2).findViewById(R.id.peopleContent).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Skips any other intents queued before the pick, and throws on null if no pick was ever
        // started.
        while (!Intent.ACTION_PICK.equals(pick.intent.getAction())) {
            pick = shadowOf(activity).getNextStartedActivityForResult();
        }
        // Dan is added only now, after the picker started, and the stored result is still his.
        Uri dan = ContactsProvider.addContact("Dan");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(dan));
        idle();
        assertEquals(dan.toString(), AppSettings.getPeopleUri(2));
        assertEquals("Dan", name(2));
        assertEquals("com.prineto.es3.UPDATE_PEOPLE", lastBroadcast());
    }

    @Test
    public void theColourDotPicksTheSlotsColour() {
        open();
        row(1).findViewById(R.id.imgPeopleColor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.btn_color_cyan).isSelected());
        dialog.findViewById(R.id.btn_color_purple).performClick();
        idle();
        assertEquals(PanelColor.PURPLE, AppSettings.getPeopleColor(1));
        assertEquals(R.drawable.btn_ppe_purple, resOf(row(1).findViewById(R.id.img_bg_ppl).getBackground()));
        assertEquals("com.prineto.es3.UPDATE_PEOPLE", lastBroadcast());
    }

    @Test
    public void theRemoveButtonEmptiesTheSlot() {
        AppSettings.setPeopleColor(1, PanelColor.PURPLE);
        open();
        row(1).findViewById(R.id.btnPeopleRemove).performClick();
        idle();
        assertNull(AppSettings.getPeopleUri(1));
        assertEquals("Add contact", name(1));
        assertEquals("com.prineto.es3.UPDATE_PEOPLE", lastBroadcast());
        assertEquals("the slot takes its own colour back", PanelColor.CYAN, AppSettings.getPeopleColor(1));
    }

    @Test
    public void aLiftedRowsCopyGlidesUnderTheFinger() {
        open();
        float y = row(1).getTop() + row(1).getHeight() / 4f;
        event(activity.listView, MotionEvent.ACTION_DOWN, row(1).findViewById(R.id.dragItemArea).getWidth() / 2, y);
        idle();
        View copy = activity.listView.getChildAt(1);
        assertEquals(View.VISIBLE, copy.getVisibility());
        assertEquals(y - copy.getMeasuredHeight() / 2, copy.getY(), 1);
    }

    // a finger on row from's handle, moved row by row to row to, then lifted
    private void dragRow(int from, int to) {
        // The finger goes to the middle of the handle, then each move targets height * position +
        // height / 2, the middle of that row, assuming rows of equal height from the top.
        int x = row(from).findViewById(R.id.dragItemArea).getWidth() / 2;
        int height = row(from).getHeight();
        event(activity.listView, MotionEvent.ACTION_DOWN, x, row(from).getTop() + height / 2);
        idle();
        int step = from < to ? 1 : -1;
        // Stops one step past to, so the target row itself gets a move; from 0 to 3 the moves go
        // to rows 1, 2 and 3, then the finger lifts over row 3.
        for (int position = from + step; position != to + step; position += step) {
            event(activity.listView, MotionEvent.ACTION_MOVE, x, height * position + height / 2);
            idle();
        }
        event(activity.listView, MotionEvent.ACTION_UP, x, height * to + height / 2);
        idle();
    }

    @Test
    public void draggingARowByItsHandleMovesItAndTheSavedOrderFollows() throws Exception {
        ContactsProvider.addPhoto(ann, Touch.photo());
        // The service is built before the manager opens so the edge grid can be checked against
        // the new order afterwards.
        ES3Service service = Robolectric.buildService(ES3Service.class).create().get();
        open();
        // Moving row 0 to 3 inserts ann at 3 and shifts rows 1 to 3 up by one, empty slot
        // included: Bob, empty, Cara, ann; the whole order is saved and one UPDATE_MULTI_PEOPLE
        // broadcast is sent.
        dragRow(0, 3);
        String[] shown = {"Bob", "Add contact", "Cara", "ann"};
        String[] saved = {bob.toString(), null, cara.toString(), ann.toString()};
        GridView edge = (GridView) service.peopleEdgeView.findViewById(R.id.gridViewPPLE);
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i], name(i));
            assertEquals(saved[i], AppSettings.getPeopleUri(i));
        }
        assertEquals("com.prineto.es3.UPDATE_MULTI_PEOPLE", lastBroadcast());
        assertEquals("ann's photo moves with her", View.INVISIBLE, row(0).findViewById(R.id.img_ppl).getVisibility());
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.img_ppl).getVisibility());
        assertEquals("Bob", ((TextView) edge.getChildAt(0).findViewById(R.id.text_ppl_name)).getText().toString());
        assertEquals("ann", ((TextView) edge.getChildAt(3).findViewById(R.id.text_ppl_name)).getText().toString());

        // Dragging back up from 3 to 1 shifts rows 1 and 2 down instead: Bob, ann, empty, Cara.
        dragRow(3, 1);
        assertEquals("ann", name(1));
        assertEquals(ann.toString(), AppSettings.getPeopleUri(1));
        assertNull(AppSettings.getPeopleUri(2));
        assertEquals(cara.toString(), AppSettings.getPeopleUri(3));
    }
}
