// Stand-in for the robot: the picture recognition module; its results are played by inserting them into ALMemory.
package com.aldebaran.proxy;

public class ALVisionRecognitionProxy extends StandInDetector {
	public ALVisionRecognitionProxy(String ip, int port) {
		super(ip, port);
	}
}
