package nao.motion;

import java.awt.Color;
import java.awt.Graphics;
import java.util.List;

import javax.swing.JFrame;

import nao.DetectedLandmarkInfo;
import nao.ExtendedNao;
import nao.Location;
import nao.NaoLocation;
import nao.Pose;

/**
 * Provides convenient navigation functions using Nao's dead-reckoned
 * position and/or vision.
 */
public class Navigator {
	private static final double MAXBLIND = 1.0;
	/** Minimum step distance. */
	private static final double MINWALK = 0.2;
	
	/** The Nao instance this navigator is controlling. */
	private ExtendedNao nao;
	/** The landmark map to use. */
	private LandmarkMap map;
	/** Eyeballing localiser. */
	private TrilatLocaliser localiser;
	
	/** For map drawing. */
	private JFrame display;
	/** Kalman filters smoothing the sensed position. */
	private Kalman1D xFilter, yFilter;
	/** Robot and target positions shown on the map display. */
	private Location mapRobotLoc, mapTargetLoc;
	/**
	 * Size of the map window in pixels; refreshDisplay scales the landmark extent to fit it.
	 */
	private static final int DISPLAY_WIDTH = 800;
	private static final int DISPLAY_HEIGHT = 600;
	
	/**
	 * Construct a navigator to control the given Nao instance.
	 * @param nao the Nao instance this navigator is controlling
	 * @param map the landmark map to use
	 */
	public Navigator(ExtendedNao nao, LandmarkMap map) {
		this.nao = nao;
		this.map = map;
		localiser = new TrilatLocaliser(nao, map);
	}
	
	/**
	 * Get Nao's location.
	 * @return a location object representing Nao's position on the map
	 */
	public Location getLocation() {
		return localiser.getLocation(true);
	}
	
	/**
	 * Go to the location of the given landmark, provided it is visible.
	 * @param landmarkId the identifer of the target landmark
	 */
	public void goToLandmark(int landmarkId) {
		System.out.println("Navigator: GOING TO "+landmarkId);
		boolean arrived = false;
		
		// while not there yet...
		while (! arrived) {
			DetectedLandmarkInfo targetInfo = null;
			double bodyTurn = 0;
			int numInspections = 0;
			
			// collect compass readings by scanning the horizon
			double initialHeadYaw = nao.getJointPosition(Pose.HEADYAW);
			// Sixteen steps of PI/16 sweep from one side, PI/2, to -7PI/16. The start side follows
			// the current head yaw, so the first move is short.
			for (int angle = 0; angle < 16; angle++) {
				double newHeadYaw = Math.PI/2 - angle * Math.PI/16;
				if (initialHeadYaw < 0) {
					newHeadYaw = -Math.PI/2 + angle * Math.PI/16;
				}
				nao.moveJoint(Pose.HEADYAW, newHeadYaw, 0.2);
				// A 50 ms pause lets the head settle, then detection runs for a 500 ms window at
				// each angle.
				try { Thread.sleep(50); } catch (InterruptedException e) { }
				nao.startLandmarkDetection();
				try { Thread.sleep(500); } catch (InterruptedException e) { }
				List<DetectedLandmarkInfo> infoList = nao.isLandmarkDetected();
				nao.stopLandmarkDetection();
				DetectedLandmarkInfo nextInfo = getFromList(infoList, landmarkId);
				if (nextInfo != null) {
					targetInfo = nextInfo;
					numInspections ++;
					// bodyTurn is the running mean of yaws where the target was seen: sightings at
					// 0.2 and 0.4 give 0.3. targetInfo keeps the last sighting.
					if (numInspections == 1) {
						bodyTurn = newHeadYaw;
					} else {
						bodyTurn = (bodyTurn * (numInspections-1) + newHeadYaw) / numInspections;
					}
				}
			}

			// if found, walk towards it
			if (targetInfo != null) {
				arrived = walkTowards(targetInfo, bodyTurn);
			}
		}
		System.out.println("Navigator: ARRIVED AT "+landmarkId);
	}

	/** Get a given landmark from a list. */
	private DetectedLandmarkInfo getFromList(List<DetectedLandmarkInfo> list, int landmarkId) {
		if (list != null) {
			for (DetectedLandmarkInfo info : list) {
				if (info.id == landmarkId) {
					return info;
				}
			}
		}
		return null;
	}
	
	/**
	 * Walk towards a landmark.
	 * @param info the detected landmark information
	 * @param bodyTurn the body turn necessary to be facing the landmark
	 * @return true if successful, false if aborted
	 */
	private boolean walkTowards(DetectedLandmarkInfo info, double bodyTurn) {
		// face the landmark
		nao.lookAhead();
		// Turning the body by the averaged head yaw puts the landmark roughly straight ahead.
		nao.walkTo(0, 0, bodyTurn);
		double dist = TrilatLocaliser.estimateDistance(info);
		nao.startLandmarkDetection();

		// until we're closer than 50cm...
		int blind = 0;
		// Stops when the estimated distance reaches 0.5 m or after five polls in a row without any
		// detection.
		while (dist > 0.5 && blind < 5) {
			try { Thread.sleep(500); } catch (InterruptedException e) { }
			List<DetectedLandmarkInfo> infoList = nao.isLandmarkDetected();
			// Null means nothing was detected. A list without this landmark still resets blind and
			// keeps the previous dist.
			if (infoList != null) {
				blind = 0;
				// get updated landmark info
				double headYaw = 0;
				for (DetectedLandmarkInfo myInfo : infoList) {
					if (myInfo.id == info.id) {
						// The landmark's x reading is used directly as the head yaw, which keeps
						// the head on the landmark while walking.
						headYaw = myInfo.x;
						nao.moveJoint(Pose.HEADYAW, headYaw, 0.2);
						dist = TrilatLocaliser.estimateDistance(myInfo);
					}
				}
				System.out.println("Navigator: Landmark  "+info.id+" "+dist+"m away");
				
				// adjust walk sharpness based on visual error
				double turning = 0;
				// Within a PI/16 dead band Nao walks straight; outside it, Nao turns at a fixed
				// PI/8 toward the side the head points.
				if (headYaw > Math.PI/16) {
					turning = Math.PI/8;
				} else if (headYaw < -Math.PI/16) {
					turning = -Math.PI/8;
				}
				nao.startWalking(0.5, 0, turning);
			} else {
				// landmark lost
				System.out.println("Navigator: Lost?");
				blind++;
				// Speed falls with each blind poll, 0.4, 0.3, 0.2, 0.1; the fifth poll ends the
				// loop.
				nao.startWalking(0.5-0.1*blind, 0, 0);
			}
		}
		nao.stopLandmarkDetection();
		nao.stopWalking();
		
		// return whether we've gotten there or not
		return blind < 5;
	}
	
	/**
	 * Go to the specificed location on the map.
	 * @param location a location on the map
	 * @throws LostException if Nao becomes lost
	 */
	public void goToLocation(Location location) throws LostException {
		goToLocation(location, 1.0);
	}

	/**
	 * Go to the specificed location on the map.
	 * @param location a location on the map
	 * @param stepMagnitude the largest distance walked in one step
	 * @throws LostException if Nao becomes lost
	 */
	public void goToLocation(Location location, double stepMagnitude) throws LostException {
		// reset the Kalman filters; they are recreated from the first sensed location
		xFilter = null;
		// The filters are rebuilt from the first sensed location of this call.
		yFilter = null;
		
		System.out.println("Navigator: GOING TO "+location);

		// Only a warning; navigation still proceeds.
		if (! map.isSafeLocation(location)) {
			System.out.println("Navigater: WARNING - location may be outside safe area of map!");
		}

		mapTargetLoc = location;
		boolean arrived = false;

		// while not there yet...
		while (! arrived) {

			// check location
			Location sensedLoc = localiser.getLocation(true);
			if (sensedLoc == null) {
				System.out.println("Navigator: LOST");
				throw new LostException("trying to go to "+location);
			}
			if (! map.isSafeLocation(sensedLoc)) {
				System.out.println("Navigater: WARNING - localiser has reported location outside safe area of map!");
			}
			NaoLocation deadReck = nao.getDeadReckonedLocation();

			// Kalman filters give a smoothed location estimate
			if (xFilter == null) {
				// The filtered location is only logged; steering uses the raw sensedLoc.
				xFilter = new Kalman1D(0.0001, sensedLoc.x);
				yFilter = new Kalman1D(0.0001, sensedLoc.y);
			}

			mapRobotLoc = sensedLoc;
			refreshDisplay();
			System.out.println("Navigator: Location "+sensedLoc);
			System.out.println("Navigator: Versus dead-reckoned location "+deadReck);
			System.out.println("Navigator: Versus Kalman-filtered location "+filterLocation(sensedLoc));
			
			// compute absolute heading to target
			double distToLoc = sensedLoc.distanceTo(location);
			System.out.println("Navigator: Distance to "+location+" "+distToLoc);
			nao.lookAhead();
			// The y difference is negated before atan2, so a target at +y from Nao gives a heading
			// of -PI/2.
			double absHeading = Math.atan2(-(location.y - sensedLoc.y), location.x - sensedLoc.x);
			System.out.println("Navigator: Absolute heading to location "+Math.round(Math.toDegrees(absHeading)));

			// make minimum adjustment if needed
			if (distToLoc > MINWALK) {
				// Within MINWALK no turn is made, which avoids turning on localisation noise.
				turnToHeading(absHeading);
			}
			System.out.println("Navigator: Distance "+distToLoc);
			// A full step is taken only while more than MINWALK would remain. With step 1.0, a
			// distance of 1.5 walks 1.0 and re-localises; 1.1 walks 1.1 directly and finishes.
			if (distToLoc - stepMagnitude > MINWALK) {
				// walk largest possible distance in one step if far away
				nao.walkTo(stepMagnitude, 0, 0);
			} else {
				// go directly to the target if very near
				if (distToLoc > MINWALK) {
					nao.walkTo(distToLoc, 0, 0);
				}
				System.out.println("Navigator: ARRIVED AT "+location);
				// Arrival is declared after the final walk without localising again.
				arrived = true;
			}
		}
	}

	private Location filterLocation(Location sensed) {
		// Requires the filters to exist; goToLocation creates them before calling this.
		xFilter.update(sensed.x);
		yFilter.update(sensed.y);
		return new Location(xFilter.predictValue(), yFilter.predictValue(), 0);
	}

	/**
	 * Turn in an appropriate direction to minimise rotation before
	 * facing a desired heading.
	 * @param targetHeading the desired heading, anticlockwise radians from the x axis
	 */
	public void turnToHeading(double targetHeading) {
		double currHeading = localiser.getOrientation();
		System.out.println("Navigator: Orientation "+Math.round(Math.toDegrees(currHeading)));
		double minTurn = calculateMinimumTurn(targetHeading, currHeading);
		System.out.println("Navigator: Minimum turn "+Math.round(Math.toDegrees(minTurn)));
		nao.walkTo(0, 0, minTurn);
	}
	
	/**
	 * Calculate the minimum turn to change from the current heading to a desired heading.
	 * @param targetHeading the desired heading, anticlockwise radians from the x axis
	 * @param currHeading the current heading, anticlockwise radians from the x axis
	 */
	public static double calculateMinimumTurn(double targetHeading, double currHeading) {
		// make minimum adjustment if needed
		double turnAngle = targetHeading - currHeading;
		// Maps the difference into (-PI, PI]: target 170 degrees from current -170 gives 340, then
		// -20. Inputs are assumed to be within one turn of each other.
		if (turnAngle < 0) turnAngle += 2*Math.PI;
		if (turnAngle > Math.PI) turnAngle -= 2*Math.PI;
		return turnAngle;
	}
	
	public void showMapDisplay() {
		if (display == null) {
			// Painting is delegated to refreshDisplay, which draws straight onto the content
			// pane's graphics.
			display = new JFrame("Nao navigator map") {
				@Override
				public void paint(Graphics g) {
					refreshDisplay();
				}
			};
		}
		display.setBounds(0, 0, DISPLAY_WIDTH, DISPLAY_HEIGHT);
		display.setResizable(false);
		display.setVisible(true);
	}
	
	public void hideMapDisplay() {
		// showMapDisplay must have been called first, otherwise display is null here.
		display.setVisible(false);
		display = null;
	}
	
	private void refreshDisplay() {
		if (display != null) {
			double minX, maxX, minY, maxY;
			minX = minY = 1000;
			maxX = maxY = 0;
			for (String landmark : map) {
				Location loc = map.getLandmark(landmark);
				if (loc.x < minX) minX = loc.x;
				if (loc.x > maxX) maxX = loc.x;
				if (loc.y < minY) minY = loc.y;
				if (loc.y > maxY) maxY = loc.y;
			}
			double scale;
			// A single scale keeps the aspect ratio, fitted so that both spans, and the landmark
			// squares at their far ends, lie inside the window.
			scale = Math.min((DISPLAY_WIDTH - 20) / (maxX - minX), (DISPLAY_HEIGHT - 50) / (maxY - minY));
			Graphics g = display.getContentPane().getGraphics();
			g.setColor(Color.white);
			g.fillRect(0, 0, DISPLAY_WIDTH, DISPLAY_HEIGHT);
			for (String landmark : map) {
				Location loc = map.getLandmark(landmark);
				g.setColor(Color.black);
				int xx = (int) Math.round(scale * (loc.x - minX));
				// Map y is plotted downward from a 5-pixel top offset, which leaves room for
				// labels drawn 2 pixels above each square.
				int yy = 5 + (int) Math.round(scale * (loc.y - minY));
				final int landmarkSize = 10;
				g.fillRect(xx, yy, landmarkSize, landmarkSize);
				g.drawString(landmark, xx, yy-2);
			}
			if (mapRobotLoc != null) {
				g.setColor(Color.red);
				int xx = (int) Math.round(scale * (mapRobotLoc.x - minX));
				int yy = 5 + (int) Math.round(scale * (mapRobotLoc.y - minY));
				final int robotSize = 10;
				g.fillOval(xx, yy, robotSize, robotSize);
			}
			if (mapTargetLoc != null) {
				g.setColor(Color.blue);
				int xx = (int) Math.round(scale * (mapTargetLoc.x - minX));
				int yy = 5 + (int) Math.round(scale * (mapTargetLoc.y - minY));
				final int targSize = 10;
				g.fillOval(xx, yy, targSize, targSize);
				if (mapRobotLoc != null) {
					int robotxx = (int) Math.round(scale * (mapRobotLoc.x - minX));
					int robotyy = 5 + (int) Math.round(scale * (mapRobotLoc.y - minY));
					g.drawLine(robotxx, robotyy, xx, yy);
				}
			}
			g.dispose();
		}
	}
}
