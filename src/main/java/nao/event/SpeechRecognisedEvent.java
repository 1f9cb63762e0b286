/*
 * Carries a list of recognised words; the list reference is stored as given.
 */
package nao.event;

import java.util.List;

public class SpeechRecognisedEvent extends NaoEvent {
	
	public final List<String> words;
	
	public SpeechRecognisedEvent(List<String> words){
		this.words = words;
	}

}
