/*
 * Holds date-time pattern strings: two with separators, and two compact digit-only timestamp
 * patterns.
 */
package com.dalroro.jse.global;

public class TimeFormat {
	public final static String DATE_LOCALE = "yyyy-MM-dd";
	public final static String TIME_LOCALE = "yyyy-MM-dd HH:mm:ss";
	public final static String SEC_SERIAL = "yyyyMMddHHmmss";
	public final static String MSEC_SERIAL = "yyyyMMddHHmmssSSS";
}
