package com.dalroro.jse.lifecycle;

/**
 * One event fired by LifecycleSupport: the firing Lifecycle, the event type (one of Lifecycle's
 * names) and its data.
 */
public final class LifecycleEvent {
	
	private Lifecycle lifecycle = null;
	
	private String type = null;
	
	private Object data = null;
	
	/**
	 * Fields are set only here and there are no setters, so a fired event never changes.
	 */
	public LifecycleEvent (Lifecycle lifecycle, String type, Object data) {
		this.lifecycle = lifecycle;
		this.type = type;
		this.data = data;
	}
	
	public Lifecycle getLifecycle() {
		return lifecycle;
	}
	
	public String getType() {
		return type;
	}
	
	public Object getData() {
		return data;
	}
}
