/*
 * Connects to the robot at the address and port given as arguments, speaks, and prints its battery
 * level and posture. It then registers a listener that prints the class name of each event, waves,
 * walks half a metre and prints the reckoned location.
 */
import nao.DetectedBallInfo;
import nao.ExtendedNao;
import nao.event.NaoEvent;
import nao.event.NaoEventListener;
import nao.vision.BallDetector;

/**
 * A short program using the library: java Example <robot address> <port>
 */
public class Example {
	public static void main(String[] args) throws Exception {
		ExtendedNao nao = new ExtendedNao(args[0], Integer.parseInt(args[1]));
		nao.say("Hello");
		System.out.println("Battery level: " + nao.getBatteryLevel());
		System.out.println("Posture: " + nao.getPoseName());

		nao.subscribeToEvents(new NaoEventListener() {
			public void eventHappened(NaoEvent event) {
				System.out.println("Event: " + event.getClass().getSimpleName());
			}
		});

		nao.rightWave();
		nao.walkTo(0.5, 0, 0);
		System.out.println("Now at " + nao.getDeadReckonedLocation());

		// true selects the top camera; null means no red blob larger than the minimum ball size
		// was found.
		DetectedBallInfo ball = new BallDetector(nao, true).detectRedBall();
		if (ball == null) {
			System.out.println("No red ball in the camera picture");
		} else {
			System.out.println("Red ball at (" + ball.x + ", " + ball.y + "), " + ball.width + " pixels wide");
		}
	}
}
