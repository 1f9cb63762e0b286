package nao;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;

import com.aldebaran.proxy.ALMemoryProxy;
import com.aldebaran.proxy.Variant;

/**
 * Test helper: each test gets its own robot of the stand-in, at a port of its own, and plays
 * its sensors and detectors through that robot's memory.
 */
public abstract class RobotTest {
	private static final AtomicInteger PORT = new AtomicInteger(9600);

	protected ExtendedNao nao;
	protected ALMemoryProxy memory;

	@Before
	public void connect() throws Exception {
		int port = PORT.getAndIncrement();
		nao = new ExtendedNao("127.0.0.1", port);
		memory = new ALMemoryProxy("127.0.0.1", port);
	}

	@After
	public void noCamera() {
		System.clearProperty("nao.camera");
	}

	/** A Variant list of the given items: Variants, ints, other numbers as floats, strings. */
	protected static Variant list(Object... items) {
		Variant list = new Variant();
		for (Object item : items) {
			if (item instanceof Variant) list.push_back((Variant) item);
			else if (item instanceof Integer) list.push_back(new Variant((Integer) item));
			else if (item instanceof Number) list.push_back(new Variant(((Number) item).floatValue()));
			else list.push_back(new Variant((String) item));
		}
		return list;
	}

	/** Makes the picture the camera's frame. */
	protected static void camera(BufferedImage picture) throws IOException {
		File file = File.createTempFile("camera", ".png");
		file.deleteOnExit();
		ImageIO.write(picture, "png", file);
		System.setProperty("nao.camera", file.getPath());
	}

	/** What the robot was told while the action ran. */
	protected static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	/** Asserts that threads of the class run, and that none keeps a finished program alive. */
	protected static void assertDaemons(String threadClass) {
		int threads = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().equals(threadClass)) {
				Assert.assertTrue(thread.isDaemon());
				threads++;
			}
		}
		Assert.assertTrue(threads > 0);
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
