package com.dalroro.jse.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Checks that a Handler runs handle for accepted objects in the order given and on a thread other
 * than the caller's. It checks that an exception from one handle does not stop later objects, and
 * that HandlerPool returns one Handler per code and class.
 */
public class HandlerTest {
	
	public static class Recorder extends Handler {
		
		final List<Object> objects = new ArrayList<Object>();
		
		final List<Thread> threads = new ArrayList<Thread>();
		
		/**
		 * Counts down once per handle call; 3 matches the three accepts in each test.
		 */
		final CountDownLatch done = new CountDownLatch(3);
		
		@Override
		public void handle(Object object) {
			objects.add(object);
			threads.add(Thread.currentThread());
			done.countDown();
		}
	}
	
	@Test
	public void handlesAcceptedObjectsInOrderOnItsOwnThread() throws InterruptedException {
		Recorder handler = new Recorder();
		handler.accept("a");
		handler.accept("b");
		handler.accept("c");
		
		// The timed await fails the test instead of hanging, and its return also makes the lists
		// written on the handler thread visible here.
		assertTrue(handler.done.await(5, TimeUnit.SECONDS));
		assertEquals(Arrays.<Object>asList("a", "b", "c"), handler.objects);
		for (Thread thread : handler.threads) {
			assertNotSame(Thread.currentThread(), thread);
		}
	}
	
	@Test(timeout = 5000)
	public void goesOnAfterHandleThrows() throws InterruptedException {
		Recorder handler = new Recorder() {
			@Override
			public void handle(Object object) {
				super.handle(object);
				if ("a".equals(object)) {
					// Only "a" throws, after it has been recorded; b and c must still be handled.
					throw new IllegalStateException("cannot handle a");
				}
			}
		};
		handler.accept("a");
		handler.accept("b");
		handler.accept("c");
		
		assertTrue(handler.done.await(5, TimeUnit.SECONDS));
		assertEquals(Arrays.<Object>asList("a", "b", "c"), handler.objects);
	}
	
	@Test
	public void poolKeepsOneHandlerPerClassAndCode() throws Exception {
		// Equal code and class return the same instance, while a different code gets a new one.
		Handler handler = HandlerPool.getHandler(1, Recorder.class);
		assertSame(handler, HandlerPool.getHandler(1, Recorder.class));
		assertNotSame(handler, HandlerPool.getHandler(2, Recorder.class));
	}
}
