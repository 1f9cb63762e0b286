package nao.event;

/**
 * Parent class for all events that can be emitted by NAO.
 */
public abstract class NaoEvent {
	
}
