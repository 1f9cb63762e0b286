// Stand-in for the robot: the red ball detection module; its results are played by inserting them into ALMemory.
package com.aldebaran.proxy;

public class ALRedBallDetectionProxy extends StandInDetector {
	public ALRedBallDetectionProxy(String ip, int port) {
		super(ip, port);
	}
}
