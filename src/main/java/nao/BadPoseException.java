package nao;

/**
 * This is an exception thrown to indicate that a method was called when the Nao
 * was in the wrong pose to perform the action.  Many methods can only be
 * called in certain positions, so it is important to check and handle this
 * (usually by having the Nao stand up, sit down, etc) so that the method can
 * be called correctly.
 */
public class BadPoseException extends Exception {
	/**
	 * Create a new BadPoseException, which indicates that your Nao is not in the
	 * required pose to perform requested action.
	 * 
	 * @param functionName the name of the Naoqi function attempting to be called.
	 *    This is used to construct the error message.
	 * @param actualPose the posture which the Nao is currently in.
	 * @param requiredPose the posture which the Nao must be in to run this Naoqi
	 *    function.
	 */
	public BadPoseException(String functionName, String actualPose, String requiredPose) {
		// For functionName "walk", requiredPose "Standing" and actualPose "Sitting" the message
		// reads: 'walk' must be started from the 'Standing' pose. The current pose is 'Sitting'.
		super("'" + functionName + "' must be started from the '" + requiredPose +
				"' pose. The current pose is '" + actualPose + "'.");
	}
}
