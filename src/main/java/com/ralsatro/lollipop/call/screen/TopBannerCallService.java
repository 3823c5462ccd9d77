/*
 * Announces incoming callers by speech and shows a top caller banner, driven by call-state events
 * from the telephony service. onCreate sets up the text-to-speech engine, a screen-off receiver, a
 * shake listener and the call-state listener, then saves the current ring and music volumes. On
 * each ringing event it reloads the preferences, moves the phone app's task to the back, changes
 * the volumes, speaks the caller's name and repeats it after each utterance until the call is
 * answered, ended, silenced by shaking or the screen turns off. Off-hook and idle events stop
 * speech, put back the saved volumes and ringer mode, and dismiss the banner; Destroy undoes every
 * registration made in onCreate.
 */
package com.ralsatro.lollipop.call.screen;

import android.app.ActivityManager;
import android.app.ActivityManagerNative;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.zensatia.callerid.PhoneUtils;
import com.zensatia.callerid.ShakeEventListener;
import com.zensatia.callerid.TopBannerViewAlert;
import com.utils.WakeLocker;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TopBannerCallService extends Service implements
		TextToSpeech.OnUtteranceCompletedListener {

	int SPEAK = 10;
	int SAVEFILE = 11;
	ComponentName componentName;
	public TopBannerViewAlert bannerView;
	Context context;
	AudioManager am;
	/**
	 * Last text passed to speakOut; onInit speaks it again once the engine is ready.
	 */
	String text = "";
	String textMessage = "";
	/**
	 * Keeps the announcement repeating; cleared by screen off, a shake, off-hook and idle.
	 */
	public boolean isRinging = false;
	/**
	 * Set for the whole ring and cleared only on off-hook or idle, so idle can tell a ring that
	 * was never answered from one that was.
	 */
	public boolean isCallRinging = false;
	boolean callAnnouncer;
	boolean isTopCallerID;
	MyPhoneStateListener phoneListener;
	TextToSpeech textSpeech1;
	/**
	 * Shared speech parameters; its utterance id is set to the caller's name so
	 * onUtteranceCompleted can rebuild the sentence.
	 */
	private HashMap<String, String> params = new HashMap<String, String>();
	/**
	 * Saved in onCreate and again at each ring, then written back on off-hook or idle.
	 */
	int ringtoneVolume = 0;
	int musicVolume = 0;
	String phonenumber = "";
	public int oldmode;
	/**
	 * oldmode and this flag are public and only read here; when the flag is set, off-hook or idle
	 * puts oldmode back as the ringer mode.
	 */
	public boolean isSilentClicked = false;
	boolean isCallWaiting = false;
	String number = "";
	int volume;
	boolean overringtone;
	boolean isSpeaked = true;
	int pitch;
	int speed;
	int Option;
 int delayamount;
	ScreenBroadcast screenBroadcast;
	MediaButtonReceiver mediaButtonReceiver;
	private ShakeEventListener mSensorListener;
	private SensorManager mSensorManager;
	boolean shakeSilent;
	boolean isServiceStartedFirst = false;
	static boolean isMediaRegistar = false;
	boolean tabSilent;
	int phoneActivityId;
	/**
	 * Ringer mode seen at the latest ring, so idle and off-hook restore the ring volume only when
	 * the ring changed it.
	 */
	boolean isPhoneRingingMode = true;
	boolean isMessage;
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		isServiceStartedFirst = true;
		bannerView = new TopBannerViewAlert(context, this);
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		ringtoneVolume = getActualRingtoneVolume();
		musicVolume = getMusicVolume();
		screenBroadcast = new ScreenBroadcast();
		mediaButtonReceiver = new MediaButtonReceiver();
		registerReceiver(screenBroadcast, new IntentFilter(
				Intent.ACTION_SCREEN_OFF));

	
		
		textSpeech1 = new TextToSpeech(TopBannerCallService.this,
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						if (status == TextToSpeech.SUCCESS) {

							textSpeech1
									.setOnUtteranceCompletedListener(TopBannerCallService.this);
							// A missing or unsupported US English voice is logged, and nothing is
							// spoken.
							int result = textSpeech1.setLanguage(Locale.US);
							if (result == TextToSpeech.LANG_MISSING_DATA
									|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
								Log.e("TTS", "This Language is not supported");
							} else {
								speakOut(text);
							}
						} else {
							Log.e("TTS", "Initilization Failed!");
						}

					}
				});
		init();
		// phoneListener starts null, so each service instance registers exactly one listener.
		if (phoneListener == null) {
			phoneListener = new MyPhoneStateListener();
			TelephonyManager telephony = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			telephony.listen(phoneListener, MyPhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// The intent is ignored; START_STICKY makes the system recreate the service after it is
		// killed, and onCreate then registers everything again.
		return START_STICKY;
	}
 public void speakOut(String text) {
		this.text = text;
		// Rate is speed/100 and pitch is pitch/50, so the default 70 for both gives a rate of 0.7
		// and a pitch of 1.4.
		textSpeech1.setSpeechRate(speed / 100f);
		textSpeech1.setPitch(pitch / 50f);
		// QUEUE_ADD appends to whatever is still queued rather than replacing it.
		textSpeech1.speak(text, TextToSpeech.QUEUE_ADD, params);
	}
	@Override
	public void onDestroy() {
		Destroy();
		super.onDestroy();
	}

	public void Destroy() {
		if (textSpeech1 != null) {
			textSpeech1.stop();
			textSpeech1.shutdown();
		}
		
		// mSensorManager is set by init in onCreate, so this needs onCreate to have run.
		mSensorManager.unregisterListener(mSensorListener);
		unregisterReceiver(screenBroadcast);
		
		if (phoneListener != null) {
			TelephonyManager telephony = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		}

		 
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void stop()

	{
		// Drops the current and queued utterances but keeps the engine usable for the next ring.
		if (textSpeech1 != null) {
			textSpeech1.stop();

		}
	}
 
	/**
	 * Only these three package names count as the phone app; an empty name gives false.
	 */
	public static final boolean isPhoneTask(String className) {
        return "com.android.phone".equals(className)|| "com.google.android.dialer".equals(className) || "com.android.dialer".equals(className);
    }

	private class MyPhoneStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			 
			// Preferences are reloaded at every call-state change, so edits apply from the next
			// event without restarting the service.
			getAllPrefSetting();
			WakeLocker.release();
			if (isTopCallerID) {
				switch (state) {
				/* *************************** CALL_STATE_IDLE is used when no call is coming***************************************** */
				case TelephonyManager.CALL_STATE_IDLE:
					WakeLocker.release();
					if (isCallWaiting == false) {
						AudioManager audioManager = (AudioManager) context
								.getSystemService(Context.AUDIO_SERVICE);
						
						// Music volume is restored only if the ring raised it, meaning the
						// announcer was on and the ringer mode was normal at that ring.
						if (callAnnouncer==true && isPhoneRingingMode==true) {
							stop();
							speechVolume(musicVolume);
						}
					 
						boolean isCallReminder=PreferenceManager.getDefaultSharedPreferences(context).getBoolean("callreminder", true);
						// isCallRinging is still true here only for a ring that ended without
						// off-hook, such as a missed or rejected call, and that case shows the
						// caller head when the reminder setting is on.
						if (isCallRinging == true && isCallReminder) {
							bannerView.showCallerHead();
						}
						isRinging = false;
						isCallRinging = false;
						isCallWaiting = false;
						if (isSilentClicked) {
							audioManager.setRingerMode(oldmode);
							isSilentClicked = false;
						}
						if (isPhoneRingingMode==true) {
							 setActualRingtoneVolume(ringtoneVolume);
						}

					}
					bannerView.dismissTopCallerBanner();
					// IDLE means that no call is left, so isCallWaiting is cleared whatever number IDLE
					// carries: the ring's, an outgoing call's or none. While it stays true, RINGING
					// events are ignored.
					isCallWaiting = false;
					break;
					/* ************************ CALL_STATE_RINGING is used when a call is coming in***************************************** */
				case TelephonyManager.CALL_STATE_RINGING:

					if (isCallWaiting == false) {
						 WakeLocker.acquire(context);
						/* move the phone app's task to the back so the banner stays visible; retry once if it is not on top yet */
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								ActivityManager taskList = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
								// The first check runs 10 ms after the ring; if the phone app is
								// not on top yet, one more check runs 500 ms later, and neither
								// retries again.
								List< ActivityManager.RunningTaskInfo > taskInfo = taskList.getRunningTasks(1); 
								// getRunningTasks(1) returns at most the top task, so index 0 is
								// the foreground one. From Android 5 it holds only this app's own
								// tasks, so it may be empty.
								final String runningActivity =  taskInfo.isEmpty() ? "" : taskInfo.get(0).topActivity.getPackageName(); 
								if (isPhoneTask(runningActivity)) {
									try {
										// The task id is kept so moveBackPhoneActivity can bring
										// the same task to the front later.
										phoneActivityId = taskInfo.get(0).id;
										ActivityManagerNative.getDefault().moveTaskToBack(phoneActivityId);
									} catch (RemoteException e) {
										
										e.printStackTrace();
									}
								}
								else
								{
									 
									new Handler().postDelayed(new Runnable() {
										
										@Override
										public void run() {
											ActivityManager taskList = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
											final List< ActivityManager.RunningTaskInfo > taskInfo = taskList.getRunningTasks(1); 
											 String runningActivity =  taskInfo.isEmpty() ? "" : taskInfo.get(0).topActivity.getPackageName(); 
											if (isPhoneTask(runningActivity)) {
												try {
													phoneActivityId = taskInfo.get(0).id;
													ActivityManagerNative.getDefault().moveTaskToBack(phoneActivityId);
												} catch (RemoteException e) {
													
													e.printStackTrace();
												}
											}
											
										}
									}, 500);
								}							 
								 
							}
						}, 10);
						
						// The caller's name is both spoken and used as the utterance id.
						String name = PhoneUtils.getCallerName(context,
								incomingNumber);
						number = incomingNumber;
						isPhoneRingingMode = isPhoneRingMode(context);
						// The ring and music volumes are saved at each ring, before they are
						// changed, so IDLE and OFFHOOK restore these rather than older ones.
						ringtoneVolume = getActualRingtoneVolume();
						musicVolume = getMusicVolume();
						if (callAnnouncer==true && isPhoneRingingMode==true) {
						 

							
							// Music volume becomes max/100*volume, truncated: with a maximum of 15
							// and volume 70, 0.15*70=10.5 gives 10.
							speechVolume((int) ((float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100 * volume));
							/* ************************Mute the ringtone unless the announcement should play over it****************************** */
							if (!overringtone && isPhoneRingingMode==true) {
								am.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
							}

							// The utterance id is the caller's name, which onUtteranceCompleted
							// uses to repeat the sentence.
							params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, name);
							
							// An empty custom message preference falls back to the fixed phrase.
							if (textMessage.equalsIgnoreCase("")) {
								speakOut(name + " " + "is calling you");
							} else {
								speakOut(name + " " + textMessage);
							}

						}
						isRinging = true;
						isCallRinging = true;
						
						bannerView.showTopCallerBanner(number, name);
					}
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					WakeLocker.release();
					AudioManager audioManager = (AudioManager) context.getSystemService(
							Context.AUDIO_SERVICE);
					// Answering puts back the ringer mode saved before silencing, as idle does.
					if (isSilentClicked) {
						audioManager.setRingerMode(oldmode);
						isSilentClicked = false;
					}
					isRinging = false;
					if (callAnnouncer==true) {
						stop();
					}
					// The volumes are restored on OFFHOOK after a ring, which saved them, whether or
					// not an announcement was playing. An outgoing call leaves them as the user set them.
					if (isCallRinging) {
						speechVolume(musicVolume);
						if (isPhoneRingingMode==true) {
							setActualRingtoneVolume(ringtoneVolume);
						}
					}
					isCallRinging = false;
					// With this set, the idle event that ends this call skips its restore block
					// and only dismisses the banner and clears the flag.
					isCallWaiting = true;
				}
			}
		}
	}

	private class ScreenBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Turning the screen off silences the announcement; clearing isRinging also stops
			// onUtteranceCompleted from queuing it again.
			if (isRinging) {

			textSpeech1.stop();
				isRinging=false;
			}
		}
	}

	private class MediaButtonReceiver extends BroadcastReceiver {
		boolean isReady = false;

		public MediaButtonReceiver() {
		}

		public void setReady(boolean value) {
			isReady = value;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Toast.makeText(TopBannerCallService.this.context,"jordandfsfs ",Toast.LENGTH_SHORT).show();
			
		}
	}

	/**
	 * Called when each utterance finishes; it waits delayamount milliseconds (10 by default), then
	 * speaks the same sentence again while isRinging holds, so the announcement loops until
	 * something clears the flag.
	 */
	@Override
	public void onUtteranceCompleted(String utteranceId) {
		try {
			Thread.sleep(delayamount);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (isRinging) {
			if (textMessage.equalsIgnoreCase("")) {
				speakOut(utteranceId + " " + "is calling you");
			} else {
				speakOut(utteranceId + " " + textMessage);
			}
		}

	}

	private void speechVolume(int value) {
		 /* set STREAM_MUSIC volume */
		am.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
	}

	private int getMusicVolume() {
		/* get the current STREAM_MUSIC volume setting */
		return am.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	private int getMaxVolume() {
		 /* get the the maximum volume setting for STREAM_MUSIC */
		return am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	private void setActualRingtoneVolume(int value) {
		/* set STREAM_RING volume */
		am.setStreamVolume(AudioManager.STREAM_RING, value,0);
	}
	private int getActualRingtoneVolume()
	{
		return am.getStreamVolume(AudioManager.STREAM_RING);
	}

	/**
	 * Defaults apply when a key is absent: announcer and top caller id on, volume, pitch and speed
	 * 70, message empty, delay "10".
	 */
	private void getAllPrefSetting() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		 callAnnouncer=prefs.getBoolean("callAnnouncer", true);
		 isTopCallerID = prefs.getBoolean("topcallerID", true);
		 overringtone = prefs.getBoolean("ringtone", false);
		volume = prefs.getInt("textSpeechVolume", 70);
	     pitch = prefs.getInt("pitch", 70);
		 speed=prefs.getInt("speed", 70);
		 shakeSilent=prefs.getBoolean("shakeSilent", false);
		 textMessage=prefs.getString("textMessage", "");
		 tabSilent=prefs.getBoolean("tabSilent", false);
		  // The delay is stored as a string, and a value that is not a whole number makes parseInt
		  // throw NumberFormatException.
		  delayamount=Integer.parseInt(prefs.getString("delaytime", "10"));
	}

	private void init() {
		 mSensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		    mSensorListener = new ShakeEventListener();   
		    mSensorListener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {

		      // A shake stops the announcement only when shake-to-silence is enabled and a ring is
		      // being announced.
		      public void onShake() {
		    	  if (shakeSilent && isRinging) {
		    		stop();	
		    		isRinging=false;
			          System.out.println("shaking phone");
			     }
		       
		      }
		    });  
		   
		    // The accelerometer is sampled at the UI rate for as long as the service lives, and
		    // Destroy unregisters it.
		    mSensorManager.registerListener(mSensorListener, 
		        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
		        SensorManager.SENSOR_DELAY_UI); 
	}

	public static void moveTaskToFront(Context context, int taskId) {
		// From API 12 the public ActivityManager call is used; older releases go through
		// ActivityManagerNative, and any Throwable there is only printed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			final ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION);
		} else {
			try {
				ActivityManagerNative.getDefault().moveTaskToFront(taskId);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}

		}
	}

	public void moveBackPhoneActivity() {
		// phoneActivityId holds the task moved back at the latest ring, and 0 if none has been
		// moved yet.
		moveTaskToFront(context, phoneActivityId);
	}

	public static boolean isPhoneRingMode(Context context) {
		boolean phoneMode = false;
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// Only RINGER_MODE_NORMAL gives true; silent, vibrate and any other mode give false.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			phoneMode = false;
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			phoneMode = false;
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			phoneMode = true;
			break;
		}
		return phoneMode;

	}
}
