package nao;

import java.net.ConnectException;

/**
 * The <code>ExtendedNao</code> class extends the capabilities of the
 * <code>BasicNao</code> class by providing several new action commands
 * that the robot is able to perform.
 */
public class ExtendedNao extends BasicNao {

    /**
     * Constructs and instantiates a new ExtendedNao object with the given IP
     * address and port.
     * 
     * @param IP the <code>String</code> IP address of the NAO's onboard computer
     * @param port the port number used for communication with the NAO
     * @throws ConnectException is thrown if the connection attempt was invalid
     *         or not successful
     */
    public ExtendedNao(String IP, int port) throws ConnectException {
        // BasicNao makes the connection. A failed attempt surfaces as ConnectException, and no
        // ExtendedNao is created.
        super(IP, port);
    }

    /****************************** G R A B ******************************/

    /**
     * The <code>grabWithTwoHands()</code> method moves both arms and hands of
     * the robot through a two-handed grabbing motion while it is standing.
     * 
     * @throws BadPoseException is thrown when the robot's current pose is not
     *         Stand.
     */
    public synchronized void grabWithTwoHands() throws BadPoseException {
        // The pose must be exactly "Stand"; otherwise BadPoseException carries the method name,
        // the current pose and the required pose, and nothing moves. Like every public method
        // here, this one is synchronized, so no other synchronized method of this object can start
        // a motion while it runs.
        final String THIS_POSE = "Stand";
        if (getPoseName().equals(THIS_POSE)) {
            BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();
            // hold_times has one frame, so head and leg joints each get a single target reached at
            // 1.0 s. Arm joints follow five frames up to 5.0 s, so every arm angle array needs
            // exactly five values.
            double[] hold_times = { 1.0 };
            double[] arm_times = { 1.0, 1.5, 2.5, 3.5, 5.0 };

            // head
            bodyMotionFrames.addJoint(new JointMotionFrameSet(Pose.HEADYAW,
                    hold_times, new double[] { -0.024586 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(Pose.HEADPITCH,
                    hold_times, new double[] { 0.514872 }));

            // left arm
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.SHOULDERPITCHLEFT, arm_times, new double[] { 1.34681,
                            1.15046, 0.937232, 1.00013, -1.46961 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.SHOULDERROLLLEFT, arm_times, new double[] { 1.0078,
                            1.00473, 0.15029, -0.181054, 0.082794 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.ELBOWYAWLEFT, arm_times, new double[] { -0.37894,
                            -0.372804, -0.719488, -0.658128, -0.25622 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.ELBOWROLLLEFT, arm_times, new double[] { -1.52936,
                            -1.52782, -0.682588, -0.674918, -0.866668 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.WRISTYAWLEFT, arm_times, new double[] { -1.03242,
                            -1.03089, -0.733294, -0.630516, -1.35456 }));
            // Both hands hold 0.9 until 2.5 s, go to 0.65 at 3.5 s, and return to 0.9 at 5.0 s.
            // With 1.0 open and 0.0 closed, 0.65 is a partial close.
            bodyMotionFrames.addJoint(new JointMotionFrameSet(Pose.HANDLEFT,
                    arm_times, new double[] { 0.9, 0.9, 0.9, 0.65, 0.9 }));

            // right arm
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.SHOULDERPITCHRIGHT, arm_times, new double[] { 1.6,
                            1.59847, 1.09378, 1.21344, -1.46646 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.SHOULDERROLLRIGHT, arm_times, new double[] { -1.01555,
                            -1.01555, -0.1335, 0.082794, -0.073674 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.ELBOWYAWRIGHT, arm_times, new double[] { 0.906552,
                            0.906552, 1.24096, 1.0891, 0.154892 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.ELBOWROLLRIGHT, arm_times, new double[] { 1.53864,
                            1.53864, 0.845276, 0.852946, 0.85448 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.WRISTYAWRIGHT, arm_times, new double[] { 0.705598,
                            0.705598, 0.130348, 0.139552, 1.52169 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(Pose.HANDRIGHT,
                    arm_times, new double[] { 0.9, 0.9, 0.9, 0.65, 0.9 }));

            // legs held in place
            bodyMotionFrames.addJoint(new JointMotionFrameSet(Pose.HIPYAWLEFT,
                    hold_times, new double[] { -0.239262 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(Pose.HIPROLLLEFT,
                    hold_times, new double[] { 0.0583339 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.HIPPITCHLEFT, hold_times, new double[] { 0.211734 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.KNEEPITCHLEFT, hold_times, new double[] { -0.0752079 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.ANKLEPITCHLEFT, hold_times, new double[] { 0.079726 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.ANKLEROLLLEFT, hold_times, new double[] { -0.0597839 }));
            // The right leg starts at hip roll. No right hip yaw target is given, only the left
            // one above.
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.HIPROLLRIGHT, hold_times, new double[] { -0.148756 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.HIPPITCHRIGHT, hold_times, new double[] { 0.211734 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.KNEEPITCHRIGHT, hold_times, new double[] { -0.0919981 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.ANKLEPITCHRIGHT, hold_times, new double[] { 0.0828779 }));
            bodyMotionFrames.addJoint(new JointMotionFrameSet(
                    Pose.ANKLEROLLRIGHT, hold_times, new double[] { 0.1335 }));

            performMotion(bodyMotionFrames);
        }
        else {
            throw new BadPoseException("grabWithTwoHands", getPoseName(),
                    THIS_POSE);
        }
    }

    /****************************** N E C K ******************************/

    /**
     * The <code>lookAhead()</code> method is used to make the robot look
     * straight ahead of itself, i.e. it moves its neck into a neutral position.
     */
    public synchronized void lookAhead() {
        // Both yaw and pitch are zeroed here. Each of the other look methods changes only one of
        // the two.
        moveJoint(Pose.HEADYAW, 0);
        moveJoint(Pose.HEADPITCH, 0);
    }

    /**
     * The <code>lookLeft()</code> method is used to move the robot's head so it
     * looks to his left with respect to his body, where looking left is
     * considered a positive turn of his neck in the horizontal plane.
     * 
     * This method will move the robot's head by an angle of Pi/2 Radians.
     */
    public synchronized void lookLeft() {
        // Only yaw is commanded, so pitch is not changed.
        moveJoint(Pose.HEADYAW, Math.PI / 2);
    }

    /**
     * The <code>lookRight()</code> method is used to move the robot's head so
     * it looks to his right with respect to his body, where looking right is
     * considered a negative turn of his neck in the horizontal plane.
     * 
     * This method will move the robot's head by an angle of -Pi/2 Radians.
     */
    public synchronized void lookRight() {
        // This is -pi/2 (-90 degrees), yaw only. Negative yaw turns right and positive turns left.
        moveJoint(Pose.HEADYAW, -Math.PI / 2);
    }

    /**
     * The <code>lookUp()</code> method is used to to move the robot's head so
     * it looks above its body, where looking upward is considered a vertical
     * rotation of -PI/4 Radians.
     */
    public synchronized void lookUp() {
        // This is -pi/4 (-45 degrees) of pitch. Negative pitch looks up and positive looks down;
        // yaw is not commanded.
        moveJoint(Pose.HEADPITCH, -Math.PI / 4);
    }

    /**
     * The <code>lookDown()</code> method is used to to move the robot's head so
     * it looks downwards with respect to his body, where looking down is
     * considered a vertical rotation of +PI/4 Radians.
     */
    public synchronized void lookDown() {
        // This is +pi/4 (+45 degrees) of pitch, the mirror of lookUp(). Yaw is not commanded.
        moveJoint(Pose.HEADPITCH, Math.PI / 4);
    }

    /****************************** B O D Y  **********************************/

    /**
     * The <code>turnBodyLeft()</code> method is used to turn the body left with
     * respect to the currently facing 0 degree orientation.
     * 
     * The robot's body will turn by Pi/2 Radians.
     */
    public synchronized void turnBodyLeft() {
        // The first two arguments are 0 and the third is pi/2 (90 degrees), so only the turn angle
        // is nonzero.
        walkTo(0, 0, Math.PI / 2);
    }

    /**
     * The <code>turnBodyRight()</code> method is used to turn the robot's body
     * right with respect to the currently facing 0 degree orientation.
     * 
     * This method will turn the robot's body by -Pi/2 Radians.
     */
    public synchronized void turnBodyRight() {
        // This is the same turn with -pi/2 (-90 degrees), the mirror of turnBodyLeft().
        walkTo(0, 0, -Math.PI / 2);
    }

    /***************************** S T A N D *****************************/


    /**
     * The <code>standUpFromSitting()</code> method is used to allow the robot
     * to smoothly adopt a standing position if it is already in a sitting
     * position.
     * 
     * @throws BadPoseException is thrown when the nao cannot stand up because
     *         his current pose is not Sitting.
     */
    public synchronized void standUpFromSitting() throws BadPoseException {
        // Only an exact "Sit" pose name is accepted. Any other throws before any joint data is
        // built or sent.
        final String THIS_POSE = "Sit";
        if (getPoseName().equals(THIS_POSE)) {
            /*
             * Each times array must have the same length as every angles
             * array it is paired with.
             */
            BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();
            // The wrists and hands have only three frames, ending at 1.56 s. Every other track
            // ends at 7.2 s, so the full rise takes 7.2 s.
            double[] WristHand_times = { 0.6, 1.12, 1.56 };
            double[] Head_times = { 0.6, 1.12, 1.56, 2.2, 3.0, 3.76, 5.04,
                    7.2 };
            // This is Leg_times without the 2.2 s frame, giving 9 times for the 9
            // HipYawLeft_angles.
            double[] HipYawLeft_times = { 0.6, 1.12, 1.56, 3.0, 3.28, 3.76,
                    5.04, 5.8, 7.2 };
            // This is Head_times with 2.56 and 4.36 s added. Its 10 times are shared by three
            // left-arm tracks with 10 angles each.
            double[] LeftArm_times = { 0.6, 1.12, 1.56, 2.2, 2.56, 3.0, 3.76,
                    4.36, 5.04, 7.2 };
            // This is Head_times with 3.4 and 4.36 s added, giving 10 times for the 10
            // ElbowYawRight_angles.
            double[] ElbowYawRight_times = { 0.6, 1.12, 1.56, 2.2, 3.0, 3.4,
                    3.76, 4.36, 5.04, 7.2 };
            // These 10 times are shared by seven leg tracks, and each of their angle arrays has 10
            // values.
            double[] Leg_times = { 0.6, 1.12, 1.56, 2.2, 3.0, 3.28, 3.76,
                    5.04, 5.8, 7.2 };
            // shared by ShoulderRollLeft and ShoulderPitchRight
            double[] Shoulder_times = { 0.6, 0.84, 1.12, 1.56, 2.2, 2.56, 3.0,
                    3.76, 4.36, 5.04, 7.2 };
            // This is Shoulder_times with 1.92 s in place of 0.84 s. Both arrays keep 11 entries,
            // matching the 11 angles of each joint that uses them.
            double[] ShoulderRollRight_times = { 0.6, 1.12, 1.56, 1.92, 2.2,
                    2.56, 3.0, 3.76, 4.36, 5.04, 7.2 };
            // This is ElbowYawRight_times with 1.92 s added, giving 11 times for the 11
            // ElbowRollRight_angles.
            double[] ElbowRollRight_times = { 0.6, 1.12, 1.56, 1.92, 2.2, 3.0,
                    3.4, 3.76, 4.36, 5.04, 7.2 };
            // This is Leg_times with 4.36 s added, giving 11 times for the 11 HipPitchLeft_angles.
            double[] HipPitchLeft_times = { 0.6, 1.12, 1.56, 2.2, 3.0, 3.28,
                    3.76, 4.36, 5.04, 5.8, 7.2 };
            // This is HipPitchLeft_times with 4.72 s added, giving 12 times for the 12
            // AnklePitchRight_angles.
            double[] AnklePitchRight_times = { 0.6, 1.12, 1.56, 2.2, 3.0, 3.28,
                    3.76, 4.36, 4.72, 5.04, 5.8, 7.2 };
            // This is AnklePitchRight_times with 3.52 s added. At 13 frames it is the longest
            // track.
            double[] AnkleRollRight_times = { 0.6, 1.12, 1.56, 2.2, 3.0, 3.28,
                    3.52, 3.76, 4.36, 4.72, 5.04, 5.8, 7.2 };

            // The last two head frames are equal, so the head holds still from 5.04 to 7.2 s.
            double[] HeadYaw_angles = { 0.00149204, -0.279253, -0.34826,
                    -0.471239, -0.523599, -0.286901, -0.00940132, -0.00940132 };
            double[] HeadPitch_angles = { 0.371186, 0.369652, 0.226893,
                    0.275762, 0.15708, 0.34971, 0.378859, 0.378859 };
            double[] ShoulderPitchLeft_angles = { 0.495674, 0.574213, 0.626573,
                    1.01393, 0.651008, 0.751617, 1.1205, 1.17286, 1.40848,
                    1.06814 };
            double[] ShoulderRollLeft_angles = { 0.243864, 0.493928, 0.415673,
                    0.509636, 0.753982, 0.610865, 0.510779, 0.076658, 0.154892,
                    0.688724, 0.592082 };
            double[] ElbowYawLeft_angles = { -0.544613, -0.711819, -0.736361,
                    -0.817664, -0.297638, -0.162646, -0.86982, -1.01402,
                    -0.920441, -0.365133 };
            double[] ElbowRollLeft_angles = { -1.06302, -0.934165, -0.793036,
                    -0.941834, -1.06762, -0.624296, -0.891212, -0.851328,
                    -1.23636, -1.07836 };
            double[] WristYawLeft_angles = { -0.742498, -0.771643, -0.736361 };
            double[] HandLeft_angles = { 0.000316824, 0.0011619, 0.00125709 };
            double[] ShoulderPitchRight_angles = { 0.566087, 0.733038, 1.32695,
                    1.96664, 2.0856, 2.06787, 2.0856, 2.02799, 1.61381,
                    1.42359, 1.2165 };
            double[] ShoulderRollRight_angles = { -0.351328, -0.675003,
                    -0.638187, -0.628319, -0.00872665, -0.509331, -0.553816,
                    -0.564555, -0.665798, -0.576826, -0.262356 };
            double[] ElbowYawRight_angles = { 0.4801, 1.82235, 2.05399,
                    -0.0872665, -0.081344, -0.0767419, -0.066004, 0.315962,
                    1.67969, 0.966378 };
            double[] ElbowRollRight_angles = { 1.2165, 1.02936, 0.681137,
                    0.855211, 0.00872665, 0.0798099, 0.0598679, 0.016916,
                    0.33292, 0.497058, 0.972599 };
            double[] WristYawRight_angles = { 1.07529, 1.09523, 1.08756 };
            double[] HandRight_angles = { 0.000316824, 0.00220908, 0.00244391 };
            double[] HipYawLeft_angles = { -0.676451, -0.651727, -0.751436,
                    -0.499093, -0.64559, -0.858972, -0.434081, -0.282215,
                    -0.1733 };
            double[] HipRollLeft_angles = { 0.139636, 0.145012, 0.14808,
                    0.541052, 0.154976, -0.0252621, -0.174533, 0.182588,
                    0.440299, 0.130432 };
            // Both hip pitches start near -1.5708 rad (-pi/2, -90 degrees). The left one leaves
            // that value at 3.0 s (-0.857056). The right one stays near it until 3.76 s and only
            // leaves at 5.04 s, so the legs unfold one after the other.
            double[] HipPitchLeft_angles = { -1.57077, -1.5708, -1.5708,
                    -1.5708, -0.857056, -0.595864, -0.0523599, -0.401426,
                    -0.690259, -0.754686, -0.730143 };
            // The left knee holds 2.11255 rad (about 121 degrees) from 3.0 to 3.76 s, the same
            // value used as the deepest knee bend in the pick-up motions.
            double[] KneePitchLeft_angles = { 0.724006, 0.959235, 1.18473,
                    1.67552, 2.11255, 2.11255, 2.11255, 2.00182, 2.11253,
                    1.61833 };
            double[] AnklePitchLeft_angles = { 0.776162, 0.755417, 0.755417,
                    0.663225, -0.453786, -0.680678, -1.09956, -1.18944,
                    -1.18944, -0.736361 };
            double[] AnkleRollLeft_angles = { -0.05058, -0.00550388,
                    0.0267102, -0.174533, -0.395731, -0.0868059, -0.103788,
                    0.01078, -0.016832, -0.0889301 };
            double[] HipRollRight_angles = { -0.144154, -0.133356, -0.210056,
                    -0.541052, -0.558422, -0.734684, -0.610865, -0.254602,
                    -0.0812601, -0.075124 };
            double[] HipPitchRight_angles = { -1.55245, -1.5708, -1.5708,
                    -1.5708, -1.52484, -1.5708, -1.55965, -0.849878, -0.678069,
                    -0.648924 };
            double[] KneePitchRight_angles = { 0.843743, 0.954262, 1.21504,
                    1.67552, 1.22173, 1.27333, 1.09956, 0.595234, 1.44047,
                    1.58006 };
            double[] AnklePitchRight_angles = { 0.785451, 0.760271, 0.760271,
                    0.663225, 0.785398, 0.669765, 0.785398, 0.785398, 0.541052,
                    0.481718, -0.369652, -0.788433 };
            double[] AnkleRollRight_angles = { 0.04913, 0.000728916,
                    -0.000805084, 0.174533, 0.00928971, 0.074361, -0.15708,
                    -0.10472, 0.244346, 0.349066, 0.440299, 0.423426, 0.090548 };


            // set up joint masks for each joint
            JointMotionFrameSet headYaw = new JointMotionFrameSet(
                    Pose.HEADYAW, Head_times, HeadYaw_angles);
            JointMotionFrameSet headPitch = new JointMotionFrameSet(
                    Pose.HEADPITCH, Head_times, HeadPitch_angles);
            JointMotionFrameSet shoulderPitchLeft = new JointMotionFrameSet(
                    Pose.SHOULDERPITCHLEFT, LeftArm_times, ShoulderPitchLeft_angles);
            JointMotionFrameSet shoulderRollLeft = new JointMotionFrameSet(
                    Pose.SHOULDERROLLLEFT, Shoulder_times, ShoulderRollLeft_angles);
            JointMotionFrameSet elbowYawLeft = new JointMotionFrameSet(
                    Pose.ELBOWYAWLEFT, LeftArm_times, ElbowYawLeft_angles);
            JointMotionFrameSet elbowRollLeft = new JointMotionFrameSet(
                    Pose.ELBOWROLLLEFT, LeftArm_times, ElbowRollLeft_angles);
            JointMotionFrameSet wristYawLeft = new JointMotionFrameSet(
                    Pose.WRISTYAWLEFT, WristHand_times, WristYawLeft_angles);
            JointMotionFrameSet handLeft = new JointMotionFrameSet(
                    Pose.HANDLEFT, WristHand_times, HandLeft_angles);
            JointMotionFrameSet shoulderPitchRight = new JointMotionFrameSet(
                    Pose.SHOULDERPITCHRIGHT, Shoulder_times, ShoulderPitchRight_angles);
            JointMotionFrameSet shoulderRollRight = new JointMotionFrameSet(
                    Pose.SHOULDERROLLRIGHT, ShoulderRollRight_times, ShoulderRollRight_angles);
            JointMotionFrameSet elbowYawRight = new JointMotionFrameSet(
                    Pose.ELBOWYAWRIGHT, ElbowYawRight_times, ElbowYawRight_angles);
            JointMotionFrameSet elbowRollRight = new JointMotionFrameSet(
                    Pose.ELBOWROLLRIGHT, ElbowRollRight_times, ElbowRollRight_angles);
            JointMotionFrameSet wristYawRight = new JointMotionFrameSet(
                    Pose.WRISTYAWRIGHT, WristHand_times, WristYawRight_angles);
            JointMotionFrameSet handRight = new JointMotionFrameSet(
                    Pose.HANDRIGHT, WristHand_times, HandRight_angles);
            JointMotionFrameSet hipYawLeft = new JointMotionFrameSet(
                    Pose.HIPYAWLEFT, HipYawLeft_times, HipYawLeft_angles);
            JointMotionFrameSet hipRollLeft = new JointMotionFrameSet(
                    Pose.HIPROLLLEFT, Leg_times, HipRollLeft_angles);
            JointMotionFrameSet hipPitchLeft = new JointMotionFrameSet(
                    Pose.HIPPITCHLEFT, HipPitchLeft_times, HipPitchLeft_angles);
            JointMotionFrameSet kneePitchLeft = new JointMotionFrameSet(
                    Pose.KNEEPITCHLEFT, Leg_times, KneePitchLeft_angles);
            JointMotionFrameSet anklePitchLeft = new JointMotionFrameSet(
                    Pose.ANKLEPITCHLEFT, Leg_times, AnklePitchLeft_angles);
            JointMotionFrameSet ankleRollLeft = new JointMotionFrameSet(
                    Pose.ANKLEROLLLEFT, Leg_times, AnkleRollLeft_angles);
            JointMotionFrameSet hipRollRight = new JointMotionFrameSet(
                    Pose.HIPROLLRIGHT, Leg_times, HipRollRight_angles);
            JointMotionFrameSet hipPitchRight = new JointMotionFrameSet(
                    Pose.HIPPITCHRIGHT, Leg_times, HipPitchRight_angles);
            JointMotionFrameSet kneePitchRight = new JointMotionFrameSet(
                    Pose.KNEEPITCHRIGHT, Leg_times, KneePitchRight_angles);
            JointMotionFrameSet anklePitchRight = new JointMotionFrameSet(
                    Pose.ANKLEPITCHRIGHT, AnklePitchRight_times, AnklePitchRight_angles);
            JointMotionFrameSet ankleRollRight = new JointMotionFrameSet(
                    Pose.ANKLEROLLRIGHT, AnkleRollRight_times, AnkleRollRight_angles);

            // add the joint masks to the BodyMotionFrames
            bodyMotionFrames.addJoint(headYaw);
            bodyMotionFrames.addJoint(headPitch);
            bodyMotionFrames.addJoint(shoulderPitchLeft);
            bodyMotionFrames.addJoint(shoulderRollLeft);
            bodyMotionFrames.addJoint(elbowYawLeft);
            bodyMotionFrames.addJoint(elbowRollLeft);
            bodyMotionFrames.addJoint(wristYawLeft);
            bodyMotionFrames.addJoint(handLeft);
            bodyMotionFrames.addJoint(shoulderPitchRight);
            bodyMotionFrames.addJoint(shoulderRollRight);
            bodyMotionFrames.addJoint(elbowYawRight);
            bodyMotionFrames.addJoint(elbowRollRight);
            bodyMotionFrames.addJoint(wristYawRight);
            bodyMotionFrames.addJoint(handRight);
            bodyMotionFrames.addJoint(hipYawLeft);
            bodyMotionFrames.addJoint(hipRollLeft);
            bodyMotionFrames.addJoint(hipPitchLeft);
            bodyMotionFrames.addJoint(kneePitchLeft);
            bodyMotionFrames.addJoint(anklePitchLeft);
            bodyMotionFrames.addJoint(ankleRollLeft);
            // The right leg list starts at hip roll. Only hipYawLeft is added, as in the other
            // whole-body motions here.
            bodyMotionFrames.addJoint(hipRollRight);
            bodyMotionFrames.addJoint(hipPitchRight);
            bodyMotionFrames.addJoint(kneePitchRight);
            bodyMotionFrames.addJoint(anklePitchRight);
            bodyMotionFrames.addJoint(ankleRollRight);

            /*
             * Perform the actual motion by passing in the joint masks that we
             * have specified.
             */
            performMotion(bodyMotionFrames);
            // re-initialise walking once the robot is standing
            body.walkInit();
        }
        else {
            // This is reached only when the pose check fails, so no motion has been sent.
            throw new BadPoseException("standUpFromSitting",
                    getPoseName(), THIS_POSE);
        }
    }

    /***************************** K I C K *****************************/

    /**
     * The <code>leftKick()</code> method performs a direct kick with the left
     * foot while standing on right foot.
     * 
     * @throws BadPoseException is thrown if the robot's current pose is not
     *         valid for the current operation.
     */
    public synchronized void leftKick() throws BadPoseException {
        // The chain names are the motion API's leg names: kick with LLeg while RLeg carries the
        // weight. The private kick() is not synchronized itself, so the lock held by this method
        // covers the whole sequence.
        kick("LLeg", "RLeg");
    }

    /**
     * The <code>rightKick()</code> method performs a direct kick with the right
     * foot while standing on left foot.
     * 
     * @throws BadPoseException is thrown if the robot's current pose is not
     *         valid for the current operation.
     */
    public synchronized void rightKick() throws BadPoseException {
        // This is the mirror of leftKick(). supportingFoot must be the other leg, or the foot
        // being freed is the one the robot was just balanced on.
        kick("RLeg", "LLeg");
    }

    /**
     * The <code>kick(String kickingFoot, String supportingFoot)</code> method
     * balances the robot on the supporting leg and performs the kick with the
     * other leg.
     * 
     * @param kickingFoot the foot to be used to perform the kick with.
     * @param supportingFoot the foot that should be supporting the robot during
     *        the kick - must not be same as kicking foot.
     * @throws BadPoseException is thrown if the NAO's current pose was not
     *         Stand or Crouch
     */
    private void kick(String kickingFoot, String supportingFoot)
            throws BadPoseException {
        // Stand and Crouch are both accepted, compared by exact case-sensitive string. Any other
        // pose name throws before any command reaches the robot.
        final String THIS_POSE = "Stand", OTHER_POSE = "Crouch";
        if (getPoseName().equals(THIS_POSE) || getPoseName().equals(OTHER_POSE)) {
            // Both feet start Fixed, and the weight is moved over supportingFoot for 1.5 s before
            // kickingFoot is set Free. Only then does the kicking foot leave the ground.
            body.walkInit();
            body.wbEnable(true);
            body.wbFootState("Fixed", "Legs");
            body.wbEnableBalanceConstraint(true, "Legs");
            body.wbGoToBalance(supportingFoot, 1.5f);
            body.wbFootState("Free", kickingFoot);
            // Whole-body effector optimisation is turned off for the kicking chain before its
            // position is driven directly by the interpolations below.
            body.wbEnableEffectorOptimization(kickingFoot, false);

            // Each six-value Variant is one offset: x, y, z in metres, then wx, wy, wz in radians.
            // Here the torso moves 0.01 m in z over 0.3 s before the foot swings.
            com.aldebaran.proxy.Variant torsoPose = new com.aldebaran.proxy.Variant();
            torsoPose.push_back(new com.aldebaran.proxy.Variant(0.0f));
            torsoPose.push_back(new com.aldebaran.proxy.Variant(0.0f));
            torsoPose.push_back(new com.aldebaran.proxy.Variant(0.01f));
            torsoPose.push_back(new com.aldebaran.proxy.Variant(0.0f));
            torsoPose.push_back(new com.aldebaran.proxy.Variant(0.0f));
            torsoPose.push_back(new com.aldebaran.proxy.Variant(0.0f));
            com.aldebaran.proxy.Variant armature = new com.aldebaran.proxy.Variant();
            armature.push_back(torsoPose);
            com.aldebaran.proxy.Variant armatureTimes = new com.aldebaran.proxy.Variant();
            armatureTimes.push_back(new com.aldebaran.proxy.Variant(0.3f));
            // positionInterpolation takes the chain, space 2, the path, axis mask 63, the
            // durations, and false, which makes each target an offset from the current position.
            // The mask 63 is 1+2+4+8+16+32, so all six axes are used.
            body.positionInterpolation("Torso", 2, armature, 63, armatureTimes, false);

            // The four relative foot moves sum to zero, so the kicking foot ends where it started:
            // x goes -0.05 + 0.13 - 0.08 + 0 = 0 m and z goes +0.02 + 0 + 0 - 0.02 = 0 m. Keep
            // both sums at zero when retuning any one step.
            com.aldebaran.proxy.Variant kickPose1 = new com.aldebaran.proxy.Variant();
            kickPose1.push_back(new com.aldebaran.proxy.Variant(-0.05f));
            kickPose1.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose1.push_back(new com.aldebaran.proxy.Variant(0.02f));
            kickPose1.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose1.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose1.push_back(new com.aldebaran.proxy.Variant(0.0f));
            com.aldebaran.proxy.Variant kickPoseArmature1 = new com.aldebaran.proxy.Variant();
            kickPoseArmature1.push_back(kickPose1);
            com.aldebaran.proxy.Variant kickPoseTime1 = new com.aldebaran.proxy.Variant();
            kickPoseTime1.push_back(new com.aldebaran.proxy.Variant(0.4f));
            body.positionInterpolation(kickingFoot , 2, kickPoseArmature1, 63, kickPoseTime1, false);

            // This is the strike: +0.13 m in x in 0.2 s, the fastest of the four steps. The whole
            // swing takes 0.4 + 0.2 + 0.4 + 0.4 = 1.4 s.
            com.aldebaran.proxy.Variant kickPose2 = new com.aldebaran.proxy.Variant();
            kickPose2.push_back(new com.aldebaran.proxy.Variant(0.13f));
            kickPose2.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose2.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose2.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose2.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose2.push_back(new com.aldebaran.proxy.Variant(0.0f));
            com.aldebaran.proxy.Variant kickPoseArmature2 = new com.aldebaran.proxy.Variant();
            kickPoseArmature2.push_back(kickPose2);
            com.aldebaran.proxy.Variant kickPoseTime2 = new com.aldebaran.proxy.Variant();
            kickPoseTime2.push_back(new com.aldebaran.proxy.Variant(0.2f));
            body.positionInterpolation(kickingFoot , 2, kickPoseArmature2, 63, kickPoseTime2, false);

            com.aldebaran.proxy.Variant kickPose3 = new com.aldebaran.proxy.Variant();
            kickPose3.push_back(new com.aldebaran.proxy.Variant(-0.08f));
            kickPose3.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose3.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose3.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose3.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose3.push_back(new com.aldebaran.proxy.Variant(0.0f));
            com.aldebaran.proxy.Variant kickPoseArmature3 = new com.aldebaran.proxy.Variant();
            kickPoseArmature3.push_back(kickPose3);
            com.aldebaran.proxy.Variant kickPoseTime3 = new com.aldebaran.proxy.Variant();
            kickPoseTime3.push_back(new com.aldebaran.proxy.Variant(0.4f));
            body.positionInterpolation(kickingFoot , 2, kickPoseArmature3, 63, kickPoseTime3, false);

            com.aldebaran.proxy.Variant kickPose4 = new com.aldebaran.proxy.Variant();
            kickPose4.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose4.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose4.push_back(new com.aldebaran.proxy.Variant(-0.02f));
            kickPose4.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose4.push_back(new com.aldebaran.proxy.Variant(0.0f));
            kickPose4.push_back(new com.aldebaran.proxy.Variant(0.0f));
            com.aldebaran.proxy.Variant kickPoseArmature4 = new com.aldebaran.proxy.Variant();
            kickPoseArmature4.push_back(kickPose4);
            com.aldebaran.proxy.Variant kickPoseTime4 = new com.aldebaran.proxy.Variant();
            kickPoseTime4.push_back(new com.aldebaran.proxy.Variant(0.4f));
            body.positionInterpolation(kickingFoot , 2, kickPoseArmature4, 63, kickPoseTime4, false);

            // Whole-body control is switched off first. Then the weight goes back to both legs
            // over 0.3 s and the Legs balance constraint is set again. walkInit() runs last, as it
            // did on entry.
            body.wbEnable(false);
            body.wbGoToBalance("Legs", 0.3f);
            body.wbEnableBalanceConstraint(true, "Legs");
            body.walkInit();
        }
        else {
            throw new BadPoseException("kick", getPoseName(), THIS_POSE);
        }
    }

    /******************************** P I C K I N G   U P   F R O M   R I G H T  **********************/

    /**
     * This method will bend it's leg joints etc. to pose for picking up the
     * ball from the RIGHT side only.
     */
    private void bendOverToRight() {
        // One keyframe at 1.8 s moves all 22 listed joints together. The right hand opens to 1.0
        // here so graspFromRight() can start with an open hand. Right hip yaw is not listed; only
        // the left hip yaw is driven.
        BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();

        // Angles are in radians. The trailing degree notes are rad times 180/pi; for example,
        // 0.68421 x 57.296 = 39.2 degrees.
        double[] motion1_times = { 1.80 };

        // right arm drop and hand open
        JointMotionFrameSet shoulderPitchRight = new JointMotionFrameSet(
                Pose.SHOULDERPITCHRIGHT, motion1_times, new double[] { 0.68421 });// 39.2
        // deg
        // j2
        JointMotionFrameSet shoulderRollRight = new JointMotionFrameSet(
                Pose.SHOULDERROLLRIGHT, motion1_times, new double[] { -0.87442 });// -50.1
        // deg
        // j3
        JointMotionFrameSet elbowYawRight = new JointMotionFrameSet(
                Pose.ELBOWYAWRIGHT, motion1_times, new double[] { 0.87741 });// 50.3
        // deg
        // j4
        JointMotionFrameSet elbowRollRight = new JointMotionFrameSet(
                Pose.ELBOWROLLRIGHT, motion1_times, new double[] { 1.45734 });// 83.5
        // deg
        // j5
        JointMotionFrameSet wristYawRight = new JointMotionFrameSet(
                Pose.WRISTYAWRIGHT, motion1_times, new double[] { -1.56012 });// -89.4
        // deg
        // j6
        JointMotionFrameSet handRight = new JointMotionFrameSet(Pose.HANDRIGHT,
                motion1_times, new double[] { 1.0 });// open


        // put left arm in check position
        JointMotionFrameSet shoulderPitchLeft = new JointMotionFrameSet(
                Pose.SHOULDERPITCHLEFT, motion1_times, new double[] { 2.06779 });// 118.5
        // deg
        // j7
        JointMotionFrameSet shoulderRollLeft = new JointMotionFrameSet(
                Pose.SHOULDERROLLLEFT, motion1_times, new double[] { 0.37425 });// 21.4
        // deg
        // j8
        JointMotionFrameSet elbowYawLeft = new JointMotionFrameSet(
                Pose.ELBOWYAWLEFT, motion1_times, new double[] { -1.06157 });// -60.8
        // deg
        // j9
        JointMotionFrameSet elbowRollLeft = new JointMotionFrameSet(
                Pose.ELBOWROLLLEFT, motion1_times, new double[] { -0.66418 });// -38.1
        // deg
        // j10
        JointMotionFrameSet wristYawLeft = new JointMotionFrameSet(
                Pose.WRISTYAWLEFT, motion1_times, new double[] { -0.66887 });// -38.3 deg

        // left leg
        JointMotionFrameSet hipYawLeft = new JointMotionFrameSet(Pose.HIPYAWLEFT,
                motion1_times, new double[] { -0.20551 }); // -11.8 deg j11
        JointMotionFrameSet hipRollLeft = new JointMotionFrameSet(
                Pose.HIPROLLLEFT, motion1_times, new double[] { -0.16256 }); // -9.3
        // deg
        // j12
        JointMotionFrameSet hipPitchLeft = new JointMotionFrameSet(
                Pose.HIPPITCHLEFT, motion1_times, new double[] { -0.6427 }); // -36.8
        // deg
        // j13
        JointMotionFrameSet kneePitchLeft = new JointMotionFrameSet(
                Pose.KNEEPITCHLEFT, motion1_times, new double[] { 1.59225 }); // 91.2
        // deg
        // j14
        JointMotionFrameSet anklePitchLeft = new JointMotionFrameSet(
                Pose.ANKLEPITCHLEFT, motion1_times, new double[] { -1.17969 }); // -67.6
        // deg
        // j15
        JointMotionFrameSet ankleRollLeft = new JointMotionFrameSet(
                Pose.ANKLEROLLLEFT, motion1_times, new double[] { -0.05211 }); // -2.99 deg
        // j16

        // right leg
        // j17 NO YAW FOR RIGHT
        JointMotionFrameSet hipRollRight = new JointMotionFrameSet(
                Pose.HIPROLLRIGHT, motion1_times, new double[] { -0.49544 }); // -28.4
        // deg
        // j18
        JointMotionFrameSet hipPitchRight = new JointMotionFrameSet(
                Pose.HIPPITCHRIGHT, motion1_times, new double[] { -1.58773 }); // -91
        // deg
        // j19
        JointMotionFrameSet kneePitchRight = new JointMotionFrameSet(
                Pose.KNEEPITCHRIGHT, motion1_times, new double[] { 2.11255 }); // 121.1
        // deg
        // j20
        JointMotionFrameSet anklePitchRight = new JointMotionFrameSet(
                Pose.ANKLEPITCHRIGHT, motion1_times, new double[] { -0.95104 }); // -54.5
        // deg
        // j21
        JointMotionFrameSet ankleRollRight = new JointMotionFrameSet(
                Pose.ANKLEROLLRIGHT, motion1_times, new double[] { 0.07828 }); // 4.486
        // deg
        // j22

        // add the joint masks to the BodyMotionFrames
        bodyMotionFrames.addJoint(hipYawLeft);
        bodyMotionFrames.addJoint(hipRollLeft);
        bodyMotionFrames.addJoint(hipPitchLeft);
        bodyMotionFrames.addJoint(kneePitchLeft);
        bodyMotionFrames.addJoint(anklePitchLeft);
        bodyMotionFrames.addJoint(ankleRollLeft);
        bodyMotionFrames.addJoint(hipRollRight);
        bodyMotionFrames.addJoint(hipPitchRight);
        bodyMotionFrames.addJoint(kneePitchRight);
        bodyMotionFrames.addJoint(anklePitchRight);
        bodyMotionFrames.addJoint(ankleRollRight);
        bodyMotionFrames.addJoint(shoulderPitchRight);
        bodyMotionFrames.addJoint(shoulderRollRight);
        bodyMotionFrames.addJoint(elbowYawRight);
        bodyMotionFrames.addJoint(elbowRollRight);
        bodyMotionFrames.addJoint(wristYawRight);
        bodyMotionFrames.addJoint(handRight);
        bodyMotionFrames.addJoint(shoulderPitchLeft);
        bodyMotionFrames.addJoint(shoulderRollLeft);
        bodyMotionFrames.addJoint(elbowYawLeft);
        bodyMotionFrames.addJoint(elbowRollLeft);
        bodyMotionFrames.addJoint(wristYawLeft);

        performMotion(bodyMotionFrames);
    }


    /**
     * This method will move the right arm down to the ball and close the
     * right hand on it.
     */
    private void graspFromRight() {
        BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();

        double[] motion2_times_arm = { 0.8, 2.2, 3.7 };
        // The hand stays open (1.0) until 2.2 s and then closes steadily to 0.0 by 4.5 s. By 2.2 s
        // the arm is already almost at its final values; for example, elbow roll is 0.44337 at
        // both 2.2 and 3.7 s.
        double[] motion2_times_hand = { 0.8, 2.2, 4.5 };

        // right arm reaches for the ball
        JointMotionFrameSet shoulderPitchRight = new JointMotionFrameSet(
                Pose.SHOULDERPITCHRIGHT, motion2_times_arm, new double[] {
                        0.84374, 0.84528, 0.84681 }); // 48.3 deg j2
        JointMotionFrameSet shoulderRollRight = new JointMotionFrameSet(
                Pose.SHOULDERROLLRIGHT, motion2_times_arm, new double[] {
                        -0.50933, -0.50933, -0.50933 }); // -29.2
        // deg j3
        JointMotionFrameSet elbowYawRight = new JointMotionFrameSet(
                Pose.ELBOWYAWRIGHT, motion2_times_arm, new double[] { 0.22392,
                        0.24233, 0.24233 }); // 12.8 deg j4
        // Elbow roll falls from 1.19503 to 0.44337 rad (68.4 to about 25.4 degrees) between 0.8
        // and 2.2 s. This is the largest change in the reach; the other arm joints move by at most
        // about 0.02 rad.
        JointMotionFrameSet elbowRollRight = new JointMotionFrameSet(
                Pose.ELBOWROLLRIGHT, motion2_times_arm, new double[] { 1.19503,
                        0.44337, 0.44337 }); // 68.4 deg j5
        JointMotionFrameSet wristYawRight = new JointMotionFrameSet(
                Pose.WRISTYAWRIGHT, motion2_times_arm, new double[] {
                        -1.43587, -1.42666, -1.42666 }); // -82.25 deg j6
        JointMotionFrameSet handRight = new JointMotionFrameSet(Pose.HANDRIGHT,
                motion2_times_hand, new double[] { 1.0, 1.0, 0.0 }); // open -> closed

        // add the joint masks to the BodyMotionFrames
        bodyMotionFrames.addJoint(shoulderPitchRight);
        bodyMotionFrames.addJoint(shoulderRollRight);
        bodyMotionFrames.addJoint(elbowYawRight);
        bodyMotionFrames.addJoint(elbowRollRight);
        bodyMotionFrames.addJoint(wristYawRight);
        bodyMotionFrames.addJoint(handRight);

        performMotion(bodyMotionFrames);
    }

    /**
     * This method will stand up from the right side bend and send arms to origin
     * from full right pick up position. 
     */
    private void standUpFromRightBend() {
        BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();
        // There are two keyframes, at 1.0 and 2.1 s. The right hand has no target in this set, so
        // the grip closed by graspFromRight() is not commanded open by this step.
        double[] motion4_times = { 1.0, 2.1 };

        // left arm
        JointMotionFrameSet shoulderPitchLeft = new JointMotionFrameSet(
                Pose.SHOULDERPITCHLEFT, motion4_times, new double[] { 1.64747,
                        1.56310 }); // 94.4 -> 89.5 deg j7
        JointMotionFrameSet shoulderRollLeft = new JointMotionFrameSet(
                Pose.SHOULDERROLLLEFT, motion4_times, new double[] { 0.36198,
                        0.27761 }); // 20.7 -> 15.9 deg j8
        JointMotionFrameSet elbowYawLeft = new JointMotionFrameSet(
                Pose.ELBOWYAWLEFT, motion4_times, new double[] { -1.40058,
                        -1.39598 }); // -80.25 -> -79.9 deg j9
        JointMotionFrameSet elbowRollLeft = new JointMotionFrameSet(
                Pose.ELBOWROLLLEFT, motion4_times, new double[] { -0.53072,
                        -0.52919 }); // -30.4 -> -30.32 deg j10
        JointMotionFrameSet wristYawLeft = new JointMotionFrameSet(
                Pose.WRISTYAWLEFT, motion4_times,
                new double[] { -0.00311, -0.00311 });// keep 0 deg hand
        // j11
        JointMotionFrameSet hipYawLeft = new JointMotionFrameSet(Pose.HIPYAWLEFT,
                motion4_times, new double[] { -0.21165, -0.19478 }); // -12.1
        // => -11.2
        // deg
        // j12
        JointMotionFrameSet hipRollLeft = new JointMotionFrameSet(
                Pose.HIPROLLLEFT, motion4_times, new double[] { -0.33744,
                        -0.11808 }); // -19.3 => -6.7 deg j13
        JointMotionFrameSet hipPitchLeft = new JointMotionFrameSet(
                Pose.HIPPITCHLEFT, motion4_times, new double[] { -1.00780,
                        -0.65344 }); // -57.8 => -37.4 deg j14
        JointMotionFrameSet kneePitchLeft = new JointMotionFrameSet(
                Pose.KNEEPITCHLEFT, motion4_times, new double[] { 1.62140,
                        1.90212 }); // 92.9 => 109 deg j15

        JointMotionFrameSet anklePitchLeft = new JointMotionFrameSet(
                Pose.ANKLEPITCHLEFT, motion4_times, new double[] { -0.91124,
                        -1.12907 }); // -52.2 => -64.7 deg j16
        JointMotionFrameSet ankleRollLeft = new JointMotionFrameSet(
                Pose.ANKLEROLLLEFT, motion4_times, new double[] { -0.13342,
                        -0.03677 }); // -7.64 => -2.1 deg j17

        // right leg
        // j18 NO YAW FOR RIGHT
        JointMotionFrameSet hipRollRight = new JointMotionFrameSet(
                Pose.HIPROLLRIGHT, motion4_times, new double[] { -0.49544,
                        -0.22699 }); // -28.4 => -13 deg j18
        JointMotionFrameSet hipPitchRight = new JointMotionFrameSet(
                Pose.HIPPITCHRIGHT, motion4_times, new double[] { -1.58620,
                        -0.87749 }); // -90.9 => -50.3 deg j19
        // The right knee stays at 2.11255 rad (about 121 degrees) in both frames while right hip
        // pitch goes from -1.58620 to -0.87749. On the right side the rise comes from hip and
        // ankle, not this knee.
        JointMotionFrameSet kneePitchRight = new JointMotionFrameSet(
                Pose.KNEEPITCHRIGHT, motion4_times, new double[] { 2.11255,
                        2.11255 }); // 121.1 => 121.1 deg j20
        JointMotionFrameSet anklePitchRight = new JointMotionFrameSet(
                Pose.ANKLEPITCHRIGHT, motion4_times, new double[] { -0.93416,
                        -1.18630 }); // -53.5 => -68 deg j21
        JointMotionFrameSet ankleRollRight = new JointMotionFrameSet(
                Pose.ANKLEROLLRIGHT, motion4_times, new double[] { 0.07521,
                        0.03532 }); // 4.31 => 2 deg j22

        // j2
        JointMotionFrameSet shoulderPitchRight = new JointMotionFrameSet(
                Pose.SHOULDERPITCHRIGHT, motion4_times, new double[] { 0.98334,
                        0.99868 }); // 56.33 -> 57.2 deg
        // j3
        JointMotionFrameSet shoulderRollRight = new JointMotionFrameSet(
                Pose.SHOULDERROLLRIGHT, motion4_times, new double[] {
                        -0.25008, -0.25162 }); // -14.33 -> -14.4
        // deg
        // j4
        JointMotionFrameSet elbowYawRight = new JointMotionFrameSet(
                Pose.ELBOWYAWRIGHT, motion4_times, new double[] { 1.69503,
                        1.69656 }); // 97 deg j5
        JointMotionFrameSet elbowRollRight = new JointMotionFrameSet(
                Pose.ELBOWROLLRIGHT, motion4_times, new double[] { 0.32678,
                        0.30838 }); // 18.72 -> 17.7deg j6
        JointMotionFrameSet wristYawRight = new JointMotionFrameSet(
                Pose.WRISTYAWRIGHT, motion4_times, new double[] { -1.05543,
                        -1.05697 }); // -60.5 -> -60.6 deg
        // add the joint masks to the BodyMotionFrames
        bodyMotionFrames.addJoint(shoulderPitchLeft);
        bodyMotionFrames.addJoint(shoulderRollLeft);
        bodyMotionFrames.addJoint(elbowYawLeft);
        bodyMotionFrames.addJoint(elbowRollLeft);
        bodyMotionFrames.addJoint(wristYawLeft);
        bodyMotionFrames.addJoint(hipYawLeft);
        bodyMotionFrames.addJoint(hipRollLeft);
        bodyMotionFrames.addJoint(hipPitchLeft);
        bodyMotionFrames.addJoint(kneePitchLeft);
        bodyMotionFrames.addJoint(anklePitchLeft);
        bodyMotionFrames.addJoint(ankleRollLeft);
        bodyMotionFrames.addJoint(hipRollRight);
        bodyMotionFrames.addJoint(hipPitchRight);
        bodyMotionFrames.addJoint(kneePitchRight);
        bodyMotionFrames.addJoint(anklePitchRight);
        bodyMotionFrames.addJoint(ankleRollRight);
        bodyMotionFrames.addJoint(shoulderPitchRight);
        bodyMotionFrames.addJoint(shoulderRollRight);
        bodyMotionFrames.addJoint(elbowYawRight);
        bodyMotionFrames.addJoint(elbowRollRight);
        bodyMotionFrames.addJoint(wristYawRight);

        performMotion(bodyMotionFrames);
    }


    /**
     * The <code>pickUpFromRight()</code> function is used to allow the robot to
     * pick any ball that may currently be lying on the ground at its right side.
     * 
     * @throws BadPoseException is thrown when the NAO cannot pick up the ball
     *         because his current pose is not Stand or Crouch.
     */
    public synchronized void pickUpFromRight() throws BadPoseException {
        final String THIS_POSE = "Stand", OTHER_POSE = "Crouch";
        // Stand or Crouch is required. Any other pose throws before any joint moves, and the whole
        // pick-up runs under this object's lock.
        if (getPoseName().equals(THIS_POSE) || getPoseName().equals(OTHER_POSE)) {
            // walkInit() runs before the bend and again after standing up, as in kick(). The three
            // steps must run in this order because each one starts from the pose the previous one
            // leaves: crouch with the hand open, reach and close, then rise with the hand not
            // reopened.
            body.walkInit();
            bendOverToRight();
            graspFromRight();
            standUpFromRightBend();
            body.walkInit();
        }
        else {
            throw new BadPoseException("pickUpFromRight", getPoseName(), THIS_POSE);
        }
    }

    /**
     * The <code>isBallInRightHand()</code> method checks whether the ball is in
     * the robots right hand or not.
     * 
     * @return a true value if the ball is in the robots right hand
     */
    public synchronized boolean isBallInRightHand() {
        // A hand opening above 0.3 counts as too open to hold a ball, so false is returned at once
        // and no arm motion or detection runs. With 0.0 closed and 1.0 open, as in
        // graspFromRight(), a hand at 0.65 returns false here.
        if (getJointPosition(Pose.HANDRIGHT) > 0.3) {
            return false;
        }
        else {
            boolean ball_in_right_hand = false;
            BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();
            double[] sequence_times_90degrees = { 0.5 };

            // The right arm is lifted to about 1.6 degrees of shoulder pitch (0.02765 rad) in 0.5
            // s so the hand is in the visual field before detection is read.
            JointMotionFrameSet rsp = new JointMotionFrameSet(
                    Pose.SHOULDERPITCHRIGHT, sequence_times_90degrees,
                    new double[] { 0.02765 }); // 76.1 -> 1.58 deg
            JointMotionFrameSet rsr = new JointMotionFrameSet(
                    Pose.SHOULDERROLLRIGHT, sequence_times_90degrees,
                    new double[] { 0.28068 }); // -14.4 -> 16 deg
            JointMotionFrameSet rey = new JointMotionFrameSet( Pose.ELBOWYAWRIGHT,
                    sequence_times_90degrees, new double[] { 1.08910 }); // 62.4
            // deg
            JointMotionFrameSet rer = new JointMotionFrameSet(
                    Pose.ELBOWROLLRIGHT, sequence_times_90degrees,
                    new double[] { 0.92044 }); // 17.7 -> 52.7 deg
            JointMotionFrameSet rwy = new JointMotionFrameSet(
                    Pose.WRISTYAWRIGHT, sequence_times_90degrees,
                    new double[] { 1.19801 }); // -60.4 -> 68.6 deg

            // add the joint masks to the BodyMotionFrames
            bodyMotionFrames.addJoint(rsp);
            bodyMotionFrames.addJoint(rsr);
            bodyMotionFrames.addJoint(rey);
            bodyMotionFrames.addJoint(rer);
            bodyMotionFrames.addJoint(rwy);
            this.performMotion(bodyMotionFrames);

            // check if there is a ball in the visual field
            if (ballDetectionEnabled) {
                if (isBallDetected() != null) {
                    ball_in_right_hand = true;
                }
            }
            else {
                // temporarily start ball detection
                startBallDetection();
                // Give it a second to detect and update its position and then
                // report it
                try {
                    // The detector gets one second to update before the read. An interrupted sleep
                    // is ignored and the check runs at once with whatever result is present.
                    Thread.sleep(1000);
                } catch (Exception e) {}

                if (isBallDetected() != null) {
                    ball_in_right_hand = true;
                }
                stopBallDetection();

            }

            // bring the arm back down
            BodyMotionFrameSet bodyMotionFrames2 = new BodyMotionFrameSet();
            // The arm always goes to this fixed pose (shoulder pitch 1.30854 rad, 75 degrees), not
            // to the pose it held before the check. The result is returned only after this move.
            // When detection was off, the lock is held for the full 0.5 + 1 + 0.5 s.
            JointMotionFrameSet rsp2 = new JointMotionFrameSet(
                    Pose.SHOULDERPITCHRIGHT, sequence_times_90degrees,
                    new double[] { 1.30854 }); // 75 deg
            JointMotionFrameSet rsr2 = new JointMotionFrameSet(
                    Pose.SHOULDERROLLRIGHT, sequence_times_90degrees,
                    new double[] { -0.28843 }); // -16.5 deg
            JointMotionFrameSet rey2 = new JointMotionFrameSet(
                    Pose.ELBOWYAWRIGHT, sequence_times_90degrees,
                    new double[] { 1.07376 }); // 61.5 deg
            JointMotionFrameSet rer2 = new JointMotionFrameSet(
                    Pose.ELBOWROLLRIGHT, sequence_times_90degrees,
                    new double[] { 0.87135 }); // 49.9 deg
            JointMotionFrameSet rwy2 = new JointMotionFrameSet(
                    Pose.WRISTYAWRIGHT, sequence_times_90degrees,
                    new double[] { 1.18114 }); // 67.7 deg

            bodyMotionFrames2.addJoint(rsp2);
            bodyMotionFrames2.addJoint(rsr2);
            bodyMotionFrames2.addJoint(rey2);
            bodyMotionFrames2.addJoint(rer2);
            bodyMotionFrames2.addJoint(rwy2);
            this.performMotion(bodyMotionFrames2);

            return ball_in_right_hand;
        }
    }

    /**
     * The <code>isBallInLeftHand()</code> method checks whether the ball is in
     * the robots left hand or not.
     * 
     * @return a true value if the ball is in the robots left hand
     */
    public synchronized boolean isBallInLeftHand() {
        // This uses the same early return, steps and detection handling as isBallInRightHand(),
        // sent to the left-arm joints with the same target values.
        if (getJointPosition(Pose.HANDLEFT) > 0.3) {
            return false;
        }
        else {
            boolean ball_in_left_hand = false;
            BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();
            double[] sequence_times_90degrees = { 0.5 };

            JointMotionFrameSet lsp = new JointMotionFrameSet(
                Pose.SHOULDERPITCHLEFT, sequence_times_90degrees,
                new double[] { 0.02765 }); // 76.1 -> 1.58 deg
            JointMotionFrameSet lsr = new JointMotionFrameSet(
                Pose.SHOULDERROLLLEFT, sequence_times_90degrees,
                new double[] { 0.28068 }); // -14.4 -> 16 deg
            JointMotionFrameSet ley = new JointMotionFrameSet( Pose.ELBOWYAWLEFT,
                sequence_times_90degrees, new double[] { 1.08910 }); // 62.4
            // deg
            JointMotionFrameSet ler = new JointMotionFrameSet(
                Pose.ELBOWROLLLEFT, sequence_times_90degrees,
                new double[] { 0.92044 }); // 17.7 -> 52.7 deg
            JointMotionFrameSet lwy = new JointMotionFrameSet(
                Pose.WRISTYAWLEFT, sequence_times_90degrees,
                new double[] { 1.19801 }); // -60.4 -> 68.6 deg

            // add the joint masks to the BodyMotionFrames
            bodyMotionFrames.addJoint(lsp);
            bodyMotionFrames.addJoint(lsr);
            bodyMotionFrames.addJoint(ley);
            bodyMotionFrames.addJoint(ler);
            bodyMotionFrames.addJoint(lwy);
            this.performMotion(bodyMotionFrames);
            // check if there is a ball in the visual field
            if (ballDetectionEnabled) {
                if (isBallDetected() != null) {
                    ball_in_left_hand = true;
                }
            }
            else {
                // temporarily start ball detection
                startBallDetection();
                // Give it a second to detect and update its position and then
                // report it
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {}

                if (isBallDetected() != null) {
                    ball_in_left_hand = true;
                }
                stopBallDetection();
            }

            // bring the arm back down
            BodyMotionFrameSet bodyMotionFrames2 = new BodyMotionFrameSet();
            JointMotionFrameSet lsp2 = new JointMotionFrameSet(
                Pose.SHOULDERPITCHLEFT, sequence_times_90degrees,
                new double[] { 1.30854 }); // 75 deg
            JointMotionFrameSet lsr2 = new JointMotionFrameSet(
                Pose.SHOULDERROLLLEFT, sequence_times_90degrees,
                new double[] { -0.28843 }); // -16.5 deg
            JointMotionFrameSet ley2 = new JointMotionFrameSet( Pose.ELBOWYAWLEFT,
                sequence_times_90degrees, new double[] { 1.07376 }); // 61.5 deg
            JointMotionFrameSet ler2 = new JointMotionFrameSet(
                Pose.ELBOWROLLLEFT, sequence_times_90degrees,
                new double[] { 0.87135 }); // 49.9 deg
            JointMotionFrameSet lwy2 = new JointMotionFrameSet(
                Pose.WRISTYAWLEFT, sequence_times_90degrees,
                new double[] { 1.18114 }); // 67.7 deg

            bodyMotionFrames2.addJoint(lsp2);
            bodyMotionFrames2.addJoint(lsr2);
            bodyMotionFrames2.addJoint(ley2);
            bodyMotionFrames2.addJoint(ler2);
            bodyMotionFrames2.addJoint(lwy2);
            this.performMotion(bodyMotionFrames2);

            return ball_in_left_hand;
        }
    }

    /**
     * The <code>rightWave()</code> is used to put the robot in the position
     * whereby the nao will wave its right hand.
     */
    public synchronized void rightWave() {
        BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();
        // There are three frames, at 1.0, 1.4 and 2.4 s, so every p_ array must hold exactly three
        // values. Shoulder pitch goes from -0.27761 rad (-15.9 degrees) to 1.50336 rad (86.1
        // degrees) in the last second.
        double[] t = { 1.0, 1.4, 2.4 };
        double[] p_ShoulderPitchRight = { -0.27761, -0.26687, 1.50336 }; // -15.9353
        // =>
        // -15.3
        // =>
        // 86.1
        // deg
        // j2
        double[] p_ShoulderRollRight = { -0.47251, -0.39581, -0.2102 }; // -27 =>
        // -22.7
        // =>
        // -12
        // deg
        // j3
        double[] p_ElbowYawRight = { 1.38516, 0.89121, 1.34067 }; // 79.4 =>
        // 49.2 =>
        // 76.8
        // deg
        // j4
        double[] p_ElbowRollRight = { 1.08918, 1.50950, 1.28860 }; // 62.4 =>
        // 86.5 =>
        // 73.8
        // deg
        // j5
        double[] p_WristYawRight = { 0.26994, 0.26841, 0.22699 }; // 15.47
        // j6

        JointMotionFrameSet jShoulderPitchRight = new JointMotionFrameSet(
                Pose.SHOULDERPITCHRIGHT, t, p_ShoulderPitchRight);
        JointMotionFrameSet jShoulderRollRight = new JointMotionFrameSet(
                Pose.SHOULDERROLLRIGHT, t, p_ShoulderRollRight);
        JointMotionFrameSet jElbowYawRight = new JointMotionFrameSet(
                Pose.ELBOWYAWRIGHT, t, p_ElbowYawRight);
        JointMotionFrameSet jElbowRollRight = new JointMotionFrameSet(
                Pose.ELBOWROLLRIGHT, t, p_ElbowRollRight);
        JointMotionFrameSet jWristYawRight = new JointMotionFrameSet(
                Pose.WRISTYAWRIGHT, t, p_WristYawRight);

        bodyMotionFrames.addJoint(jShoulderPitchRight);
        bodyMotionFrames.addJoint(jShoulderRollRight);
        bodyMotionFrames.addJoint(jElbowYawRight);
        bodyMotionFrames.addJoint(jElbowRollRight);
        bodyMotionFrames.addJoint(jWristYawRight);

        performMotion(bodyMotionFrames);
    }

    /**
     * The <code>leftWave()</code> is used to put the robot in the position
     * whereby the nao will wave its left hand, using the same joint values
     * as <code>rightWave()</code>.
     */
    public synchronized void leftWave() {
        BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();
        double[] t = { 1.0, 1.4, 2.4 };
        double[] p_ShoulderPitchLeft = { -0.27761, -0.26687, 1.50336 }; // -15.9353
        // =>
        // -15.3
        // =>
        // 86.1
        // deg
        // j2
        double[] p_ShoulderRollLeft = { -0.47251, -0.39581, -0.2102 }; // -27 =>
        // -22.7
        // =>
        // -12
        // deg
        // j3
        double[] p_ElbowYawLeft = { 1.38516, 0.89121, 1.34067 }; // 79.4 =>
        // 49.2 =>
        // 76.8
        // deg
        // j4
        double[] p_ElbowRollLeft = { 1.08918, 1.50950, 1.28860 }; // 62.4 =>
        // 86.5 =>
        // 73.8
        // deg
        // j5
        double[] p_WristYawLeft = { 0.26994, 0.26841, 0.22699 }; // 15.47
        // j6

        JointMotionFrameSet jShoulderPitchLeft = new JointMotionFrameSet(
                Pose.SHOULDERPITCHLEFT, t, p_ShoulderPitchLeft);
        JointMotionFrameSet jShoulderRollLeft = new JointMotionFrameSet(
                Pose.SHOULDERROLLLEFT, t, p_ShoulderRollLeft);
        JointMotionFrameSet jElbowYawLeft = new JointMotionFrameSet(
                Pose.ELBOWYAWLEFT, t, p_ElbowYawLeft);
        JointMotionFrameSet jElbowRollLeft = new JointMotionFrameSet(
                Pose.ELBOWROLLLEFT, t, p_ElbowRollLeft);
        JointMotionFrameSet jWristYawLeft = new JointMotionFrameSet(
                Pose.WRISTYAWLEFT, t, p_WristYawLeft);

        bodyMotionFrames.addJoint(jShoulderPitchLeft);
        bodyMotionFrames.addJoint(jShoulderRollLeft);
        bodyMotionFrames.addJoint(jElbowYawLeft);
        bodyMotionFrames.addJoint(jElbowRollLeft);
        bodyMotionFrames.addJoint(jWristYawLeft);

        performMotion(bodyMotionFrames);
    }
    
    /**
     * The <code>lookAtFeet()</code> method is used to get the robot to look 
     * at its feet, i.e. looking downwards from an approximate 0 point.
     */
    public synchronized void lookAtFeet() {
        BodyMotionFrameSet bodyMotionFrames = new BodyMotionFrameSet();

        // One frame at 1.33333 s moves all 19 listed joints together. The view change comes from
        // folding the hips (-1.62762 and -1.57231 rad, about -93 and -90 degrees) and knees (81
        // and 84 degrees), with both shoulder pitches raised to 118.5 degrees.
        double[] motion1_times = { 1.33333 };
        
        JointMotionFrameSet LShoulderPitch = new JointMotionFrameSet( Pose.SHOULDERPITCHLEFT,
            motion1_times, new double[] { 2.06779 });// 118.5 deg j7
        JointMotionFrameSet LShoulderRoll = new JointMotionFrameSet( Pose.SHOULDERROLLLEFT,
            motion1_times, new double[] { 0.16256 });// 9.3 deg j8
        JointMotionFrameSet LElbowYaw = new JointMotionFrameSet( Pose.ELBOWYAWLEFT,
            motion1_times, new double[] { -1.51103 });// -86.6 deg j9
        JointMotionFrameSet LElbowRoll = new JointMotionFrameSet( Pose.ELBOWROLLLEFT,
            motion1_times, new double[] { -0.48470 });// -27.8 deg j10
        
        JointMotionFrameSet RShoulderPitch = new JointMotionFrameSet( Pose.SHOULDERPITCHRIGHT,
            motion1_times, new double[] { 2.06787 });// 118.5 deg j2
        JointMotionFrameSet RShoulderRoll = new JointMotionFrameSet( Pose.SHOULDERROLLRIGHT,
            motion1_times, new double[] { -0.16571 });//-9.5 deg j3
        JointMotionFrameSet RElbowYaw = new JointMotionFrameSet( Pose.ELBOWYAWRIGHT,
            motion1_times, new double[] { 1.34988 });// 77.3 deg j4
        JointMotionFrameSet RElbowRoll = new JointMotionFrameSet( Pose.ELBOWROLLRIGHT,
            motion1_times, new double[] { 0.33906 });// 19.4 deg j5
        
        JointMotionFrameSet HipYaw = new JointMotionFrameSet(
                Pose.HIPYAWLEFT, motion1_times, new double[] { -0.02604 }); // -1.5 deg
                                                                             // j12
        JointMotionFrameSet HipRollRight = new JointMotionFrameSet(
                Pose.HIPROLLRIGHT, motion1_times, new double[] { -0.08279 }); // -4.74 deg
                                                                               // j18
        JointMotionFrameSet HipRollLeft = new JointMotionFrameSet(
                Pose.HIPROLLLEFT, motion1_times, new double[] { -0.06132 }); // -3.5 deg
                                                                              // j13
        JointMotionFrameSet HipPitchRight = new JointMotionFrameSet(
                Pose.HIPPITCHRIGHT, motion1_times, new double[] { -1.62762 }); // -93.3 deg
                                                                                // j19
        JointMotionFrameSet HipPitchLeft = new JointMotionFrameSet(
                Pose.HIPPITCHLEFT, motion1_times, new double[] { -1.57231 }); // -90.1 deg
                                                                               // j14
        JointMotionFrameSet KneePitchRight = new JointMotionFrameSet(
                Pose.KNEEPITCHRIGHT, motion1_times, new double[] { 1.41439 }); // 81.0 deg
                                                                                // j20
        JointMotionFrameSet KneePitchLeft = new JointMotionFrameSet(
                Pose.KNEEPITCHLEFT, motion1_times, new double[] { 1.47106 }); // 84.3 deg
                                                                               // j15
        JointMotionFrameSet AnklePitchRight = new JointMotionFrameSet(
                Pose.ANKLEPITCHRIGHT, motion1_times, new double[] { -0.26687 }); // -15.3
                                                                                  // deg
                                                                                  // j21
        JointMotionFrameSet AnklePitchLeft = new JointMotionFrameSet(
                Pose.ANKLEPITCHLEFT, motion1_times, new double[] { -0.35593 }); // -20.4
                                                                                 // deg
                                                                                 // j16
        JointMotionFrameSet AnkleRollRight = new JointMotionFrameSet(
                Pose.ANKLEROLLRIGHT, motion1_times, new double[] { 0.06294 }); // 3.6 deg
                                                                                // j22
        
        JointMotionFrameSet AnkleRollLeft = new JointMotionFrameSet(
                Pose.ANKLEROLLLEFT, motion1_times, new double[] { 0.0568 }); // 3.3 deg
                                                                            // j1
        
        bodyMotionFrames.addJoint(LShoulderPitch);
        bodyMotionFrames.addJoint(LShoulderRoll);
        bodyMotionFrames.addJoint(LElbowYaw);
        bodyMotionFrames.addJoint(LElbowRoll);

        bodyMotionFrames.addJoint(RShoulderPitch);
        bodyMotionFrames.addJoint(RShoulderRoll);
        bodyMotionFrames.addJoint(RElbowYaw);
        bodyMotionFrames.addJoint(RElbowRoll);
        
        bodyMotionFrames.addJoint(HipYaw);
        bodyMotionFrames.addJoint(HipRollLeft);
        bodyMotionFrames.addJoint(HipPitchLeft);
        bodyMotionFrames.addJoint(KneePitchLeft);
        bodyMotionFrames.addJoint(AnklePitchLeft);
        bodyMotionFrames.addJoint(AnkleRollLeft);
        bodyMotionFrames.addJoint(HipRollRight);
        bodyMotionFrames.addJoint(HipPitchRight);
        bodyMotionFrames.addJoint(KneePitchRight);
        bodyMotionFrames.addJoint(AnklePitchRight);
        bodyMotionFrames.addJoint(AnkleRollRight);
        
        performMotion(bodyMotionFrames);
    }
} // end of class ExtendedNao
