package nao.event;

/**
 * An event that is emitted each time one of the hands of NAO is pressed.
 * The occurrence of this event is identified by <tt>left</tt> and <tt>right</tt>.
 */
public class HandTouchedEvent extends NaoEvent {
	/**
	 * <tt>true</tt> if the left hand was touched
	 */
	public final boolean left;
	/**
	 * <tt>true</tt> if the right hand was touched
	 */
	public final boolean right;
	
	/**
	 * Both flags may be true together; the constructor does not check them.
	 */
	public HandTouchedEvent(boolean leftHand,  boolean rightHand){
		this.left = leftHand;
		this.right = rightHand;
	}

}
