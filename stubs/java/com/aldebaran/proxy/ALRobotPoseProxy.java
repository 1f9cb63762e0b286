// Stand-in for the robot: its posture detector, reporting the posture held in memory under robotPose.
package com.aldebaran.proxy;

public class ALRobotPoseProxy extends StandInProxy {
	public ALRobotPoseProxy(String ip, int port) {
		super(ip, port);
	}

	public Variant getActualPoseAndTime() {
		Variant pose = robot.memory.get("robotPose");
		Variant result = new Variant();
		result.push_back(pose == null ? new Variant("Stand") : pose);
		result.push_back(new Variant((float) (System.nanoTime() / 1e9)));
		return result;
	}
}
