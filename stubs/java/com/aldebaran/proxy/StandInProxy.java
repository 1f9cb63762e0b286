// Stand-in for the robot: what every module proxy shares, the robot it reaches and how it prints a command.
package com.aldebaran.proxy;

abstract class StandInProxy {
	final StandInRobot robot;

	StandInProxy(String ip, int port) {
		robot = StandInRobot.at(ip, port);
	}

	/** The robot module this proxy stands for, e.g. ALMotion. */
	String module() {
		return getClass().getSimpleName().replace("Proxy", "");
	}

	/** Prints one line naming the robot, module, method and arguments of a command. */
	void command(String method, Object... args) {
		robot.print(module(), method, args);
	}
}
