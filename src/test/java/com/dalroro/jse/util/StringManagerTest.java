package com.dalroro.jse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Checks that StringManager reads default and language-specific strings for a package, reuses one
 * instance per package, and fails for a package without strings.
 */
public class StringManagerTest {
    
    private static final String PACKAGE = "com.dalroro.jse.util.strings";
    
    @Test
    public void readsTheDefaultAndTheLanguageBundle() {
        StringManager sm = StringManager.getInstance(PACKAGE);
        assertEquals("default greeting", sm.getString("greeting"));
        assertEquals("hello", StringManager.getInstance(PACKAGE, "en").getString("greeting"));
        assertSame(sm, StringManager.getInstance(PACKAGE));
        // A blank language returns the same default instance as asking with no language.
        assertSame(sm, StringManager.getInstance(PACKAGE, " "));
    }
    
    @Test(expected = RuntimeException.class)
    public void packageWithoutBundleThrows() {
        // The package has no string bundle, so getInstance throws a RuntimeException.
        StringManager.getInstance("com.dalroro.jse.util.none");
    }
}
