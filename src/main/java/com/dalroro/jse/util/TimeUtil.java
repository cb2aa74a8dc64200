/*
 * Turns a duration text such as "30m", "2h" or "5" into milliseconds.
 */
package com.dalroro.jse.util;

/**
 *
 * 时间相关的工具
 *
 */
public final class TimeUtil {
    
    /**
     * Milliseconds per second, minute, hour and day, indexed by the suffix.
     */
    private static final long[] units = {1000L, 60*1000L, 60*60*1000L, 24*60*60*1000L};
    
    public static long toMillis(String time) {
        if (StringUtil.isEmpty(time)) {
            return 0;
        }
        
        time = time.trim().toLowerCase();
        // Index 3, days, covers both a "d" suffix and no suffix at all.
        int index = 3;
        boolean need_sub = true;
        
        // 无单位后缀时按天计算
        if (time.endsWith("d")) {
        } else if (time.endsWith("h")) {
            index = 2;
        } else if (time.endsWith("m")) {
            index = 1;
        } else if (time.endsWith("s")) {
            index = 0;
        } else {
            need_sub = false;
        }
        
        if (need_sub) {
            time = time.substring(0, time.length() - 1).trim();
        }
        
        // "2h" gives 2 × 3,600,000 = 7,200,000 and "3" gives 259,200,000; a number part that is
        // not a long throws NumberFormatException.
        return Long.parseLong(time) * units[index];
    }

}
