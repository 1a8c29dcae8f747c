/*
 * Loads one contact's details for a numbered position. Given a lookup URI, the constructor queries
 * it and fills the name, phone numbers, emails, a circular thumbnail and a large photo, then
 * records whether the contact was found. The panel colour and the primary number come from
 * settings stored for the same position. The context is held in a static field shared by all
 * instances, so each constructor call replaces it. All loading happens during construction, and
 * the remaining methods only read or set fields.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.prineto.edgescreen2.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ContactInfo {

    private static Context context;

    /**
     * Becomes true only when the URI query returns at least one row.
     */
    private boolean found = false;
    private ContactItem primaryNumber;
    private Bitmap photo;
    private Bitmap largePhoto;
    private String displayName;
    private ArrayList<ContactItem> phones;
    private ArrayList<ContactItem> emails;
    private String rawId;
    private ContentResolver resolver;
    private long contactId;
    private PanelColor color;
    private Uri uri;
    private int position;

    /**
     * Sets only the context, position and colour. Phones, emails and every contact detail stay
     * null, found stays false, and, unlike the other constructor, stored settings are not touched.
     */
    public ContactInfo(Context context, int position) {
        ContactInfo.context = context;
        this.uri = null;
        this.position = position;
        this.color = AppSettings.getPeopleColor(position);
    }

    public ContactInfo(Context context, Uri uri, int position) {
        Log.i("Contact", "Contact Init - uri[" + uri + "]");

        ContactInfo.context = context;
        this.uri = uri;
        this.position = position;
        this.color = AppSettings.getPeopleColor(position);

        this.phones = new ArrayList<>();
        this.emails = new ArrayList<>();

        // A null URI skips every query, so found stays false and the saved URI for this position
        // is cleared below.
        if (this.uri == null) {
            Log.i("Contact", "getAllDetail() - URI is null -> skip");
        } else {
            emails.clear();
            phones.clear();

            boolean foundContact = false;
            resolver = context.getContentResolver();
            final Cursor phoneCursor = resolver.query(this.uri, null, null, null, null);
            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                // The name and id come from the first row only; any further rows are ignored.
                this.displayName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                this.rawId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

                // The order matters. loadPhones reads HAS_PHONE_NUMBER from this cursor, so it
                // runs before close. loadLargePhoto falls back to the thumbnail, so loadPhoto must
                // run before it.
                loadPhones(phoneCursor);
                loadEmails();
                phoneCursor.close();
                loadPhoto();
                loadLargePhoto();

                Log.i("Contact", "__getAllDetail - contactName = [" + this.displayName + "]");

                foundContact = true;
            } else if (phoneCursor != null) {
                phoneCursor.close();
            }
            this.found = foundContact;
        }

        // Any failed lookup, including a null URI, erases the saved URI for this position.
        if (!this.found) {
            AppSettings.setPeopleUri(position, null);
        }

        // Set from the saved default even when the contact was not found. It gets item type 0 and
        // the label "number", like the other phone entries.
        String primaryNumber = AppSettings.getDefaultPhone(position);
        if (primaryNumber != null) {
            this.primaryNumber = new ContactItem(0, "number", primaryNumber);
        }
    }

    // Load contact phones
    private void loadPhones(Cursor phoneCursor) {
        Cursor c;
        ContactItem contactItem;
        // The column is a string such as "1". A value of 0 skips the query and leaves phones
        // empty, and parseInt throws NumberFormatException on a null or non-numeric value.
        if (Integer.parseInt(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))) > 0) {
            // Selects phone rows whose CONTACT_ID equals rawId, passed as a bound argument.
            c = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + " = ?", new String[]{rawId}, null);

            while (c.moveToNext()) {
                final String number = c
                        .getString(c
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                final int numberType = c
                        .getInt(c
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                // Gives the localized name of a standard type; a custom type gets the empty label
                // passed as the last argument.
                final String phoneType = (String) ContactsContract.CommonDataKinds.Phone
                        .getTypeLabel(context.getResources(), numberType, "");
                Log.i("Contact", phoneType + " phone: " + number);
                // Item type 0 marks a phone entry; its label is the phone type's label.
                contactItem = new ContactItem(0, phoneType, number);
                phones.add(contactItem);
            }
            c.close();
        }
    }

    // Load contact emails
    private void loadEmails() {
        final Cursor emailCursor = resolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID
                        + " = ?", new String[]{rawId}, null);
        while (emailCursor.moveToNext()) {
            final String email = emailCursor
                    .getString(emailCursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

            final int emailType = emailCursor
                    .getInt(emailCursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));

            // The type label only goes to the log. Each stored item gets type 1 and the fixed
            // label "Email".
            final String emailTypeStr = (String) ContactsContract.CommonDataKinds.Email
                    .getTypeLabel(context.getResources(), emailType, "");
            Log.i("Contact", emailTypeStr + " email: " + email);

            ContactItem contactItem = new ContactItem(1, "Email", email);
            emails.add(contactItem);
        }
        emailCursor.close();
    }

    private void loadPhoto() {
        Bitmap bitmap = null;
        final InputStream photoDataStream;
        try {
            // Opens the thumbnail stream, which is null when the contact has no photo.
            photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
            if (photoDataStream != null) {
                Log.i("Contact", "getPhoto() - Have contact photo");
                bitmap = BitmapFactory.decodeStream(photoDataStream);
                // The target edge is 1.5 times the image dimension, truncated. For example, 64.5
                // px gives 96.75, which becomes 96.
                int edgeW = (int) (context.getResources().getDimension(R.dimen.ppe_img_size) * 1.5f);

                Bitmap bmp = bitmap;
                // Rescales without filtering to an edgeW square, so a non-square photo is
                // stretched.
                if (bmp.getWidth() != edgeW || bmp.getHeight() != edgeW)
                    bmp = Bitmap.createScaledBitmap(bmp, edgeW, edgeW, false);

                // Crop the photo into a circle
                Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);

                final Paint paint = new Paint();
                final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                // Clears the output to transparent so pixels outside the circle stay transparent.
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(Color.parseColor("#BAB399"));
                // The centre is the integer half plus 0.7 and the radius is the half plus 0.1. For
                // 96 px, that gives centre (48.7, 48.7) and radius 48.1, so the circle spans 0.6
                // to 96.8 and is cut off at the right and bottom edges.
                canvas.drawCircle(bmp.getWidth() / 2 + 0.7f, bmp.getHeight() / 2 + 0.7f,
                        bmp.getWidth() / 2 + 0.1f
                        , paint);

                // SRC_IN keeps photo pixels only where the circle has alpha, so the circle's own
                // colour never appears.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bmp, rect, rect, paint);

                bitmap = output;

                this.photo = bitmap;
                photoDataStream.close();
            } else {
                Log.i("Contact", "getPhoto() - No contact photo");
                this.photo = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadLargePhoto() {
        Bitmap bitmap;
        final InputStream photoDataStream;
        try {
            // The true argument asks for the high-resolution photo where one exists. This photo is
            // neither scaled nor cropped.
            photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri, true);
            if (photoDataStream != null) {
                Log.i("Contact", "getLargePhoto() - Have contact large photo");
                bitmap = BitmapFactory.decodeStream(photoDataStream);
                this.largePhoto = bitmap;
                photoDataStream.close();
            } else {
                Log.i("Contact", "getLargePhoto() - No contact large photo -> return thumbnail photo");
                // Falls back to the circular thumbnail, which may itself be null.
                this.largePhoto = this.photo;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final ContactItem getPrimaryNumber() {
        return this.primaryNumber;
    }

    /**
     * The int value widens to long and sets the same field as the long overload.
     */
    public final void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public final void setContactId(long l) {
        this.contactId = l;
    }

    public final ArrayList<ContactItem> getPhones() {
        return this.phones;
    }

    public final ArrayList<ContactItem> getEmails() {
        return this.emails;
    }

    public final Bitmap getPhoto() {
        return this.photo;
    }

    public final Bitmap getLargePhoto() {
        return this.largePhoto;
    }

    public final PanelColor getColor() {
        return this.color;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getUriString() {
        // Returns null for an instance made without a URI.
        return (uri != null ? this.uri.toString() : null);
    }

    /**
     * Set only through setContactId, never from the lookup, so it stays 0 until that is called.
     */
    public final long getContactId() {
        return this.contactId;
    }

    public final boolean isFound() {
        return found;
    }
}
