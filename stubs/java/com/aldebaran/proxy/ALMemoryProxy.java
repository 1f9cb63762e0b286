// Stand-in for the robot: its memory, where the robot's sensors and detectors are played with insertData.
package com.aldebaran.proxy;

public class ALMemoryProxy extends StandInProxy {
	public ALMemoryProxy(String ip, int port) {
		super(ip, port);
	}

	public Variant getData(String key) {
		return robot.read(key);
	}

	public void insertData(String key, Variant value) {
		robot.memory.put(key, value);
	}
}
