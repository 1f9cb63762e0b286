package nao.event;

/**
 * An event that is emitted each time the head of NAO is tapped.
 */
public class HeadTouchedEvent extends NaoEvent {

}
