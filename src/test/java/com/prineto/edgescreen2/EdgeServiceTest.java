/*
 * Checks the edge service's windows and gestures. This covers where the handle goes and how big it
 * is, how a fling opens the edge, how tabs, swipes, outside touches and Back switch or close
 * panels, and the customize mode that moves the handle. It also covers the self-stop after a set
 * number of openings and the broadcasts the service answers. Each test commits any preferences
 * before start builds and creates the service, and the Touch helpers deliver flings and raw events
 * to the service's views.
 */
package com.prineto.edgescreen2;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;

import static com.prineto.edgescreen2.Touch.event;
import static com.prineto.edgescreen2.Touch.fling;
import static com.prineto.edgescreen2.Touch.idle;
import static com.prineto.edgescreen2.Touch.prefs;
import static com.prineto.edgescreen2.Touch.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EdgeServiceTest {
    /**
     * Kept so that a test can destroy the service and check what it leaves behind.
     */
    private ServiceController<ES3Service> controller;
    private ES3Service service;

    @Before
    public void setUp() {
        Touch.reloadSettings();
    }

    /**
     * The service is created but not started with an intent; as the first test shows, its windows
     * already exist after create.
     */
    private void start() {
        controller = Robolectric.buildService(ES3Service.class).create();
        service = controller.get();
    }

    // a rightward fling on the right-side handle; the handle slides away and the edge opens
    private void openEdge() {
        fling(service.handleParent, 10, 200);
    }

    private String title() {
        return service.edgeMenu.getTitleView().getText().toString();
    }

    @Test
    public void startAddsTheHandleAtItsSavedPlaceAndTheEdgeWindowsHidden() {
        // Position 0 is the left side, size 1 is medium, y is 250, and transparency is 50.
        prefs().edit().putInt("HANDLE_POSITION", 0).putInt("HANDLE_SIZE", 1)
                .putInt("HANDLE_POSITION_Y_AXIS", 250).putInt("HANDLE_TRANSPARENCY", 50).commit();
        start();
        List<View> windows = Touch.windows(service);
        assertTrue(windows.contains(service.handleParent));
        assertTrue(windows.contains(service.mainView));
        assertTrue(windows.contains(service.peopleActionView));
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());
        assertEquals(Gravity.LEFT | Gravity.TOP, service.handleParams.gravity);
        assertEquals(250, service.handleParams.y);
        // Size 1 makes the height 400/2560 of the screen height, for example 1280 * 400 / 2560 =
        // 200 on a 1280-pixel screen; the width is the handle_width dimension times 1.3.
        assertEquals(service.screenHeight * 400 / 2560, service.handleParams.height);
        assertEquals((int) (service.getResources().getDimension(R.dimen.handle_width) * 1.3f), service.handleParams.width);
        // Transparency 50 gives alpha 0.6; with 20 giving 0.3 and 70 giving 0.8 elsewhere, the
        // asserted values fit alpha = setting / 100 + 0.1.
        assertEquals(0.6f, service.handleImage.getAlpha(), 0.001f);
        assertEquals(View.GONE, service.mainView.getVisibility());
        assertEquals(View.GONE, service.peopleActionView.getVisibility());
    }

    @Test
    public void flingingTheHandleOpensTheEdgeOnItsSelectedPanel() {
        start();
        fling(service.handleParent, 200, 10);
        assertEquals("a leftward fling on the right-side handle does nothing", View.GONE, service.mainView.getVisibility());
        openEdge();
        assertEquals(View.GONE, service.handleParent.getVisibility());
        assertEquals(View.VISIBLE, service.mainView.getVisibility());
        // With People enabled, the edge opens on its panel, tab 0.
        assertEquals(View.VISIBLE, service.peopleEdgeView.getVisibility());
        assertEquals("People edge", title());
    }

    @Test
    public void theServiceStopsOnceTheEdgeWasOpenedAsOftenAsTheRestartSettingSays() {
        prefs().edit().putInt("CLEAR_MEMORY_USAGE", 5).commit();
        start();
        // Four open-and-close rounds stay under the count of 5; the fifth opening, once the handle
        // comes back, makes the service stop itself.
        for (int i = 0; i < 4; i++) {
            openEdge();
            send("com.prineto.es3.SHOW_HANDLE");
        }
        assertFalse(shadowOf(service).isStoppedBySelf());
        openEdge();
        send("com.prineto.es3.SHOW_HANDLE");
        assertTrue(shadowOf(service).isStoppedBySelf());
        AlarmManager alarms = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        // Destroying the service while it is still enabled schedules an alarm to start it again,
        // and removes every window it added.
        controller.destroy();
        assertNotNull("it comes back while enabled", shadowOf(alarms).getNextScheduledAlarm());
        assertTrue("its windows, shown or hidden, go with it", Touch.windows(service).isEmpty());
    }

    @Test
    public void noRestartIsScheduledWhenTheServiceIsDisabled() {
        start();
        // Disabled before destroy, so destroy schedules no alarm.
        AppSettings.setServiceEnabled(false);
        AlarmManager alarms = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        controller.destroy();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void tabsAndSwipesSwitchPanels() {
        start();
        openEdge();
        // Tab 1 shows the apps panel; the people panel becomes INVISIBLE, not GONE, and the
        // selected state moves from tab 0 to tab 1.
        service.edgeMenu.getTab(1).performClick();
        idle();
        assertEquals(View.VISIBLE, service.appsEdgeView.getVisibility());
        assertEquals(View.INVISIBLE, service.peopleEdgeView.getVisibility());
        assertEquals("Apps edge", title());
        assertTrue(service.edgeMenu.getTab(1).isSelected());
        assertFalse(service.edgeMenu.getTab(0).isSelected());

        // a leftward swipe goes to the next enabled panel: Tasks is disabled, so back to People
        View edge = service.mainView.findViewById(R.id.edgeScreenLayout);
        fling(edge, 150, 10);
        assertEquals("People edge", title());
        assertEquals(View.VISIBLE, service.peopleEdgeView.getVisibility());
        assertEquals(View.INVISIBLE, service.appsEdgeView.getVisibility());
        assertTrue(service.edgeMenu.getTab(0).isSelected());
        fling(edge, 10, 150);
        assertEquals("Apps edge", title());
    }

    @Test
    public void aDisabledEdgeIsHiddenAndTheEdgeOpensOnTheFirstEnabledOne() {
        // With People disabled, its tab is GONE before the edge opens, and opening falls to Apps,
        // the first enabled panel.
        prefs().edit().putBoolean("ENABLE_PPLE", false).commit();
        start();
        assertEquals(View.GONE, service.edgeMenu.getTab(0).getVisibility());
        openEdge();
        assertEquals(View.VISIBLE, service.appsEdgeView.getVisibility());
        assertEquals(View.INVISIBLE, service.peopleEdgeView.getVisibility());
        assertEquals("Apps edge", title());
        assertTrue(service.edgeMenu.getTab(1).isSelected());
    }

    @Test
    public void aTouchOutsideThePanelOrBackClosesTheEdge() {
        start();
        openEdge();
        // A down at (5, 5) in the edge window lands outside the panel; after idle the edge is
        // closed and the handle is back.
        event(service.mainView, MotionEvent.ACTION_DOWN, 5, 5);
        idle();
        assertEquals(View.GONE, service.mainView.getVisibility());
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());

        openEdge();
        // the edge's window has the input focus, as on a device
        service.mainView.requestFocus();
        // A full Back press, down then up, closes the edge in the same way.
        service.mainView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        service.mainView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(View.GONE, service.mainView.getVisibility());
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());
    }

    @Test
    public void theSettingsButtonOpensTheMainScreenAndClosesTheEdge() {
        start();
        openEdge();
        // The settings button starts EdgeScreenActivity and also closes the edge.
        service.mainView.findViewById(R.id.btnSetting).performClick();
        idle();
        assertEquals(EdgeScreenActivity.class.getName(),
                shadowOf(service.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, service.mainView.getVisibility());
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());
    }

    @Test
    public void aLongPressLetsTheHandleBeMovedUpOrDown() {
        start();
        // The y before the move, since the move is checked as an offset from it.
        int y = service.handleParams.y;
        // The handle gets only a down and no up; after idle customize mode is on, with its toast,
        // the setting view and the overlay.
        event(service.handleParent, MotionEvent.ACTION_DOWN, 10, 10);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Customize mode"));
        assertEquals(View.VISIBLE, service.settingParent.getVisibility());
        assertEquals(View.VISIBLE, service.overlayFrame.getVisibility());

        // Dragging the setting view from y 100 to y 160 moves the handle by 60, so the saved y
        // (read with argument 0) becomes the old y plus 60.
        event(service.settingParent, MotionEvent.ACTION_DOWN, 10, 100);
        event(service.settingParent, MotionEvent.ACTION_MOVE, 10, 160);
        event(service.settingParent, MotionEvent.ACTION_UP, 10, 160);
        assertEquals(y + 60, AppSettings.getHandlePositionYAxis(0));

        // A touch on the overlay ends customize mode, and the handle returns at its new y.
        event(service.overlayFrame, MotionEvent.ACTION_DOWN, 300, 600);
        assertEquals(View.GONE, service.overlayFrame.getVisibility());
        assertEquals(View.GONE, service.settingParent.getVisibility());
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());
        assertEquals(y + 60, service.handleParams.y);
    }

    @Test
    public void aTapIsReportedOnce() {
        start();
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals.
        int[] taps = {0};
        SwipeGestureListener gestures = new SwipeGestureListener(service, service, 50) {
            @Override
            public void onSingleTap() {
                taps[0]++;
            }
        };
        // A down and an up at the same point, 50 ms apart. idle then runs any delayed tap, so a
        // second report would show up as 2.
        long now = SystemClock.uptimeMillis();
        gestures.onTouch(service.handleParent, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        gestures.onTouch(service.handleParent, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        assertEquals(1, taps[0]);
    }

    @Test
    public void broadcastsReachTheServiceMethods() {
        start();
        // Each broadcast action is checked by the view states it leaves behind.
        send("com.prineto.es3.SHOW_HANDLE_SETTING_VIEW");
        assertEquals(View.VISIBLE, service.settingParent.getVisibility());
        assertEquals(View.GONE, service.handleParent.getVisibility());
        send("com.prineto.es3.CLOSE_HANDLE_SETTING_VIEW");
        assertEquals(View.GONE, service.settingParent.getVisibility());
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());

        send("com.prineto.es3.HIDE_IDLE_HANDLE");
        assertEquals(View.GONE, service.handleParent.getVisibility());
        send("com.prineto.es3.SHOW_IDLE_HANDLE");
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());

        send("com.prineto.es3.SHOW_EDGE_SCREEN");
        assertEquals(View.VISIBLE, service.mainView.getVisibility());
        // the host can't run an animation on a window's root view: the test ends the fade itself
        service.screenReceiver.onReceive(service, new Intent("com.prineto.es3.HIDE_ES_NOT_SHOW_HANDLE"));
        Animation fade = service.mainView.getAnimation();
        // The first call fixes the fade's start time; the second lands at start plus duration,
        // which ends the fade and fires its end callback before the GONE check.
        fade.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        fade.getTransformation(AnimationUtils.currentAnimationTimeMillis() + fade.getDuration(), new Transformation());
        service.mainView.clearAnimation();
        assertEquals(View.GONE, service.mainView.getVisibility());
        // The handle is hidden first so that SHOW_HANDLE has something to show.
        send("com.prineto.es3.HIDE_IDLE_HANDLE");
        send("com.prineto.es3.SHOW_HANDLE");
        assertEquals(View.VISIBLE, service.handleParent.getVisibility());

        // Size 2 is Large: 500/2560 of the screen height, for example 250 on a 1280-pixel screen.
        AppSettings.setHandleSize(2);
        send("com.prineto.es3.UPDATE_SIZE");
        assertEquals(service.screenHeight * 500 / 2560, service.handleParams.height);

        // Transparency 20 gives alpha 0.3.
        AppSettings.setHandleTransparency(20);
        send("com.prineto.es3.RECEIVER_UPDATE_TRANSPARENCY");
        assertEquals(0.3f, service.handleImage.getAlpha(), 0.001f);

        // Disabling Apps and sending the update hides tab 1.
        AppSettings.setAppEnabled(false);
        send("com.prineto.es3.UPDATE_EDGE_SCREEN");
        assertEquals(View.GONE, service.edgeMenu.getTab(1).getVisibility());
    }
}
