package com.zensatia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.database.AlarmReminder;
import com.database.DatabaseHandler;
import com.ralsatro.lollipop.call.screen.TopBannerCallService;
import com.zensatia.callerid.CallReminder;

import java.util.ArrayList;

/**
 * AlarmManager alarms are cleared on reboot. This restarts the banner service and re-arms every
 * stored reminder.
 */
public class ReBootBroadcast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		//start banner Service
		Intent service=new Intent(context,TopBannerCallService.class);
		context.startService(service);
		//database for all reminder
		DatabaseHandler alarmDataBase=new DatabaseHandler(context);
		ArrayList<AlarmReminder>list=alarmDataBase.getAllAlarmReminders();
		// for each reminder again start to alarm 
		for(AlarmReminder alarmReminder: list)
		{
				// Uses setReminderWithoutEntry because the records already exist. setReminder would
				// insert them a second time.
				CallReminder.setReminderWithoutEntry(context, alarmReminder.getId(), alarmReminder.getIncommingNumber(), alarmReminder.getTime());
		
		}
		
	}

}
