/*
 * Receives each lifecycle event fired by a component it is registered with.
 */
package com.dalroro.jse.lifecycle;

public interface LifecycleListener {
	public void doLifecycleEvent(LifecycleEvent event);
}
