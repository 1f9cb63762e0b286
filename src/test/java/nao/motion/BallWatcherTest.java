/*
 * Checks that a BallWatcher, with a red ball in the left part of the camera picture, keeps the
 * head still until told to watch, then turns the head yaw positive toward the ball, and holds it
 * fixed after stopWatching, with the pitch untouched.
 */
package nao.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

import nao.Pose;
import nao.RobotTest;
import nao.vision.BallDetectorTest;

public class BallWatcherTest extends RobotTest {
	@Test
	public void turnsTheHeadTowardTheBallUntilStopped() throws Exception {
		camera(BallDetectorTest.balls(Color.red, 100, 240));
		BallWatcher watcher = new BallWatcher(nao);
		// The constructor must already have started the watcher's thread, and that thread must be
		// a daemon.
		assertDaemons("nao.motion.BallWatcher$1");
		sleep(300);
		assertEquals(0, nao.getJointPosition(Pose.HEADYAW), 0);
		watcher.startWatchingRedBall();
		// Polls at most 50 times at 100 ms, about 5 s, for the yaw to leave 0.
		for (int i = 0; i < 50 && nao.getJointPosition(Pose.HEADYAW) <= 0; i++) {
			sleep(100);
		}
		assertTrue(nao.getJointPosition(Pose.HEADYAW) > 0);
		watcher.stopWatching();
		// The first pause lets a move already under way finish; the second shows that no later
		// move follows.
		sleep(500);
		double yaw = nao.getJointPosition(Pose.HEADYAW);
		sleep(500);
		assertEquals(yaw, nao.getJointPosition(Pose.HEADYAW), 0);
		assertEquals(0, nao.getJointPosition(Pose.HEADPITCH), 0);
	}
}
