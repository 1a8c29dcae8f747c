/*
 * Drives the people action panel. showPerson loads a stored contact, animates its avatar and
 * spreads the available action buttons on an arc, then builds a detail dialog whose listeners read
 * this class's package-visible fields. The click listeners and dispatchAction route a chosen
 * ContactItem to the call, SMS, e-mail, WhatsApp or Viber method. Each of these starts an intent,
 * then hides the panel and calls resetPosition, except that call and SMS do nothing without their
 * permission. setListener must be called before showPerson or any action, since every one of those
 * paths calls the listener.
 */
package com.prineto.edgescreen2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.CircleDrawable;
import unnamed.ContactInfo;
import unnamed.ContactItem;
import unnamed.EdgeAnimations;
import unnamed.EsUtil;
import unnamed.SuggestInstallDialog;

public final class PeopleActionDialog {
    /**
     * AppType value of the action the detail dialog runs. dispatchAction and DialogShowListener
     * read it, but nothing in this class assigns it.
     */
    int actionType;
    RelativeLayout actionView;
    View background;
    /**
     * Detail-list row chosen by the user. showPerson resets it to -1 for each new dialog, and the
     * mark-default and just-once listeners read the row at this index.
     */
    int selectedIndex;
    TextView dialogNameText;
    ListView detailList;
    /**
     * Grid slot of the person on show, used as the key when a default phone is saved.
     */
    int personIndex;
    PanelStateListener listener;
    Dialog dialog;
    ContactInfo person;
    Context context;
    private WindowManager windowManager;
    private ImageView avatar;
    private TextView initialText;
    private ImageView callButton;
    private ImageView smsButton;
    private ImageView emailButton;
    private ImageView whatsappButton;
    private ImageView viberButton;
    private TextView nameText;
    private SlotImageList actionLayout;
    /**
     * These listeners are created by field initialisers, which run before the constructor body, so
     * they already exist when the constructor attaches them to the buttons.
     */
    private View.OnClickListener callClickListener = new CallClickListener(this);
    private View.OnClickListener emailClickListener = new EmailClickListener(this);
    private View.OnClickListener smsClickListener = new SmsClickListener(this);
    private View.OnClickListener whatsappClickListener = new WhatsappClickListener(this);
    private View.OnClickListener viberClickListener = new ViberClickListener(this);

    /**
     * Looks up every view inside the inflated actionPick layout and registers each action button
     * in SlotImageList with its AppType. Call and SMS are added checked, while e-mail, WhatsApp
     * and Viber start unchecked until showPerson decides on them.
     */
    public PeopleActionDialog(Context context, View actionPick, WindowManager windowManager, BitmapDrawable shade) {
        this.context = context;
        this.windowManager = windowManager;
        this.avatar = (ImageView) actionPick.findViewById(R.id.imgPeople);
        this.background = actionPick.findViewById(R.id.imgBg);
        this.nameText = (TextView) actionPick.findViewById(R.id.textPeopleName);
        this.initialText = (TextView) actionPick.findViewById(R.id.textChar);
        this.actionView = (RelativeLayout) actionPick.findViewById(R.id.peopleActionView);
        this.actionView.setBackground(shade);
        this.callButton = (ImageView) actionPick.findViewById(R.id.actionCall);
        this.callButton.setOnClickListener(this.callClickListener);
        this.smsButton = (ImageView) actionPick.findViewById(R.id.actionSMS);
        this.smsButton.setOnClickListener(this.smsClickListener);
        this.emailButton = (ImageView) actionPick.findViewById(R.id.actionEmail);
        this.emailButton.setOnClickListener(this.emailClickListener);
        this.whatsappButton = (ImageView) actionPick.findViewById(R.id.actionWhatsapp);
        this.whatsappButton.setOnClickListener(this.whatsappClickListener);
        this.viberButton = (ImageView) actionPick.findViewById(R.id.actionViber);
        this.viberButton.setOnClickListener(this.viberClickListener);
        this.actionLayout = new SlotImageList(this);
        this.actionLayout.addSlot(this.callButton, AppType.PHONE, true);
        this.actionLayout.addSlot(this.smsButton, AppType.MESSAGING, true);
        this.actionLayout.addSlot(this.emailButton, AppType.EMAIL, false);
        this.actionLayout.addSlot(this.whatsappButton, AppType.WHATSAPP, false);
        this.actionLayout.addSlot(this.viberButton, AppType.VIBER, false);
    }

    /**
     * The call goes ahead only when CALL_PHONE is granted; otherwise nothing happens and the
     * panel stays open.
     */
    void callContact(ContactItem item) {
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + item.getNumber()));
            // The new-task flag is needed because the context here may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            this.actionView.setVisibility(View.GONE);
            this.listener.resetPosition();
        }
    }

    final void sendSms(ContactItem item) {
        // As with callContact, nothing happens without the SEND_SMS permission, and the panel
        // stays open.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.SEND_SMS") == PackageManager.PERMISSION_GRANTED) {
            Intent messageIntent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + item.getNumber()));
            messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            messageIntent.putExtra("address", item.getNumber());
            messageIntent.setType("vnd.android-dir/mms-sms");
            this.context.startActivity(messageIntent);
            this.actionView.setVisibility(View.GONE);
            this.listener.resetPosition();
        }
    }

    final void sendEmail(ContactItem item) {
        // E-mail needs no permission check. The entry's getNumber value is passed as the only
        // recipient, and a chooser lets the user pick the mail client.
        Intent emailIntent = new Intent("android.intent.action.SEND");
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{item.getNumber()});
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser gets its own new-task flag because the chooser, not the inner intent, is the
        // activity actually started.
        this.context.startActivity(Intent.createChooser(emailIntent, "Choose an Email client:").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        this.actionView.setVisibility(View.GONE);
        this.listener.resetPosition();
    }

    final void sendWhatsapp(ContactItem item) {
        Uri uri = Uri.parse("smsto:" + item.getNumber());
        Intent intentWhatsapp = new Intent("android.intent.action.SENDTO", uri);
        // Pinning the package makes startActivity throw when WhatsApp is missing, and the catch
        // then offers the install dialog.
        intentWhatsapp.setPackage("com.whatsapp");
        intentWhatsapp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intentWhatsapp);
        } catch (Exception e) {
            new SuggestInstallDialog(this.context, AppType.WHATSAPP).show();
        }
        // The panel hides and resets whether the launch worked or the install dialog was shown.
        this.actionView.setVisibility(View.GONE);
        this.listener.resetPosition();
    }

    final void sendViber(ContactItem item) {
        // The number is URI-encoded before it goes into the tel: URI, so characters such as + or #
        // are kept as data.
        Uri uri = Uri.parse("tel:" + Uri.encode(item.getNumber()));
        Intent intentViber = new Intent("android.intent.action.VIEW");
        // An explicit component is set, so a missing Viber install raises an exception and leads
        // to the install suggestion.
        intentViber.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity");
        intentViber.setData(uri);
        intentViber.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intentViber);
        } catch (Exception e) {
            new SuggestInstallDialog(this.context, AppType.VIBER).show();
        }
        this.actionView.setVisibility(View.GONE);
        this.listener.resetPosition();
    }

    // E-mail entries always open a mail client; phone entries run the current action type.
    static void dispatchAction(PeopleActionDialog panel, ContactItem item) {
        if (item.getType() == 1) {
            panel.sendEmail(item);
        } else if (item.getType() == 0) {
            // A phone entry whose action type is none of these four, or an entry of any other
            // type, runs nothing.
            if (panel.actionType == AppType.PHONE) {
                panel.callContact(item);
            } else if (panel.actionType == AppType.MESSAGING) {
                panel.sendSms(item);
            } else if (panel.actionType == AppType.WHATSAPP) {
                panel.sendWhatsapp(item);
            } else if (panel.actionType == AppType.VIBER) {
                panel.sendViber(item);
            }
        }
    }

    /**
     * Shows the panel for grid slot index. If no URI is stored for that slot, it shows a toast,
     * hides the panel and slides the listener left instead. Each call builds a fresh Dialog and
     * listener set, but does not show the dialog itself.
     */
    public final void showPerson(int index) {
        this.personIndex = index;
        // The ring behind the avatar reappears once the scale-in animation ends.
        this.background.setVisibility(View.INVISIBLE);
        // Settings are loaded on first use so that getPeopleUri has data to read.
        if (!AppSettings.isInitialized()) {
            AppSettings.loadSettings(this.context);
        }
        String personUri = AppSettings.getPeopleUri(this.personIndex);
        if (personUri == null) {
            Toast.makeText(this.context, this.context.getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            this.actionView.setVisibility(View.GONE);
            this.listener.slideLeft();
            System.gc();
            return;
        }
        this.person = new ContactInfo(this.context, Uri.parse(personUri), this.personIndex);
        Bitmap roundImg = this.person.getLargePhoto();
        // Without a large photo, the avatar becomes a shape filled with the contact's theme color,
        // with the uppercase first letter of the name shown over it.
        if (roundImg == null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(EsUtil.getThemeColor(this.context, this.person.getColor()));
            // A corner radius equal to the view width rounds the shape fully. Before layout the
            // width is 0, which leaves square corners.
            shape.setCornerRadius((float) this.avatar.getWidth());
            this.avatar.setImageDrawable(shape);
            // Scales from 80% to full size about the view's own centre over 300 ms. fillAfter
            // keeps the final scale, and the listener shows the ring when the animation ends.
            ScaleAnimation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, 1, 0.5f, 1, 0.5f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setAnimationListener(new AvatarAnimationListener(this));
            this.avatar.clearAnimation();
            this.avatar.startAnimation(animation);
            this.initialText.setVisibility(View.VISIBLE);
            // charAt(0) requires a display name with at least one character.
            this.initialText.setText(String.valueOf(this.person.getDisplayName().charAt(0)).toUpperCase());
        } else {
            this.avatar.setImageDrawable(new CircleDrawable(roundImg));
            ScaleAnimation animationAvatar = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, 1, 0.5f, 1, 0.5f);
            animationAvatar.setDuration(300);
            animationAvatar.setFillAfter(true);
            animationAvatar.setAnimationListener(new ActionAnimationListener(this));
            this.avatar.clearAnimation();
            this.avatar.startAnimation(animationAvatar);
            this.initialText.setVisibility(View.GONE);
        }
        this.nameText.setText(this.person.getDisplayName());
        this.selectedIndex = -1;
        this.dialog = new Dialog(this.context);
        // The feature must be requested before setContentView.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_multi_contact);
        // TYPE_SYSTEM_ALERT lets the dialog open over other apps from a non-activity context. That
        // window type depends on the overlay permission.
        this.dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        TextView textMarkAsDefault = (TextView) this.dialog.findViewById(R.id.textMarkAsDefault);
        TextView textJustOnce = (TextView) this.dialog.findViewById(R.id.textJustOnce);
        View btnMarkAsDefault = this.dialog.findViewById(R.id.btnMarkAsDefault);
        View btnJustOnce = this.dialog.findViewById(R.id.btnJustOnce);
        // Both choices start disabled here, and the show listener repeats this each time the
        // dialog appears.
        textMarkAsDefault.setEnabled(false);
        textJustOnce.setEnabled(false);
        btnMarkAsDefault.setClickable(false);
        btnJustOnce.setClickable(false);
        this.dialogNameText = (TextView) this.dialog.findViewById(R.id.tvContactName);
        this.detailList = (ListView) this.dialog.findViewById(R.id.lvContactDetail);
        this.detailList.setOnItemClickListener(new SelectItemClickListener(this, textMarkAsDefault, textJustOnce, btnMarkAsDefault, btnJustOnce));
        this.dialog.setOnDismissListener(new SelectionDismissListener(this, textMarkAsDefault, textJustOnce, btnMarkAsDefault, btnJustOnce));
        btnMarkAsDefault.setOnClickListener(new MarkDefaultClickListener(this));
        btnJustOnce.setOnClickListener(new JustOnceClickListener(this));
        this.dialog.setOnShowListener(new DialogShowListener(this, textMarkAsDefault, textJustOnce, btnMarkAsDefault, btnJustOnce));
        // The e-mail button is offered only when the contact has at least one address. WhatsApp
        // and Viber are offered only when their packages are installed.
        if (this.person.getEmails().size() > 0) {
            this.actionLayout.setSlotChecked(AppType.EMAIL, true);
        } else {
            this.actionLayout.setSlotChecked(AppType.EMAIL, false);
        }
        this.actionLayout.setSlotChecked(AppType.WHATSAPP, EsUtil.isPackageInstalled(this.context, "com.whatsapp"));
        this.actionLayout.setSlotChecked(AppType.VIBER, EsUtil.isPackageInstalled(this.context, "com.viber.voip"));
        Point size = new Point();
        this.windowManager.getDefaultDisplay().getSize(size);
        int scrW;
        int scrH;
        // Orientation 1 is portrait. In any other orientation the display's x and y are swapped,
        // so scrW and scrH always hold the portrait width and height.
        if (this.context.getResources().getConfiguration().orientation == 1) {
            scrW = size.x;
            scrH = size.y;
        } else {
            scrW = size.y;
            scrH = size.x;
        }
        int actionSquare = (int) this.context.getResources().getDimension(R.dimen.ppe_action_btn_size);
        int radius = (int) this.context.getResources().getDimension(R.dimen.ppe_action_margin_centre);
        // The number of checked slots chooses which arc layout is built below.
        int numAction = this.actionLayout.countChecked();
        ArrayList<Rect> destRect = new ArrayList<>();
        int scrhW = scrW / 2;
        int scrhH = scrH / 2;
        // Spread the visible action buttons on an arc below the screen centre.
        if (numAction == 2) {
            // Each button sits radius away from the screen centre at an angle measured from
            // straight down. Sine gives the sideways offset and cosine the downward one, and
            // buttons on the left use negative sine. Two buttons use ±18°; three use ±30° and 0°;
            // four use ±45° and ±15°; five use ±60°, ±30° and 0°. For example, with radius 100 and
            // three buttons, the centres land at (cx−50, cy+86), (cx, cy+100) and (cx+50, cy+86).
            // Only left and top of each Rect are used.
            destRect.add(new Rect(((int) ((-((double) radius)) * Math.sin(0.3141592653589793d))) + scrhW, ((int) (((double) radius) * Math.cos(0.3141592653589793d))) + scrhH, 0, 0));
            destRect.add(new Rect(((int) (((double) radius) * Math.sin(0.3141592653589793d))) + scrhW, ((int) (((double) radius) * Math.cos(0.3141592653589793d))) + scrhH, 0, 0));
        } else if (numAction == 3) {
            destRect.add(new Rect(((int) ((-((double) radius)) * Math.sin(0.5235987755982988d))) + scrhW, ((int) (((double) radius) * Math.cos(0.5235987755982988d))) + scrhH, 0, 0));
            destRect.add(new Rect(scrhW, scrhH + radius, 0, 0));
            destRect.add(new Rect(((int) (((double) radius) * Math.sin(0.5235987755982988d))) + scrhW, ((int) (((double) radius) * Math.cos(0.5235987755982988d))) + scrhH, 0, 0));
        } else if (numAction == 4) {
            destRect.add(new Rect(((int) ((-((double) radius)) * Math.sin(0.7853981633974483d))) + scrhW, ((int) (((double) radius) * Math.cos(0.7853981633974483d))) + scrhH, 0, 0));
            destRect.add(new Rect(((int) ((-((double) radius)) * Math.sin(0.2617993877991494d))) + scrhW, ((int) (((double) radius) * Math.cos(0.2617993877991494d))) + scrhH, 0, 0));
            destRect.add(new Rect(((int) (((double) radius) * Math.sin(0.2617993877991494d))) + scrhW, ((int) (((double) radius) * Math.cos(0.2617993877991494d))) + scrhH, 0, 0));
            destRect.add(new Rect(((int) (((double) radius) * Math.sin(0.7853981633974483d))) + scrhW, ((int) (((double) radius) * Math.cos(0.7853981633974483d))) + scrhH, 0, 0));
        } else if (numAction == 5) {
            destRect.add(new Rect(((int) ((-((double) radius)) * Math.sin(1.0471975511965976d))) + scrhW, ((int) (((double) radius) * Math.cos(1.0471975511965976d))) + scrhH, 0, 0));
            destRect.add(new Rect(((int) ((-((double) radius)) * Math.sin(0.5235987755982988d))) + scrhW, ((int) (((double) radius) * Math.cos(0.5235987755982988d))) + scrhH, 0, 0));
            destRect.add(new Rect(scrhW, scrhH + radius, 0, 0));
            destRect.add(new Rect(((int) (((double) radius) * Math.sin(0.5235987755982988d))) + scrhW, ((int) (((double) radius) * Math.cos(0.5235987755982988d))) + scrhH, 0, 0));
            destRect.add(new Rect(((int) (((double) radius) * Math.sin(1.0471975511965976d))) + scrhW, ((int) (((double) radius) * Math.cos(1.0471975511965976d))) + scrhH, 0, 0));
        }
        ArrayList<Animation> listReveal = EdgeAnimations.createRevealAnimations(scrW, scrH, destRect);
        // j counts checked slots only. The n-th checked slot, in the order the slots were added,
        // takes the n-th arc position and the n-th reveal animation; unchecked slots are hidden.
        int j = 0;
        for (int i = 0; i < this.actionLayout.slotViews.size(); i++) {
            if (this.actionLayout.getSlotView(i) != null) {
                if (!this.actionLayout.slotFlags.get(i)) {
                    this.actionLayout.getSlotView(i).clearAnimation();
                    this.actionLayout.getSlotView(i).setVisibility(View.GONE);
                } else {
                    ImageView slotView = this.actionLayout.slotViews.get(i);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(actionSquare, actionSquare);
                    Rect rectNew = destRect.get(j);
                    // The margins are offset by half the button size so that the arc point becomes
                    // the button's centre. For example, a 48 px button at x 590 gets a left margin
                    // of 566.
                    lp.leftMargin = rectNew.left - (actionSquare / 2);
                    lp.topMargin = rectNew.top - (actionSquare / 2);
                    this.actionView.updateViewLayout(slotView, lp);
                    this.actionLayout.getSlotView(i).setVisibility(View.VISIBLE);
                    this.actionLayout.getSlotView(i).startAnimation(listReveal.get(j));
                    j++;
                }
            }
        }
        this.actionView.setVisibility(View.VISIBLE);
        this.listener.slideRight();
    }

    public final void setActionBackground(BitmapDrawable shade) {
        // Background setting 0 keeps the supplied shade. Any other value removes the background
        // and sets it to color 0, which is transparent.
        if (AppSettings.getBackgroundSetting() == 0) {
            this.actionView.setBackground(shade);
            return;
        }
        this.actionView.setBackground(null);
        this.actionView.setBackgroundColor(0);
    }

    public final void setListener(PanelStateListener panelStateListener) {
        this.listener = panelStateListener;
    }
}
