/*
 * Reads missed calls from the system call log through the content resolver, fetching only the
 * type, number, date and cached-name columns. missCallLog returns the 100 newest missed calls as a
 * list, newest first. missCallNumberNotRepeated keeps only calls after a given date and folds them
 * into one entry per number, with ntimes counting that number's calls. Both methods close their
 * cursor in a finally block.
 */
package com.example.calllog;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCallLog {

	public static ArrayList<MissCallLog> missCallLog(Context context) {
		ArrayList<MissCallLog> missCallList = new ArrayList<MissCallLog>();
		Cursor cur = null;
		String[] projection = new String[] { Calls.TYPE, Calls.NUMBER,
				Calls.DATE, Calls.CACHED_NAME };
		String selection = Calls.TYPE + "=" + Calls.MISSED_TYPE;
		// LIMIT 100 is added to the sort-order string, which caps the query at the 100 most recent
		// matching rows.
		cur = context.getContentResolver().query(Calls.CONTENT_URI, projection,
				selection, null, Calls.DATE + " DESC LIMIT 100");
		try {
			// An empty cursor skips the loop and yields an empty list.
			if (cur.moveToFirst()) {
				// Column indexes are looked up once before the loop, not for each row.
				int nameCol = cur.getColumnIndex(Calls.CACHED_NAME);
				int numberCol = cur.getColumnIndex(Calls.NUMBER);
				int typeCol = cur.getColumnIndex(Calls.TYPE);
				int dateCol = cur.getColumnIndex(Calls.DATE);
				do {

					missCallList.add(new MissCallLog(cur.getString(nameCol),
							cur.getString(numberCol), cur.getLong(dateCol),
							cur.getString(typeCol)));

				} while (cur.moveToNext());
			}
		} finally {
			cur.close();
		}
		return missCallList;

	}

	/**
	 * 
	 * method of retrieving the miscall Number that are not repeated,
	 * counting how often each number called after the given date
	 * 
	 * @param context
	 * @param maxDate only calls newer than this date are counted
	 * @return missed calls keyed by number
	 */
	public static HashMap<String, MissCallLog> missCallNumberNotRepeated(
			Context context, long maxDate) {
		// retrieving the misscall Log
		HashMap<String, MissCallLog> list = new HashMap<String, MissCallLog>();

		Cursor cur = null;
		String[] projection = new String[] { Calls.TYPE, Calls.NUMBER,
				Calls.DATE, Calls.CACHED_NAME };
		String selection = Calls.TYPE + "=" + Calls.MISSED_TYPE
						+ " and " + Calls.DATE + ">" + maxDate;
		// The 100-row limit is applied before grouping, so at most 100 calls in total are counted
		// across all numbers.
		cur = context.getContentResolver().query(Calls.CONTENT_URI, projection,
				selection, null, Calls.DATE + " DESC LIMIT 100");
		
		try {
			if (cur.moveToFirst()) {
				int nameCol = cur.getColumnIndex(Calls.CACHED_NAME);
				int numberCol = cur.getColumnIndex(Calls.NUMBER);
				int typeCol = cur.getColumnIndex(Calls.TYPE);
				int dateCol = cur.getColumnIndex(Calls.DATE);
				MissCallLog miscallNumber;
				do {

					// Rows arrive newest first, so the first row seen for a number fixes that
					// entry's name and date. For calls from A, B, A the result is A with ntimes 2
					// and B with ntimes 1.
					miscallNumber = list.get(cur.getString(numberCol));
					if (miscallNumber == null) {
						miscallNumber = new MissCallLog(
								cur.getString(nameCol),
								cur.getString(numberCol), cur.getLong(dateCol),
								cur.getString(typeCol));
						miscallNumber.setNtimes(1);
					} else {
						miscallNumber.setNtimes(miscallNumber.getNtimes() + 1);
					}
					list.put(cur.getString(numberCol), miscallNumber);

				} while (cur.moveToNext());

			}
		} finally {
			cur.close();
		}

		
		// A HashMap keeps no date order, so callers that need recency must sort the entries
		// themselves.
		return list;

	}

}
