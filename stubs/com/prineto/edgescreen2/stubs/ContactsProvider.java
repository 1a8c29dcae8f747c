package com.prineto.edgescreen2.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Stand-in for the device's contacts provider (authority com.android.contacts), which the
 * Robolectric host lacks. It answers the queries the app makes: a contact URI gives its row
 * (_id, display_name, has_phone_number); the phone and e-mail tables give the rows whose
 * contact_id equals the selection argument; a contact's photo directory gives the image added for
 * it, if any. The rows are the ones a test or the start adds after install().
 */
public class ContactsProvider extends ContentProvider {
    private static final List<Object[]> contacts = new ArrayList<>();
    private static final List<Object[]> phones = new ArrayList<>();
    private static final List<Object[]> emails = new ArrayList<>();
    private static final List<Object[]> photos = new ArrayList<>();

    /** Registers the provider for this run, with no rows. */
    public static void install() {
        contacts.clear();
        phones.clear();
        emails.clear();
        photos.clear();
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact and returns its URI, as the contact picker gives it. */
    public static Uri addContact(String name) {
        long id = contacts.size() + 1;
        contacts.add(new Object[]{id, name});
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    }

    /** type is one of ContactsContract.CommonDataKinds.Phone's TYPE_ values. */
    public static void addPhone(Uri contact, int type, String number) {
        phones.add(new Object[]{ContentUris.parseId(contact), number, type});
    }

    public static void addEmail(Uri contact, String address) {
        emails.add(new Object[]{ContentUris.parseId(contact), address, ContactsContract.CommonDataKinds.Email.TYPE_HOME});
    }

    /** image is the encoded picture, as a PNG or JPEG file holds it. */
    public static void addPhoto(Uri contact, byte[] image) {
        photos.add(new Object[]{ContentUris.parseId(contact), image});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 2 && path.get(0).equals("contacts")) {
            // Ignores projection and sortOrder; the real provider returns only the requested
            // columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
            long id = Long.parseLong(path.get(1));
            for (Object[] contact : contacts) {
                if (contact[0].equals(id)) {
                    cursor.addRow(new Object[]{id, contact[1], countOf(phones, id) > 0 ? "1" : "0"});
                }
            }
            return cursor;
        }
        if (path.size() == 2 && path.get(0).equals("data") && (path.get(1).equals("phones") || path.get(1).equals("emails"))) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"contact_id", "data1", "data2"});
            // Only selectionArgs[0] is read and the selection text is ignored, unlike the real
            // provider, which applies it.
            long id = Long.parseLong(selectionArgs[0]);
            for (Object[] row : path.get(1).equals("phones") ? phones : emails) {
                if (row[0].equals(id)) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
        // a contact's photo, path contacts/<id>/photo
        MatrixCursor cursor = new MatrixCursor(new String[]{"data15"});
        for (Object[] photo : photos) {
            if (path.size() == 3 && photo[0].equals(Long.parseLong(path.get(1)))) {
                cursor.addRow(new Object[]{photo[1]});
            }
        }
        return cursor;
    }

    private static int countOf(List<Object[]> rows, long id) {
        int count = 0;
        for (Object[] row : rows) {
            if (row[0].equals(id)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Null here; the real provider gives each URI's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
