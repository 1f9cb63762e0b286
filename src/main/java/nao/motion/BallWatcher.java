/*
 * Turns the robot's head to follow a coloured ball. The constructor starts a daemon thread that
 * sleeps 100 ms per pass while no colour is set; once a start method sets the shared colour, it
 * runs the matching detector and nudges head yaw and pitch by pi/32 toward the image centre.
 */
package nao.motion;

import java.awt.Color;

import nao.DetectedBallInfo;
import nao.ExtendedNao;
import nao.Pose;
import nao.vision.BallDetector;

public class BallWatcher {

	private ExtendedNao nao;
	/**
	 * Shared with the watcher thread, and volatile so its loop sees changes made by the start and
	 * stop methods; null means idle.
	 */
	private volatile Color ballColour = null;
	
	public BallWatcher(final ExtendedNao nao){
		this.nao = nao;
		final BallDetector bd = new BallDetector(nao,true);
		
		new Thread(){
			// a daemon, so a program ends when its own threads do
			{ setDaemon(true); }
			public void run(){
				while(true){
					// nothing is watched: wait for a start method
					if (ballColour == null){
						try {
							Thread.sleep(100);
						} catch (Exception e){
						}
						continue;
					}
					System.out.println("looking for it");
					DetectedBallInfo info = null;
					// Compared by reference, matching only the constants the start methods assign.
					if (ballColour == Color.red)
						info = bd.detectRedBall();
					else if (ballColour == Color.green)
						info = bd.detectGreenBall();
					else if (ballColour == Color.blue)
						info = bd.detectBlueBall();
					else if (ballColour == Color.yellow)
						info = bd.detectYellowBall();
					// else we have no colour at moment
					
					if (info != null){
						// we've spotted it
						System.out.println("moving");
						// Dead band of 300 to 340 pixels: x=280 adds pi/32 to yaw, while x=320
						// leaves it unchanged.
						if (info.x < 300)
							nao.moveJoint(Pose.HEADYAW, 
									nao.getJointPosition(Pose.HEADYAW)+Math.PI/32D);
						else if (info.x > 340)
							nao.moveJoint(Pose.HEADYAW, 
									nao.getJointPosition(Pose.HEADYAW)-Math.PI/32D);
						if (info.y < 220)
							nao.moveJoint(Pose.HEADPITCH, 
									nao.getJointPosition(Pose.HEADPITCH)-Math.PI/32D);
						else if (info.y >260)
							nao.moveJoint(Pose.HEADPITCH, 
									nao.getJointPosition(Pose.HEADPITCH)+Math.PI/32D);
						
						try {
							Thread.sleep(100);
						} catch (Exception e){
						}
					}
				}
			}
		}.start();
	}
	
	public void startWatchingRedBall(){
		ballColour = Color.red;
	}
	
	public void startWatchingGreenBall(){
		ballColour = Color.green;
	}
	
	public void startWatchingBlueBall(){
		ballColour = Color.blue;
	}
	
	public void startWatchingYellowBall(){
		ballColour = Color.yellow;
	}
	
	public void stopWatching(){
		ballColour = null;
	}
	
}
