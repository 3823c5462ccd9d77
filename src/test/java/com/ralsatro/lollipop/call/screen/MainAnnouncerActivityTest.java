/*
 * Drives the launcher's settings screen under Robolectric. Each test builds a fresh
 * MainAnnouncerActivity, clicks preferences through performClick and idles the main looper so
 * posted work runs before asserting. The tests cover the preferences shown and their defaults, how
 * the announcer switch gates its options, and the fallback for an empty message. They also cover
 * the spoken test phrase with its volume, rate and pitch, the voice-data check, the reminder
 * screen, and a phone-state broadcast starting the banner service.
 */
package com.ralsatro.lollipop.call.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MainAnnouncerActivityTest {

    /**
     * Default shared preferences are read from and written to this application, so values a test
     * stores before open() are seen by the activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainAnnouncerActivity open() {
        return Robolectric.buildActivity(MainAnnouncerActivity.class).setup().get();
    }

    /**
     * Clicks as the preference screen would, then drains the main looper so dialogs, listeners and
     * started activities are in place before the test looks.
     */
    private static void click(MainAnnouncerActivity activity, String key) {
        activity.findPreference(key).performClick(activity.getPreferenceScreen());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherScreenShowsItsTitlePreferencesAndTestAd() {
        MainAnnouncerActivity activity = open();
        assertEquals("Call Announcer", activity.getActionBar().getTitle());
        for (String key : new String[] {"callAnnouncer", "ringtone", "textSpeechVolume", "pitch", "speed",
                "shakeSilent", "textMessage", "delaytime", "test1", "topcallerID", "Position"}) {
            assertTrue(key, activity.findPreference(key) != null);
        }
        // With nothing stored, the delay and position lists must show their default values.
        assertEquals("10", ((ListPreference) activity.findPreference("delaytime")).getValue());
        assertEquals("0", ((ListPreference) activity.findPreference("Position")).getValue());
        AdView ad = (AdView) activity.findViewById(R.id.adView);
        // The ad request must carry exactly this one test device and no other.
        assertEquals(Collections.singletonList("573429E5EABB1F57E58590EB1E2F55D1"), ad.getAdRequest().getTestDevices());
    }

    @Test
    public void announcerSwitchEnablesItsOptionsAndChecksRingtone() {
        MainAnnouncerActivity activity = open();
        CheckBoxPreference ringtone = (CheckBoxPreference) activity.findPreference("ringtone");
        for (String key : new String[] {"ringtone", "shakeSilent", "delaytime", "textMessage"}) {
            // All four options start disabled while the announcer switch is off, and ringtone
            // starts unchecked.
            assertFalse(key, activity.findPreference(key).isEnabled());
        }
        assertFalse(ringtone.isChecked());

        click(activity, "callAnnouncer");
        for (String key : new String[] {"ringtone", "shakeSilent", "delaytime", "textMessage"}) {
            assertTrue(key, activity.findPreference(key).isEnabled());
        }
        // Turning the announcer on also checks ringtone, and the switch state is stored under
        // callAnnouncer.
        assertTrue(ringtone.isChecked());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("callAnnouncer", false));

        // Turning it off disables the options again but leaves ringtone checked.
        click(activity, "callAnnouncer");
        assertFalse(activity.findPreference("ringtone").isEnabled());
        assertTrue(ringtone.isChecked());
    }

    @Test
    public void emptyMessageSavesTheDefaultText() {
        MainAnnouncerActivity activity = open();
        EditTextPreference edit = (EditTextPreference) activity.findPreference("textMessage");
        // textMessage is disabled by default, so it is enabled by hand before its dialog can open.
        edit.setEnabled(true);
        click(activity, "textMessage");
        // An empty entry confirmed with the positive button must be replaced by "is calling", both
        // in storage and in the preference.
        edit.getEditText().setText("");
        ((AlertDialog) edit.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("is calling", PreferenceManager.getDefaultSharedPreferences(app).getString("textMessage", null));
        assertEquals("is calling", edit.getText());
    }

    @Test
    public void testButtonSpeaksTheMessageWithTheChosenVoiceSettings() {
        // These values are stored before the screen opens so the test button reads them. Volume 70
        // means 70% of the music stream's maximum, speed 150 must be passed as the rate unchanged,
        // and pitch 25 must arrive as 50.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("textSpeechVolume", 70)
                .putInt("speed", 150).putInt("pitch", 25).commit();
        MainAnnouncerActivity activity = open();
        click(activity, "test1");
        // textSpeech1 is read as a field, so it must stay visible to this package.
        TextToSpeech tts = activity.textSpeech1;
        assertEquals("person is calling you", shadowOf(tts).getLastSpokenText());
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 70 / 100, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The rate and pitch are read by reflection from the engine object's mParams bundle.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(50, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));

        // The phrase is the word "person" plus the stored message, and the message is read again
        // on each click.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("textMessage", "wants you").commit();
        click(activity, "test1");
        assertEquals("person wants you", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void missingVoiceDataStartsTheInstaller() {
        MainAnnouncerActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // Opening the screen must first start the voice-data check. A pass result starts nothing
        // further, and a missing-data result starts the installer.
        Intent check = shadow.getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());

        shadow.receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertEquals(null, shadow.getNextStartedActivity());
        shadow.receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void callReminderEntryOpensTheReminderScreen() {
        MainAnnouncerActivity activity = open();
        click(activity, "callReminderSettings");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The entry only starts an activity, so the reminder screen is then built from that same
        // intent to check its title and defaults.
        assertEquals(CallReminderPreferenceActivity.class.getName(), intent.getComponent().getClassName());

        CallReminderPreferenceActivity reminder =
                Robolectric.buildActivity(CallReminderPreferenceActivity.class, intent).setup().get();
        assertEquals("Call Reminder", reminder.getActionBar().getTitle());
        assertTrue(((CheckBoxPreference) reminder.findPreference("callreminder")).isChecked());
        assertEquals("15", ((ListPreference) reminder.findPreference("snooze")).getValue());
    }

    @Test
    public void phoneStateBroadcastStartsTheBannerService() {
        // No extras are put on the intent, so the receiver must start TopBannerCallService from
        // the action alone.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TopBannerCallService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
