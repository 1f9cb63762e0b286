package nao.motion;

/**
 * Exception signalling that Nao cannot localise, and therefore cannot
 * accomplish the task at hand.
 */
public class LostException extends Exception {
	public LostException(String reason) {
		// A null reason gives the bare message "Nao is lost".
		super("Nao is lost"+(reason != null ? " ("+reason+")" : ""));
	}
}
