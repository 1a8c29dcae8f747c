/*
 * Builds the display model for one quick action. From the action type, the constructor picks a
 * localized label, a small icon and a larger action image. Each comes from a bundled resource or
 * from an installed app's icon, read through the package manager. All values are fixed during
 * construction, and afterward they are only read through the getters.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;

import com.prineto.edgescreen2.R;

public final class ActionItem {

    /**
     * Used only for resource lookups while the constructor runs.
     */
    private Context context;

    private Bitmap actionImage;
    private Bitmap icon;
    private String label;
    private ActionType type;

    /**
     * A null actionType makes the enum switch throw a NullPointerException. TYPE_MAX matches no
     * case, so label, icon and actionImage all stay null for it.
     */
    public ActionItem(Context context, ActionType actionType) {
        this.context = context;
        this.type = actionType;

        // Holds the result of the first two cases before it is copied into the field.
        Bitmap icon;
        // The bundled drawables are BitmapDrawables and are cast; an app's icon may be any kind of
        // drawable and is drawn into a bitmap.
        switch (this.type) {
            // If the calendar app is not installed, the lookup throws NameNotFoundException and
            // the icon falls back to the bundled calendar icon. The bundled icon must be a bitmap
            // drawable, or the cast throws.
            case CALENDAR_CREATE:
                this.label = context.getString(R.string.create_calendar);
                try {
                    icon = EsUtil.drawableToBitmap(context.getPackageManager()
                            .getApplicationIcon("com.android.calendar"));
                } catch (PackageManager.NameNotFoundException e) {
                    icon = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.app_icon_calendar)).getBitmap();
                }
                this.icon = icon;
                this.actionImage = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.action_img_calendar_create)).getBitmap();
                break;
            case CONTACT_CREATE:
                // Starts as null, so if the contacts app is missing the catch does nothing and
                // getIcon() returns null for this action.
                icon = null;
                this.label = context.getString(R.string.create_contacts);
                try {
                    icon = EsUtil.drawableToBitmap(context.getPackageManager()
                            .getApplicationIcon("com.android.contacts"));
                } catch (PackageManager.NameNotFoundException e) {
                }
                this.icon = icon;
                this.actionImage = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.action_img_contact_create)).getBitmap();
                break;
            // Alarm and timer share the bundled clock icon and differ only in label and action
            // image.
            case CLOCK_ALARM:
                this.label = context.getString(R.string.add_alarm);
                this.icon = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.app_icon_clock)).getBitmap();
                this.actionImage = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.action_img_clock_arlarm)).getBitmap();
                break;
            case CLOCK_TIMER:
                this.label = context.getString(R.string.timer);
                this.icon = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.app_icon_clock)).getBitmap();
                this.actionImage = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.action_img_clock_timer)).getBitmap();
                break;
            // The icon is the launcher icon and the action image is the phone app's icon. If that
            // app is missing, actionImage stays null. Both the try and the catch end in break, so
            // control never falls into PHONE_USE_KEYPAD.
            case PHONE_MAKE_CALL:
                this.label = context.getString(R.string.maek_calls);
                this.icon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_launcher)).getBitmap();
                try {
                    this.actionImage = EsUtil.drawableToBitmap(context.getPackageManager().getApplicationIcon("com.android.phone"));
                    break;
                } catch (PackageManager.NameNotFoundException e) {
                    break;
                }
            // Keypad and call-log actions take their icon from the phone app. If it is missing,
            // the icon stays null, while the action image always comes from bundled resources.
            case PHONE_USE_KEYPAD:
                this.label = context.getString(R.string.use_keypad);
                try {
                    this.icon = EsUtil.drawableToBitmap(context.getPackageManager()
                            .getApplicationIcon("com.android.phone"));
                } catch (PackageManager.NameNotFoundException e) {
                }
                this.actionImage = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.action_img_phone_keypad)).getBitmap();
                break;
            case PHONE_CALL_LOGS:
                this.label = context.getString(R.string.view_log);
                try {
                    this.icon = EsUtil.drawableToBitmap(context.getPackageManager()
                            .getApplicationIcon("com.android.phone"));
                } catch (PackageManager.NameNotFoundException e) {
                }
                this.actionImage = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.action_img_phone_call_log)).getBitmap();
                break;
            // The icon is the messaging app's icon, or null if that package is not installed.
            case SMS_COMPOSE:
                this.label = context.getString(R.string.compose_message);
                try {
                    this.icon = EsUtil.drawableToBitmap(context.getPackageManager().getApplicationIcon("com.android.mms"));
                } catch (PackageManager.NameNotFoundException e) {
                }
                this.actionImage = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.action_img_sms_compose)).getBitmap();
                break;
            // Same pattern as PHONE_MAKE_CALL: launcher icon, phone-app image, null image if the
            // phone app is missing, and a break on both paths.
            case SMS_SEND_TO:
                this.label = context.getString(R.string.send_message);
                this.icon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_launcher)).getBitmap();
                try {
                    this.actionImage = EsUtil.drawableToBitmap(context.getPackageManager().getApplicationIcon("com.android.phone"));
                    break;
                } catch (PackageManager.NameNotFoundException e) {
                    break;
                }
            // Viber and WhatsApp actions use only bundled resources, so no package lookup can fail
            // here.
            case VIBER_TO:
                this.label = context.getString(R.string.viber_to);
                this.icon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_launcher)).getBitmap();
                this.actionImage = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.action_img_viber)).getBitmap();
                break;
            case WHAT_APPS_TO:
                this.label = context.getString(R.string.whatapps_to);
                this.icon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_launcher)).getBitmap();
                this.actionImage = ((BitmapDrawable) ContextCompat.getDrawable(this.context, R.drawable.action_img_whatsapp)).getBitmap();
                break;
        }
    }

    /**
     * May return null for the actions whose icon comes from an app that is not installed.
     */
    public final Bitmap getIcon() {
        return this.icon;
    }

    /**
     * May return null for PHONE_MAKE_CALL and SMS_SEND_TO when the phone app is missing.
     */
    public final Bitmap getActionImage() {
        return this.actionImage;
    }

    public final String getLabel() {
        return this.label;
    }

    public final ActionType getType() {
        return this.type;
    }

}
