/*
 * Null-safe text checks in which whitespace-only text counts as empty, and isNotBlank is exactly
 * the negation of isEmpty.
 */
package com.dalroro.jse.util;

public final class StringUtil {
    
    /**
     * True for null, "" and whitespace-only text.
     */
    public static boolean isEmpty(final String str) {
        if (str == null || str.trim().length() == 0) {
            return true;
        }
        
        return false;
    }
    
    public static boolean isNotBlank(final String str) {
        return !isEmpty(str);
    }

}
