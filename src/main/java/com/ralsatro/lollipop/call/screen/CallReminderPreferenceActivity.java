/*
 * Settings screen whose preferences are inflated from the callremindprefs XML resource, with the
 * action bar titled "Call Reminder". Only onCreate does any work. The declared fields are not
 * touched by this code.
 */
package com.ralsatro.lollipop.call.screen;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.speech.tts.TextToSpeech;

import java.util.Set;

/**
 * NewApi is suppressed for getActionBar, which is not available on the oldest API levels.
 */
@SuppressLint("NewApi")
public class CallReminderPreferenceActivity extends PreferenceActivity {
	int volume;
	int pitch;
	Set<String> batteryLevels;
	int speed;
	AudioManager am;
	TextToSpeech textSpeech1;
	private static final int REQ_TTS_STATUS_CHECK = 1;
	String text = "";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// addPreferencesFromResource is deprecated on PreferenceActivity, which is why onCreate
		// carries the deprecation suppression.
		addPreferencesFromResource(R.xml.callremindprefs);
		getActionBar().setTitle("Call Reminder");
		
	}

}
