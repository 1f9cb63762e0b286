package nao.motion;

import nao.ExtendedNao;
import nao.Location;
import nao.Pose;
import nao.vision.BallDetector;

/**
 * Basic red ball detection capability built on top of Nao's
 * ball tracking software.
 */
public class RedBallFinder {
	/** The Nao instance this finder is controlling. */
	private ExtendedNao nao;
	
	/**
	 * Construct a red ball finder to control the given Nao instance.
	 * @param nao the Nao instance this finder is controlling
	 */
	public RedBallFinder(ExtendedNao nao) {
		this.nao = nao;
	}
	
	/**
	 * Attempt to detect a red ball in Nao's vicinity.
	 * @return true if a ball has been located
	 */
	public boolean lookAround() {
		// look around while locating ball
		double init = nao.getJointPosition(Pose.HEADYAW);
		BallDetector detector = new BallDetector(nao, true);
		nao.lookDown();
		// Same 16-step head sweep as Navigator. It returns at the first detection, leaving the
		// head pointed at the ball.
		for (int angle = 0; angle < 16; angle++) {
			if (init < 0) {
				nao.moveJoint(Pose.HEADYAW, -Math.PI/2 + angle * Math.PI/16, 0.2);
			} else {
				nao.moveJoint(Pose.HEADYAW, Math.PI/2 - angle * Math.PI/16, 0.2);
			}
			try { Thread.sleep(50); } catch (InterruptedException e) { }
			if (detector.detectRedBall() != null) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Wander in the hope of getting closer to a red ball.
	 * @return true if the ball is spotted after wandering
	 */
	public boolean wanderAround() {
		// look around. if no ball is found, attempt to re-orient
		nao.lookDown();
		boolean spotted = lookAround();
		if (! spotted) {
			// Scanning happens before moving. On a miss, Nao turns a random 45 degrees either way
			// and steps 0.15 so the next scan covers new ground.
			if (Math.random() > 0.5) {
				nao.walkTo(0, 0, Math.PI/4);
			} else {
				nao.walkTo(0, 0, -Math.PI/4);
			}
			nao.walkTo(0.15, 0, 0);
		}
		
		return spotted;
	}

	/**
	 * Get Nao to walk in front of a red ball.
	 * @param xAdj forward offset added to the final ball position
	 * @param yAdj sideways offset added to the final ball position
	 * @return true if successful, false if aborted (e.g. ball lost or moved)
	 */
	public boolean alignBall(double xAdj, double yAdj) {
		nao.startBallTracking();
		while (true) {
			try { Thread.sleep(500); } catch (InterruptedException e) { }
			Location ballLoc = correctBallLocation(nao.getTrackedBallLocation());
			if (ballLoc == null) {
				nao.stopBallTracking();
				return false;
			}
			// Walks until the ball is within 0.6 ahead. Beyond 0.7 the step is 0.7; between 0.6
			// and 0.7 it is half the distance. Sideways 0.3 is added when the lateral offset
			// exceeds 0.1.
			if (ballLoc.x > 0.6) {
				double xWalk = 0.7;
				if (ballLoc.x < 0.7 && ballLoc.x > 0.1) {
					xWalk = ballLoc.x / 2;
				}
				double yWalk = 0;
				if (ballLoc.y > 0.1) { // forward and towards ball
					yWalk = 0.3;
				} else if (ballLoc.y < -0.1) { // forward and away from ball
					yWalk = -0.3;
				}
				nao.startWalking(xWalk, yWalk, 0.0);
			} else {
				break;
			}
		}
		nao.stopBallTracking();
		nao.stopWalking();

		// have another look now stationary
		nao.lookAhead();
		nao.lookDown();
		nao.startBallTracking();
		try { Thread.sleep(500); } catch (InterruptedException e) { }
		Location ballLoc = correctBallLocation(nao.getTrackedBallLocation());
		nao.stopBallTracking();
		if (ballLoc == null) {
			return false;
		}

		// have one more closer look
		nao.walkTo(ballLoc.x - 0.5, 0, 0);
		System.out.println("RedBallFinder: HAVING A CLOSER LOOK");
		nao.startBallTracking();
		nao.lookAtFeet();
		ballLoc = correctBallLocation(nao.getTrackedBallLocation());
		nao.stopBallTracking();

		// adjust to ball position
		double origBallX = 0;
		if (ballLoc != null) {
			// adjust to ball position
			nao.walkTo(ballLoc.x - 0.4, ballLoc.y, 0);
			origBallX = ballLoc.x;
		} else {
			// On loss, only a small 0.05 step forward is taken before giving up.
			nao.walkTo(0.05, 0, 0);
			return false;
		}

		// have a final look
		System.out.println("RedBallFinder: HAVING ANOTHER CLOSE LOOK");
		nao.startBallTracking();
		nao.lookAtFeet();
		ballLoc = correctBallLocation(nao.getTrackedBallLocation());
		nao.stopBallTracking();
		if (ballLoc != null) {
			// A ball further away than on the previous look is taken to have moved, so the
			// alignment aborts.
			if (ballLoc.x > origBallX) {
				return false;
			}
			// walk to the ball, offset by the given adjustment
			nao.walkTo(ballLoc.x + xAdj, ballLoc.y + yAdj, 0);
		} else {
			nao.walkTo(0.05, 0, 0);
			return false;
		}

		return true;
	}

	private static double quadCorrect(double x) {
        // sensed = 2.0303*x^2 - 0.1698*x + 0.3057, solved for x
        double negC = 0.3057 - x;
        // Solves the quadratic: 0.0288320400 is 0.1698 squared, 8.1212 is 4a, 4.0606 is 2a. Sensed
        // values below the curve's minimum, about 0.302, give the distance at that minimum, 0.0418.
        // Sensed 0.3057 gives 0.0836.
        double sqrtDiscriminant = Math.sqrt(Math.max(0, 0.0288320400 - 8.1212 * negC)); 
        double x1 = (0.1698 + sqrtDiscriminant) / 4.0606;
        double x2 = (0.1698 - sqrtDiscriminant) / 4.0606;

        // The positive root is preferred.
        return (x1 > 0) ? x1 : x2;
    }

    private static double linCorrect(double y) {
        // 1.4028*x - 0.0053
        return (y + 0.0053) / 1.4028;
    }

    private static Location correctBallLocation(Location ball) {
	// Null passes through unchanged, and z is carried over uncorrected.
	if (ball == null) return null;

        double sensedX = ball.x;
        double sensedY = ball.y;
        double sensedZ = ball.z;

        // quadratically estimate real distance ahead
        double ballX = quadCorrect(sensedX);

        // linearly estimate real distance sideways
        double ballY = linCorrect(sensedY);

	System.out.println("RedBallFinder: Sensed at ("+ball.x+","+ball.y+")");
	System.out.println("RedBallFinder: Corrected to ("+ballX+","+ballY+")");
	return new Location(ballX, ballY, sensedZ);
    }
}
