/*
 * Stores call reminders in a single SQLite table named Category, whose rows hold an auto-assigned
 * sno plus item_id, number and time. Each public data method is synchronized and follows the same
 * pattern: it opens the database, runs one insert, query or delete, and closes the connection
 * before returning, so no handle stays open between calls. The reads turn the columns at positions
 * 1 to 3 into AlarmReminder objects and leave sno unread. The item_id value is supplied by the
 * caller, and both the lookup and the delete match every row that carries it.
 */
package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Call Reminder";

    // Reminder table name
    private static final String TABLE_CATEGORY = "Category";

    // Reminder table column names
    private static final String ITEM_SONO = "sno";
    /**
     * Not unique, so several rows can share one item_id, and getCallReminder and deleteReminder
     * then act on all of them.
     */
    private static final String ITEM_ID = "item_id";
    private static final String ITEM_NUMBER = "number";
    private static final String ITEM_TIME = "time";

    public DatabaseHandler(Context context) {
        // Raising DATABASE_VERSION makes the framework call onUpgrade, which drops the table, so
        // every stored reminder is lost.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // sno INTEGER PRIMARY KEY aliases SQLite's rowid and is numbered automatically on insert,
        // since addReminder never sets it. The column order here fixes the positional indexes 1, 2
        // and 3 used by the readers.
        String CREATE_CATEGORY_TABLE = "CREATE TABLE " + TABLE_CATEGORY
                + "(" + ITEM_SONO + " INTEGER PRIMARY KEY,"
                + ITEM_ID + " INTEGER,"+ITEM_NUMBER + " TEXT,"+
                ITEM_TIME+" INTEGER"  + ")";
        db.execSQL(CREATE_CATEGORY_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);

        // Create tables again
        onCreate(db);
    }

    // Adding new reminder
    public synchronized void addReminder(int id, String InCommingNumber, long Time) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(ITEM_ID, id);
        values.put(ITEM_NUMBER, InCommingNumber);
        values.put(ITEM_TIME, Time);

        // Inserting Row
        db.insert(TABLE_CATEGORY, null, values);
        db.close(); // Closing database connection
    }


    public synchronized ArrayList<AlarmReminder> getCallReminder(int ID) {
    	ArrayList<AlarmReminder> list=new ArrayList<AlarmReminder>();
	    	SQLiteDatabase db = this.getWritableDatabase();
	        // For ID 5 this builds "... where item_id LIKE '5'", which has no wildcard and so
	        // matches only rows whose item_id is exactly 5. If nothing matches, an empty list is
	        // returned.
	        String selectQuery = "SELECT  * FROM " + TABLE_CATEGORY+
	        								" where "+ ITEM_ID +" LIKE '"+ ID +"'";
	        Cursor cursor = db.rawQuery(selectQuery, null);
	        AlarmReminder item;
	        while (cursor.moveToNext()) {
	        	item=new AlarmReminder();
	            // Index 0 is sno, which is skipped, so these positions line up with item_id,
	            // number and time from the CREATE statement via SELECT *.
	            item.setId(cursor.getInt(1));
	            item.setIncommingNumber(cursor.getString(2));
	            item.setTime(cursor.getLong(3));
	            list.add(item);
	        }
	        cursor.close();
	        db.close();
	        return list;
    }

    /**
     * Same mapping as getCallReminder but without a filter, so every stored row comes back in the
     * order SQLite returns it.
     */
    public synchronized ArrayList<AlarmReminder> getAllAlarmReminders() {
    	ArrayList<AlarmReminder> list=new ArrayList<AlarmReminder>();
	    	SQLiteDatabase db = this.getWritableDatabase();
	        String selectQuery = "SELECT  * FROM " + TABLE_CATEGORY;
	        Cursor cursor = db.rawQuery(selectQuery, null);
	        AlarmReminder item;
	        while (cursor.moveToNext()) {
	        	item=new AlarmReminder();
	            item.setId(cursor.getInt(1));
	            item.setIncommingNumber(cursor.getString(2));
	            item.setTime(cursor.getLong(3));
	            list.add(item);
	        }
	        cursor.close();
	        db.close();
	        return list;
    }

    public synchronized void deleteReminder(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this item_id. If no row has it, nothing is deleted and no error
        // is raised.
        db.delete(TABLE_CATEGORY, ITEM_ID + "= '" + id + "'", null);
        db.close(); // Closing database connection
    }
}
