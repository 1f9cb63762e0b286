/*
 * Callback type whose one method is handed a NaoEvent of any subclass.
 */
package nao.event;

public interface NaoEventListener {
	public void eventHappened(NaoEvent event);
}
