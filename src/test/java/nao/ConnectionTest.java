/*
 * Checks that a connection to the local robot works and reads the pose Stand, and that another
 * address fails with ConnectException. It then checks the event threads with
 * RobotTest.assertDaemons.
 */
package nao;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;

import org.junit.Test;

public class ConnectionTest {
	@Test
	public void connectsToTheRobotOnThisMachineOnly() throws Exception {
		ExtendedNao nao = new ExtendedNao("127.0.0.1", 9559);
		assertEquals("Stand", nao.getPoseName());
		try {
			new ExtendedNao("192.0.2.7", 9559);
			throw new AssertionError("connected to another machine");
		} catch (ConnectException expected) {
		}
		RobotTest.assertDaemons("nao.BasicNao$EventThread");
	}
}
