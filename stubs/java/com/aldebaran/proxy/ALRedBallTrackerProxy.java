// Stand-in for the robot: the red ball tracker, played through ALMemory.
package com.aldebaran.proxy;

public class ALRedBallTrackerProxy extends StandInTracker {
	public ALRedBallTrackerProxy(String ip, int port) {
		super(ip, port);
	}
}
