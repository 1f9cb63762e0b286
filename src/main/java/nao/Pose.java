/*
 * Maps joint names to position values, one value per name, held in a HashMap. The static fields
 * give the joint name strings, and JOINTNAMES groups them as head, left arm, right arm, left leg
 * and right leg. Positions are set and read by name, and nothing checks a name against that list.
 */
package nao;

import java.util.HashMap;
import java.util.Map;

public class Pose {
	public static String HEADYAW = "HeadYaw";
	public static String HEADPITCH = "HeadPitch";
	public static String SHOULDERPITCHLEFT = "LShoulderPitch";
	public static String SHOULDERROLLLEFT = "LShoulderRoll";
	public static String ELBOWYAWLEFT = "LElbowYaw";
	public static String ELBOWROLLLEFT = "LElbowRoll";
	public static String WRISTYAWLEFT = "LWristYaw";
	public static String HANDLEFT = "LHand";
	public static String SHOULDERPITCHRIGHT = "RShoulderPitch";
	public static String SHOULDERROLLRIGHT = "RShoulderRoll";
	public static String ELBOWYAWRIGHT = "RElbowYaw";
	public static String ELBOWROLLRIGHT = "RElbowRoll";
	public static String WRISTYAWRIGHT = "RWristYaw";
	public static String HANDRIGHT = "RHand";
	public static String HIPYAWLEFT = "LHipYawPitch";
	public static String HIPROLLLEFT = "LHipRoll";
	public static String HIPPITCHLEFT = "LHipPitch";
	public static String KNEEPITCHLEFT = "LKneePitch";
	public static String ANKLEPITCHLEFT = "LAnklePitch";
	public static String ANKLEROLLLEFT = "LAnkleRoll";
	public static String HIPYAWRIGHT = "RHipYawPitch";
	public static String HIPROLLRIGHT = "RHipRoll";
	public static String HIPPITCHRIGHT = "RHipPitch";
	public static String KNEEPITCHRIGHT = "RKneePitch";
	public static String ANKLEPITCHRIGHT = "RAnklePitch";
	public static String ANKLEROLLRIGHT = "RAnkleRoll";
	
	/**
	 * Holds the 26 name values the fields had when the class was initialized; reassigning a field
	 * later does not change this array.
	 */
	public static final String[] JOINTNAMES = {
		HEADYAW, HEADPITCH,
		SHOULDERPITCHLEFT, SHOULDERROLLLEFT, ELBOWYAWLEFT,
		ELBOWROLLLEFT, WRISTYAWLEFT, HANDLEFT,
		SHOULDERPITCHRIGHT, SHOULDERROLLRIGHT, ELBOWYAWRIGHT,
		ELBOWROLLRIGHT, WRISTYAWRIGHT, HANDRIGHT,
		HIPYAWLEFT, HIPROLLLEFT, HIPPITCHLEFT, KNEEPITCHLEFT,
		ANKLEPITCHLEFT, ANKLEROLLLEFT,
		HIPYAWRIGHT, HIPROLLRIGHT, HIPPITCHRIGHT, KNEEPITCHRIGHT,
		ANKLEPITCHRIGHT, ANKLEROLLRIGHT
	};
	
	private Map<String, Double> jointPositions;
	
	public Pose() {
		jointPositions = new HashMap<String, Double>();
	}
	
	public void setJointPosition(String jointName, double position) {
		// Setting the same name again replaces its earlier value.
		jointPositions.put(jointName, position);
	}
	
	public double getJointPosition(String jointName) {
		// For a name that was never set, get returns null, and unboxing that to double throws
		// NullPointerException.
		return jointPositions.get(jointName);
	}
}
