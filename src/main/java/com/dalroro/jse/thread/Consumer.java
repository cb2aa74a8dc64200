package com.dalroro.jse.thread;

/**
 * Takes objects out of a Resource one after another, blocking while its slot is empty, until its
 * thread is interrupted. An exception from handle goes to the thread's uncaught exception handler
 * and the next object is still taken.
 */
public class Consumer implements Runnable {
	
	private Resource resource;
	
	public Consumer(Resource resource) {
		this.resource = resource;
	}
	
	public void run() {
		try {
			while(true) {
				try {
					resource.output();
				} catch (RuntimeException e) {
					Thread thread = Thread.currentThread();
					// Reported instead of rethrown, so the loop survives; escaping run would end
					// the thread.
					thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
				}
			}
		} catch (InterruptedException e) {}
	}
}
