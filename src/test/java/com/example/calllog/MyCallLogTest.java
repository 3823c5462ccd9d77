/*
 * Checks MyCallLog.missCallLog against a call log held by a test content provider. It inserts 120
 * calls numbered 5551 to 555120 with dates i*1000, making every tenth call outgoing. That leaves
 * 108 missed calls, of which the newest 100 must come back newest first.
 */
package com.example.calllog;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.android.providers.DeviceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCallLogTest {

    @Test
    public void missCallLogGivesTheHundredNewestMissedCallsNewestFirst() {
        Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY + ";" + CallLog.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 1; i <= 120; i++) {
            ContentValues call = new ContentValues();
            call.put(CallLog.Calls.NUMBER, "555" + i);
            call.put(CallLog.Calls.DATE, i * 1000L);
            call.put(CallLog.Calls.TYPE, i % 10 == 0 ? CallLog.Calls.OUTGOING_TYPE : CallLog.Calls.MISSED_TYPE);
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        }
        List<MissCallLog> missed = MyCallLog.missCallLog(context);
        assertEquals(100, missed.size());
        // The newest call, 555120, is outgoing, so 555119 comes first. Counting back over the 108
        // missed calls, the hundredth is 5559, because 5551 to 5558 fall past the limit.
        assertEquals("555119", missed.get(0).getNumber());
        assertEquals(119000, missed.get(0).getDate());
        assertEquals("555118", missed.get(1).getNumber());
        assertEquals("5559", missed.get(99).getNumber());
    }
}
