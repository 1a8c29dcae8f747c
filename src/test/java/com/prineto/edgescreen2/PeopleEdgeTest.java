/*
 * Robolectric tests for the People edge of ES3Service and for PickContactActivity, which fills an
 * empty slot. setUp builds a stub contact list, saves ann in slot 0 and Bob in slot 2 straight
 * into preferences, reloads the settings and grants the contacts, call and SMS permissions. Most
 * tests open the edge by flinging its handle, tap a slot in the grid, and then check the action
 * panel, the chooser dialog, the next started intent or the slot values read back through
 * AppSettings. The service and grid fields are filled on the first openEdge call and reused after
 * that, so every helper that reads the grid or the panel needs openEdge to have run; the two
 * picker-only tests never build the service.
 */
package com.prineto.edgescreen2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.app.AlertDialog;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import com.prineto.edgescreen2.stubs.ContactsProvider;

import unnamed.AppSettings;
import unnamed.PanelColor;

import static com.prineto.edgescreen2.Touch.app;
import static com.prineto.edgescreen2.Touch.fling;
import static com.prineto.edgescreen2.Touch.holdAndLift;
import static com.prineto.edgescreen2.Touch.idle;
import static com.prineto.edgescreen2.Touch.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeopleEdgeTest {
    /**
     * The contacts are shaped for the tests: ann has two phone numbers and an e-mail, so calling
     * her opens the chooser; Bob has one number and no e-mail, so he is called at once and his
     * e-mail button hides; Cara has neither and sits in no slot, so she is free to be picked.
     */
    private Uri ann;
    private Uri bob;
    private Uri cara;
    /**
     * Null until the first openEdge in a test, which builds the service and looks up its grid;
     * later calls reuse both, so the panel state carries over between reopenings within one test.
     */
    private ES3Service service;
    private GridView grid;

    @Before
    public void setUp() {
        // The stub provider is installed before any contact is added, and each test rebuilds the
        // same three contacts from scratch.
        ContactsProvider.install();
        ann = ContactsProvider.addContact("ann");
        ContactsProvider.addPhone(ann, Phone.TYPE_MOBILE, "111");
        ContactsProvider.addPhone(ann, Phone.TYPE_HOME, "222");
        ContactsProvider.addEmail(ann, "ann@example.com");
        bob = ContactsProvider.addContact("Bob");
        ContactsProvider.addPhone(bob, Phone.TYPE_MOBILE, "333");
        cara = ContactsProvider.addContact("Cara");
        // Slots are stored under PEOPLE_URI_ followed by the slot index; slot 1 is left empty on
        // purpose so the pick tests have a free slot next to two filled ones.
        prefs().edit().putString("PEOPLE_URI_0", ann.toString()).putString("PEOPLE_URI_2", bob.toString()).commit();
        // Called after the commit so that the values just written are the ones the tests later
        // read back through AppSettings.
        Touch.reloadSettings();
        // All three permissions start granted; single tests deny one of them to reach the
        // partial-permission paths.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
    }

    /**
     * Each call flings the handle again, which the tests need because an action such as a call
     * closes the panel; only the first call builds the service.
     */
    private void openEdge() {
        if (service == null) {
            service = Robolectric.buildService(ES3Service.class).create().get();
            grid = (GridView) service.peopleEdgeView.findViewById(R.id.gridViewPPLE);
        }
        fling(service.handleParent, 10, 200);
    }

    /**
     * Relies on grid child index being equal to slot index, which holds while all ten slots are
     * laid out from position 0.
     */
    private String name(int slot) {
        return ((TextView) grid.getChildAt(slot).findViewById(R.id.text_ppl_name)).getText().toString();
    }

    /**
     * Returns the drawable resource id the slot's background was inflated from, so tests can
     * compare it to the colour and add drawables.
     */
    private int background(int slot) {
        return shadowOf(grid.getChildAt(slot).findViewById(R.id.img_bg_ppl).getBackground()).getCreatedFromResId();
    }

    private void tap(int slot) {
        // Position and id are both passed as the slot number, then the looper is idled so work
        // posted by the click runs before the test checks anything.
        grid.performItemClick(grid.getChildAt(slot), slot, slot);
        idle();
    }

    private PeopleActionDialog panel() {
        return service.peopleEdgePanel;
    }

    private static Intent started() {
        // Each call removes the intent it returns from Robolectric's queue, and returns null once
        // it is empty, which tests use to prove nothing was started.
        return shadowOf(app()).getNextStartedActivity();
    }

    // the chooser's rows and buttons
    private ListView rows() {
        return panel().detailList;
    }

    private void tapRow(int position) {
        // Same as tap, but on the detail list of the panel's chooser dialog; it only makes sense
        // after the chooser has been opened.
        rows().performItemClick(rows().getChildAt(position), position, position);
        idle();
    }

    @Test
    public void thePanelShowsTheSavedSlots() {
        openEdge();
        assertEquals(10, grid.getCount());
        assertEquals("ann", name(0));
        assertEquals("A", ((TextView) grid.getChildAt(0).findViewById(R.id.text_char)).getText().toString());
        assertEquals(R.drawable.btn_ppe_amber, background(0));
        assertEquals("Bob", name(2));
        assertEquals(R.drawable.btn_ppe_light_blue, background(2));
        assertEquals(R.drawable.btn_ppe_add, background(1));
        assertEquals(View.INVISIBLE, grid.getChildAt(1).findViewById(R.id.text_ppl_name).getVisibility());
    }

    private ActivityController<PickContactActivity> openPicker(Intent intent) {
        return Robolectric.buildActivity(PickContactActivity.class, intent).setup();
    }

    @Test
    public void anEmptySlotPicksAContactIntoIt() {
        openEdge();
        tap(1);
        Intent pick = started();
        assertEquals(PickContactActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("KEY_PEOPLE_ID", -1));
        assertEquals(View.GONE, service.mainView.getVisibility());

        ActivityController<PickContactActivity> picker = openPicker(pick);
        // The picker's first started-for-result intent is the contact pick, since every permission
        // is already granted in setUp.
        Intent contacts = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, contacts.getAction());
        shadowOf(picker.get()).receiveResult(contacts, Activity.RESULT_OK, new Intent().setData(cara));
        idle();
        assertEquals(cara.toString(), AppSettings.getPeopleUri(1));
        assertTrue(picker.get().isFinishing());
        // The handle and the new name are checked only after the picker is destroyed and the
        // looper idled, the point at which the edge is shown again with slot 1 reloaded.
        picker.destroy();
        idle();
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());
        assertEquals("Cara", name(1));
    }

    @Test
    public void aContactAlreadyInASlotIsRefused() {
        ActivityController<PickContactActivity> picker = openPicker(
                new Intent(app(), PickContactActivity.class).putExtra("KEY_PEOPLE_ID", 1));
        Intent contacts = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        shadowOf(picker.get()).receiveResult(contacts, Activity.RESULT_OK, new Intent().setData(bob));
        assertEquals("This contact is already in your People edge", ShadowToast.getTextOfLatestToast());
        assertNull(AppSettings.getPeopleUri(1));
        assertTrue(picker.get().isFinishing());
    }

    @Test
    public void thePickerAsksForMissingPermissionsAndNeedsASlot() {
        shadowOf(app()).denyPermissions(Manifest.permission.SEND_SMS);
        PickContactActivity asking = openPicker(new Intent(app(), PickContactActivity.class).putExtra("KEY_PEOPLE_ID", 1)).get();
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(asking).getNextStartedActivityForResult().intent.getAction());
        // The request intent was removed from the queue by the call above, so null here means no
        // pick intent was queued behind it.
        assertNull("no picker until it is granted", shadowOf(asking).getNextStartedActivityForResult());

        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS);
        // Robolectric does not answer permission requests by itself, so the test grants the
        // permission and delivers the result with request code 1 by hand.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent contacts = shadowOf(asking).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, contacts.getAction());
        shadowOf(asking).receiveResult(contacts, Activity.RESULT_OK, new Intent().setData(cara));
        assertEquals(cara.toString(), AppSettings.getPeopleUri(1));

        // Without a KEY_PEOPLE_ID extra the picker has no slot to fill, so it shows "Data not
        // found" and finishes.
        PickContactActivity noSlot = openPicker(new Intent(app(), PickContactActivity.class)).get();
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());
        assertTrue(noSlot.isFinishing());
    }

    @Test
    public void aSavedContactOpensTheActionPanelWithItsButtons() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app().getPackageManager()).installPackage(whatsapp);
        openEdge();
        tap(0);
        assertEquals(View.VISIBLE, service.peopleActionView.getVisibility());
        assertEquals(View.VISIBLE, panel().actionView.getVisibility());
        assertEquals("ann", ((TextView) service.peopleActionView.findViewById(R.id.textPeopleName)).getText().toString());
        assertEquals("A", ((TextView) service.peopleActionView.findViewById(R.id.textChar)).getText().toString());
        int[] shown = {R.id.actionCall, R.id.actionSMS, R.id.actionEmail, R.id.actionWhatsapp};
        for (int id : shown) {
            assertEquals(View.VISIBLE, service.peopleActionView.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, service.peopleActionView.findViewById(R.id.actionViber).getVisibility());

        // The panel is hidden before reopening so the second tap starts from a closed panel; Bob's
        // panel then hides e-mail because he has no address.
        service.hidePanel();
        openEdge();
        tap(2);
        assertEquals("Bob", ((TextView) service.peopleActionView.findViewById(R.id.textPeopleName)).getText().toString());
        assertEquals(View.GONE, service.peopleActionView.findViewById(R.id.actionEmail).getVisibility());
    }

    @Test
    public void callingASingleOrDefaultNumberCallsAtOnce() {
        // a call needs only the phone permission
        shadowOf(app()).denyPermissions(Manifest.permission.READ_CONTACTS);
        openEdge();
        tap(2);
        service.peopleActionView.findViewById(R.id.actionCall).performClick();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:333", call.getDataString());
        assertEquals(View.GONE, service.peopleActionView.getVisibility());

        // The default number is stored per slot, not per contact, which is why slot 0 is passed
        // for ann.
        AppSettings.setDefaultPhone(0, "222");
        openEdge();
        tap(0);
        service.peopleActionView.findViewById(R.id.actionCall).performClick();
        assertEquals("tel:222", started().getDataString());
    }

    @Test
    public void severalNumbersOpenTheChooserWhoseFirstTapOnlySelects() {
        openEdge();
        tap(0);
        service.peopleActionView.findViewById(R.id.actionCall).performClick();
        idle();
        Dialog chooser = panel().dialog;
        assertTrue(chooser.isShowing());
        assertEquals("ann", ((TextView) chooser.findViewById(R.id.tvContactName)).getText().toString());
        assertEquals("Mobile", ((TextView) rows().getChildAt(0).findViewById(R.id.tvContactType)).getText().toString());
        assertEquals("222", ((TextView) rows().getChildAt(1).findViewById(R.id.tvContactContent)).getText().toString());
        TextView justOnce = (TextView) chooser.findViewById(R.id.textJustOnce);
        assertFalse(justOnce.isEnabled());

        tapRow(1);
        // Selecting a row only enables the buttons; the call is made by one of them.
        assertNull("a first tap calls nobody", started());
        assertTrue(justOnce.isEnabled());
        assertTrue(chooser.findViewById(R.id.textMarkAsDefault).isEnabled());
        // "Just once" calls the selected number and closes the chooser without saving a default,
        // so slot 0 still has none.
        chooser.findViewById(R.id.btnJustOnce).performClick();
        assertEquals("tel:222", started().getDataString());
        assertNull(AppSettings.getDefaultPhone(0));
        assertFalse(chooser.isShowing());

        openEdge();
        tap(0);
        service.peopleActionView.findViewById(R.id.actionCall).performClick();
        idle();
        tapRow(0);
        // "Mark as default" both calls the selected number and saves it as slot 0's default, here
        // 111 from row 0.
        panel().dialog.findViewById(R.id.btnMarkAsDefault).performClick();
        assertEquals("tel:111", started().getDataString());
        assertEquals("111", AppSettings.getDefaultPhone(0));
    }

    @Test
    public void aSecondTapOnTheSameRowActs() {
        openEdge();
        tap(0);
        service.peopleActionView.findViewById(R.id.actionSMS).performClick();
        idle();
        tapRow(0);
        assertNull(started());
        tapRow(0);
        Intent sms = started();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("111", sms.getStringExtra("address"));
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
    }

    @Test
    public void eMailWhatsAppAndViberUseTheirOwnIntents() {
        openEdge();
        tap(0);
        service.peopleActionView.findViewById(R.id.actionEmail).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("ann@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        openEdge();
        tap(2);
        service.peopleActionView.findViewById(R.id.actionWhatsapp).performClick();
        Intent whatsapp = started();
        assertEquals(Intent.ACTION_SENDTO, whatsapp.getAction());
        assertEquals("smsto:333", whatsapp.getDataString());
        assertEquals("com.whatsapp", whatsapp.getPackage());

        openEdge();
        tap(2);
        service.peopleActionView.findViewById(R.id.actionViber).performClick();
        Intent viber = started();
        assertEquals("com.viber.voip", viber.getComponent().getPackageName());
        assertEquals("tel:333", viber.getDataString());
    }

    @Test
    public void anAppThatCantStartIsSuggestedForInstall() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app().getPackageManager()).installPackage(store);
        shadowOf(app()).checkActivities(true);
        openEdge();
        tap(2);
        service.peopleActionView.findViewById(R.id.actionViber).performClick();
        AlertDialog suggestion = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) suggestion.findViewById(android.R.id.message)).getText().toString().startsWith("Viber "));
        // Turned off again so the store intent from the positive button is recorded instead of
        // failing too.
        shadowOf(app()).checkActivities(false);
        suggestion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.viber.voip", started().getDataString());
    }

    private void drop(View target) {
        // Replays a started, drop, ended sequence on the target with the clip data from the last
        // drag started, so a drag must already have begun by a hold or long press.
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
                    .setClipData(ShadowWindowManagerGlobal.getLastDragClipData()).build());
        }
        idle();
    }

    private void longPress(int slot) {
        // Calls the grid's long-click listener directly instead of simulating a press.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(slot), slot, slot);
        idle();
    }

    @Test
    public void draggingSwapsContactsOrEmptiesASlot() throws Exception {
        ContactsProvider.addPhoto(ann, Touch.photo());
        AppSettings.setPeopleColor(2, PanelColor.PURPLE);
        openEdge();
        holdAndLift(grid, 2);
        assertEquals("lifting the finger opens no one", View.GONE, service.peopleActionView.getVisibility());
        // Dropping Bob from slot 2 onto slot 0 swaps the two saved contacts and their names and
        // photos rather than overwriting slot 0.
        drop(grid.getChildAt(0).findViewById(R.id.img_bg_ppl));
        assertEquals(bob.toString(), AppSettings.getPeopleUri(0));
        assertEquals(ann.toString(), AppSettings.getPeopleUri(2));
        assertEquals("Bob", name(0));
        assertEquals("ann", name(2));
        assertEquals("ann's photo stays with ann", View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.img_ppl).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.img_ppl).getVisibility());

        longPress(2);
        // Dropping on the delete area clears slot 2, shows the add drawable again and puts back
        // slot 2's own light blue in place of the purple set above.
        drop(service.mainView.findViewById(R.id.delete_ppe_area));
        assertNull(AppSettings.getPeopleUri(2));
        assertEquals(R.drawable.btn_ppe_add, background(2));
        assertEquals("an emptied slot takes its own colour back", PanelColor.LIGHT_BLUE, AppSettings.getPeopleColor(2));
    }
}
