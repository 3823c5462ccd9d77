/*
 * Holds one missed-call entry read from the call log; the constructor leaves ntimes at 0, so it
 * stays 0 until setNtimes records how many missed calls from the number the entry groups.
 */
package com.example.calllog;

/**
 * One missed call from the call log: the cached contact name (null when none), the number, the
 * call date, the call type, and how many missed calls from that number it stands for.
 */
public class MissCallLog {

	String name;
	String number;
	long date;
	String type;
	int ntimes;

	public MissCallLog(String name, String number, long date, String type) {
		this.name = name;
		this.number = number;
		this.date = date;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public long getDate() {
		return date;
	}

	public int getNtimes() {
		return ntimes;
	}

	public void setNtimes(int ntimes) {
		this.ntimes = ntimes;
	}
}
