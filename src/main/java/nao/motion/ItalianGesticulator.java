package nao.motion;

import nao.BasicNao;
import nao.BodyMotionFrameSet;
import nao.JointMotionFrameSet;
import nao.Pose;

/**
 * Contains all the Italian gestures, most of which include the whole arm in the movement.
 * As well as contributing his hand, an Italian also contributes his entire arm to
 * the gesture, putting the movement of his hand into the shoulder. Gestures involving
 * only his fingers or hand are things like "only a little bit" etc.
 */
public class ItalianGesticulator extends Gesticulator {

	public ItalianGesticulator(BasicNao nao) {
		super(nao);
	}
	
	/** 
	 * What (are you saying)? You really think that's right?
	 */
	public void cheCosaDici(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// Frames one and three match, and so do two and four, so the forearm rocks twice before
		// the last frame.
		double[] times = {0.66667, 0.93333, 1.2, 1.46667, 2.0};
		
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHLEFT, times, new double[]{0.40647, 0.39726, 0.40647, 0.39726, 1.74872}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLLEFT, times, new double[]{-0.18719, -0.17799, -0.18719, -0.17799, 0.35278}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWLEFT, times, new double[]{-1.57699, -1.5908, -1.57699, -1.5908, -1.22571}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLLEFT, times, new double[]{-1.53549, -1.0124, -1.53549, -1.0124, -1.03081}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWLEFT, times, new double[]{-1.53864, -1.52024, -1.53864, -1.52024, -1.23798}));
		// The hand value stays at 0.00452 in every frame.
		b.addJoint(new JointMotionFrameSet(Pose.HANDLEFT, times, new double[]{0.00452, 0.00452, 0.00452, 0.00452, 0.00452}));
		
		nao.performMotion(b);
	}
	
	/**
	 * I say "that's right" in a really big way!
	 */
	public void esagerazione(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// Seven keyframes; each value array below must have seven entries.
		double[] times = {0.66667, 0.86667, 1.06667, 1.26667, 1.46667, 1.66667, 2.33333};
		
		
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHLEFT, times, new double[]{0.25614, 0.14109, 0.14569, 0.33897, 0.34664, 0.26687, 1.74718}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLLEFT, times, new double[]{0.03217, 0.04444, 0.06285, -0.03226, -0.04299, -0.01692, 0.29142}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWLEFT, times, new double[]{-1.3699, -1.85771, -1.73039, -1.2932, -1.17202, -1.69818, -1.41286}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLLEFT, times, new double[]{-1.54163, -1.53856, -1.09523, -1.11671, -1.50788, -1.53242, -1.08603}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWLEFT, times, new double[]{-0.17645, 0.11654, -0.54461, -1.27633, -1.18276, -1.21344, -1.56012}));
		// The hand holds 0.96 throughout, so only the arm moves.
		b.addJoint(new JointMotionFrameSet(Pose.HANDLEFT, times, new double[]{0.96, 0.96, 0.96, 0.96, 0.96, 0.96, 0.96}));
		
		
		nao.performMotion(b);
	}
	
	/**
	 * Perform the Italian motion for "doing the dirty" (often called 'rude!' by Italians who seem to
	 * have no problem doing it).
	 */
	public void fareAmore() {
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// Only right arm joints are listed in this gesture.
		double[] times = {0.66667, 0.93333, 1.2, 1.46667, 2.06667};
		
		
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHRIGHT, times, new double[]{1.08611, 0.8192, 1.07231, 0.76858, 1.51717}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLRIGHT, times, new double[]{0.0245, 0.00609, 0.02604, 0.0245, -0.05373}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWRIGHT, times, new double[]{1.48027, 1.45419, 1.47413, 1.46339, 1.29465}));
		// Elbow roll alternates between about 0.94 and 0.35, giving two strokes before the last
		// frame.
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLRIGHT, times, new double[]{0.94652, 0.34826, 0.93885, 0.35593, 0.60597}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWRIGHT, times, new double[]{-1.19043, -1.16895, -1.19043, -1.19043, -0.73329}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDRIGHT, times, new double[]{0.00018, 0.00017, 0.00018, 0.00041, 0.00041}));
		
		nao.performMotion(b);
	}
	
	/**
	 * Here we make a sign that means, simply, "perfect".  It's probably more accurately translated as
	 * "listen to what I say, it's the truth! <= That's right!  That's correct, etc."
	 */
	public void perfetto(){
		BodyMotionFrameSet b = new BodyMotionFrameSet();
		// Frames one and two match, and so do three and four, so each pose is held briefly.
		double[] times = {0.8, 0.93333, 1.26667, 1.6, 2.4};
		
		
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHRIGHT, times, new double[]{0.20867, 0.20867, 0.43416, 0.43416, 1.77488}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLRIGHT, times, new double[]{0.18404, 0.18404, 0.14569, 0.14569, -0.07061}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWRIGHT, times, new double[]{0.6335, 0.6335, 1.90825, 1.90826, 1.63674}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLRIGHT, times, new double[]{1.53097, 1.53097, 1.52484, 1.52484, 0.75784}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWRIGHT, times, new double[]{-0.10435, -0.10435, -0.63512, -0.63512, -0.44183}));
		// The hand value jumps from 0.00016 to 0.96 between the second and third frames, then
		// holds.
		b.addJoint(new JointMotionFrameSet(Pose.HANDRIGHT, times, new double[]{0.00016, 0.00016, 0.96, 0.96, 0.96}));

        nao.performMotion(b);
	}


    /** 
     * Tells someone to go and get laid.
     */
    public void vaffanculo() {
        BodyMotionFrameSet b = new BodyMotionFrameSet();
        // Frames two and three match for every joint, so the pose is held from 0.86667 to 1.2.
        double[] times = {0.66667, 0.86667, 1.2, 1.73333};


		// Both arms are listed here, each with four values matching times.
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHLEFT, times, new double[]{1.04768, 0.73321, 0.73321, 1.61219}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLLEFT, times, new double[]{-0.00311, -0.22401, -0.22401, 0.18711}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWLEFT, times, new double[]{-1.27019, -1.29167, -1.29167, -1.5233}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLLEFT, times, new double[]{-1.01853, -0.36045, -0.36045, -1.04154}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWLEFT, times, new double[]{-0.8913, -0.88056, -0.88056, -0.87135}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDLEFT, times, new double[]{0.00452, 0.0046, 0.0046, 0.00461}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERPITCHRIGHT, times, new double[]{ 0.57989, 0.54154, 0.54154, 1.4466}));
		b.addJoint(new JointMotionFrameSet(Pose.SHOULDERROLLRIGHT, times, new double[]{ 0.30062, 0.16716, 0.16716, -0.11509}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWYAWRIGHT, times, new double[]{ 0.12421, 0.21779, 0.21779, 1.12745}));
		b.addJoint(new JointMotionFrameSet(Pose.ELBOWROLLRIGHT, times, new double[]{ 1.15361, 1.45121, 1.45121, 0.92198}));
		b.addJoint(new JointMotionFrameSet(Pose.WRISTYAWRIGHT, times, new double[]{ -0.10742, -0.07061, -0.07061, -0.11202}));
		b.addJoint(new JointMotionFrameSet(Pose.HANDRIGHT, times, new double[]{ 0.0142, 0.01421, 0.01421, 0.01421}));

        nao.performMotion(b);

    }
}
