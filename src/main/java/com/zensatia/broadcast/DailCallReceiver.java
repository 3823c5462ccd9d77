/*
 * Handles the notification's Call button: places a call to the number extra, removes the reminder
 * notification by its id, then collapses the notification shade.
 */
package com.zensatia.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DailCallReceiver extends BroadcastReceiver {
 @Override
 public void onReceive(Context context, Intent intent) {
	
	 int id=intent.getIntExtra("id", 1);
	 String number=intent.getStringExtra("number");
	 Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+number));
		// NEW_TASK is needed to start an activity from a receiver's context.
		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(callIntent);
		
	NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	notificationManager.cancel(id);
	
	Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	context.sendBroadcast(it);
		
   
 }
}
