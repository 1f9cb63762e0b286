package nao.motion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nao.DetectedLandmarkInfo;
import nao.ExtendedNao;
import nao.Location;
import nao.Pose;

/**
 * Localises Nao on a landmark map by trilateration: the distances to three or
 * more map landmarks in sight fix its position.
 */
public class TrilatLocaliser implements Localiser {
	/** Diameter of a printed landmark, in metres. */
	public static final double LANDMARK_SIZE = 0.09;
	
	/** The Nao instance that looks for landmarks. */
	private ExtendedNao nao;
	/** The landmark map to use; a landmark's name is its decimal id. */
	private LandmarkMap map;
	/** Nao's heading found by the last localisation. */
	private double orientation = 0;
	
	public TrilatLocaliser(ExtendedNao nao, LandmarkMap map) {
		this.nao = nao;
		this.map = map;
	}
	
	/**
	 * Estimate the distance to a landmark from its angular width.
	 * @param info the detected landmark information
	 * @return the distance in metres
	 */
	public static double estimateDistance(DetectedLandmarkInfo info) {
		return LANDMARK_SIZE / 2 / Math.tan(info.width / 2);
	}
	
	/**
	 * Perform localisation.
	 * @param visualSearch set to true to sweep the head while looking for landmarks
	 * @return Nao's position on the map, or null if fewer than three map landmarks were seen
	 */
	public Location getLocation(boolean visualSearch) {
		// distance and bearing of each map landmark seen, by id
		Map<Integer, double[]> sightings = new LinkedHashMap<Integer, double[]>();
		if (visualSearch) {
			// the same sweep as Navigator.goToLandmark
			double initialHeadYaw = nao.getJointPosition(Pose.HEADYAW);
			for (int angle = 0; angle < 16; angle++) {
				double newHeadYaw = Math.PI/2 - angle * Math.PI/16;
				if (initialHeadYaw < 0) {
					newHeadYaw = -newHeadYaw;
				}
				nao.moveJoint(Pose.HEADYAW, newHeadYaw, 0.2);
				try { Thread.sleep(50); } catch (InterruptedException e) { }
				look(sightings);
			}
		} else {
			look(sightings);
		}
		if (sightings.size() < 3) {
			return null;
		}
		
		List<Location> landmarks = new ArrayList<Location>();
		for (int id : sightings.keySet()) {
			landmarks.add(map.getLandmark(id));
		}
		List<double[]> seen = new ArrayList<double[]>(sightings.values());
		
		// Subtracting the first circle's equation from each other's leaves one linear equation
		// in x and y per landmark; their least squares solution is the position.
		Location first = landmarks.get(0);
		double d0 = seen.get(0)[0];
		double sxx = 0, sxy = 0, syy = 0, sxc = 0, syc = 0;
		for (int i = 1; i < landmarks.size(); i++) {
			Location loc = landmarks.get(i);
			double d = seen.get(i)[0];
			double ax = 2 * (loc.x - first.x);
			double ay = 2 * (loc.y - first.y);
			double c = d0*d0 - d*d + loc.x*loc.x - first.x*first.x + loc.y*loc.y - first.y*first.y;
			sxx += ax * ax;
			sxy += ax * ay;
			syy += ay * ay;
			sxc += ax * c;
			syc += ay * c;
		}
		double det = sxx * syy - sxy * sxy;
		if (det == 0) {
			// landmarks in a line give no single position
			return null;
		}
		double x = (syy * sxc - sxy * syc) / det;
		double y = (sxx * syc - sxy * sxc) / det;
		
		// each landmark's map heading less its bearing is an estimate of Nao's heading
		double sin = 0, cos = 0;
		for (int i = 0; i < landmarks.size(); i++) {
			Location loc = landmarks.get(i);
			double heading = Math.atan2(-(loc.y - y), loc.x - x) - seen.get(i)[1];
			sin += Math.sin(heading);
			cos += Math.cos(heading);
		}
		orientation = Math.atan2(sin, cos);
		return new Location(x, y, 0);
	}
	
	/**
	 * Nao's heading found by the last localisation.
	 * @return anticlockwise radians from the map's x axis
	 */
	public double getOrientation() {
		return orientation;
	}
	
	/** Detect landmarks at the current head yaw and note the map landmarks among them. */
	private void look(Map<Integer, double[]> sightings) {
		double headYaw = nao.getJointPosition(Pose.HEADYAW);
		nao.startLandmarkDetection();
		try { Thread.sleep(500); } catch (InterruptedException e) { }
		List<DetectedLandmarkInfo> infoList = nao.isLandmarkDetected();
		nao.stopLandmarkDetection();
		if (infoList != null) {
			for (DetectedLandmarkInfo info : infoList) {
				if (map.getLandmark(info.id) != null && !sightings.containsKey(info.id)) {
					sightings.put(info.id, new double[] { estimateDistance(info), headYaw + info.x });
				}
			}
		}
	}
}
