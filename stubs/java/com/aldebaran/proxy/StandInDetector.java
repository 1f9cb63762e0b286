// Stand-in for the robot: a module that runs while subscribed; its results are played through ALMemory.
package com.aldebaran.proxy;

abstract class StandInDetector extends StandInProxy {
	StandInDetector(String ip, int port) {
		super(ip, port);
	}

	public void subscribe(String name) {
		command("subscribe", name);
	}

	public void unsubscribe(String name) {
		command("unsubscribe", name);
	}
}
