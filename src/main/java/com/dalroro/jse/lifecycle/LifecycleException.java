package com.dalroro.jse.lifecycle;

/**
 * Thrown by a Lifecycle's start or stop when the component cannot make that step.
 */
public class LifecycleException extends Exception {
	
	/**
	 * A fixed id keeps the serialized form of this exception stable.
	 */
	private static final long serialVersionUID = 1L;
	
	public LifecycleException (String message) {
		super(message);
	}
	
	public LifecycleException (String message, Throwable cause) {
		super(message, cause);
	}
}
