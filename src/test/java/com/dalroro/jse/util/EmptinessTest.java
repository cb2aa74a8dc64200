package com.dalroro.jse.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Checks the emptiness tests of ListUtil and StringUtil on null, empty and non-empty input.
 */
public class EmptinessTest {
    
    @Test
    public void lists() {
        assertTrue(ListUtil.isEmpty(null));
        assertTrue(ListUtil.isEmpty(Collections.emptyList()));
        assertFalse(ListUtil.isEmpty(Arrays.asList("a")));
        // isNotBlank needs every list given to be non-empty; a single null makes it false, and an
        // empty argument list makes it true.
        assertTrue(ListUtil.isNotBlank(Arrays.asList("a"), Arrays.asList("b")));
        assertFalse(ListUtil.isNotBlank(Arrays.asList("a"), null));
        assertTrue(ListUtil.isNotBlank());
    }
    
    @Test
    public void strings() {
        // A tab counts as whitespace, so " \t" is empty like null and "".
        for (String empty : new String[] {null, "", " \t"}) {
            assertTrue(StringUtil.isEmpty(empty));
            assertFalse(StringUtil.isNotBlank(empty));
        }
        assertFalse(StringUtil.isEmpty(" a "));
        assertTrue(StringUtil.isNotBlank(" a "));
    }
}
