/*
 * Tests CallReminder's static helpers and the Alarm helper against real DatabaseHandler storage
 * and Robolectric's ShadowAlarmManager. setReminder must store one row and schedule an alarm whose
 * intent targets AlarmReceiver with the id as an extra. getUniqueForAlarm must return the smallest
 * id missing from the table. cancelReminder must drop every row of one id. The Alarm tests cover a
 * daily repeat, a snooze delay with its toast, and cancelling by an explicit id versus the alarm's
 * current id.
 */
package com.zensatia.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.database.AlarmReminder;
import com.database.DatabaseHandler;
import com.zensatia.broadcast.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallReminderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void setReminderStoresTheRecordAndSchedulesItsAlarm() {
        long time = System.currentTimeMillis() + CallReminderWindow.oneHour;
        CallReminder.setReminder(context, 3, "5551234", time);

        List<AlarmReminder> stored = new DatabaseHandler(context).getCallReminder(3);
        assertEquals(1, stored.size());
        assertEquals("5551234", stored.get(0).getIncommingNumber());
        assertEquals(time, stored.get(0).getTime());

        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(time, alarm.getTriggerAtMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The default of -1 makes a missing id extra fail instead of passing as 0.
        assertEquals(3, shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", -1));
    }

    @Test
    public void uniqueIdIsTheSmallestFreeOne() {
        assertEquals(0, CallReminder.getUniqueForAlarm(context));
        DatabaseHandler db = new DatabaseHandler(context);
        // Ids 3, 0 and 1 are inserted out of order. The expected answer is 2, the first gap, and
        // not 4, the largest plus one.
        db.addReminder(3, "1", 1);
        db.addReminder(0, "1", 1);
        db.addReminder(1, "1", 1);
        assertEquals(2, CallReminder.getUniqueForAlarm(context));
    }

    @Test
    public void cancelReminderRemovesEveryRowOfItsId() {
        DatabaseHandler db = new DatabaseHandler(context);
        // Id 4 has two rows and id 5 has one. After cancelling 4, only id 5's row should remain,
        // giving a count of 1.
        db.addReminder(4, "1", 1);
        db.addReminder(4, "2", 2);
        db.addReminder(5, "3", 3);
        CallReminder.cancelReminder(context, 4);
        assertTrue(db.getCallReminder(4).isEmpty());
        assertEquals(1, db.getAllAlarmReminders().size());
    }

    // the alarm helper

    @Test
    public void dailyAlarmInThePastStartsTomorrow() {
        Calendar past = Calendar.getInstance();
        past.add(Calendar.HOUR, -1);
        // The calendar is one hour in the past. The first trigger is expected one INTERVAL_DAY
        // (86,400,000 ms) later, repeating daily. A time in the future is kept as given.
        new Alarm(context).setAlarm(past);
        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(past.getTimeInMillis() + AlarmManager.INTERVAL_DAY, alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        Calendar future = Calendar.getInstance();
        future.add(Calendar.HOUR, 1);
        new Alarm(context).setAlarm(future);
        assertEquals(future.getTimeInMillis(), alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void snoozeAndCancelUseTheAlarmsId() {
        Alarm alarm = new Alarm(context);
        alarm.setAlarmId(7);
        long before = System.currentTimeMillis();
        // The snooze is taken with id 7 and is expected 300,000 ms (5 * 60 * 1000) after before,
        // within a second. The peek leaves the alarm scheduled.
        alarm.setSnooze(5);
        long at = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(at - before - 5 * 60 * 1000 < 1000);
        assertEquals("snooze for 5 min", ShadowToast.getTextOfLatestToast());
        alarm.setAlarmId(8);
        // With the id switched to 8, a one-shot alarm is added at at + 1, so two alarms now exist.
        alarm.setAlarmOnce(at + 1);
        // Cancelling id 7 should remove only the snooze alarm, leaving the id 8 alarm as the next
        // one.
        alarm.cancelAlarm(7);
        assertEquals(at + 1, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        // With no argument, cancelAlarm uses the current id, 8, which empties the list.
        alarm.cancelAlarm();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
