/*
 * Converts between Date values and fixed text layouts (yyyy-MM-dd HH:mm:ss, yyyy-MM-dd, Chinese
 * month-day forms, year-month indexes), shifts dates by whole days, months and years, finds month
 * and week boundaries, and builds display text for time ranges and relative times. The eleven
 * shared SimpleDateFormat fields are built once in the static block, and every use of one locks on
 * that instance; methods that take a caller's pattern build a fresh formatter per call instead.
 * Text parsing funnels into getTime(String) for full date-times and getDate for date-only strings,
 * and getXlsTime and getGenTime first pad partial input to one of those lengths. Day arithmetic
 * works in fixed 86,400,000 ms steps, whereas the month, week and year helpers go through
 * GregorianCalendar in the default time zone.
 */
package com.dalroro.jse.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 *
 * 日期工具。
 *
 */
public final class DateUtil {
    
    /**
     * SimpleDateFormat keeps mutable parse and format state, so one instance shared across threads
     * needs the synchronized blocks placed around each call below.
     */
    private static final SimpleDateFormat DATE_FORMATTER;
    private static final SimpleDateFormat mmMDdRFORMATTER;
    private static final SimpleDateFormat FILE_DATE_INDEX;
    private static final SimpleDateFormat TIME_FORMATTER;
    private static final SimpleDateFormat YYYYMM_FORMATER;
    private static final SimpleDateFormat YYYY_MM_FORMATER;
    private static final SimpleDateFormat yyyyNMMYddRHHSmmf;
    private static final SimpleDateFormat MYdRHSmf;
    private static final SimpleDateFormat yyyyNMYdR;
    private static final SimpleDateFormat MYdR;
    private static final SimpleDateFormat HHmm;
    
    static {
        YYYYMM_FORMATER = new SimpleDateFormat("yyyyMM");
        YYYY_MM_FORMATER = new SimpleDateFormat("yyyy-MM");
        TIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
        mmMDdRFORMATTER = new SimpleDateFormat("M月d日");
        FILE_DATE_INDEX=new SimpleDateFormat("yyyyMM/dd");
        
        yyyyNMMYddRHHSmmf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        MYdRHSmf = new SimpleDateFormat("M月d日 HH:mm");
        yyyyNMYdR = new SimpleDateFormat("yyyy年M月d日");
        MYdR = new SimpleDateFormat("M月d日");
        HHmm = new SimpleDateFormat("HH:mm");
    }
    
    /**
     * A null date gives null; otherwise the pattern M月d日 drops leading zeros, so 2006-01-02
     * becomes "1月2日".
     */
    public static String getMYdR(Date date){
        if (date == null) return null;
        synchronized(MYdR){
            return  MYdR.format(date);
        }
    }
    
    /**
     * A null date gives null; 2006-01-02 becomes "2006年1月2日", with month and day unpadded.
     */
    public static String getYyyyNMYdR(Date date){
        if (date == null) return null;
        synchronized(yyyyNMYdR){
            return  yyyyNMYdR.format(date);
        }
    }
    
    /**
     * A null date gives null; 2006-01-02 13:24 becomes "1月2日 13:24", with hour and minute always
     * two digits.
     */
    public static String getMYdRHSmf(Date date){
        if (date == null) return null;
        synchronized(MYdRHSmf){
            return  MYdRHSmf.format(date);
        }
    }
    
    
    /**
     * A null date gives null; every field is padded, so 2006-01-02 13:24 becomes "2006年01月02日
     * 13:24".
     */
    public static String getYyyyNMMYddRHHSmmf(Date date){
        if (date == null) return null;
        synchronized(yyyyNMMYddRHHSmmf){
            return  yyyyNMMYddRHHSmmf.format(date);
        }
    }
    
    /**
     * Formats the current moment as yyyyMM/dd, e.g. "200601/02" on 2006-01-02, with a slash
     * separating the month part from the day.
     */
    public static String getFileDateIndex(){
        synchronized(FILE_DATE_INDEX){
            return FILE_DATE_INDEX.format(new Date());
        }
    }
    
    /**
     * Compares instants by millisecond value, so two distinct Date objects for the same moment are
     * equal; two nulls are equal and a single null gives false.
     */
    public static boolean isEqual(Date src, Date target){
        if(src != null && target != null){
            if(src.getTime() == target.getTime()){
               return true; 
            }else{
               return false;
            } 
        }else{
            if(src == target){
                return true;
            }else{
               return false;
            } 
        }
    }
    
    /**
     * Slices the yyyy-MM-dd HH:mm:ss text at fixed positions and skips the space at index 10, so
     * 2006-01-02 13:24:33 yields {"2006-01-02", "13:24:33"}; a null date gives null.
     */
    public static String[] getDateSrr(Date date) throws ParseException{
        if(date != null){
            String str = getTimeSampleString(date);
            String[] srr = new String[2];
            srr[0] = str.substring(0, 10);
            srr[1] = str.substring(11);
            return srr;
        }else{
            return null;
        }
    }
    
   /**
     * 如果hhmiss为空，默认为00:00:00
     * @param yymmdd 如2012-07-10
     * @param hhmiss  如12:34:56
     * @return
     * @throws ParseException
     */
    public static Date getTime(String yymmdd, String hhmiss) throws ParseException{
        // A blank date gives null. A non-blank time is appended as given and must fit HH:mm:ss for
        // the parse in getTime(String); a blank time means midnight, so ("2012-07-10", null)
        // parses "2012-07-10 00:00:00".
        if(StringUtil.isNotBlank(yymmdd)){
            if(StringUtil.isNotBlank(hhmiss)){
                yymmdd = yymmdd + " " + hhmiss;
            }else{
                yymmdd = yymmdd + " 00:00:00";
            }
            return getTime(yymmdd);
        }
        return null;
    }
    
    /**
     * Unlike getMYdR there is no null check here, so the date must be non-null; the output uses
     * the same M月d日 pattern.
     */
    public static String getMmMDdRStr(Date date){
        synchronized(mmMDdRFORMATTER){
            return mmMDdRFORMATTER.format(date);
        }
    }

    /**
     * Current month as six digits, e.g. "200601".
     */
    public static String getYyyyMMStr(){
        synchronized(YYYYMM_FORMATER){
            return YYYYMM_FORMATER.format(new Date());
        }
    }
    
    /**
     * Current month with a dash, e.g. "2006-01".
     */
    public static String getYyyy_MMStr(){
        synchronized(YYYY_MM_FORMATER){
            return YYYY_MM_FORMATER.format(new Date());
        }
    }
    
    /**
     * 与2006-01-02 13:24:33的格式
     * 
     * @param date 日期时间
     * @return 2006-01-02 13:24:33格式
     */
    public static String getTimeSampleString(final Date date) {
        
        if (date == null) {
            return null;
        }
        
        synchronized (TIME_FORMATTER) {
            return TIME_FORMATTER.format(date);
        }
    }

    /**
     * 2006-01-02 13:24:33
     * 
     * @param passTime 时间
     * @return 日期时间的字符串转换为Date
     * @throws ParseException 
     */
    public static Date getTime(final String passTime) throws ParseException {
        if (StringUtil.isEmpty(passTime)) {
            return null;
        }
        
        // DateFormat.parse reads from the start of the text and may leave trailing characters
        // unread; text whose start does not match yyyy-MM-dd HH:mm:ss throws ParseException.
        synchronized (TIME_FORMATTER) {
            return TIME_FORMATTER.parse(passTime);
        }
    }
    /**
     * XLS中的日期时间转换为yyyy-MM-dd的格式
     * @param passTime
     * @return
     * @throws ParseException
     */
    public static Date getXlsTime(final String passTime) throws ParseException {
        if (StringUtil.isEmpty(passTime)) {
            return null;
        }
        StringBuffer dateformat = new StringBuffer();
        String[] arr = null;
        // A separator only counts past index 0; when both "-" and "/" occur, the "/" split below
        // replaces this one.
        if (passTime.indexOf("-") > 0) {
            arr = passTime.split("-");
        }
        if (passTime.indexOf("/") > 0) {
            arr = passTime.split("/");
        }
        // Fewer than three parts gives null; parts beyond the third are dropped.
        if (arr == null || arr.length < 3) {
            return null;
        }
        dateformat.append(arr[0]).append("-");
        // Month and day get a leading zero when one character long, so "2012/7/1" becomes
        // "2012-07-01"; any time text rides along inside the third part, e.g. "2012-07-10 13"
        // keeps "10 13".
        if (arr[1].length() < 2) {
            dateformat.append("0");
        }
        dateformat.append(arr[1]).append("-");
        if (arr[2].length() < 2) {
            dateformat.append("0");
        }
        dateformat.append(arr[2]);
        String passTime1 = dateformat.toString();
        // A 10-character result is a bare date and goes to getDate; 13 characters (hour only) gets
        // ":00:00" and 16 (hour and minute) gets ":00", so "2012-07-10 13" parses as 13:00:00.
        // Other lengths reach getTime unchanged.
        if (passTime1.length() == 10) return getDate(passTime1);
        if (passTime1.length() == 13)
            passTime1 = passTime1 + ":00:00";
        else if (passTime1.length() == 16) {
            passTime1 = passTime1 + ":00";
        }

        return getTime(passTime1);
    }

    /**
     * 可以为10到19位的日期表示。
     * 如：2011-06-1215或2011-06-13 或2011-06-12 1646
     * 
     * @param passTime
     *            时间
     * @return 日期时间
     * @throws ParseException
     */
    public static Date getGenTime(final String passTime) throws ParseException {
        if (StringUtil.isEmpty(passTime)) {
            return null;
        }
        
        String passTimeNew = passTime;
        // Same length dispatch as getXlsTime but without splitting: "2011-06-13" goes to getDate,
        // "2011-06-12 15" becomes "2011-06-12 15:00:00", and "2011-06-12 16:46" gains ":00".
        if (passTimeNew.length() == 10) {
            return getDate(passTimeNew);
        } 
        if(passTimeNew.length() == 13){
            passTimeNew += ":00:00";
        }else if(passTimeNew.length() == 16){
            passTimeNew += ":00";
        }

        return getTime(passTimeNew);
    }

    /**
     * 与2006-01-02 13:24:33的格式,与format进行转换
     * @param date 日期时间
     * @param format 如 yyyy-MM-dd HH:mm:ss格式
     * @return 2006-01-02 13:24:33格式
     */
    public static String getTimeSampleString(final Date date, final String format) {
        if (date == null) {
            return null;
        }
        
        // A null format falls back to getDateSampleString, i.e. yyyy-MM-dd with no time part.
        if (format == null) {
            return getDateSampleString(date);
        }
        
        // A fresh formatter per call needs no lock; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat timeFormater = new SimpleDateFormat(format);
        return timeFormater.format(date);
    }

    /**
     * 与2006-01-02的格式
     * @param date 日期时间
     * @return 2006-01-02 格式
     */
    public static String getDateSampleString(final Date date) {
        
        if (date == null) {
            return null;
        }

        synchronized (DATE_FORMATTER) {
            return DATE_FORMATTER.format(date);
        }
    }
    
    
    /**
     * 按format格式化日期，format为null时为2006-01-02的格式
     * @param date 日期时间
     * @param format 格式自定义
     * @return format格式的字符串
     */
    public static String getDateSampleString(final Date date, final String format) {
        if (date == null) {
            return null;
        }
        
        if (format == null) {
            return getDateSampleString(date);
        }
        
        // Builds its own formatter per call like getTimeSampleString(Date, String), so the shared
        // DATE_FORMATTER is only used on the null-format path.
        SimpleDateFormat dateFormater = new SimpleDateFormat(format);
        return dateFormater.format(date);
    }

    /**
     * 将日期字符串转为Timestamp
     * 
     * @param dateTimeFormat 2006-01-02 13:24:33格式
     * @return java.sql.Timestamp
     */
    public static Timestamp getTimestamp(final String dateTimeFormat) {
        
        String year    = null;
        String month   = null;
        String date    = null;
        String hour    = null;
        String minute  = null;
        String second  = null;

        if (dateTimeFormat == null) {
            return null;
        }

        // Each field is cut only when the string reaches its end index (year needs 4 characters,
        // month 7, day 10, hour 13, minute 16, second 19); the separators between them are dropped
        // and replaced, so "2006/01/02T13.24.33" rebuilds as "2006-01-02 13:24:33".
        if (dateTimeFormat.length() > 3) {
            year  = dateTimeFormat.substring(0, 4);
        }
        
        if (dateTimeFormat.length() > 6) {
            month   = dateTimeFormat.substring(5, 7);
        }
        
        if (dateTimeFormat.length() > 9) {
            date    = dateTimeFormat.substring(8, 10);
        }
        
        if (dateTimeFormat.length() > 12) {
            hour    = dateTimeFormat.substring(11, 13);
        }
        
        if (dateTimeFormat.length() > 15) {
            minute  = dateTimeFormat.substring(14, 16);
        }
        
        if (dateTimeFormat.length() > 18) {
            // The seconds take the rest of the string, so a fractional part such as "33.5" passes
            // through to Timestamp.valueOf.
            second  = dateTimeFormat.substring(17);
        }
        
        StringBuffer str = new StringBuffer();
        if (year != null) {
            str.append(year);
        }
        
        if (month != null) {
            str.append("-");
            str.append(month);
        }

        if (date != null) {
            str.append("-");
            str.append(date);
        }

        if (hour != null) {
            str.append(" ");
            str.append(hour);
        }

        if (minute != null) {
            str.append(":");
            str.append(minute);
        }

        if (second != null) {
            str.append(":");
            str.append(second);
        }

        // Input shorter than four characters gives null. Timestamp.valueOf accepts only yyyy-mm-dd
        // hh:mm:ss[.f...], so a date-only or partial input throws IllegalArgumentException here.
        if (year != null) {
            return Timestamp.valueOf(str.toString());
        } else {
            return null;
        }
    }

    
    /**
     *
     * 将日期字符串转为Date
     * @param dateFormat 2006-01-02格式
     * @return 将日期字符串转为Date
     */
    public static java.sql.Date getDate(final String dateFormat) {
        
        String year    = null;
        String month   = null;
        String date    = null;

        // Length is checked after trim, but the slicing below works on the untrimmed string.
        if (dateFormat == null || dateFormat.trim().length() < 10) {
            return null;
        }

        // Positions are fixed and separators are replaced, so "2006/01/02" becomes "2006-01-02";
        // the day is everything from index 8, and extra text after it makes java.sql.Date.valueOf
        // throw IllegalArgumentException.
        year  = dateFormat.substring(0, 4);
        month = dateFormat.substring(5, 7);
        date  = dateFormat.substring(8);

        StringBuffer str = new StringBuffer();
        str.append(year);
        str.append("-");
        str.append(month);
        str.append("-");
        str.append(date);

        return java.sql.Date.valueOf(str.toString());
    }
    
    
    /**
     * 
     * 将日期字符串转为yyyy-MM-dd格式的字符串
     * @param dateFormat 2006-01-02格式
     * @return 日期字符串
     */
    public static String getDateString(final String dateFormat) {
        
        String year    = null;
        String month   = null;
        String date    = null;

        if (dateFormat == null || dateFormat.trim().length() < 10) {
            return null;
        }

        // Same slicing as getDate, but the rebuilt text is returned without validation, e.g.
        // "2006.01.02" gives "2006-01-02".
        year  = dateFormat.substring(0, 4);
        month = dateFormat.substring(5, 7);
        date  = dateFormat.substring(8);

        StringBuffer str = new StringBuffer();
        str.append(year);
        str.append("-");
        str.append(month);
        str.append("-");
        str.append(date);

        return str.toString();
    }
    
    
    /**
     * 日期加1天
     * 
     * @param oldDate 原始时间
     * @return 日期转为Date
     */
    public static java.sql.Date addDate(final java.sql.Date oldDate) {
        // Adds 24 hours, then formats to yyyy-MM-dd and reads it back, which drops the time of
        // day; oldDate must be non-null.
        Date newDate = new Date(oldDate.getTime() + MILLIS_OF_DAY);
        return getDate(getDateSampleString(newDate));
    }

    
    /**
     * 日期加1天
     * 
     * @param oldDateString 原始时间
     * @return String类型
     */
    public static String addDate(final String oldDateString) {
        
        // The string must slice into a valid yyyy-MM-dd for java.sql.Date.valueOf, e.g.
        // "2006-01-02" yields "2006-01-03".
        java.sql.Date oldDate = java.sql.Date.valueOf(getDateString(oldDateString));
        Date newDate = new Date(oldDate.getTime() + MILLIS_OF_DAY);
        
        return getDateSampleString(newDate);
    }
    
    /**
     * Holds 86,400,000, the milliseconds in a day, the same value as MILLIS_OF_DAY.
     */
    public static final long ONE_DAY_SEC = 1000 * 60 * 60 * 24;
    
    /**
     * 日期加day天
     */
    public static java.util.Date addDay(java.util.Date oldDate, int day) {
        // The multiplication widens the int day to long, so large counts do not overflow int; the
        // steps are fixed 24-hour spans, so across a daylight-saving change the local clock time
        // shifts by an hour.
        return new java.util.Date(oldDate.getTime() + (day * ONE_DAY_SEC));
    }
    
    /**
     * 日期加1天
     */
    public static java.util.Date addOneDay(java.util.Date oldDate) {
        return addDay(oldDate, 1);
    }
    
    public static java.util.Date subNDay(final java.util.Date oldDate, final int n) {
        long time = oldDate.getTime(); 
        // Mirrors addDay with the sign flipped: n = 3 moves back 259,200,000 ms.
        return new java.util.Date(time - (n * ONE_DAY_SEC));
    }
    
    
    /**
     * Day length used by the addDate overloads, getYyyyMmddIntervalDays and localDay.
     */
    private static final long MILLIS_OF_DAY = 1000 * 60 * 60 * 24;
    
    /**
     * Suffix that getShowYMDHmi strips so that a midnight time shows as a bare date.
     */
    private static final String zero = " 00:00";
    
    
    public static int getYyyyMmddIntervalDays(final java.util.Date fDate, final java.util.Date oDate) {
        
        int days = 0;
        long inv = oDate.getTime() - fDate.getTime();
        // Counts days inclusively: a nonnegative remainder adds one, so equal instants give 1, an
        // exact 1-day gap gives 2, and a 1.5-day gap gives 2, while a gap of minus half a day
        // truncates to 0 and stays 0.
        days = (int) (inv / MILLIS_OF_DAY);
        if ((inv % MILLIS_OF_DAY) > -1) days ++;
        
        return days;
    }

    /**
     * 取date月份的最后一天<br/>
     * 精确到天。<br/>
     * 时分秒肯定为0.
     */
    public static Date monthLastDay(final Date date) {

        Calendar c = convert(date);
        // The month's real length picks the day, so a date in February 2012 gives the 29th; the
        // time fields are then set to their minimum, 00:00:00.000.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

        return c.getTime();
    }

    /**
     * 取date月份的第一天。<br/>
     * 精确到天。<br/>
     * 时分秒肯定为0.
     */
    public static Date monthFirstDay(final Date date) {

        Calendar c = convert(date);
        // Day 1 of the same month at 00:00:00.000 in the default time zone.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

        return c.getTime();

    }

    /**
     * 添加month个月份。<br/>
     * 精确到天。<br/>
     * 时分秒不变。
     */
    public static Date monthAddMonth(final Date date, final int month) {

        Calendar c = convert(date);
        // Calendar.add keeps the day where it can and clamps it to the new month's length, so
        // January 31 plus one month lands on February's last day; a negative month moves back.
        c.add(Calendar.MONTH, month);

        return c.getTime();

    }
    
    /**
     * 取date所在月第一天所在周的周日。<br/>
     * 时分秒肯定为0
     */
    public static Date weekFirstDay(final Date date) {
        
        // The week used is the one holding the 1st of date's month, not date itself; setting
        // DAY_OF_WEEK to Sunday moves within that week as the default locale lays it out, so where
        // weeks start on Sunday the result is the Sunday on or before the 1st.
        Calendar c = clearTimeConvert(date);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        
        return c.getTime();
    }
    
    /**
     * 取date所在月第一天所在周的周六。<br/>
     * 时分秒肯定为0
     */
    public static Date weekLastDay(final Date date){
        Calendar c = clearTimeConvert(date);
        // Same week as weekFirstDay; where weeks start on Sunday this is the Saturday six days
        // after that result.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        
        return c.getTime();
    }

    /**
     * 将日期转成yyyy-MM-01 00:00:00
     */
    private static Calendar clearTimeConvert(final Date date) {
        
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        // getActualMinimum is 1 for the day of month and 0 for each time field, which gives the
        // 1st at midnight.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));
        // Computes the week fields for the 1st, so a DAY_OF_WEEK set later is resolved in its week.
        c.getTime();

        return c;
    }
    
    /**
     * 获取指定日期为一月一日。时分秒为0<br/>
     * y为0：获取date的年；若不为0，则是在date的年上添加y
     * @param date 为null时取当前时间
     * @param y 指定在date的年上添加的年数，大于0为添加，小于0为向前推
     * @return
     */
    public static Date addYear(Date date, int y){

        if (date == null) {
            date = new Date();
        }

        Calendar c = clearTimeConvert(date);
        // With the day already 1, setting January yields 1 January; y is then added to the year,
        // so a date in 2012 with y = -1 gives 1 January 2011 at 00:00.
        c.set(Calendar.MONTH, c.getActualMinimum(Calendar.MONTH));
        int i = c.get(Calendar.YEAR);
        i += y;
        c.set(Calendar.YEAR, i);

        return c.getTime();
    }
    
    /**
     * 取得相应的Calendar对象
     */
    private static Calendar convert(final Date date) {
        // Uses the default time zone and locale; the set calls in the callers change only this
        // calendar.
        Calendar c = new GregorianCalendar();
        c.setTime(date);

        return c;
    }

    /**
     * 返回当前小时（24小时制，0-23），如：13点则返回13
     * 
     * @return 返回当前小时（24小时制）
     */
    public static int getHh24(){
        Calendar calendar = Calendar.getInstance();
        // Read in the default time zone, e.g. 13 at 13:05.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
    

    /**
     * 格式化日期，如formatDate(now, "yyyy-MM-dd HH:mm:ss");
     * 
     * @param date 日期
     * @param format 指定的格式
     * @return 格式化后的字符串
     */
    public static String formatDate(final java.util.Date date, final String format) {

        // A fresh formatter per call, so concurrent calls share no formatter state.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
    
    /**
     * 将指定格式的字符格式化为日期
     * @param strDate 需要格式化的字符串
     * @param format 字符串对应的格式
     * @return 日期对象，解析失败时为null
     */
    public static Date formatStrToDate(String strDate, String format) {
        // Null or empty text returns null before the pattern is even built.
        if (strDate == null || strDate.equals("")) {
            return null;
        }

        // A parse failure is turned into null rather than thrown; an invalid pattern still throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(strDate);
        } catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * 将指定格式的时间格式转换为另一种格式
     * @param strDate 需要格式化的字符串
     * @param srcFormat 原字符串对应的格式
     * @param newFormat 新的字符串的格式
     * @return 字符串
     * @throws ParseException 
     */
    public static String changeDateFormat(String strDate, String srcFormat, String newFormat) throws ParseException {
        // A ParseException from the first pattern propagates, unlike in formatStrToDate; e.g.
        // ("2006-01-02", "yyyy-MM-dd", "M月d日") gives "1月2日".
        if (strDate == null || strDate.equals("")) {
            return null;
        }
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(srcFormat);
        Date date = sdf.parse(strDate);
        sdf = new SimpleDateFormat(newFormat);
        return sdf.format(date);
    }
    
    /**
     * 给定开始时间和结束时间时，根据规则计算显示的文案
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getShowYMDHmi(String startTime, String endTime) {
        // A trailing " 00:00" is removed, so "2012-02-11 00:00" is compared and shown as
        // "2012-02-11".
        if (StringUtil.isNotBlank(startTime) && startTime.endsWith(zero)) {
            startTime = startTime.replace(zero, "");
        }

        if (StringUtil.isNotBlank(endTime) && endTime.endsWith(zero)) {
            endTime = endTime.replace(zero, "");
        }

        String value = null;
        // When both sides are present and differ, each must be at least 10 characters, since year,
        // month and day are cut at fixed positions; every leading part that matches is left out of
        // the end text.
        if (StringUtil.isNotBlank(startTime) && StringUtil.isNotBlank(endTime)) {
            if (startTime.equals(endTime)) {
                value = startTime;
            } else {
                //取yyyy年
                String sY = startTime.substring(0, 4);
                String eY = endTime.substring(0, 4);
                if (!sY.equals(eY)) {// 2012-02-11 02:11 - 2013-03-12 02:12
                    // 年不同显示完整的
                    value = startTime + " - " + endTime;
                } else {
                    //取mm月
                    String sM = startTime.substring(5, 7);
                    String eM = endTime.substring(5, 7);
                    if (!sM.equals(eM)) {// 2012-02-11 02:11 - 02-22 02:11
                        // 年相同月不同
                        value = startTime + " - " + endTime.substring(5);
                    } else {
                        //取dd日
                        String sD = startTime.substring(8, 10);
                        String eD = endTime.substring(8, 10);
                        if (!sD.equals(eD)) {// 2012-02-11 02:11 - 11 02:11
                            // 年月相同日不同
                            value = startTime + " - " + endTime.substring(8);
                        } else {
                            //取小时
                            String sTime = "";
                            // At the same day, the time parts after index 11 are compared, and an
                            // absent one counts as "", so ("2012-02-11", "2012-02-11 08:00") gives
                            // "2012-02-11 - 08:00".
                            if (startTime.length() > 11) {
                                sTime = startTime.substring(11);
                            }
                            String eTime = "";
                            if (endTime.length() > 11) {
                                eTime = endTime.substring(11);
                            }
                            if (!sTime.equals(eTime)) {// 2012-02-11 02:11 - 02:11
                                // 年月日相同，时分不同
                                value = startTime + " - " + eTime;
                            } else {// 2012-02-11 02:11 - 2012-02-11 02:11
                                value = startTime;// 年月日相同，时分相同
                            }
                        }
                    }
                }
            }
        } else {
            // With only one side present, that side is shown alone.
            value = StringUtil.isNotBlank(startTime) ? startTime : endTime;//开始或结束时间不全为空，取不为空的一个
        }
        value = StringUtil.isEmpty(value) ? "无" : value;
        return value;
    }
    
    /**
     * The local calendar day of c, counted from 1970-01-01.
     */
    private static long localDay(final Calendar c) {
        // Adds the zone and daylight offsets to the UTC millis before dividing, so days break at
        // local midnight: in UTC+8, 01:00 local on the 2nd is 17:00 UTC on the 1st, and the +8
        // hours puts it back on the 2nd.
        return (c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / MILLIS_OF_DAY;
    }
    
    /**
     * 将时间与当前时间比较：同一天内显示 刚刚 / X秒钟前 / X分钟前 / X小时前；
     * 相隔1天显示 昨天，2天显示 前天，3-7天显示 X天前；其余显示日期
     * @param time
     * @return
     */
    public static String getFriendlyTime(Date time) {
        // A null time gives null.
        if(time == null){
            return null;
        }
    	Date date = new Date();
        Calendar calendar_now = Calendar.getInstance();
        Calendar calendar_par = Calendar.getInstance();
        calendar_now.setTime(date);
        calendar_par.setTime(time);
        String now_str = getDateSampleString(date);
        String par_str = getDateSampleString(time);

        // Same day is decided by comparing the yyyy-MM-dd text of both instants in the default
        // zone.
        if (now_str.equals(par_str)) {//一天之内
            // Taken from the elapsed time, so 10:59 versus 11:01 reports "2分钟前".
            long seconds = (date.getTime() - time.getTime()) / 1000;
            // Picks the largest whole unit: 45 s gives "45秒钟前", 150 s gives "2分钟前", 7,300 s gives
            // "2小时前", and under one second gives "刚刚".
            if (seconds / 3600 == 0) {//一小时内
                if (seconds / 60 == 0) {//一分钟内
                    if (seconds == 0) {//一秒钟内
                        return "刚刚";
                    } else {
                        return new StringBuilder(String.valueOf(seconds)).append("秒钟前").toString();
                    }
                } else {
                    return new StringBuilder(String.valueOf(seconds / 60)).append("分钟前").toString();
                }
            } else {
                return new StringBuilder(String.valueOf(seconds / 3600)).append("小时前").toString();
            }
        } else {//超过一天 显示 3天前
            // Calendar days on local time, so anything from yesterday counts as one day.
            long days = localDay(calendar_now) - localDay(calendar_par);
            // The lock guards the shared HHmm formatter used by each branch; a time at 23:00 two
            // local days back gives "前天 23:00", and five days back gives "5天前 23:00".
            synchronized (HHmm) {
                if (days == 1) {
                    return new StringBuilder("昨天 ").append(HHmm.format(time)).toString();
                } else if (days == 2) {
                    return new StringBuilder("前天 ").append(HHmm.format(time)).toString();
                } else if (days >= 3 && days <= 7) {
                    return new StringBuilder(String.valueOf(days)).append("天前 ").append(HHmm.format(time)).toString();
                } else {
                    // Any other day difference, such as more than 7, falls back to the yyyy-MM-dd
                    // text.
                    return par_str;
                }
            }
        }
    }
    
}
