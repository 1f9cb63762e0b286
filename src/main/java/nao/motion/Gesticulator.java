package nao.motion;

import nao.BasicNao;
import nao.BodyMotionFrameSet;
import nao.JointMotionFrameSet;
import nao.Pose;

/**
 * This class contains some gesticulation. A neutral
 * gesticulation (which involves moving little and
 * communicating very little) is used as a base class
 * for the <tt>ItalianGesticulator</tt> class,
 * which involves a lot more subtle communication. 
 */
public class Gesticulator {

	protected BasicNao nao;

	public Gesticulator(BasicNao nao) {
		this.nao = nao;
	}

	/**
	 * Shakes the head from side to side, generally indicating a negative answer,
	 * although in some cultures it can also mean "I don't know".
	 */
	public void shakeHead(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// Every value array below must have one entry per time here, three in this method.
		double[] times = {0.26667, 0.53333, 0.93333};
		
		// This movement has no pitching
		b.addJoint(new JointMotionFrameSet(Pose.HEADYAW, times, new double[]{0.38499, -0.55382, -0.05833}));
		// All three pitch values are equal, so the head only turns side to side.
		b.addJoint(new JointMotionFrameSet(Pose.HEADPITCH, times, new double[]{-0.19026, -0.19026, -0.19026}));
		
		nao.performMotion(b);
	}
	
	/**
	 * Bows the head up and down, generally indicating assent, although in some cultures this can also mean "no".
	 */
	public void nodHead(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// Four keyframes; each value array below has four entries to match.
		double[] times = {0.33333, 0.6, 0.93333, 1.2};
		
		// This movement has no yawing
		b.addJoint(new JointMotionFrameSet(Pose.HEADYAW, times, new double[]{-0.08901, -0.08901, -0.08901, -0.08901}));
		// Pitch values alternate in sign, giving two down and up swings while yaw holds still.
		b.addJoint(new JointMotionFrameSet(Pose.HEADPITCH, times, new double[]{0.16256, -0.31144, 0.34051, -0.27003}));
		
		nao.performMotion(b);
	}
	
	/**
	 * Produces the hand gesture as if someone is talking lots.
	 */
	public void blahBlahBlah(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// For the first four frames only wrist and hand values change. The shoulder moves only at
		// the last frame.
		double[] times = {0.66667, 0.86667, 1.06667, 1.26667, 1.8};
		
		
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHLEFT, times, new double[]{0.23926, 0.23926, 0.23926, 0.23926, 1.65668}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLLEFT, times, new double[]{0.26381, 0.26381, 0.26381, 0.26381, 0.26227}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWLEFT, times, new double[]{-1.33155, -1.33155, -1.33155, -1.33155, -1.38524}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLLEFT, times, new double[]{-1.04461, -1.04461, -1.04461, -1.04461, -1.01393}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWLEFT, times, new double[]{1.08603, 1.08756, 1.08603, 1.08756, 0.76696}));
		// The hand alternates between 0.96 and 0.00493, ending on 0.96.
		b.addJoint(new JointMotionFrameSet(Pose.HANDLEFT, times, new double[]{0.96, 0.00493, 0.96, 0.00493, 0.96}));
		
		nao.performMotion(b);
	}
	
	/**
	 * Makes the circular hand-rocking movement used in sign language that generally means "no more".
	 */
	public void noMore(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// Frames one and three are identical, so the arms swing out and back once before the last
		// frame.
		double[] times = {0.66667, 1.0, 1.33333, 2.0};
		
		
		// The last value of every joint here equals the armsBySide pose, so the gesture ends in
		// the neutral stance.
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHLEFT, times, new double[]{1.18574, 1.22409, 1.18574, 1.62907}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLLEFT, times, new double[]{-0.15804, -0.15958, -0.15804, -0.05833}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWLEFT, times, new double[]{-1.21344, -2.08567, -1.21344, -1.57393}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLLEFT, times, new double[]{-1.21028, -1.38976, -1.21028, -1.0262}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWLEFT, times, new double[]{1.3913, 1.71344, 1.3913, 0.43408}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDLEFT, times, new double[]{0.96, 0.96, 0.96, 0.96}));
        b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHRIGHT, times, new double[]{1.00481, 0.88209, 1.00481, 1.53711}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLRIGHT, times, new double[]{0.30062, 0.22085, 0.30062, -0.09055}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWRIGHT, times, new double[]{0.91882, 2.08567, 0.91882, 1.22562}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLRIGHT, times, new double[]{0.72256, 0.88056, 0.72256, 0.68727}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWRIGHT, times, new double[]{-1.04776, -1.82387, -1.04776, -0.54921}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDRIGHT, times, new double[]{0.96, 0.96, 0.96, 0.96}));
		
		nao.performMotion(b);
	}
	
	/**
	 * Puts both hands on the hips, generally indicates frustration or impatience.
	 */
	public void handsOnHips(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// A single keyframe, so the arms go straight to the pose with no intermediate frames.
		double[] times = {0.66667};
		
		
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHLEFT, times, new double[]{2.04478}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLLEFT, times, new double[]{0.61202}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWLEFT, times, new double[]{-0.87596}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLLEFT, times, new double[]{-1.54462}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWLEFT, times, new double[]{-0.14424}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDLEFT, times, new double[]{0.96}));
        b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHRIGHT, times, new double[]{1.72119}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLRIGHT, times, new double[]{-0.59217}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWRIGHT, times, new double[]{0.57674}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLRIGHT, times, new double[]{1.40519}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWRIGHT, times, new double[]{0.20551}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDRIGHT, times, new double[]{0.96}));
		
		nao.performMotion(b);
	}
	
	/**
	 * This is the neutral stance.  Arms are down by the side.
	 */
	public void armsBySide(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// One keyframe. These values are also the last frame of noMore, so change both together.
		double[] times = {0.66667};
		
		
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHLEFT, times, new double[]{1.62907}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLLEFT, times, new double[]{-0.05833}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWLEFT, times, new double[]{-1.57393}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLLEFT, times, new double[]{-1.0262}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWLEFT, times, new double[]{0.43408}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDLEFT, times, new double[]{0.96}));
        b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHRIGHT, times, new double[]{1.53711}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLRIGHT, times, new double[]{-0.09055}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWRIGHT, times, new double[]{1.22562}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLRIGHT, times, new double[]{0.68727}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWRIGHT, times, new double[]{-0.54921}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDRIGHT, times, new double[]{0.96}));
		
		nao.performMotion(b);
	}
	
	/**
	 * A military or police salute: You are in a position of power.
	 */
	public void salute(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// Frames one and two match, and so do frames three and four, so the arm holds at each of
		// those two poses.
		double[] times = {0.73333, 0.93333, 1.13333, 1.33333, 2.0};
		
		// Only left arm joints are listed in this gesture.
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHLEFT, times, new double[]{-0.62898, -0.62898, -0.63512, -0.63512, 1.44805}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLLEFT, times, new double[]{0.29449, 0.29449, 0.27148, 0.27148, -0.01845}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWLEFT, times, new double[]{-0.31758, -0.31758, -0.12123, -0.12123, -1.43433}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLLEFT, times, new double[]{-1.54462, -1.54462, -1.03081, -1.03081, -0.90809}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWLEFT, times, new double[]{-0.68881, -0.68881, -0.56916, -0.56916, 0.53993}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDLEFT, times, new double[]{0.96, 0.96, 0.96, 0.96, 0.96}));
		
		nao.performMotion(b);
	}

}
