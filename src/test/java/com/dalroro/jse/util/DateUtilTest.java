package com.dalroro.jse.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

import com.dalroro.jse.global.TimeFormat;

/**
 * Checks DateUtil's formatting, parsing, date arithmetic, range display and friendly past-time
 * text against dates built in the default time zone. It also runs getFriendlyTime from four
 * threads at once.
 */
public class DateUtilTest {
    
    /**
     * 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    
    /**
     * A date in the default time zone; month counts from 1.
     */
    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        // GregorianCalendar counts months from 0, so a month of 7 becomes 6, which is July.
        return new GregorianCalendar(year, month - 1, day, hour, minute, second).getTime();
    }
    
    @Test
    public void formats() {
        Date d = date(2012, 7, 10, 12, 34, 56);
        assertEquals("7月10日", DateUtil.getMYdR(d));
        assertEquals("2012年7月10日", DateUtil.getYyyyNMYdR(d));
        assertEquals("7月10日 12:34", DateUtil.getMYdRHSmf(d));
        assertEquals("2012年07月10日 12:34", DateUtil.getYyyyNMMYddRHHSmmf(d));
        assertEquals("2012-07-10 12:34:56", DateUtil.getTimeSampleString(d));
        assertEquals("2012-07-10", DateUtil.getDateSampleString(d));
        assertEquals("20120710123456", DateUtil.getTimeSampleString(d, TimeFormat.SEC_SERIAL));
        assertEquals("2012-07-10", DateUtil.formatDate(d, TimeFormat.DATE_LOCALE));
        // Null input gives null rather than an exception.
        assertNull(DateUtil.getTimeSampleString(null));
        assertNull(DateUtil.getYyyyNMYdR(null));
    }
    
    @Test
    public void parses() throws ParseException {
        Date d = date(2012, 7, 10, 12, 34, 56);
        assertEquals(d, DateUtil.getTime("2012-07-10 12:34:56"));
        assertEquals(d, DateUtil.getTime("2012-07-10", "12:34:56"));
        // A blank time part gives midnight of the date.
        assertEquals(date(2012, 7, 10, 0, 0, 0), DateUtil.getTime("2012-07-10", " "));
        // Slashes and an unpadded month and day are accepted.
        assertEquals(date(2012, 7, 1, 0, 0, 0), DateUtil.getXlsTime("2012/7/1"));
        assertEquals(date(2012, 7, 10, 12, 0, 0), DateUtil.getXlsTime("2012-07-10 12"));
        // Compact digits without separators are not a form getXlsTime reads, so it returns null.
        assertNull(DateUtil.getXlsTime("20120710"));
        assertEquals(date(2011, 6, 12, 16, 46, 0), DateUtil.getGenTime("2011-06-12 16:46"));
        assertEquals(date(2011, 6, 12, 0, 0, 0), DateUtil.getGenTime("2011-06-12"));
        assertEquals(Timestamp.valueOf("2012-07-10 12:34:56.5"), DateUtil.getTimestamp("2012-07-10 12:34:56.5"));
        assertEquals(java.sql.Date.valueOf("2012-07-10"), DateUtil.getDate("2012-07-10"));
        // A date without a day gives null.
        assertNull(DateUtil.getDate("2012-07"));
        assertEquals(date(2012, 7, 10, 0, 0, 0), DateUtil.formatStrToDate("20120710", "yyyyMMdd"));
        assertNull(DateUtil.formatStrToDate("bad", "yyyyMMdd"));
        assertEquals("20120710", DateUtil.changeDateFormat("2012-07-10", "yyyy-MM-dd", "yyyyMMdd"));
        assertArrayEquals(new String[] {"2012-07-10", "12:34:56"}, DateUtil.getDateSrr(d));
        assertNull(DateUtil.getTime(""));
        assertNull(DateUtil.getGenTime(" "));
        assertNull(DateUtil.getTimestamp(null));
    }
    
    @Test(expected = ParseException.class)
    public void unparseableTextThrows() throws ParseException {
        DateUtil.getTime("2012/07/10");
    }
    
    @Test
    public void adds() {
        // Adds one day and rolls over the month end.
        assertEquals("2012-02-01", DateUtil.addDate(java.sql.Date.valueOf("2012-01-31")).toString());
        // 2012 is a leap year, so February 29 plus one day is March 1.
        assertEquals("2012-03-01", DateUtil.addDate("2012-02-29"));
        Date d = date(2012, 7, 10, 12, 0, 0);
        assertEquals(date(2012, 7, 13, 12, 0, 0), DateUtil.addDay(d, 3));
        assertEquals(date(2012, 7, 7, 12, 0, 0), DateUtil.subNDay(d, 3));
        // The count includes both ends, so the same instant counts as 1 day, and 1.5 days later
        // counts as 2.
        assertEquals(1, DateUtil.getYyyyMmddIntervalDays(d, d));
        assertEquals(2, DateUtil.getYyyyMmddIntervalDays(d, new Date(d.getTime() + DAY + DAY / 2)));
        // Both results are at midnight, whatever the time of the input.
        assertEquals(date(2012, 2, 29, 0, 0, 0), DateUtil.monthLastDay(date(2012, 2, 10, 12, 0, 0)));
        assertEquals(date(2012, 2, 1, 0, 0, 0), DateUtil.monthFirstDay(date(2012, 2, 10, 12, 0, 0)));
        // The day is clamped to February 29, and the time of day is kept.
        assertEquals(date(2012, 2, 29, 10, 0, 0), DateUtil.monthAddMonth(date(2012, 1, 31, 10, 0, 0), 1));
        // Gives January 1 of the next year at midnight, not the same calendar day a year later.
        assertEquals(date(2013, 1, 1, 0, 0, 0), DateUtil.addYear(d, 1));
    }
    
    @Test
    public void weekOfTheFirstOfTheMonth() {
        // Although February 28 falls in a later week, the expected results are the
        // Sunday-to-Saturday week holding the month's first day, February 1: Sunday, January 29 to
        // Saturday, February 4.
        Date d = date(2012, 2, 28, 10, 30, 0);
        assertEquals(date(2012, 1, 29, 0, 0, 0), DateUtil.weekFirstDay(d));
        assertEquals(date(2012, 2, 4, 0, 0, 0), DateUtil.weekLastDay(d));
    }
    
    @Test
    public void showsARange() {
        assertEquals("2012-02-11 02:11 - 2013-03-12 02:12", DateUtil.getShowYMDHmi("2012-02-11 02:11", "2013-03-12 02:12"));
        // Leading parts shared with the start are dropped from the end; in this case the year is
        // the same, so the end shows only month, day and time.
        assertEquals("2012-02-11 02:11 - 03-12 02:12", DateUtil.getShowYMDHmi("2012-02-11 02:11", "2012-03-12 02:12"));
        assertEquals("2012-02-11 02:11 - 12 02:12", DateUtil.getShowYMDHmi("2012-02-11 02:11", "2012-02-12 02:12"));
        assertEquals("2012-02-11 02:11 - 03:12", DateUtil.getShowYMDHmi("2012-02-11 02:11", "2012-02-11 03:12"));
        // Identical midnight ends show only the date.
        assertEquals("2012-02-11", DateUtil.getShowYMDHmi("2012-02-11 00:00", "2012-02-11 00:00"));
        assertEquals("2012-02-11 02:11", DateUtil.getShowYMDHmi("2012-02-11 02:11", null));
        assertEquals("2012-02-11 02:11", DateUtil.getShowYMDHmi(" ", "2012-02-11 02:11"));
        // With both ends blank, the placeholder 无 is returned.
        assertEquals("无", DateUtil.getShowYMDHmi(" ", ""));
    }
    
    /**
     * days calendar days back, at hour:minute.
     */
    private static Date daysAgo(int days, int hour, int minute) {
        // Only the hour and minute are set; seconds and milliseconds stay as they are now, which
        // does not matter for minute-level text.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }
    
    @Test
    public void friendlyTimeOfPastDays() {
        Date twoDays = daysAgo(2, 9, 5);
        Date month = new Date(System.currentTimeMillis() - 30 * DAY);
        assertEquals("前天 09:05", DateUtil.getFriendlyTime(twoDays));
        assertEquals("5天前 23:59", DateUtil.getFriendlyTime(daysAgo(5, 23, 59)));
        // Thirty days back falls outside the relative wording and gives a plain yyyy-MM-dd date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(month), DateUtil.getFriendlyTime(month));
        assertNull(DateUtil.getFriendlyTime(null));
    }
    
    /**
     * Four threads each check 500 dates that are 3 to 7 days back. For example, i = 7 gives 3 + 7
     * % 5 = 5 days at 07:07, so the expected text is "5天前 07:07". Any wrong answer under
     * concurrent calls is counted.
     */
    @Test
    public void friendlyTimeFromSeveralThreads() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Integer>> wrongs = new ArrayList<Future<Integer>>();
        for (int t = 0; t < 4; t++) {
            final int first = t * 500;
            wrongs.add(pool.submit(new Callable<Integer>() {
                public Integer call() {
                    // Each task builds its own SimpleDateFormat because that class cannot be
                    // shared between threads.
                    SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
                    int wrong = 0;
                    for (int i = first; i < first + 500; i++) {
                        int days = 3 + i % 5;
                        Date d = daysAgo(days, i % 24, i % 60);
                        if (!(days + "天前 " + hhmm.format(d)).equals(DateUtil.getFriendlyTime(d))) {
                            wrong++;
                        }
                    }
                    return wrong;
                }
            }));
        }
        pool.shutdown();
        // get waits for each task, so all 2,000 checks finish before any assertion runs.
        for (Future<Integer> wrong : wrongs) {
            assertEquals(Integer.valueOf(0), wrong.get());
        }
    }
}
