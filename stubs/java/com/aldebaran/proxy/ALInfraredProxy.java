// Stand-in for the robot: its infrared ports.
package com.aldebaran.proxy;

public class ALInfraredProxy extends StandInProxy {
	public ALInfraredProxy(String ip, int port) {
		super(ip, port);
	}

	public void send32(byte first, byte second, byte third, byte fourth) {
		// Sends nothing; it only prints.
		command("send32", first, second, third, fourth);
	}

	public void send8(byte value) {
		command("send8", value);
	}
}
