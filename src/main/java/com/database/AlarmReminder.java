/*
 * Mutable holder for one reminder: an id, an incoming number and a time value, which
 * DatabaseHandler fills from its item_id, number and time columns whenever it reads reminders
 * back.
 */
package com.database;

public class AlarmReminder {

        int id;
        String incommingNumber;
        long time;

        public int getId() {
            return id;
        }

        public String getIncommingNumber() {
            return incommingNumber;
        }

        public long getTime() {
            return time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIncommingNumber(String incommingNumber) {
            this.incommingNumber = incommingNumber;
        }

        public void setTime(long time) {
            this.time = time;
        }

        
}
