/*
 * Stand-in for the device's contacts provider (authority com.android.contacts) and call-log
 * provider (authority call_log), which belong to the phone and not to this app. One in-memory
 * SQLite database serves the rows its caller inserts:
 * - insert into ContactsContract.Contacts.CONTENT_URI with Contacts.DISPLAY_NAME, PhoneLookup.NUMBER
 *   and, optionally, the photo bytes under Contacts.Photo.PHOTO;
 * - PhoneLookup.CONTENT_FILTER_URI/<number> finds the contacts whose number matches
 *   (PhoneNumberUtils.compare), .../contacts/<id>/photo gives a contact's photo;
 * - CallLog.Calls.CONTENT_URI inserts and queries calls, honouring projection, selection and sort order.
 * Tests register it with Robolectric.setupContentProvider(DeviceProvider.class,
 * ContactsContract.AUTHORITY + ";" + CallLog.AUTHORITY).
 */
package com.android.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;

import java.util.List;

public class DeviceProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, " + Contacts.DISPLAY_NAME + " TEXT, "
                        + PhoneLookup.NUMBER + " TEXT, " + Contacts.Photo.PHOTO + " BLOB)");
                db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, " + CallLog.Calls.NUMBER + " TEXT, "
                        + CallLog.Calls.DATE + " INTEGER, " + CallLog.Calls.TYPE + " INTEGER, "
                        + CallLog.Calls.CACHED_NAME + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    private static boolean isCallLog(Uri uri) {
        return CallLog.AUTHORITY.equals(uri.getAuthority());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(isCallLog(uri) ? "calls" : "contacts", null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isCallLog(uri)) {
            return db.query("calls", projection, selection, selectionArgs, null, null, sortOrder);
        }
        List<String> path = uri.getPathSegments();
        if (path.size() == 3 && path.get(2).equals(Contacts.Photo.CONTENT_DIRECTORY)) {
            return db.query("contacts", new String[] {Contacts.Photo.PHOTO}, "_id = ? AND "
                    + Contacts.Photo.PHOTO + " IS NOT NULL", new String[] {path.get(1)}, null, null, null);
        }
        // PhoneLookup: .../phone_lookup/<number>
        String number = uri.getLastPathSegment();
        MatrixCursor result = new MatrixCursor(projection);
        Cursor all = db.query("contacts", null, null, null, null, null, "_id");
        while (all.moveToNext()) {
            if (PhoneNumberUtils.compare(number, all.getString(all.getColumnIndex(PhoneLookup.NUMBER)))) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = all.getString(all.getColumnIndex(projection[i]));
                }
                result.addRow(row);
            }
        }
        all.close();
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, whereas the real contacts and call-log providers report MIME
        // types.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and reports 0 rows, whereas the real providers remove the matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports 0 rows, whereas the real providers update the matching rows.
        return 0;
    }
}
