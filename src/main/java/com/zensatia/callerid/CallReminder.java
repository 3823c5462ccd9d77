package com.zensatia.callerid;

import android.content.Context;

import com.database.AlarmReminder;
import com.database.DatabaseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The alarm request code and the database record id are always the same number.
 */
public class CallReminder {
	
	
	/// set reminder sets alaram and adds reminder in database
	public static void setReminder(Context context, int id,String incommingNumber, long time) {
		
		DatabaseHandler alarmDataBase = new DatabaseHandler(context);
		Alarm alarm=new Alarm(context);
		alarm.setAlarmId(id);
		alarm.setAlarmOnce(time);
		alarmDataBase.addReminder(id,incommingNumber, time);
		
	}
	
	// set reminder 
	public static void setReminderWithoutEntry(Context context, int id,String incommingNumber, long time) {
		
		// sets alarm only, without adding a database entry
		Alarm alarm=new Alarm(context);
		alarm.setAlarmId(id);
		alarm.setAlarmOnce(time);
		
	}
	/**
	 * Only removes the database record. A pending alarm for this id is not cancelled here.
	 */
	public static void cancelReminder(Context context,int id) {
		// remove reminder from database
		DatabaseHandler alarmDataBase = new DatabaseHandler(context);
		alarmDataBase.deleteReminder(id);
	}
	
	// this method is used for get unique id for alarm 
	public static int getUniqueForAlarm(Context context)
	{
		// Returns the smallest non-negative id not in use. Ids 0,1,3 give 2, ids 1,2 give 0, and
		// an empty table gives 0.
		int unique_id=0;
		// get unique id from the list of alarm reminder
		DatabaseHandler alarmDataBase = new DatabaseHandler(context);
		ArrayList<AlarmReminder>listreminder=alarmDataBase.getAllAlarmReminders();
		// The gap scan below depends on ascending order.
		Collections.sort(listreminder, new Comparator<AlarmReminder>() {
			@Override
			public int compare(AlarmReminder lhs, AlarmReminder rhs) {
				int lhsvalue=lhs.getId();
				int rhsvalue=rhs.getId();
				// ascending order by id
				return lhsvalue<rhsvalue? -1 : lhsvalue>rhsvalue ? 1 : 0;
			}});
		
		for(AlarmReminder list1:listreminder)
		{
			System.out.println("list1 = "+list1.getId());
			if(unique_id!=list1.getId())
				break;
			unique_id++;
		}
		return unique_id;
	}
}
