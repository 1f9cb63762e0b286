// Stand-in for the robot: a tracker that, while started, reports the float list held in memory under <module>/Position.
package com.aldebaran.proxy;

abstract class StandInTracker extends StandInProxy {
	private volatile boolean started;

	StandInTracker(String ip, int port) {
		super(ip, port);
	}

	private Variant position() {
		return robot.memory.get(module() + "/Position");
	}

	public void setWholeBodyOn(boolean on) {
		command("setWholeBodyOn", on);
	}

	public void startTracker() {
		command("startTracker");
		started = true;
	}

	public void stopTracker() {
		command("stopTracker");
		started = false;
	}

	public boolean isNewData() {
		return started && position() != null;
	}

	public float[] getPosition() {
		Variant list = position();
		if (list == null) return null;
		float[] coords = new float[list.getSize()];
		for (int i = 0; i < coords.length; i++) coords[i] = list.getElement(i).toFloat();
		return coords;
	}
}
