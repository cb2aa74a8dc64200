/*
 * accept passes each object through a Producer into a one-slot Resource and blocks while the slot
 * is full. The Resource's handle forwards to this class's handle. The constructor starts a thread
 * that runs a Consumer on that Resource.
 */
package com.dalroro.jse.thread;

public abstract class Handler {
	
	private Producer producer;
	
	private Consumer consumer;
	
	private Resource resource;

	public abstract void handle(Object object);
	
	public Handler() {
		final Handler handler = this;
		
		resource = new Resource() {
			@Override
			public void handle(Object object) {
				handler.handle(object);
			}
		};
		
		producer = new Producer(resource);
		
		consumer = new Consumer(resource);
		
		new Thread(consumer).start();
	}
	
	public void accept(Object object) throws InterruptedException {
		producer.product(object);
	}
}
