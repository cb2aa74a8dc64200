package com.dalroro.jse.thread;

/**
 * Takes objects out of a Resource one after another, blocking while its slot is empty, until its
 * thread is interrupted.
 */
public class Consumer implements Runnable {
	
	private Resource resource;
	
	public Consumer(Resource resource) {
		this.resource = resource;
	}
	
	public void run() {
		try {
			while(true) {
				resource.output();
			}
		} catch (InterruptedException e) {}
	}
}
