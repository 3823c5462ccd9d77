package com.zensatia.callerid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zensatia.broadcast.AlarmReceiver;

import java.util.Calendar;

/**
 * Wraps AlarmManager around one PendingIntent identity. alarmId is the request code that tells
 * alarms apart, so set and cancel must use the same value.
 */
public class Alarm {
	AlarmManager alarmManager;
	Context context;
	int alarmId=12;
	public Alarm(Context context)
	{
		this.context=context;
		alarmManager =(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		
	}
	
	public void setAlarmId(int AlarmID)
	{
		alarmId=AlarmID ;
	}
	
	//set alarm for specific calendar rather than current
	public void setAlarm(Calendar calender)
	{
		//set time from calendar
		long time=calender.getTimeInMillis();
		
		// if set date is before now, move it to the next day
		if(System.currentTimeMillis()>time)
		{
			// Example: a calendar time of 08:00, set at 09:00, first fires at 08:00 the next day
			// and then repeats daily.
			time+=AlarmManager.INTERVAL_DAY;
		}
		Intent i = new Intent(context, AlarmReceiver.class);
		PendingIntent pi = PendingIntent.getBroadcast(context,alarmId,i, 0);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,time,AlarmManager.INTERVAL_DAY, pi);
		
	}
	
	// set alarm once at the given time
	public void setAlarmOnce(long  time)
	{
		Intent i = new Intent(context, AlarmReceiver.class);
		// Extras take no part in PendingIntent matching. With flags 0, an existing PendingIntent
		// with this request code keeps the extras it was created with.
		i.putExtra("id",alarmId);
		PendingIntent pi = PendingIntent.getBroadcast(context,alarmId,i, 0);
		
		alarmManager.set(AlarmManager.RTC_WAKEUP, time, pi);
		
	}
	
	
	public void cancelAlarm()
	{
		
		Intent intent = new Intent(context, AlarmReceiver.class);
		// Cancelling matches on request code and component only, so an intent without extras
		// cancels an alarm that was set with them.
		PendingIntent sender = PendingIntent.getBroadcast(context, alarmId,intent,0);
		
		alarmManager.cancel(sender);
		
	}
	
	public void cancelAlarm(int alarmId)
	{
		
		Intent intent = new Intent(context, AlarmReceiver.class);
		// Same as cancelAlarm(), but for the given id instead of the stored one.
		PendingIntent sender = PendingIntent.getBroadcast(context, alarmId,intent,0);
		
		alarmManager.cancel(sender);
		
	}
	
	public void setSnooze(int afterMin)
	{
		Intent i = new Intent(context, AlarmReceiver.class);	
		PendingIntent pi = PendingIntent.getBroadcast(context,alarmId,i, 0);
		
		// Example: afterMin 5 fires 300000 ms from now.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+(1000*60*afterMin), pi);

		ToastMessage("snooze for "+afterMin+" min");

	}
	
	public void ToastMessage(String msg)
	{
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

}
