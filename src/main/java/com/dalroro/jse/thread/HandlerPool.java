/*
 * Caches Handler instances, so each class name and code pair shares one instance.
 */
package com.dalroro.jse.thread;

import java.util.HashMap;
import java.util.Map;

public class HandlerPool {
	
	private static final Map<String, Handler> pool = new HashMap<String, Handler>();
	
	/**
	 * One handler per class and code pair, kept for good.
	 */
	public static synchronized Handler getHandler(Integer code, Class<? extends Handler> clazz) throws InstantiationException, IllegalAccessException {
		// For example, class a.B with code 7 gives the key "a.B.7".
		String scode = new StringBuilder(clazz.getName()).append(".").append(code).toString();
		
		Handler handler = pool.get(scode);
		
		if(handler == null) {
			// Needs an accessible no-argument constructor; each new Handler starts its own thread.
			handler = clazz.newInstance();
			pool.put(scode, handler);
		}
		
		return handler;
	}
}
