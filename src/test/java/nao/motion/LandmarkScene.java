package nao.motion;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import com.aldebaran.proxy.Variant;

import nao.Location;
import nao.RobotTest;

/** Landmarks at the corners of a 4 m by 3 m field, as the map file names them. */
public abstract class LandmarkScene extends RobotTest {
	protected static LandmarkMap field() throws Exception {
		File file = File.createTempFile("field", ".map");
		file.deleteOnExit();
		Files.write(file.toPath(), Arrays.asList("# name,x,y,z", "64,0,0,0", "85,4,0,0", "short,1",
				"107,0,3,0", "114,4,3,0,corner"));
		return new LandmarkMap(file.getPath());
	}

	/**
	 * Plays the robot's landmark detector once: the map landmarks with these ids that the camera,
	 * turned by the head yaw, has in its field of view (half-angle, radians) from robot.
	 */
	protected void sight(LandmarkMap map, Location robot, double heading, double fieldOfView, int... ids) {
		double headYaw = memory.getData("Device/SubDeviceList/HeadYaw/Position/Sensor/Value").toFloat();
		Variant seen = new Variant();
		for (int id : ids) {
			Location landmark = map.getLandmark(id);
			double width = 2 * Math.atan(TrilatLocaliser.LANDMARK_SIZE / 2 / robot.distanceTo(landmark));
			double alpha = Math.atan2(-(landmark.y - robot.y), landmark.x - robot.x) - heading - headYaw;
			alpha = Math.atan2(Math.sin(alpha), Math.cos(alpha));
			if (Math.abs(alpha) < fieldOfView) {
				seen.push_back(list(list(0, alpha, 0.0, width, width), list(id)));
			}
		}
		memory.insertData("LandmarkDetected", list(list(1, 0), seen));
	}

	/** Plays the landmark detector as the head turns, until interrupted. */
	protected Thread scene(LandmarkMap map, Location robot, double heading, int... ids) {
		Thread scene = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				sight(map, robot, heading, 0.6, ids);
				try { Thread.sleep(20); } catch (InterruptedException e) { return; }
			}
		});
		scene.start();
		return scene;
	}
}
