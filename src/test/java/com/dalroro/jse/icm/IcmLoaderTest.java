package com.dalroro.jse.icm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Checks that IcmLoader reloads a registered file only when its modify time changes, and that it
 * fails with fixed messages for an unbound key or a missing file.
 */
public class IcmLoaderTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private static void write(File file, String text, long time) throws Exception {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		// Sets an explicit modify time so the test does not depend on the clock or on the file
		// system's time resolution.
		file.setLastModified(time);
	}
	
	@Test
	public void rereadsOnlyWhenTheModifyTimeChanges() throws Exception {
		File config = folder.newFile("app.properties");
		write(config, "name=first\n", 1000000000000L);
		IcmPool.setFileUrl("app", config.getPath());
		
		IcmLoader.reload("app");
		Properties first = IcmPool.getProperties("app");
		assertEquals("first", first.getProperty("name"));
		
		// Nothing changed on disk, so the pool must still hold the very same Properties object.
		IcmLoader.reload("app");
		assertSame(first, IcmPool.getProperties("app"));
		
		// The modify time moves 2,000 ms forward, so the next reload must build a new Properties
		// with the new value.
		write(config, "name=second\n", 1000000002000L);
		IcmLoader.reload("app");
		assertNotSame(first, IcmPool.getProperties("app"));
		assertEquals("second", IcmPool.getProperties("app").getProperty("name"));
	}
	
	@Test
	public void unregisteredKeyAndMissingFileThrow() {
		try {
			IcmLoader.reload("unregistered");
			fail();
		} catch (RuntimeException e) {
			assertEquals("Find no file binded in key named unregistered.", e.getMessage());
		}
		
		// The key is registered but the file is never created, so the check for a missing file is
		// reached.
		File missing = new File(folder.getRoot(), "missing.properties");
		IcmPool.setFileUrl("missing", missing.getPath());
		try {
			IcmLoader.reload("missing");
			fail();
		} catch (RuntimeException e) {
			assertEquals("File[" + missing + "] does not exist.", e.getMessage());
		}
	}
}
