// Stand-in for the robot: its motion module; joints stay at their last target and walks move its position.
package com.aldebaran.proxy;

public class ALMotionProxy extends StandInProxy {
	public ALMotionProxy(String ip, int port) {
		super(ip, port);
	}

	public void setStiffnesses(Variant names, Variant stiffnesses) {
		command("setStiffnesses", names, stiffnesses);
	}

	public void setCollisionProtectionEnabled(String chain, boolean enable) {
		command("setCollisionProtectionEnabled", chain, enable);
	}

	public void angleInterpolation(Variant names, Variant angleLists, Variant timeLists, boolean isAbsolute) {
		command("angleInterpolation", names, angleLists, timeLists, isAbsolute);
		// NAOqi moves each joint through its keyframes over timeLists, but this stub sets each
		// joint at once to its last angle and ignores the times.
		for (int i = 0; i < names.getSize(); i++) {
			Variant angles = angleLists.getElement(i);
			robot.setJoint(names.getElement(i).toString(), angles.getElement(angles.getSize() - 1).toFloat());
		}
	}

	public boolean areResourcesAvailable(String[] names) {
		// Always true here, whatever the names.
		return true;
	}

	public void setAngles(Variant names, Variant angles, float speed) {
		command("setAngles", names, angles, speed);
		for (int i = 0; i < names.getSize(); i++) {
			robot.setJoint(names.getElement(i).toString(), angles.getElement(i).toFloat());
		}
	}

	public void walkTo(float x, float y, float theta) {
		command("walkTo", x, y, theta);
		robot.move(x, y, theta);
	}

	public void walkTo(float x, float y, float theta, Variant config) {
		command("walkTo", x, y, theta, config);
		robot.move(x, y, theta);
	}

	public void setWalkArmsEnabled(boolean left, boolean right) {
		command("setWalkArmsEnabled", left, right);
	}

	public void setWalkTargetVelocity(float x, float y, float theta, float frequency) {
		command("setWalkTargetVelocity", x, y, theta, frequency);
		robot.velocity = new float[] { x, y, theta };
	}

	public void stopWalk() {
		command("stopWalk");
		robot.velocity = new float[3];
	}

	public float[] getRobotVelocity() {
		return robot.velocity.clone();
	}

	public float[] getRobotPosition(boolean useSensors) {
		// useSensors is ignored here.
		return robot.position.clone();
	}

	public void openHand(String hand) {
		command("openHand", hand);
		robot.setJoint(hand, 1);
	}

	public void closeHand(String hand) {
		command("closeHand", hand);
		robot.setJoint(hand, 0);
	}

	public void positionInterpolation(String chain, int space, Variant path, int axisMask, Variant durations,
			boolean isAbsolute) {
		command("positionInterpolation", chain, space, path, axisMask, durations, isAbsolute);
	}

	public void walkInit() {
		command("walkInit");
	}

	public void wbEnable(boolean enable) {
		command("wbEnable", enable);
	}

	public void wbFootState(String state, String legs) {
		command("wbFootState", state, legs);
	}

	public void wbEnableBalanceConstraint(boolean enable, String legs) {
		command("wbEnableBalanceConstraint", enable, legs);
	}

	public void wbGoToBalance(String leg, float duration) {
		command("wbGoToBalance", leg, duration);
	}

	public void wbEnableEffectorOptimization(String chain, boolean enable) {
		command("wbEnableEffectorOptimization", chain, enable);
	}
}
