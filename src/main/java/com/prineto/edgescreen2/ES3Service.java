/*
 * Keeps an edge handle on one side of the screen in its own overlay window and opens a full-screen
 * edge view from it. The edge view has a blurred-wallpaper or dimmed background and switches
 * between people, apps and tasks panels with slide animations. onCreate builds the handle, a
 * hidden full-screen overlay and a hidden handle-setting window, then inflates the edge and
 * people-action windows and wires their controllers, in that order because each later step reads
 * views made by the earlier ones. After that, broadcasts caught by the registered receiver and
 * touch listeners drive the package-private show, hide and update methods, which all change the
 * same shared view and layout-param fields. When the service is destroyed or its task is removed
 * while enabled in AppSettings, an alarm starts it again two seconds later.
 */
package com.prineto.edgescreen2;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.support.v7.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import java.util.Calendar;

import unnamed.AppSettings;
import unnamed.BlurHelper;
import unnamed.EdgeAnimations;
import unnamed.TabSwitcher;

/**
 * Owns every overlay window it adds to WindowManager and removes them in onDestroy; helper
 * listeners receive this instance and call back into its package-private methods.
 */
public class ES3Service extends Service {

    // delegate Edge panels
    PeopleActionDialog peopleEdgePanel ;

    // delegate Edge's touch listener
    PeopleEdgeController peopleEdgeController;
    AppEdgeController appsEdgeController;
    TabSwitcher edgeMenu;

    /**
     * Counts openings of the edge view since creation; showMainView increments it and showHandle
     * compares it with AppSettings.getClearMemoryUsage() to decide whether to stop the service.
     */
    int restartCount;
    private ImageView settingButton;

    WindowManager windowManager;
    Context context;
    int screenHeight;
    int handleHeight;
    /**
     * 0 puts the handle on the left edge and 1 on the right; onCreate and updateHandlePosition
     * reload it from AppSettings.
     */
    int handleSide = 1;
    private Point screenSize;
    private int screenWidth;
    private DisplayMetrics displayMetrics;

    public static float screenSizeOffsetX=0;
    public static float screenSizeOffsetY=0;


    RelativeLayout handleParent;
    WindowManager.LayoutParams handleParams;
    ImageView handleImage;
    RelativeLayout.LayoutParams handleImageParams;

    RelativeLayout settingParent;
    WindowManager.LayoutParams settingParams;
    ImageView settingImage;
    RelativeLayout.LayoutParams settingImageParams;
    ImageView dragImage;
    RelativeLayout.LayoutParams dragImageParams;
    ImageView settingHandleImage;
    RelativeLayout.LayoutParams settingHandleImageParams;

    FrameLayout overlayFrame;
    private WindowManager.LayoutParams overlayParams;


    private LayoutInflater layoutInflater;

    ViewGroup mainView;
    private WindowManager.LayoutParams mainParams;
    private BitmapDrawable wallpaperDrawable;
    private RelativeLayout edgeScreenLayout;
    View peopleEdgeView;
    View appsEdgeView;
    View tasksEdgeView;

    ViewGroup peopleActionView;
    private WindowManager.LayoutParams peopleActionParams;

    /**
     * Read when an edge fade-out ends; the panels are hidden only if nothing has set this back to
     * true in the meantime.
     */
    public boolean isEdgeVisible = false;
    BroadcastReceiver screenReceiver = new ScreenReceiver(this);

    private final View.OnTouchListener handleTouchListener = new HandleTouchListener(this);

    /**
     * Hides all three edge panels when an animation ends, unless the edge has been made visible
     * again during the animation.
     */
    final Animation.AnimationListener animationEndListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            if(!isEdgeVisible){
                hideEdgeViews();
            }
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    // at the end of the handle's slide-away animation the edge opens
    final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            handleParent.setVisibility(View.GONE);
            showMainView();
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    private final SwipeGestureListener dragTouchListener = new DragGestureListener(this, context);


    /**
     * The system creates the service; all setup happens in onCreate, not here.
     */
    public ES3Service() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("ES3Service", "onCreate");
        // Kept in a field so that the helper controllers and listeners built later get the service
        // as their Context.
        this.context = this;

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);

        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Swaps the display size in landscape so that screenWidth and screenHeight always hold the
        // portrait width and height, because handle sizes are scaled from the portrait height.
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
        } else {
            screenWidth = screenSize.y;
            screenHeight = screenSize.x;
        }

        // Settings must be loaded before any getter below reads handle side, size, position or
        // transparency.
        AppSettings.loadSettings(context);
        handleSide = AppSettings.getHandlePosition();
        EdgeAnimations.init(context);

        int handleWidth = (int) getResources().getDimension(R.dimen.handle_width);
        // Scales the handle height from a 2560-pixel-tall reference; the product is taken before
        // the integer division, so on a 1920-pixel-tall screen size 0 gives 1920*300/2560 = 225,
        // size 1 gives 300, and any other value gives 375.
        switch (AppSettings.getHandleSize()){
            case 0:
                handleHeight = screenHeight * 300/2560;
                break;
            case 1:
                handleHeight = screenHeight * 400/2560;
                break;
            default:
                handleHeight = screenHeight * 500/2560;
                break;
        }


        handleImage = new ImageView(this);
        handleImage.setScaleType(ScaleType.FIT_XY);

        settingImage= new ImageView(this);
        settingImage.setScaleType(ScaleType.FIT_XY);

        settingHandleImage = new ImageView(this);
        settingHandleImage.setScaleType(ScaleType.FIT_XY);
        settingHandleImageParams = new RelativeLayout.LayoutParams(handleWidth, handleHeight);
        // Side 0 pins the image to the left of its parent and side 1 to the right; any other value
        // adds no alignment rule.
        if(handleSide == 0){
            settingHandleImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        } else if (handleSide == 1) {
            settingHandleImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }

        dragImage = new ImageView(this);
        dragImage.setImageResource(R.drawable.img_drag);
        dragImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The drag image is centred; showHandleSettingView resizes it to about half the setting
        // window's width.
        dragImageParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

/* TODO: Handle height is variable. */
        if(handleSide == 0){
            handleImage.setImageResource(R.drawable.swipe_handle_2);
            settingHandleImage.setImageResource(R.drawable.swipe_handle_2);
            settingImage.setImageResource(R.drawable.edit_setting_view_normal_2);
        } else {
            handleImage.setImageResource(R.drawable.swipe_handle);
            settingHandleImage.setImageResource(R.drawable.swipe_handle);
            settingImage.setImageResource(R.drawable.edit_setting_view_normal);
        }

        // The handle window is 30 percent wider than the image inside it, e.g. a 40-pixel handle
        // width gives a 52-pixel window, so touches just off the image still land on the handle.
        // FLAG_NOT_FOCUSABLE lets key input go to the app underneath.
        handleParams = new WindowManager.LayoutParams(
                (int)(handleWidth*1.3f),
                handleHeight,
                LayoutParams.TYPE_PHONE,
                LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        handleImageParams = new RelativeLayout.LayoutParams(handleWidth, handleHeight);

        if(handleSide == 0){
            handleParams.gravity = Gravity.LEFT | Gravity.TOP;
            handleImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        } else if (handleSide == 1) {
            handleParams.gravity = Gravity.RIGHT | Gravity.TOP;
            handleImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }

        handleParams.x = 0;
        // Reads the stored vertical offset, passing 300/2560 of the screen height as the fallback
        // value, e.g. 225 on a 1920-pixel-tall screen.
        handleParams.y = AppSettings.getHandlePositionYAxis(300*screenHeight/2560);

        handleParent = new RelativeLayout(context);
        // The window is added first; the image is then placed in the already attached parent using
        // the side rule chosen above.
        windowManager.addView(handleParent, handleParams);
        handleParent.addView(handleImage, handleImageParams);

        // A hidden full-screen overlay that shares handleTouchListener; it stays GONE until
        // something else makes it visible.
        overlayParams = new WindowManager.LayoutParams(
                screenWidth,
                screenHeight,
                LayoutParams.TYPE_PHONE,
                LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        overlayFrame = new FrameLayout(context);
        windowManager.addView(overlayFrame, overlayParams);
        overlayFrame.setVisibility(View.GONE);
        overlayFrame.setOnTouchListener(handleTouchListener);
        // The handle's own touches go to HandleSlideController, which receives the service both as
        // the service and as the context.
        handleParent.setOnTouchListener(new HandleSlideController(this, this));

        settingParams = new WindowManager.LayoutParams();
        // The setting window starts as a copy of the handle window's type, flags, gravity, height
        // and position, and only its width is changed to half the setting-panel dimension.
        settingParams.copyFrom(handleParams);
        settingParams.width = getResources().getDimensionPixelSize(R.dimen.panel_handle_setting_w)/2;
        settingParent = new RelativeLayout(context);
        windowManager.addView(settingParent, settingParams);
        settingParent.setVisibility(View.GONE);
        // The setting window stays GONE until showHandleSettingView; HandleDragListener handles
        // touches on it.
        settingParent.setOnTouchListener(new HandleDragListener(this));

        // The setting image fills the whole setting window, and the later addView calls stack the
        // drag image and the setting handle image on top of it.
        settingImageParams = new RelativeLayout.LayoutParams(
                settingParams.width,
                settingParams.height);


        settingParent.addView(settingImage, settingImageParams);
        settingParent.addView(dragImage, dragImageParams);
        settingParent.addView(settingHandleImage, settingHandleImageParams);

        // Order matters: updateAlpha relays out windows added above, addMainViews creates mainView
        // and peopleActionView, and initEdgeScreen2 looks its panels up inside mainView.
        updateAlpha();
        addMainViews();
        initEdgeScreen2();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setOnlyAlertOnce(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setPriority(Notification.PRIORITY_MIN);

        // The receiver is registered for all of these custom actions under one filter.
        IntentFilter filter = new IntentFilter("com.prineto.es3.BROADCAST_TO_SERIVCE");
        filter.addAction("com.prineto.es3.SHOW_HANDLE");
        filter.addAction("com.prineto.es3.SHOW_HANDLE_SETTING_VIEW");
        filter.addAction("com.prineto.es3.CLOSE_HANDLE_SETTING_VIEW");
        filter.addAction("com.prineto.es3.SHOW_IDLE_HANDLE");
        filter.addAction("com.prineto.es3.HIDE_IDLE_HANDLE");
        filter.addAction("com.prineto.es3.SHOW_EDGE_SCREEN");
        filter.addAction("com.prineto.es3.HIDE_ES_NOT_SHOW_HANDLE");
        filter.addAction("com.prineto.es3.UPDATE_POS");
        filter.addAction("com.prineto.es3.UPDATE_SIZE");
        filter.addAction("com.prineto.es3.UPDATE_PEOPLE");
        filter.addAction("com.prineto.es3.UPDATE_MULTI_PEOPLE");
        filter.addAction("com.prineto.es3.UPDATE_APP");
        filter.addAction("com.prineto.es3.RECEIVER_UPDATE_TRANSPARENCY");
        filter.addAction("com.prineto.es3.UPDATE_EDGE_SCREEN");
        filter.addAction("com.prineto.es3.RECEIVER_UPDATE_BACKGROUND_SETTING");

        registerReceiver(screenReceiver, filter);
        // The count starts at zero for each created instance, so a restart after stopSelf begins
        // counting again.
        restartCount=0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters first, so that no broadcast handled during teardown can touch views that are
        // being removed.
        unregisterReceiver(screenReceiver);

        // Each window is removed only if it was created; the null checks cover a service destroyed
        // before onCreate finished building its views.
        if (handleParent!=null) {
            windowManager.removeView(handleParent);
        }

        if (overlayFrame!=null) {
            windowManager.removeView(overlayFrame);
        }

        if (mainView!=null) {
            windowManager.removeView(mainView);
        }

        if (settingParent!=null) {
            windowManager.removeView(settingParent);
        }

        if (peopleActionView!=null) {
            windowManager.removeView(peopleActionView);
        }

        // Restarting depends on the enabled flag at destruction time, so a user-disabled service
        // stays stopped.
        if (AppSettings.isServiceEnabled())
            scheduleRestartAlarm();

        stopSelf();

        Log.i("ES3Service", "onDestroy()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it kills it, alongside the
        // alarm-based restart.
        return Service.START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i("ES3Service", "onTaskRemoved()");
        // The restart alarm is set before the superclass call, covering the case where the user
        // swipes the app's task away.
        if(AppSettings.isServiceEnabled())
            scheduleRestartAlarm();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Creates the full-screen edge window and the people-action window, each hidden and added to
     * WindowManager. It inflates a separate layout for a left-side handle, because the edge
     * content mirrors to that side.
     */
    final void addMainViews() {
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // the edge screen layout is mirrored when the handle sits on the left side
        if(AppSettings.getHandlePosition() == 0){
            mainView = (ViewGroup) layoutInflater.inflate(R.layout.es3_view_2, null);
        } else {
            mainView = (ViewGroup) layoutInflater.inflate(R.layout.es3_view, null);
        }
        // Full-screen system-level window without FLAG_NOT_FOCUSABLE, so it can take focus and
        // deliver key events to MainViewKeyListener.
        mainParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                LayoutParams.TYPE_SYSTEM_ERROR,
                LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
        );

        System.gc();
        // Builds the blurred wallpaper bitmap, which is also passed to PeopleActionDialog in
        // initEdgeScreen2; the gc calls around it ask the VM to free memory before and after
        // allocating the bitmap.
        Bitmap bitmap = BlurHelper.createBlurredBackground(this, WallpaperManager.getInstance(this).getFastDrawable());
        wallpaperDrawable = new BitmapDrawable(getResources(), bitmap);
        System.gc();

        mainView.setBackground(wallpaperDrawable);
        mainView.setVisibility(View.GONE);
        mainView.setFocusable(true);
        mainView.setFocusableInTouchMode(true);
        mainView.setOnTouchListener(new MainViewTouchListener(this));
        mainView.setOnKeyListener(new MainViewKeyListener(this));
        windowManager.addView(mainView, mainParams);
        // Runs after addView because updateBackground calls updateViewLayout on mainView, which
        // needs the view already attached.
        updateBackground();

        // START PEOPLE ACTION VIEW SHOW
        peopleActionView = (ViewGroup) layoutInflater.inflate(R.layout.es3_people_action, null);
        peopleActionView.setVisibility(View.GONE);
        peopleActionView.setFocusable(true);
        peopleActionView.setFocusableInTouchMode(true);
        peopleActionView.setOnTouchListener(new PeopleActionTouchListener(this));
        // The people-action window reuses the very same params object as the edge window, so it is
        // also full-screen and focusable.
        peopleActionParams = mainParams;
        windowManager.addView(peopleActionView, peopleActionParams);
        System.gc();
    }

    final void initEdgeScreen2() {
        /**
         *
         *
         * START OF EDGE SCREEN INITIALIZATION
         *
         *
         **/
        Log.i("ES3Service", "initEdgeScreen()");
        // Needs mainView from addMainViews; calling this first would fail on a null mainView.
        edgeScreenLayout = (RelativeLayout) mainView.findViewById(R.id.edgeScreenLayout);
        edgeScreenLayout.setOnTouchListener(dragTouchListener);

        peopleEdgeView = mainView.findViewById(R.id.viewPeopleEdge);
        peopleEdgeView.setVisibility(View.VISIBLE);
        // These tag strings are what getEdgeTitle compares against to pick a panel title.
        peopleEdgeView.setTag("PPE");

        // initialize the peopleEdgePanel
        peopleEdgePanel = new PeopleActionDialog(context, peopleActionView, windowManager, wallpaperDrawable);
        peopleEdgePanel.setListener(new ServiceEventListener(this));

        peopleEdgeController = new PeopleEdgeController(context, peopleEdgeView);
        peopleEdgeController.setCallback(new ContactPickListener(this));

        appsEdgeView = mainView.findViewById(R.id.viewAppsEdge);
        // Only the people panel starts VISIBLE; the apps and tasks panels start INVISIBLE until
        // selected.
        appsEdgeView.setVisibility(View.INVISIBLE);
        appsEdgeView.setTag("APE");

        appsEdgeController = new AppEdgeController(context, appsEdgeView);
        appsEdgeController.setListener(new AppPickListener(this));

        appsEdgeView = mainView.findViewById(R.id.viewAppsEdge);
        appsEdgeView.setVisibility(View.INVISIBLE);

        tasksEdgeView = mainView.findViewById(R.id.viewTasksEdge);
        tasksEdgeView.setVisibility(View.INVISIBLE);
        tasksEdgeView.setTag("TAE");

        // The tab switcher knows which panel is selected; refreshVisibility updates which tabs
        // show, which showMainView relies on when choosing a panel.
        edgeMenu = new TabSwitcher(mainView);
        edgeMenu.setListener(new EdgeTabClickListener(this));
        edgeMenu.refreshVisibility();


        settingButton = (ImageView) mainView.findViewById(R.id.btnSetting);
        settingButton.setOnClickListener(new OpenEdgeScreenListener(this));
        /**
         *
         *
         * END OF EDGE SCREEN INITIALIZATION
         *
         *
         */
    }

    /**
     * Slides viewShow in and viewHide out at the same time, with the direction passed to
     * EdgeAnimations. When both are the same view nothing is animated, so reselecting the current
     * tab is a no-op. viewShow is made visible before its animation starts so the slide-in is
     * drawn.
     */
    void swipeEdgeScreen(View viewShow, View viewHide, int direction) {
        if (viewShow == viewHide) {
            Log.i("ES3Service", "swipeEdgeScreen - viewShow and viewHide is same -> skip");
        } else {
            viewShow.setVisibility(View.VISIBLE);
            Animation showAnimation = EdgeAnimations.getAnimation(true, direction);
            showAnimation.setAnimationListener(new SwipeShowListener(this));
            Animation hideAnimation = EdgeAnimations.getAnimation(false, direction);
            hideAnimation.setAnimationListener(new SwipeHideListener(this, viewHide, viewShow));
            viewShow.startAnimation(showAnimation);
            viewHide.startAnimation(hideAnimation);
        }
    }

    // the tab index being left is the selected one; direction is EdgeAnimations.getAnimation's side
    void showEdgeView(View viewShow, int fromIndex, int direction) {
        // The currently selected panel is the one that slides out; the title then switches to the
        // incoming panel.
        swipeEdgeScreen(viewShow, edgeMenu.getSelectedPanel(), direction);
        edgeMenu.getTitleView().setText(getEdgeTitle(viewShow));
    }

    /**
     * Compares the tag by reference against the same literals assigned in initEdgeScreen2, e.g. a
     * view tagged "APE" returns the apps-edge string; an untagged or other view gets an empty
     * title.
     */
    private String getEdgeTitle(View view) {
        if (view.getTag() == "PPE") {
            return context.getString(R.string.people_edge);
        } else if (view.getTag() == "APE") {
            return context.getString(R.string.apps_edge);
        } else if (view.getTag() == "TAE") {
            return context.getString(R.string.tasks_edge);
        }
        return "";
    }

    // closes the edge and its people action view, and brings the handle back
    void hidePanel() {
        // Leaves the edge view itself for showHandle to hide, since showHandle sets mainView to
        // GONE when it brings the handle back.
        peopleActionView.setVisibility(View.GONE);
        showHandle();
    }

    /**
     * Always takes the slide-out path of hideMainView, which ends with the handle shown.
     */
    void slidePanelOut() {
        hideMainView(true);
    }

    // the edge and the people action view take turns on screen
    void setPanelVisible(boolean visible) {
        mainView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // When visible is true the edge shows and the action view is GONE; when false the reverse,
        // so exactly one of the two is on screen.
        peopleActionView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * With isShowHandle true, slides every visible panel one panel-width toward the handle's
     * screen edge over 300 ms. The offset is positive for a right handle and negative for a left
     * one, and PanelSlideOutListener reacts to the end. Otherwise the whole edge view fades from
     * opaque to transparent and ViewHideAnimationListener reacts to the end.
     */
    void hideMainView(boolean isShowHandle) {
        if (isShowHandle) {
            Log.i("ES3Service", "hideMainView() isShowHandle = true");
            float panelWidth = context.getResources().getDimension(R.dimen.ppe_panel_w);
            TranslateAnimation animation = new TranslateAnimation(0.0f, panelWidth, 0.0f, 0.0f);
            if (AppSettings.getHandlePosition() == 0) {
                animation = new TranslateAnimation(0.0f, -panelWidth, 0.0f, 0.0f);
            }
            animation.setDuration(300L);
            animation.setInterpolator(new AccelerateInterpolator());
            // Fill-after keeps the panels at their off-screen offset once the animation ends,
            // until hideEdgeViews or showMainView clears it.
            animation.setFillAfter(true);
            animation.setAnimationListener(new PanelSlideOutListener(this));
            // Only panels currently VISIBLE are animated; clearAnimation first drops any running
            // slide so the new one starts from the panel's base position.
            if (peopleEdgeView.getVisibility() == View.VISIBLE) {
                peopleEdgeView.clearAnimation();
                peopleEdgeView.startAnimation(animation);
            }
            if (appsEdgeView.getVisibility() == View.VISIBLE) {
                appsEdgeView.clearAnimation();
                appsEdgeView.startAnimation(animation);
            }
            if (tasksEdgeView.getVisibility() == View.VISIBLE) {
                tasksEdgeView.clearAnimation();
                tasksEdgeView.startAnimation(animation);
            }
        } else {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(300L);
            animation.setAnimationListener(new ViewHideAnimationListener(this));
            mainView.clearAnimation();
            mainView.startAnimation(animation);
        }
    }

    /**
     * Swaps the handle for the setting window. The drag image is made square at the setting
     * window's width divided by 2.1, e.g. a width of 200 gives 95 pixels (truncated).
     */
    void showHandleSettingView() {
        dragImageParams.width = (int) (settingParent.getWidth() / 2.1f);
        dragImageParams.height = (int) (settingParent.getWidth() / 2.1f);
        settingParent.updateViewLayout(dragImage, dragImageParams);
        handleParent.setVisibility(View.GONE);
        settingParent.setVisibility(View.VISIBLE);
        System.gc();
    }

    void showHandle() {
        // Returns early when the handle is already showing, so the counter check and the return
        // animation run only on a real hide-to-show change.
        if (handleParent.getVisibility() == View.VISIBLE) {
            Log.i("ES3Service", "showHandle - parentView is visible -> skip");
        } else {
            // Once the edge has been opened at least the configured number of times, the service
            // stops itself, and onDestroy schedules a restart if the service is still enabled.
            if (restartCount >= AppSettings.getClearMemoryUsage()) {
                stopSelf();
            }
            Log.i("ES3Service", "showHandle");
            handleParent.setVisibility(View.VISIBLE);
            // Side 1 plays the right-hand return animation, and any other side plays the left-hand
            // one.
            Animation animation = handleSide == 1
                    ? AnimationUtils.loadAnimation(context, R.anim.floating_panel_move_back_right)
                    : AnimationUtils.loadAnimation(context, R.anim.floating_panel_move_back_left);
            handleImage.startAnimation(animation);
            mainView.setVisibility(View.GONE);
            System.gc();
        }
    }

    /**
     * Opens the edge view with only the selected panel visible, sliding it in from the handle's
     * side. hideEdgeViews first clears leftover animations and visibility, and each call counts as
     * one opening in restartCount.
     */
    void showMainView() {
        Log.i("ES3Service", "showMainView");
        hideEdgeViews();
        restartCount++;
        mainView.setVisibility(View.VISIBLE);
        // a disabled edge's panel is never shown: fall back to the first enabled one
        if (edgeMenu.getTab(edgeMenu.getSelectedIndex()).getVisibility() != View.VISIBLE) {
            edgeMenu.selectFirstVisible();
        }
        View currentView = edgeMenu.getSelectedPanel();
        currentView.setVisibility(View.VISIBLE);
        currentView.clearAnimation();
        // Direction 1 slides in from the right for a right handle and 0 from the left otherwise,
        // the same values swipeEdgeScreen passes on.
        if (AppSettings.getHandlePosition() == 1) {
            currentView.startAnimation(EdgeAnimations.getAnimation(true, 1));
        } else {
            currentView.startAnimation(EdgeAnimations.getAnimation(true, 0));
        }
        // Reselects the current index so the tab switcher redraws its selection state, then shows
        // the matching title.
        edgeMenu.select(edgeMenu.getSelectedIndex());
        edgeMenu.getTitleView().setText(getEdgeTitle(edgeMenu.getSelectedPanel()));
        System.gc();
    }

    /**
     * Unlike showHandle, makes the handle visible with no animation, no counter check and no
     * change to the edge view.
     */
    void showIdleHandle() {
        if (handleParent.getVisibility() == View.VISIBLE) {
            Log.i("ES3Service", "showIdleHandle - parentView is visible -> skip");
        } else {
            handleParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides only the handle window; the edge and setting windows are left as they are.
     */
    void hideIdleHandle() {
        if (handleParent.getVisibility() != View.VISIBLE) {
            Log.i("ES3Service", "hideIdleHandle - parentView is not visible -> skip");
        } else {
            handleParent.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the handle and setting windows to the side now stored in AppSettings, then rebuilds
     * the edge and people-action windows from the mirrored layout. Adding a rule with 0 clears the
     * opposite alignment left from the earlier side. For values other than 0 and 1 the params stay
     * unchanged, but the windows are still rebuilt.
     */
    void updateHandlePosition() {
        handleSide = AppSettings.getHandlePosition();
        switch (handleSide) {
            case 0:
                handleParams.gravity = Gravity.LEFT | Gravity.TOP;
                handleImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                handleImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                handleImage.setImageResource(R.drawable.swipe_handle_2);
                settingImage.setImageResource(R.drawable.edit_setting_view_normal_2);
                settingParams.gravity = Gravity.LEFT | Gravity.TOP;
                settingHandleImage.setImageResource(R.drawable.swipe_handle_2);
                settingHandleImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                settingHandleImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                break;
            case 1:
                handleParams.gravity = Gravity.RIGHT | Gravity.TOP;
                handleImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                handleImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                handleImage.setImageResource(R.drawable.swipe_handle);
                settingImage.setImageResource(R.drawable.edit_setting_view_normal);
                settingParams.gravity = Gravity.RIGHT | Gravity.TOP;
                settingHandleImage.setImageResource(R.drawable.swipe_handle);
                settingHandleImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                settingHandleImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                break;
            default:
                break;
        }
        windowManager.updateViewLayout(handleParent, handleParams);
        windowManager.updateViewLayout(settingParent, settingParams);
        // The old windows must be removed before addMainViews adds new ones, and initEdgeScreen2
        // must follow to bind the controllers and tabs to the new mainView.
        windowManager.removeView(mainView);
        windowManager.removeView(peopleActionView);
        addMainViews();
        initEdgeScreen2();
        Log.i("ES3Service", "Change handle postion successful");
    }

    /**
     * Recomputes handleHeight with the same 300/400/500-of-2560 scale as onCreate and applies it
     * to the handle and setting windows and their images, without changing their widths or
     * vertical positions.
     */
    void updateHandleSize() {
        int handleSize = AppSettings.getHandleSize();
        Log.i("ES3Service", "updateHandleSize = " + handleSize);
        switch (handleSize) {
            case 0:
                handleHeight = screenHeight * 300/2560;
                break;
            case 1:
                handleHeight = screenHeight * 400/2560;
                break;
            default:
                handleHeight = screenHeight * 500/2560;
                break;
        }
        handleParams.height = handleHeight;
        windowManager.updateViewLayout(handleParent, handleParams);
        handleImageParams.height = handleHeight;
        handleParent.updateViewLayout(handleImage, handleImageParams);
        settingParams.height = handleHeight;
        settingImageParams.height = handleHeight;
        settingHandleImageParams.height = handleHeight;
        windowManager.updateViewLayout(settingParent, settingParams);
        Log.i("ES3Service", "Change handle size successful");
    }

    /**
     * Brings the handle back at the setting window's current vertical position, so a position
     * chosen in the setting view carries over to the handle.
     */
    void closeHandleSettingView() {
        handleParent.setVisibility(View.VISIBLE);
        settingParent.setVisibility(View.GONE);
        handleParams.y = settingParams.y;
        windowManager.updateViewLayout(handleParent, handleParams);
        System.gc();
    }

    void refreshMenu() {
        edgeMenu.refreshVisibility();
    }

    /**
     * Sets a one-shot alarm two seconds from now that starts this service again; AlarmManager.RTC
     * does not wake the device, so it may fire late while the device sleeps.
     */
    private void scheduleRestartAlarm() {
        Intent intent = new Intent(getApplicationContext(), ES3Service.class);
        PendingIntent pending = PendingIntent.getService(getApplicationContext(), 0, intent, 0);
        AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.SECOND, 2);
        alarms.set(AlarmManager.RTC, cal.getTimeInMillis(), pending);
    }

    /**
     * Clears any fill-after offset and hides all three panels; INVISIBLE rather than GONE keeps
     * them in the layout, so the layout keeps its place for them.
     */
    final void hideEdgeViews(){
        peopleEdgeView.clearAnimation();
        peopleEdgeView.setVisibility(View.INVISIBLE);
        appsEdgeView.clearAnimation();
        appsEdgeView.setVisibility(View.INVISIBLE);
        tasksEdgeView.clearAnimation();
        tasksEdgeView.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps the 0-based transparency setting to an alpha 0.1 higher and capped at 1, e.g. 50 gives
     * 0.6, 0 gives 0.1 and 95 gives 1.0, and applies it to both handle images.
     */
    final void updateAlpha(){
        float alpha;
        alpha = (AppSettings.getHandleTransparency()+10)/100.0f;
        if(alpha>1.0f) alpha = 1.0f;
        settingHandleImage.setAlpha(alpha);
        windowManager.updateViewLayout(settingParent, settingParams);
        handleImage.setAlpha(alpha);
        handleParent.updateViewLayout(handleImage, handleImageParams);
    }

    /**
     * Builds fresh edge-window params on each call, so the dim flag from an earlier call is
     * dropped when switching back. Setting 0 gives a newly blurred wallpaper background; any other
     * value gives a transparent view that dims what is behind it by 75 percent.
     */
    final void updateBackground(){
        mainParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                LayoutParams.TYPE_SYSTEM_ERROR,
                LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
        );
        if(AppSettings.getBackgroundSetting() == 0){
            System.gc();
            Bitmap bitmap = BlurHelper.createBlurredBackground(this, WallpaperManager.getInstance(this).getFastDrawable());
            wallpaperDrawable = new BitmapDrawable(getResources(), bitmap);
            System.gc();
            mainView.setBackground(wallpaperDrawable);
        } else {
            mainView.setBackground(null);
            mainView.setBackgroundColor(Color.TRANSPARENT);
            mainParams.dimAmount = 0.75f;
            mainParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        windowManager.updateViewLayout(mainView, mainParams);
        // The people panel only exists after initEdgeScreen2, so the first call from addMainViews
        // skips this; later calls pass it the latest wallpaper drawable.
        if(peopleEdgePanel != null) peopleEdgePanel.setActionBackground(wallpaperDrawable);
    }

}
