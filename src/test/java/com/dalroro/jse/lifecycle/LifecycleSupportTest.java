package com.dalroro.jse.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Checks that a component built on LifecycleSupport tells every registered listener each start and
 * stop event in order. It also checks that the state read from the support moves from NEW to
 * STARTED to STOPPED, and that removing a listener stops only that listener's events.
 */
public class LifecycleSupportTest {
	
	/**
	 * A component as a caller writes one.
	 */
	static class Component implements Lifecycle {
		
		/**
		 * Built with this, so each event reports the component as its source.
		 */
		LifecycleSupport support = new LifecycleSupport(this);
		
		public void addLifecycleListener(LifecycleListener listener) {
			support.addLifecycleListener(listener);
		}
		
		public void removeLifecycleListener(LifecycleListener listener) {
			support.removeLifecycleListener(listener);
		}
		
		public LifecycleListener[] findLifecycleListeners() {
			return support.findLifecycleListeners();
		}
		
		public void start() throws LifecycleException {
			support.fireLifecycleEvent(BEFORE_START, null);
			support.fireLifecycleEvent(START_EVENT, "data");
			support.fireLifecycleEvent(AFTER_START, null);
		}
		
		public void stop() throws LifecycleException {
			support.fireLifecycleEvent(BEFORE_STOP, null);
			support.fireLifecycleEvent(STOP_EVENT, null);
			support.fireLifecycleEvent(AFTER_STOP, null);
		}
	}
	
	/**
	 * Keeps every event it hears in order, so tests can compare event types and read data by
	 * position.
	 */
	static class Recorder implements LifecycleListener {
		
		List<LifecycleEvent> events = new ArrayList<LifecycleEvent>();
		
		public void doLifecycleEvent(LifecycleEvent event) {
			events.add(event);
		}
		
		List<String> types() {
			List<String> types = new ArrayList<String>();
			for (LifecycleEvent event : events) {
				types.add(event.getType());
			}
			return types;
		}
	}
	
	@Test
	public void listenersHearEachStepOfStartAndStop() throws LifecycleException {
		Component component = new Component();
		Recorder first = new Recorder();
		Recorder second = new Recorder();
		component.addLifecycleListener(first);
		component.addLifecycleListener(second);
		assertEquals("NEW", component.support.getState());
		
		component.start();
		assertEquals("STARTED", component.support.getState());
		for (Recorder recorder : new Recorder[] {first, second}) {
			assertEquals(Arrays.asList(Lifecycle.BEFORE_START, Lifecycle.START_EVENT, Lifecycle.AFTER_START), recorder.types());
			// Index 1 is START_EVENT, the only event that carries data.
			LifecycleEvent event = recorder.events.get(1);
			assertSame(component, event.getLifecycle());
			assertEquals("data", event.getData());
		}
		
		// second was removed before stop, so it keeps only its 3 start events, while first gets 3
		// + 3 = 6, with AFTER_STOP last at index 5.
		component.removeLifecycleListener(second);
		component.stop();
		assertEquals("STOPPED", component.support.getState());
		assertEquals(6, first.events.size());
		assertEquals(Lifecycle.AFTER_STOP, first.events.get(5).getType());
		assertEquals(3, second.events.size());
	}
	
	@Test
	public void removingAListenerNeverAddedChangesNothing() {
		Component component = new Component();
		Recorder added = new Recorder();
		component.addLifecycleListener(added);
		
		// Recorder does not override equals, so a new Recorder matches no registered listener and
		// the list stays unchanged.
		component.removeLifecycleListener(new Recorder());
		assertEquals(1, component.findLifecycleListeners().length);
		assertSame(added, component.findLifecycleListeners()[0]);
	}
}
