/*
 * Tests TopBannerCallService by driving call states through the shadow TelephonyManager, then
 * inspecting the outcome. The checks cover the service's added windows, spoken text, stream
 * volumes and ringer mode, TelecomManager counters, stored reminders and alarms. Before each test
 * a provider holds one contact, Alice at 5551234, a launcher task is set on top, and an
 * accelerometer is registered. The service is then created and started with its speech engine
 * reported ready. The tests cover the banner, the spoken announcement, and the missed-call head
 * and reminder windows.
 */
package com.ralsatro.lollipop.call.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.speech.tts.TextToSpeech;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.TextView;

import com.android.providers.DeviceProvider;
import com.database.AlarmReminder;
import com.database.DatabaseHandler;
import com.zensatia.callerid.CallReminderWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TopBannerCallServiceTest.RecordingTelecomManager.class)
public class TopBannerCallServiceTest {

    /** Counts the calls answered and ended through the platform. */
    @Implements(TelecomManager.class)
    public static class RecordingTelecomManager extends ShadowTelecomManager {
        /**
         * Static counters outlive any one shadow instance, so startService resets both before each
         * test to keep counts per test.
         */
        static int accepted;
        static int ended;

        /**
         * Each replaced method only counts, so answering and ending can be checked without a real
         * call.
         */
        @Implementation
        protected void acceptRingingCall() {
            accepted++;
        }

        @Implementation
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private TopBannerCallService service;

    @Before
    public void startService() {
        RecordingTelecomManager.accepted = RecordingTelecomManager.ended = 0;
        Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY + ";" + CallLog.AUTHORITY);
        ContentValues alice = new ContentValues();
        alice.put(Contacts.DISPLAY_NAME, "Alice");
        // Inserted so lookups of 5551234 find Alice, while other numbers, such as 5559999, find no
        // contact.
        alice.put(ContactsContract.PhoneLookup.NUMBER, "5551234");
        app.getContentResolver().insert(Contacts.CONTENT_URI, alice);

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.launcher", "com.example.launcher.Home");
        // Sets a launcher activity as the only running task, the state the banner tests start
        // from.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The shake test later sends its reading through this same sensor, found with
        // getDefaultSensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

        // The service is created and started as the platform would do it. The speech engine's init
        // listener is then called with SUCCESS by hand, so speaking works with no real engine.
        service = Robolectric.buildService(TopBannerCallService.class).create().startCommand(0, 1).get();
        shadowOf(service.textSpeech1).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /**
     * Setting the shadow's call state notifies the service's registered PhoneStateListener with
     * the state and number at once, so most assertions follow without idling.
     */
    private void callState(int state, String number) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, number);
    }

    /** Runs what the main looper has due within 20 ms; not while an announcement repeats. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private List<View> windows() {
        // The service's window manager is unwrapped to its Robolectric shadow, whose list holds
        // every view added and not yet removed, in order of adding.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private View banner() {
        List<View> views = windows();
        // Fails unless exactly one window is shown, so a stale window left behind also fails the
        // test.
        assertEquals(1, views.size());
        return views.get(0);
    }

    private void announcer(boolean on, boolean ringtone, String message) {
        // commit writes synchronously, so the service reads the new values when the next call
        // state arrives.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("callAnnouncer", on)
                .putBoolean("ringtone", ringtone).putString("textMessage", message).commit();
    }

    private void volumes(int ring, int music) {
        audio.setStreamVolume(AudioManager.STREAM_RING, ring, 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, music, 0);
    }

    private void assertVolumes(int ring, int music) {
        assertEquals(ring, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(music, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private String lastSpoken() {
        return shadowOf(service.textSpeech1).getLastSpokenText();
    }

    // the banner

    @Test
    public void ringingShowsTheBannerWithTheContactOrNumberAndIdleRemovesIt() {
        announcer(false, false, "");
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        idle();
        View banner = banner();
        TextView name = (TextView) banner.findViewById(R.id.number);
        assertEquals("Alice", name.getText().toString());
        // With no theme stored, theme index 0 applies, so the name shows numberTextColorList[0].
        assertEquals(Color.parseColor(ThemeActivity.numberTextColorList[0]), name.getCurrentTextColor());
        // Position unset or "0" places the banner at the top; "1", set below, places it at the
        // bottom.
        assertEquals(Gravity.TOP, ((WindowManager.LayoutParams) banner.getLayoutParams()).gravity);
        callState(TelephonyManager.CALL_STATE_IDLE, "5551234");
        // IDLE removes the banner synchronously, with no idling needed.
        assertFalse(windows().contains(banner));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("Position", "1").commit();
        callState(TelephonyManager.CALL_STATE_RINGING, "5559999");
        // The last-added window is taken, since the unanswered first call may leave another window
        // listed. An unmatched number is shown as it is.
        banner = windows().get(windows().size() - 1);
        assertEquals("5559999", ((TextView) banner.findViewById(R.id.number)).getText().toString());
        assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void outgoingCallsAndRingsWithoutAnnouncementKeepTheVolumesAndLaterRingsShowTheBanner() {
        announcer(false, false, "");
        volumes(2, 1);
        // the platform gives the dialled number at OFFHOOK and IDLE of an outgoing call
        PhoneStateListener listener = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).getListener();
        // An outgoing call reaches OFFHOOK without RINGING, and the volumes must stay at 2 and 1.
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "5550000");
        assertVolumes(2, 1);
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "5550000");

        // no task is visible to the app, as on Android 5 and later
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        volumes(4, 3);
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // A full second of posted work runs before the banner is checked, so a banner added later
        // than the 20 ms idle would still be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Alice", ((TextView) banner().findViewById(R.id.number)).getText().toString());
        callState(TelephonyManager.CALL_STATE_OFFHOOK, "5551234");
        // With the announcer off, answering leaves ring 4 and music 3 untouched.
        assertVolumes(4, 3);
    }

    @Test
    public void answerAnswersAndCountsTheCallTime() throws InterruptedException {
        announcer(false, false, "");
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        idle();
        View banner = banner();
        // Answer goes through TelecomManager.acceptRingingCall, which the shadow counts, and swaps
        // the button row for the in-call layout.
        banner.findViewById(R.id.answer).performClick();
        assertEquals(1, RecordingTelecomManager.accepted);
        assertEquals(View.INVISIBLE, banner.findViewById(R.id.bottomLayout).getVisibility());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.callAcceptlayout).getVisibility());
        // A real 2.2 s sleep is used because the call time follows the wall clock rather than the
        // looper's clock. The text must then read between 0:00:02 and 0:00:09.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) banner.findViewById(R.id.timetextview)).getText().toString().matches("0:00:0[2-9]"));

        banner.findViewById(R.id.speaker).performClick();
        assertTrue(audio.isSpeakerphoneOn());
        banner.findViewById(R.id.speaker).performClick();
        assertFalse(audio.isSpeakerphoneOn());
        banner.findViewById(R.id.endCall).performClick();
        assertEquals(1, RecordingTelecomManager.ended);
        // The phone button closes the banner, leaving no window at all.
        banner.findViewById(R.id.phone).performClick();
        assertTrue(windows().isEmpty());
    }

    @Test
    public void declineEndsTheCallAndRemovesTheBanner() {
        announcer(false, false, "");
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // Decline ends the call through TelecomManager.endCall and removes the banner at once,
        // with no change to IDLE.
        banner().findViewById(R.id.cancel).performClick();
        assertEquals(1, RecordingTelecomManager.ended);
        assertTrue(windows().isEmpty());
    }

    @Test
    public void silentSilencesTheRingerUntilIdle() {
        announcer(true, false, "");
        // The ringer starts NORMAL so the test can see it restored. Silent switches the mode to
        // SILENT and stops the speech, and IDLE puts NORMAL back.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        banner().findViewById(R.id.silent).performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertTrue(shadowOf(service.textSpeech1).isStopped());
        callState(TelephonyManager.CALL_STATE_IDLE, "5551234");
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    // the announcement

    @Test
    public void ringingAnnouncesTheCallerAgainAfterEachUtteranceUntilAnswered() {
        announcer(true, false, "");
        volumes(5, 3);
        // With the announcer on, ringtone off and an empty message, ringing speaks "Alice is
        // calling you". It also mutes the ring stream to 0 and sets music to 70% of its maximum.
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        assertEquals("Alice is calling you", lastSpoken());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 70 / 100,
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The loop runs at most 10 main-looper tasks and stops as soon as one more utterance is
        // spoken. A full idle would keep the announcement repeating.
        int spoken = shadowOf(service.textSpeech1).getSpokenTextList().size();
        // the utterance ends on the main looper; the next one starts after it
        for (int i = 0; i < 10 && shadowOf(service.textSpeech1).getSpokenTextList().size() == spoken; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(spoken + 1, shadowOf(service.textSpeech1).getSpokenTextList().size());

        // Answering stops the repeats and restores ring 5 and music 3 from before the call.
        callState(TelephonyManager.CALL_STATE_OFFHOOK, "5551234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(spoken + 1, shadowOf(service.textSpeech1).getSpokenTextList().size());
        assertVolumes(5, 3);
    }

    @Test
    public void messageRingtoneAndRingerModeShapeTheAnnouncement() {
        announcer(true, true, "wants to talk");
        volumes(5, 3);
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // A stored message replaces the default phrase, and ringtone on leaves the ring stream at
        // 5. Music goes back to 3 only after IDLE and a looper run.
        assertEquals("Alice wants to talk", lastSpoken());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
        callState(TelephonyManager.CALL_STATE_IDLE, "5551234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        shadowOf(service.textSpeech1).clearLastSpokenText();
        // In vibrate mode nothing is spoken, so the cleared last text stays null.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        assertNull(lastSpoken());
    }

    @Test
    public void shakeOrScreenOffStopsTheAnnouncement() {
        announcer(true, false, "");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("shakeSilent", true).commit();
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Values 30, 0 and 9.8 give about 21.8 beyond gravity, past ShakeEventListener's threshold
        // of 8. With shakeSilent on, the speech stops and isRinging clears.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {30f, 0f, 9.8f}).build());
        assertTrue(shadowOf(service.textSpeech1).isStopped());
        assertFalse(service.isRinging);
        callState(TelephonyManager.CALL_STATE_IDLE, "5551234");

        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        int spoken = shadowOf(service.textSpeech1).getSpokenTextList().size();
        // Screen off arrives as a system broadcast. Once the looper delivers it, the speech stops
        // and nothing more is spoken.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.textSpeech1).isStopped());
        assertEquals(spoken, shadowOf(service.textSpeech1).getSpokenTextList().size());
    }

    // the caller head, the missed-call list and the call-reminder window

    private void missedCall(String number, String name, long date, int type) {
        // Inserts a call-log row. The cached name is null for unknown numbers, and the type lets
        // non-missed rows be mixed in.
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.CACHED_NAME, name);
        call.put(CallLog.Calls.DATE, date);
        call.put(CallLog.Calls.TYPE, type);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
    }

    /** The view of that id in the windows shown, or null. */
    private View shown(int viewId) {
        // Windows are searched in order of adding, so the oldest window holding that id wins.
        for (View window : windows()) {
            if (window.findViewById(viewId) != null) {
                return window.findViewById(viewId);
            }
        }
        return null;
    }

    private String entryText(Gallery gallery, int position, int viewId) {
        // Builds the entry view straight from the adapter, so the gallery needn't be laid out.
        View entry = gallery.getAdapter().getView(position, null, gallery);
        return ((TextView) entry.findViewById(viewId)).getText().toString();
    }

    @Test
    public void unansweredCallOffersTheHeadAndTheMissedCallsSinceLastSeen() {
        announcer(false, false, "");
        // lasttime 500 marks when missed calls were last seen. The call at 400 is older and drops
        // out, and the incoming one at 4000 is not missed, leaving Alice twice and 5559999 once.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("lasttime", 500).commit();
        missedCall("5551234", "Alice", 1000, CallLog.Calls.MISSED_TYPE);
        missedCall("5559999", null, 2000, CallLog.Calls.MISSED_TYPE);
        missedCall("5551234", "Alice", 3000, CallLog.Calls.MISSED_TYPE);
        missedCall("5558888", null, 4000, CallLog.Calls.INCOMING_TYPE);
        missedCall("5557777", null, 400, CallLog.Calls.MISSED_TYPE);

        // An answered call, going RINGING then OFFHOOK then IDLE, must not offer the head.
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        callState(TelephonyManager.CALL_STATE_OFFHOOK, "5551234");
        callState(TelephonyManager.CALL_STATE_IDLE, "5551234");
        assertNull(shown(R.id.headCaller));

        // Ringing shows roundBanner. Going straight to IDLE leaves the call unanswered, so the
        // head appears, and clicking it swaps in the missed-call gallery.
        callState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        assertTrue(shown(R.id.roundBanner) != null);
        callState(TelephonyManager.CALL_STATE_IDLE, "5551234");
        shown(R.id.headCaller).performClick();
        assertNull(shown(R.id.headCaller));
        Gallery gallery = (Gallery) shown(R.id.gallery);
        // Calls from one number merge into one entry counting them, newest first, and show the
        // cached name or else the number. Alice at 3000 and 1000 gives 2, and 5559999 at 2000
        // gives 1.
        assertEquals(2, gallery.getAdapter().getCount());
        assertEquals("Alice", entryText(gallery, 0, R.id.number));
        assertEquals("2", entryText(gallery, 0, R.id.misscallNumberTime));
        assertEquals("5559999", entryText(gallery, 1, R.id.number));
        assertEquals("1", entryText(gallery, 1, R.id.misscallNumberTime));

        // Picking an entry closes the gallery and opens a reminder window for that number, which
        // dismiss then closes.
        gallery.performItemClick(gallery.getAdapter().getView(1, null, gallery), 1, 0);
        assertNull(shown(R.id.gallery));
        assertEquals("5559999", ((TextView) windows().get(windows().size() - 1).findViewById(R.id.number)).getText().toString());
        shown(R.id.dismiss).performClick();
        assertNull(shown(R.id.calldial));

        long before = System.currentTimeMillis();
        // sideBottonLayout closes the gallery and stores the current time as lasttime. Every call
        // is older than that, so a new list has no entries.
        shown(R.id.sideBottonLayout).performClick();
        assertNull(shown(R.id.gallery));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("lasttime", 0) >= before);
        service.bannerView.showMissCallListOnWindow();
        assertEquals(0, ((Gallery) shown(R.id.gallery)).getAdapter().getCount());
    }

    @Test
    public void reminderWindowCallsTextsAndSetsReminders() {
        CallReminderWindow.showCallerReminder(service, "5551234", service);
        // Call starts ACTION_CALL with a tel: URI and closes the window; SMS starts ACTION_VIEW
        // with an sms: URI.
        shown(R.id.calldial).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getDataString());
        assertNull(shown(R.id.calldial));

        CallReminderWindow.showCallerReminder(service, "5551234", service);
        shown(R.id.sms).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:5551234", sms.getDataString());

        CallReminderWindow.showCallerReminder(service, "5551234", service);
        // Each remind click is followed by a second of looper time, so its show or hide of the
        // time choices has finished before the visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(R.id.callremind).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, shown(R.id.layout15min).getVisibility());
        shown(R.id.callremind).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, shown(R.id.layout15min).getVisibility());

        // The three arrays are parallel: button i is looked up with getCallReminder(i) and must
        // match delay i and toast i.
        int[] buttons = {R.id.fiveMin, R.id.onehour, R.id.threeHour, R.id.tomm};
        long[] delays = {CallReminderWindow.min15, CallReminderWindow.oneHour, CallReminderWindow.ThreeHour,
                CallReminderWindow.Tommarrow};
        String[] toasts = {"15 mins", "1 hour", "3 hours", "tomorrow"};
        for (int i = 0; i < buttons.length; i++) {
            CallReminderWindow.showCallerReminder(service, "5551234", service);
            long before = System.currentTimeMillis();
            shown(buttons[i]).performClick();
            // Each button stores a reminder row for the number, due within one second of its delay
            // from now, and schedules the next alarm at that same time.
            List<AlarmReminder> stored = new DatabaseHandler(app).getCallReminder(i);
            assertEquals("5551234", stored.get(0).getIncommingNumber());
            assertTrue(stored.get(0).getTime() - before - delays[i] < 1000);
            assertEquals(stored.get(0).getTime(), shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                    .getNextScheduledAlarm().getTriggerAtMs());
            // Setting a reminder closes the reminder window and brings back the missed-call
            // gallery.
            assertNull(shown(R.id.calldial));
            assertTrue(shown(R.id.gallery) != null);
            assertEquals("call reminder is set for " + toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
