/*
 * Handles a fired reminder alarm. It reads the reminder id from the intent, looks up the caller
 * number stored for that id, deletes the reminder record and posts a notification for the number.
 * The notification's custom view carries Call and Snooze buttons whose broadcasts go to
 * DailCallReceiver and SnoozeReceiver with the same id and number. The notification is posted
 * under that id so those receivers can cancel it.
 */
package com.zensatia.broadcast;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.database.DatabaseHandler;
import com.ralsatro.lollipop.call.screen.MainAnnouncerActivity;
import com.ralsatro.lollipop.call.screen.R;
import com.zensatia.callerid.CallReminder;
import com.zensatia.callerid.TopBannerViewAlert;
import com.utils.BitmapCropping;

public class AlarmReceiver extends BroadcastReceiver {
 @Override
 public void onReceive(Context context, Intent intent) {
	 
	 //acquire reminder record id
	 int id = intent.getIntExtra("id", 0);
	 
	 //acquire caller number.. of alarm
	 DatabaseHandler database = new DatabaseHandler(context);
	 // Requires a stored record for this id. The number must be read here, before cancelReminder
	 // deletes that record.
	 String incommingNumber =database.getCallReminder(id).get(0).getIncommingNumber() ;
	 
	 //delete reminder record from database
	 CallReminder.cancelReminder(context, id);
	 
	 //show notification
	 showNotification(id, context, incommingNumber);
	 
	 }
 
 @SuppressWarnings("deprecation") @SuppressLint("NewApi")
public void showNotification(int id, Context context, String IncomingNumber)
 {
	  String ns = Context.NOTIFICATION_SERVICE;
	  NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(ns);
			
		RemoteViews contentView = new RemoteViews(context.getPackageName(),R.layout.notification_layout_small);
		
		contentView.setTextViewText(R.id.notification_text, "Reminder "+ IncomingNumber);
		contentView.setImageViewBitmap(R.id.notifiation_image,BitmapCropping.getCroppedBitmap(TopBannerViewAlert.getContactPhoto(context, IncomingNumber), 90));
		
		// for the Call button
		Intent callIntent = new Intent(context, DailCallReceiver.class);
		callIntent.putExtra("id",id);
		callIntent.putExtra("number",IncomingNumber);
	    // The reminder id is the request code, and ids are reused once a reminder fired, so
	    // FLAG_UPDATE_CURRENT puts this reminder's number in an existing match.
	    PendingIntent callPending = PendingIntent.getBroadcast(context,id, callIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		contentView.setOnClickPendingIntent(R.id.call, callPending);
		
		// for the snooze button
		Intent snoozeIntent = new Intent(context, SnoozeReceiver.class);
		snoozeIntent.putExtra("id", id);
		snoozeIntent.putExtra("number", IncomingNumber);
		// Uses the same request code as the call intent but targets a different receiver class, so
		// Android keeps the two PendingIntents separate.
		PendingIntent snoozePendingIntent=PendingIntent.getBroadcast(context, id, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		contentView.setOnClickPendingIntent(R.id.snooze, snoozePendingIntent);
		
		//Intent opened on notification click
		Intent notificationIntent = new Intent(context,MainAnnouncerActivity.class);	
		// Tapping the notification body opens MainAnnouncerActivity. Request code 0 is shared by
		// every reminder notification.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		
		
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
		notificationBuilder.setSmallIcon(R.drawable.callnow_btn)
		.setWhen(System.currentTimeMillis())
		.setContentTitle("Caller ID")
		.setContentIntent(contentIntent)
		.setOngoing(false);
		Notification notfication=notificationBuilder.build();
		// The custom view and content intent are set directly on the built Notification, replacing
		// what the builder set. FLAG_AUTO_CANCEL removes the notification once it is tapped, and
		// DEFAULT_ALL adds the default sound, vibration and lights.
		notfication.contentView=contentView;
		notfication.contentIntent=contentIntent;
		notfication.flags|= Notification.FLAG_AUTO_CANCEL;
		notfication.defaults=Notification.DEFAULT_ALL;
		
		// Posted under the reminder id, which is the value the Call and Snooze receivers pass to
		// cancel().
		mNotificationManager.notify(id, notfication);	
              
 }

}
