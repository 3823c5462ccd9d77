/*
 * Settings screen for the call announcer that combines a preference list from the prefs XML with
 * an ad banner from ad_layout. The callAnnouncer checkbox enables or disables four dependent
 * preferences, first from the stored value at startup and then on each change. The custom message
 * is written to shared preferences by hand, and an empty entry is replaced with "is calling".
 * Tapping the test1 preference speaks a phrase through TextToSpeech, using volume, pitch and speed
 * read from saved settings. At startup the screen asks the engine to check its voice data and
 * opens the installer when that data is missing or bad. onDestroy releases the engine.
 */
package com.ralsatro.lollipop.call.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utils.SeekBarPreference;

import java.util.Locale;
import java.util.Set;

@SuppressLint("NewApi")
public class MainAnnouncerActivity extends PreferenceActivity{
	int volume;
	int pitch;
	Set<String> batteryLevels;
	int speed;
	AudioManager am;
	TextToSpeech textSpeech1;
	private static final int REQ_TTS_STATUS_CHECK = 1;
	/**
	 * This is the phrase being spoken. onInit speaks whatever it holds at that moment, which is
	 * empty until getAllPrefSetting has run.
	 */
	String text = "";
	Activity ctx;
	public void initAd(){
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// addTestDevice makes the listed device receive test ads instead of live ones.
		AdRequest adRequest = new AdRequest.Builder()
		  .addTestDevice("573429E5EABB1F57E58590EB1E2F55D1")
		  .build();
		
		mAdView.loadAd(adRequest);
		
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
		// initAd runs right after this and finds R.id.adView in this layout, so the layout has to
		// be set first.
		setContentView(R.layout.ad_layout);
		getActionBar().setTitle("Call Announcer");
		ctx = this;
		initAd();		
		SeekBarPreference pitchPref = (SeekBarPreference) findPreference("pitch");
		// Gives the pitch seek bar a default of 70 at runtime, the same fallback that
		// getAllPrefSetting uses.
		pitchPref.setDefaultValue(70);
		final EditTextPreference edit = (EditTextPreference) findPreference("textMessage");
		final ListPreference delaytime = (ListPreference) findPreference("delaytime");
		final CheckBoxPreference ringtonepref = (CheckBoxPreference) findPreference("ringtone");
	
		final CheckBoxPreference shakesilentpref = (CheckBoxPreference) findPreference("shakeSilent");
		CheckBoxPreference callAnnouncerPref=(CheckBoxPreference) findPreference("callAnnouncer");
		// A missing value reads as false, so on a fresh install the four dependent preferences
		// start disabled.
		final boolean callannouncer=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("callAnnouncer", false);
		if(!callannouncer){
			shakesilentpref.setEnabled(false);
			ringtonepref.setEnabled(false);
			delaytime.setEnabled(false);
			edit.setEnabled(false);
		}
		else{
			shakesilentpref.setEnabled(true);
			ringtonepref.setEnabled(true);
			delaytime.setEnabled(true);
			edit.setEnabled(true);
		}
		callAnnouncerPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference arg0, Object selected) {
				// A CheckBoxPreference passes its new state as a Boolean. Turning the announcer on
				// also checks ringtone. Returning true lets the checkbox save the new state.
				if((Boolean) selected){
					shakesilentpref.setEnabled(true);
					ringtonepref.setEnabled(true);
					ringtonepref.setChecked(true);
					delaytime.setEnabled(true);
					edit.setEnabled(true);
				}
				else{
					shakesilentpref.setEnabled(false);
					ringtonepref.setEnabled(false);
					delaytime.setEnabled(false);
					edit.setEnabled(false);
				}
				return true;
			}
		});
		edit.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference,
					Object newValue) {
				// An empty message falls back to the default text
				if(((String) newValue).equalsIgnoreCase("")){
					
					SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
					editor.putString("textMessage", "is calling");
					editor.commit();
					edit.setText("is calling");
				}
				else{
					SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
					editor.putString("textMessage", (String)newValue);
					edit.setText((String)newValue);
					editor.commit();
				}
				// Returning false stops the framework from saving newValue, since the branches
				// above have already written it. For example, an empty entry is stored and shown
				// as "is calling".
				return false;
			}
		});
		
		Preference prefss=findPreference("test1");
		 prefss.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			  
	            @Override
	            public boolean onPreferenceClick(Preference preference) {
	            	// speakOut speaks the text field built from saved settings, and the "hello"
	            	// argument is not read.
	            	speakOut("hello");
	                return false;
					
	            }
	        });
		 
		 am=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
	        
		 
		
	        // Engine setup is asynchronous. onInit runs once binding to the engine finishes, so
	        // textSpeech1 is already assigned by the time it is used there.
	        textSpeech1=new TextToSpeech(this, new TextToSpeech.OnInitListener() {
				
				@Override
				public void onInit(int status) {
					if(status==TextToSpeech.SUCCESS){
					// If US English data is missing or unsupported, an error is logged and nothing
					// is spoken.
					int result=textSpeech1.setLanguage(Locale.US);
					if(result==TextToSpeech.LANG_MISSING_DATA||
							result==TextToSpeech.LANG_NOT_SUPPORTED){
						Log.e("TTS", "This Language is not supported");
				}else{
						textSpeech1.speak(text, TextToSpeech.QUEUE_FLUSH, null);}
					}else{
						Log.e("TTS","Initilization Failed!");
					}
				}
			});
	        // Starts the voice-data check. Its answer arrives in onActivityResult under
	        // REQ_TTS_STATUS_CHECK.
	        init();
	}

	public void speakOut(String text1) {
		getAllPrefSetting();

		// Scales the music stream's maximum by the saved percentage. With a maximum of 15 and
		// volume 70, 15/100*70 = 10.5, which truncates to 10.
		speechVolume((int)(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/100.0f*volume));
		// With the defaults, speed 70 gives a rate of 0.7 and pitch 70 divided by 50 gives 1.4,
		// where 1.0 is the engine's normal value.
		textSpeech1.setSpeechRate(speed/100.0f);
		textSpeech1.setPitch(pitch/50.0f);
		textSpeech1.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	private void getAllPrefSetting() {
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
		volume=prefs.getInt("textSpeechVolume", 70);
		pitch=prefs.getInt("pitch", 70);
		speed=prefs.getInt("speed", 70);
		String textMessage=prefs.getString("textMessage", "");
		if(textMessage.equalsIgnoreCase("")){
			// A saved message is prefixed with "person ", so "is calling" becomes "person is
			// calling".
			text="person is calling you";
		}
		else
			text="person "+textMessage;
	}

	

	/**
	 * Opens the voice-data installer in a new task. If no activity handles the intent, the
	 * exception is swallowed and nothing happens.
	 */
	private void installVoiceData(){
		 Intent intent = new Intent();
		    intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
		    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    try {
		        startActivity(intent);
		    } catch (ActivityNotFoundException ex) {
		        
		    }
		
	}
	private void init() {
		Intent mCheckIntent = new Intent();
		// Check for the existence of TTS data on the device
		mCheckIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(mCheckIntent, REQ_TTS_STATUS_CHECK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		
		if (requestCode == REQ_TTS_STATUS_CHECK) {
			switch (resultCode) {
			// The three results meaning data is missing or unusable fall through to a single
			// branch that opens the installer. Any other result code does nothing.
			case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA:
			case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME:
			case TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA:

				// need to download the data
				Intent mUpdateData = new Intent();
				mUpdateData
						.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(mUpdateData);
				break;

			default:
				break;
			}
		}
		
	}

	private void speechVolume(int ans) {
		// Flags of 0 change the level without showing the volume UI or playing a sound.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, ans, 0);		
	}
	

	
	@Override
	protected void onDestroy() {
		// stop halts any speech in progress, and shutdown then releases the engine binding before
		// the activity is torn down.
		if(textSpeech1 !=null){
			textSpeech1.stop();
			textSpeech1.shutdown();
		}
		super.onDestroy();
	}
	

}
