/*
 * Declares a start/stop contract for components that report progress to registered listeners. The
 * event names cover init, the before, during and after steps of start and stop, and destroy;
 * LifecycleSupport turns each one into a state string when it fires it.
 */
package com.dalroro.jse.lifecycle;

public interface Lifecycle {
	public final static int STATUS_STARTED = 1;
	public final static int STATUS_STOPPED = 0;
	
	public final static String INIT_EVENT = "init_event";
	public final static String BEFORE_START = "before_start";
	public final static String START_EVENT = "start_event";
	public final static String AFTER_START = "after_start";
	
	public final static String BEFORE_STOP = "before_stop";
	public final static String STOP_EVENT = "stop_event";
	public final static String AFTER_STOP = "after_stop";
	
	public final static String DESTROY_EVENT = "destroy_event";
		
	public void addLifecycleListener(LifecycleListener listener);
	
	public void removeLifecycleListener(LifecycleListener listener);
	
	public LifecycleListener[] findLifecycleListeners();

	public void start () throws LifecycleException;
	
	public void stop () throws LifecycleException;
}
