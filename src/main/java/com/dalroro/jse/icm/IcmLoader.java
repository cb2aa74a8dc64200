/*
 * Loads a key's properties file into IcmPool, but only when the file's last-modified time differs
 * from the one stored for that key. The path must first be registered with IcmPool.setFileUrl, and
 * the file must exist, or a RuntimeException is thrown; read failures are rethrown wrapped the
 * same way.
 */
package com.dalroro.jse.icm;

import com.dalroro.jse.util.IOUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class IcmLoader {
	private IcmLoader() {}
	
	public static void reload(String key) {
		if(hasModified(key)) load(key);
	}
	
	private static void load(String key) {
		File config = getIcmFile(key);
			
		// The time is stored before the read, so a failed read still counts this file version as
		// loaded.
		IcmPool.setModifyTime(key, config.lastModified());
		
		InputStream in = null;
			
		try { 
			in = new FileInputStream(config);
				
			Properties properties = new Properties();
			properties.load(in);
			IcmPool.setProperties(key, properties);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			IOUtil.close(in);
		}
	}
		
	private static Boolean hasModified(String key) {
		Long modifyTime = getIcmFile(key).lastModified();
		Long lastModifyTime = IcmPool.getModifyTime(key);
			
		// A key that was never loaded has a null stored time, so its first reload always loads.
		return (modifyTime.equals(lastModifyTime)) ? false : true; 
	}
		
	private static File getIcmFile(String key) {
		String file = IcmPool.getFileUrl(key);
		if(file == null) throw new RuntimeException(new StringBuilder("Find no file binded in key named ").append(key).append(".").toString());
		
		File config = new File(file);
			
		if(!config.exists()) throw new RuntimeException(new StringBuilder("File[").append(config).append("] does not exist.").toString());
	
		return config;
	}
}
