/*
 * Carries one detected ball's information as an event, in a final field.
 */
package nao.event;

import nao.DetectedBallInfo;

public class BallDetectedEvent extends NaoEvent {
	
	public final DetectedBallInfo ball;
	
	public BallDetectedEvent(DetectedBallInfo ball){
		this.ball = ball;
	}

}
