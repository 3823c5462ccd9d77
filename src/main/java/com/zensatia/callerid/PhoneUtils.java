/*
 * Resolves a caller's display name through the contacts phone-lookup filter, and answers or ends
 * calls through TelecomManager. All methods are static and keep no state.
 */
package com.zensatia.callerid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;

/**
 * Contact lookups and call control for the incoming-call banner.
 */
@SuppressLint({"NewApi", "MissingPermission"})
public class PhoneUtils {

	/**
	 * Returns the contact name stored for the number, or "Unknown Person" when no contact matches.
	 */
	public static String getCallerName(Context context, String number) {
		String name = "Unknown Person";
		// The number is URI-encoded and appended to the filter URI so the provider matches it
		// against stored numbers; only the first matching row's name is used.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);
		// A null cursor or an empty result leaves the default name in place.
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				name = cursor.getString(0);
			}
			cursor.close();
		}
		return name;
	}

	/** Answers the ringing call. */
	public static void handleClick(Context context) {
		((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).acceptRingingCall();
	}

	/** Ends the ringing or current call. */
	public static void killCall(Context context) {
		((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
	}
}
