/*
 * Null-or-empty checks for one list or for a group of lists.
 */
package com.dalroro.jse.util;

import java.util.List;

public final class ListUtil {
    
    public static boolean isEmpty(final List<?> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Stops at the first null or empty list; with no lists passed the loop does nothing and the
     * result is true.
     */
    public static boolean isNotBlank(final List<?> ... lists) {
        for (final List<?> list : lists) {
            if (isEmpty(list)) {
                return false;
            }
        }
        
        return true;
    }

}
