package com.dalroro.jse.lifecycle;

/**
 * Keeps the listener array for a Lifecycle and a state string set from the last recognised event
 * type.
 */
public final class LifecycleSupport {
	
	private Lifecycle lifecycle = null;
	
	private LifecycleListener listeners[] = new LifecycleListener[0];
	
	private String state = "NEW";
	
	public LifecycleSupport (Lifecycle lifecycle) {
		this.lifecycle = lifecycle;
	}
	
	public String getState() {
		return state;
	}

	public Lifecycle getLifecycle() {
		return lifecycle;
	}
	
	/**
	 * Add a LifecycleEvent listener to this component.
	 *
	 * @param listener The listener to add
	 */
	public void addLifecycleListener(LifecycleListener listener) {
		synchronized (this) {
			// Copy-on-write: a fresh array is built and swapped in, so a loop over the old array
			// is unaffected.
			LifecycleListener result[] = new LifecycleListener[listeners.length + 1];
			for (int i = 0; i < listeners.length; i++) {
				result[i] = listeners[i];
			}
			result[listeners.length] = listener;
			listeners = result;
			result = null;
		}
	}
	
	/**
	 * Remove a LifecycleEvent listener from this component.
	 *
	 * @param listener The listener to remove
	 */
	public void removeLifecycleListener(LifecycleListener listener) {
		synchronized (this) {
			int found = -1;
			for (int i = 0; i < listeners.length; i++) {
				// Matched by identity; only the first match is removed.
				if (listeners[i]==listener) {
					found = i;
					break;
				}
			}
			if (found < 0)
				return;
			// Copy-on-write like add: the last listener takes the removed slot in the new array, so
			// listener order is not kept.
			LifecycleListener results[] = new LifecycleListener[listeners.length - 1];
			for (int i = 0; i < results.length; i++) {
				results[i] = listeners[i == found ? listeners.length - 1 : i];
			}
			listeners = results;					
			results = null;
		}
	}
	
	/**
	 * Get all lifecycle listeners
	 */
	public LifecycleListener[] findLifecycleListeners() {
		// Returns the live array, not a copy.
		return listeners;
	}
	
	/**
	 * Notify all lifecycle event listeners that a particular event has occurred.
	 *
	 * @param type Event type
	 * @param data Event data
	 */
	public void fireLifecycleEvent(String type, Object data) {
		if (Lifecycle.INIT_EVENT.equals(type)) {
			state = "INITIALIZED";
		} else if (Lifecycle.BEFORE_START.equals(type)) {
			state = "STARTING_PREP";
		} else if (Lifecycle.START_EVENT.equals(type)) {  
			state = "STARTING";
		} else if (Lifecycle.AFTER_START.equals(type)) {
			state = "STARTED";
		} else if (Lifecycle.BEFORE_STOP.equals(type)) {
			state = "STOPPING_PREP";
		} else if (Lifecycle.STOP_EVENT.equals(type)) {
			state = "STOPPING";
		} else if (Lifecycle.AFTER_STOP.equals(type)) {
			state = "STOPPED";
		} else if (Lifecycle.DESTROY_EVENT.equals(type)) {
			state = "DESTROYED";
		}
		
		LifecycleEvent event = new LifecycleEvent(lifecycle, type, data);
		// Loops over the array of the moment; a listener added or removed meanwhile is not seen.
		LifecycleListener interested[] = listeners;
		for (int i = 0; i < interested.length; i++) {
			interested[i].doLifecycleEvent(event);
		}
	}
}
