/*
 * Shows the library in use from one program: it writes a one-line properties file, registers and
 * loads it through IcmPool and IcmLoader, and prints the value read back. It then drives a small
 * Lifecycle component through start and stop with a listener that prints each event. It passes
 * three strings to a Handler, waits on a shared latch until all three are handled on the handler's
 * side, and prints results from DateUtil and TimeUtil.
 */
import com.dalroro.jse.icm.IcmLoader;
import com.dalroro.jse.icm.IcmPool;
import com.dalroro.jse.lifecycle.Lifecycle;
import com.dalroro.jse.lifecycle.LifecycleEvent;
import com.dalroro.jse.lifecycle.LifecycleException;
import com.dalroro.jse.lifecycle.LifecycleListener;
import com.dalroro.jse.lifecycle.LifecycleSupport;
import com.dalroro.jse.thread.Handler;
import com.dalroro.jse.util.DateUtil;
import com.dalroro.jse.util.TimeUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.CountDownLatch;

/**
 * Calls the library as a program would: java -cp target/classes example/Example.java
 */
public class Example {
	
	static final CountDownLatch handled = new CountDownLatch(3);
	
	/**
	 * A component that tells its listeners each step of its start and stop.
	 */
	static class Server implements Lifecycle {
		
		private LifecycleSupport support = new LifecycleSupport(this);
		
		public void addLifecycleListener(LifecycleListener listener) {
			support.addLifecycleListener(listener);
		}
		
		public void removeLifecycleListener(LifecycleListener listener) {
			support.removeLifecycleListener(listener);
		}
		
		public LifecycleListener[] findLifecycleListeners() {
			return support.findLifecycleListeners();
		}
		
		/**
		 * Each step fires three events in a fixed order, and only START_EVENT carries data.
		 */
		public void start() throws LifecycleException {
			support.fireLifecycleEvent(BEFORE_START, null);
			support.fireLifecycleEvent(START_EVENT, "port 8080");
			support.fireLifecycleEvent(AFTER_START, null);
		}
		
		public void stop() throws LifecycleException {
			support.fireLifecycleEvent(BEFORE_STOP, null);
			support.fireLifecycleEvent(STOP_EVENT, null);
			support.fireLifecycleEvent(AFTER_STOP, null);
		}
	}
	
	public static class PrintHandler extends Handler {
		@Override
		public void handle(Object object) {
			System.out.println("handled: " + object);
			handled.countDown();
		}
	}
	
	public static void main(String[] args) throws Exception {
		File config = File.createTempFile("app", ".properties");
		FileWriter writer = new FileWriter(config);
		writer.write("greeting=hello\n");
		writer.close();
		// The key must be bound to a path before reload, since reload looks the file up by key.
		IcmPool.setFileUrl("app", config.getPath());
		IcmLoader.reload("app");
		System.out.println("greeting = " + IcmPool.getProperties("app").getProperty("greeting"));
		// The file is deleted only after its value has been loaded and printed.
		config.delete();
		
		Server server = new Server();
		server.addLifecycleListener(new LifecycleListener() {
			public void doLifecycleEvent(LifecycleEvent event) {
				System.out.println("event: " + event.getType() + (event.getData() == null ? "" : " " + event.getData()));
			}
		});
		server.start();
		server.stop();
		
		Handler handler = new PrintHandler();
		for (String object : new String[] {"one", "two", "three"}) {
			handler.accept(object);
		}
		// Blocks until the handler has counted the latch down three times.
		handled.await();
		
		// DateUtilTest expects one month after January 31 to land on February 29, the last day of
		// the shorter month.
		System.out.println("one month later: " + DateUtil.getDateSampleString(DateUtil.monthAddMonth(DateUtil.getDate("2012-01-31"), 1)));
		// As TimeUtilTest reads it, each hour is 3,600,000 ms.
		System.out.println("1h30m is " + (TimeUtil.toMillis("1h") + TimeUtil.toMillis("30m")) + " ms");
		// A handler's thread never ends, so the program exits itself.
		System.exit(0);
	}
}
