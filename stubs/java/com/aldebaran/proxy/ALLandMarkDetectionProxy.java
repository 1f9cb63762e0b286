// Stand-in for the robot: the landmark detection module; its results are played by inserting them into ALMemory.
package com.aldebaran.proxy;

public class ALLandMarkDetectionProxy extends StandInDetector {
	public ALLandMarkDetectionProxy(String ip, int port) {
		super(ip, port);
	}
}
