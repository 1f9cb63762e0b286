// Stand-in for the robot: its LEDs.
package com.aldebaran.proxy;

public class ALLedsProxy extends StandInProxy {
	public ALLedsProxy(String ip, int port) {
		super(ip, port);
	}

	public void setIntensity(String name, float intensity) {
		// Lights nothing; it only prints.
		command("setIntensity", name, intensity);
	}

	public void off(String name) {
		command("off", name);
	}
}
