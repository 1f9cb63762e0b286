package nao.event;

/**
 * An event that is emitted each time one of the feet of NAO is pressed.
 */
public class ToeTouchedEvent extends NaoEvent {
	/**
	 * <tt>true</tt> if the left toe was touched
	 */
	public final boolean left;
	/**
	 * <tt>true</tt> if the right toe was touched
	 */
	public final boolean right;
	
	/**
	 * Both flags may be true together; the constructor does not check them.
	 */
	public ToeTouchedEvent(boolean leftToe,  boolean rightToe){
		this.left = leftToe;
		this.right = rightToe;
	}

}
