/*
 * Passes single objects between threads through a one-element slot guarded by a lock. input waits
 * for the slot to be empty, fills it and wakes a consumer. output waits for it to be full, calls
 * the subclass's handle, then empties it.
 */
package com.dalroro.jse.thread;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class Resource {
	
	private boolean flag = false;
	
	private Lock lock = new ReentrantLock();
	
	//Producer's condition
	private Condition producer = lock.newCondition();
	
	//Consumer's condition
	private Condition consumer = lock.newCondition();
	
	private Object object;
	
	public abstract void handle(Object object);
	
	public void input(Object object) throws InterruptedException {
		
		lock.lock();
		
		try {
			while(flag) {
				
				producer.await();
			}
			
			this.object = object;
			
			flag = true;
			
			consumer.signal();
			
		} finally {
			lock.unlock();
		}
	}
	
	public void output() throws InterruptedException {
		
		lock.lock();
		
		try {
			while(!flag) {
				
				consumer.await();
			}
			
			// Runs under the lock, so input waits until handle returns or throws.
			try {
				handle(object);
			} finally {
				// Cleared even when handle throws, so the object is dropped and the waiting
				// producers can continue.
				flag = false;
				
				producer.signal();
			}
			
		} finally {
			lock.unlock();
		}
	}
}
