/*
 * Runs the reminder flow through Robolectric from scheduling to the user's choice.
 * CallReminder.setReminder schedules an alarm. Firing that alarm's PendingIntent posts a
 * notification whose custom view has call and snooze buttons. A boot broadcast rearms the stored
 * reminders. fireReminder sends the next scheduled alarm, idles the main looper so the receivers
 * run, and inflates the posted notification so tests can read its text and click its buttons.
 * DeviceProvider is registered before each test, so contacts and call-log queries made while
 * handling a reminder reach its in-memory tables.
 */
package com.zensatia.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.providers.DeviceProvider;
import com.database.AlarmReminder;
import com.database.DatabaseHandler;
import com.ralsatro.lollipop.call.screen.R;
import com.ralsatro.lollipop.call.screen.TopBannerCallService;
import com.zensatia.callerid.CallReminder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's getNextScheduledAlarm removes the alarm it returns from this shadow's list,
     * whereas peekNextScheduledAlarm leaves it in place.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void registerProviders() {
        // The two authorities are joined with ';' so that one provider instance is registered
        // under both.
        Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY + ";" + CallLog.AUTHORITY);
    }

    /** Fires the next scheduled alarm and returns the view of the notification it posts. */
    private View fireReminder(int id) throws Exception {
        // Sending the alarm's PendingIntent delivers its broadcast as if the alarm had gone off,
        // and it also takes that alarm off the shadow list.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(notifications).getNotification(id);
        // Applying the RemoteViews builds a real view tree, which is what lets findViewById and
        // performClick work on the notification's layout.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void firedReminderPostsItsNotificationAndCallDials() throws Exception {
        CallReminder.setReminder(app, 0, "5551234", System.currentTimeMillis() + 1000);
        View view = fireReminder(0);
        // Once fired, the reminder's row is expected to be gone from the database.
        assertTrue(new DatabaseHandler(app).getAllAlarmReminders().isEmpty());
        assertEquals("Reminder 5551234", text(view, R.id.notification_text));
        assertEquals("Snooze", text(view, R.id.snooze));

        // Clicking call is expected to start an ACTION_CALL to the stored number, cancel
        // notification 0 and broadcast ACTION_CLOSE_SYSTEM_DIALOGS as the last broadcast sent.
        view.findViewById(R.id.call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getDataString());
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS,
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        // the id is free again and a reminder for another number takes it
        CallReminder.setReminder(app, 0, "5559999", System.currentTimeMillis() + 1000);
        fireReminder(0).findViewById(R.id.call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:5559999", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void snoozeSetsANewReminderAfterTheChosenMinutes() throws Exception {
        // The snooze length is stored as the string "30" and read as minutes. Both the new alarm
        // time and the toast text depend on it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("snooze", "30").commit();
        // A separate row under id 0 sits beside the reminder under test. The snooze checks look
        // only at id 1.
        new DatabaseHandler(app).addReminder(0, "5550000", 1);
        CallReminder.setReminder(app, 1, "5551234", System.currentTimeMillis() + 1000);
        View view = fireReminder(1);
        // The timestamp is taken after firing and just before the click. The new reminder time
        // should therefore be at most one second past before + 1,800,000 ms (30 * 60 * 1000).
        long before = System.currentTimeMillis();
        view.findViewById(R.id.snooze).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(notifications).getNotification(1));
        List<AlarmReminder> snoozed = new DatabaseHandler(app).getCallReminder(1);
        assertEquals("5551234", snoozed.get(0).getIncommingNumber());
        assertTrue(snoozed.get(0).getTime() - before - 30 * 60 * 1000 < 1000);
        // The stored time and the rescheduled alarm's trigger must match exactly.
        assertEquals(snoozed.get(0).getTime(), alarms.getNextScheduledAlarm().getTriggerAtMs());
        assertEquals("Snooze for 30 mins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bootStartsTheServiceAndRearmsEveryReminderOnce() {
        DatabaseHandler db = new DatabaseHandler(app);
        db.addReminder(0, "5551234", 5000);
        db.addReminder(1, "5559999", 6000);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TopBannerCallService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Rearming keeps the rows, so both are still stored after boot.
        assertEquals(2, db.getAllAlarmReminders().size());
        // There are exactly two alarms, one per row, which is what "once" in the test name means.
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Each call takes an alarm off the shadow list, so these two lines expect the 5000 alarm
        // first and the 6000 alarm second.
        assertEquals(5000, alarms.getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(6000, alarms.getNextScheduledAlarm().getTriggerAtMs());
    }
}
