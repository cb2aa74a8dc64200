/*
 * Keeps three static maps under the same key: the file path, the last-modified time seen for it,
 * and the Properties read from it. IcmLoader reads the path and writes the other two. A key that
 * was never set gives null from any getter.
 */
package com.dalroro.jse.icm;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class IcmPool {
	private IcmPool() {}
	
	private static Map<String, Long> times = new HashMap<String, Long>();
	private static Map<String, String> files = new HashMap<String, String>();
	private static Map<String, Properties> props = new HashMap<String, Properties>();
	
	public static void setModifyTime(String key, Long time) {
		times.put(key, time);
	}
	
	public static Long getModifyTime(String key) {
		return times.get(key);
	}
	
	public static void setFileUrl(String key, String url) {
		files.put(key, url);
	}
	
	public static String getFileUrl(String key) {
		return files.get(key);
	}
	
	public static void setProperties(String key, Properties props) {
		IcmPool.props.put(key, props);
	}
	
	public static Properties getProperties(String key) {
		return IcmPool.props.get(key);
	}
}
