// Stand-in for the robot: the face detection module; its results are played by inserting them into ALMemory.
package com.aldebaran.proxy;

public class ALFaceDetectionProxy extends StandInProxy {
	public ALFaceDetectionProxy(String ip, int port) {
		super(ip, port);
	}

	public void subscribe(String name, int period, float precision) {
		command("subscribe", name, period, precision);
	}

	public void unsubscribe(String name) {
		command("unsubscribe", name);
	}
}
