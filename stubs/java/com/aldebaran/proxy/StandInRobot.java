// Stand-in for the robot: the state of one simulated robot, shared by every proxy of its ip:port.
package com.aldebaran.proxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class StandInRobot {
	private static final Map<String, StandInRobot> ROBOTS = new HashMap<String, StandInRobot>();

	private final String name;
	final Map<String, Variant> memory = new ConcurrentHashMap<String, Variant>();
	/** x, y and theta of the robot since it was first reached. */
	volatile float[] position = new float[3];
	volatile float[] velocity = new float[3];

	private StandInRobot(String name) {
		this.name = name;
	}

	/** The robot at ip:port: only this machine's addresses, judged by their text, are reached. */
	static synchronized StandInRobot at(String ip, int port) {
		if (!(ip.equals("localhost") || ip.equals("::1") || ip.matches("127(\\.\\d{1,3}){3}"))) {
			throw new RuntimeException("Could not connect to the robot at " + ip + ":" + port);
		}
		return ROBOTS.computeIfAbsent(ip + ":" + port, StandInRobot::new);
	}

	/** Memory as the robot has it: its own sensors always read a value, 0 until set. */
	Variant read(String key) {
		Variant value = memory.get(key);
		if (value == null && (key.startsWith("Device/SubDeviceList/") || key.endsWith("Touched")
				|| key.endsWith("Pressed") || key.equals("robotHasFallen"))) {
			return new Variant(0);
		}
		return value;
	}

	void setJoint(String joint, float angle) {
		memory.put("Device/SubDeviceList/" + joint + "/Position/Sensor/Value", new Variant(angle));
	}

	/** Moves the robot by a step relative to where it stands and faces. */
	synchronized void move(float x, float y, float theta) {
		double heading = position[2];
		double turned = heading + theta;
		position = new float[] {
				(float) (position[0] + x * Math.cos(heading) - y * Math.sin(heading)),
				(float) (position[1] + x * Math.sin(heading) + y * Math.cos(heading)),
				(float) Math.atan2(Math.sin(turned), Math.cos(turned)) };
	}

	void print(String module, String method, Object... args) {
		StringBuilder line = new StringBuilder();
		for (Object arg : args) {
			if (line.length() > 0) line.append(", ");
			line.append(arg instanceof Object[] ? Arrays.toString((Object[]) arg) : String.valueOf(arg));
		}
		System.out.println("robot " + name + ": " + module + "." + method + "(" + line + ")");
	}
}
