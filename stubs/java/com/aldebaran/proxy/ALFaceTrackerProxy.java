// Stand-in for the robot: the face tracker, played through ALMemory.
package com.aldebaran.proxy;

public class ALFaceTrackerProxy extends StandInTracker {
	public ALFaceTrackerProxy(String ip, int port) {
		super(ip, port);
	}
}
