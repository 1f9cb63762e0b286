/*
 * Carries a detected object, given as a string, in a final field.
 */
package nao.event;

public class ObjectDetectedEvent extends NaoEvent {
	
	public final String object;
	
	public ObjectDetectedEvent(String object){
		this.object = object;
	}

}
