/*
 * Handles the Snooze button. It dismisses the reminder notification, then schedules a new reminder
 * for the same number under a fresh id, a user-set number of minutes from now.
 */
package com.zensatia.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.zensatia.callerid.CallReminder;

public class SnoozeReceiver extends BroadcastReceiver {
 @Override
 public void onReceive(Context context, Intent intent) {
	 int id=intent.getIntExtra("id", 1);
	 String number=intent.getStringExtra("number");
	 	NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(id);	
		
		int unique_id=CallReminder.getUniqueForAlarm(context);
		
		// get minutes for notification from shared preference
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The snooze preference is stored as a string with default "15". For 15 minutes,
		// 15*60*1000 = 900,000 ms are added to now.
		int mins =Integer.parseInt(preferences.getString("snooze", "15"));
		
		// snooze to this min for notification
				long time=(System.currentTimeMillis()+mins*60*1000);
				
				//call reminder to again inform
				CallReminder.setReminder(context, unique_id, number,time) ;
				
				Toast.makeText(context, "Snooze for "+mins+" mins", Toast.LENGTH_LONG).show();
				
				// Collapses the notification shade after the toast is shown.
				Intent it=new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
				context.sendBroadcast(it);
				
	 }

}
