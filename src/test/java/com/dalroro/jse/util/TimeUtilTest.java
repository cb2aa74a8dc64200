package com.dalroro.jse.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checks how TimeUtil turns duration text into milliseconds for each unit and for bare numbers,
 * what it returns for empty input, and that it throws on an unknown unit.
 */
public class TimeUtilTest {
    
    @Test
    public void readsEachUnitAndBareDays() {
        assertEquals(1000L, TimeUtil.toMillis("1s"));
        // Capital M stands for minutes: 2 × 60,000 = 120,000 ms.
        assertEquals(2 * 60 * 1000L, TimeUtil.toMillis("2M"));
        // Spaces around and between the number and the unit are ignored.
        assertEquals(3 * 60 * 60 * 1000L, TimeUtil.toMillis(" 3 h "));
        assertEquals(4 * 24 * 60 * 60 * 1000L, TimeUtil.toMillis("4d"));
        // A number with no unit is read as days: 2 × 86,400,000 = 172,800,000 ms.
        assertEquals(2 * 24 * 60 * 60 * 1000L, TimeUtil.toMillis("2"));
    }
    
    @Test
    public void nullEmptyAndBlankGiveZero() {
        assertEquals(0L, TimeUtil.toMillis(null));
        assertEquals(0L, TimeUtil.toMillis(""));
        assertEquals(0L, TimeUtil.toMillis("   "));
    }
    
    @Test(expected = NumberFormatException.class)
    public void unknownUnitThrows() {
        // An unknown unit gives a NumberFormatException.
        TimeUtil.toMillis("5x");
    }
}
