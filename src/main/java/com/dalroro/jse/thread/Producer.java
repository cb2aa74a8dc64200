/*
 * Hands each object to its Resource's input, which blocks while the slot is full.
 */
package com.dalroro.jse.thread;

public class Producer {
	
	private Resource resource;
	
	public Producer(Resource resource) {
		this.resource = resource;
	}
	
	public void product(Object object) throws InterruptedException {
		resource.input(object);
	}
}
