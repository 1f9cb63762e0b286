// Stand-in for the robot: the sonar module; its results are played by inserting them into ALMemory.
package com.aldebaran.proxy;

public class ALSonarProxy extends StandInDetector {
	public ALSonarProxy(String ip, int port) {
		super(ip, port);
	}
}
