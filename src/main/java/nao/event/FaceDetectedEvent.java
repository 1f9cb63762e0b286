/*
 * Carries one detected face's information as an event, in a final field.
 */
package nao.event;

import nao.DetectedFaceInfo;

public class FaceDetectedEvent extends NaoEvent {
	
	public final DetectedFaceInfo face;
	
	public FaceDetectedEvent(DetectedFaceInfo face){
		this.face = face;
	}

}
