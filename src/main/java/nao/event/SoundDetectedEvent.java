/*
 * Carries the location of a detected sound as an event, in a final field.
 */
package nao.event;

import nao.SoundLocation;

public class SoundDetectedEvent extends NaoEvent {
	
	public final SoundLocation soundLocation;
	
	public SoundDetectedEvent(SoundLocation soundLocation){
		this.soundLocation = soundLocation;
	}

}
