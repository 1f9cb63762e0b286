/*
 * Carries a list of detected landmarks as an event; the list reference is stored as given.
 */
package nao.event;

import java.util.List;

import nao.DetectedLandmarkInfo;

public class LandmarkDetectedEvent extends NaoEvent {
	
	public final List<DetectedLandmarkInfo> landmarks;
	
	public LandmarkDetectedEvent(List<DetectedLandmarkInfo> landmarks){
		this.landmarks = landmarks;
	}

}
