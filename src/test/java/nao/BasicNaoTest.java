/*
 * Exercises the basic robot calls against the simulated robot provided by RobotTest. Values
 * written with memory.insertData stand in for sensor readings and detections, and printed returns
 * the text produced while a block runs, which is searched for the expected proxy calls. Events are
 * collected by a single recorder listener into one shared list. The list is locked both when the
 * recorder appends and when eventsOf filters it, because the tests read it while notifications may
 * still be arriving. Event tests sleep before asserting so that notifications have time to be
 * delivered.
 */
package nao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.aldebaran.proxy.Variant;

import nao.event.BallDetectedEvent;
import nao.event.FaceDetectedEvent;
import nao.event.HandTouchedEvent;
import nao.event.HeadTouchedEvent;
import nao.event.LandmarkDetectedEvent;
import nao.event.NaoEvent;
import nao.event.NaoEventListener;
import nao.event.ObjectDetectedEvent;
import nao.event.SoundDetectedEvent;
import nao.event.SpeechRecognisedEvent;
import nao.event.ToeTouchedEvent;

public class BasicNaoTest extends RobotTest {
	/**
	 * Every event the recorder has received, in arrival order; every access holds this list's
	 * monitor.
	 */
	private final List<NaoEvent> events = new ArrayList<NaoEvent>();

	/**
	 * Appends each notification under the list's lock, so a copy taken by eventsOf never sees a
	 * half-finished add.
	 */
	private final NaoEventListener recorder = new NaoEventListener() {
		public void eventHappened(NaoEvent event) {
			synchronized (events) {
				events.add(event);
			}
		}
	};

	/**
	 * Copies the recorded events that are instances of type under the lock and keeps their order,
	 * so the caller can read the copy without holding the lock. When nothing matches the copy is
	 * empty, and .get(0) on it then fails the test with IndexOutOfBoundsException.
	 */
	private List<NaoEvent> eventsOf(Class<?> type) {
		List<NaoEvent> found = new ArrayList<NaoEvent>();
		synchronized (events) {
			for (NaoEvent event : events) {
				if (type.isInstance(event)) found.add(event);
			}
		}
		return found;
	}

	/**
	 * Builds the shape the detection keys are written in: a [time, 0] stamp followed by the
	 * detection. The face test gives each new detection a new stamp (5, then 6).
	 */
	private static Variant timestamped(int time, Variant detection) {
		return list(list(time, 0), detection);
	}

	@Test
	public void aListenerMaySubscribeAnotherWhileBeingNotified() {
		// This listener subscribes the recorder from inside its own notification, and does so
		// again on every event it hears; the test passes only if that neither throws nor stalls
		// delivery.
		nao.subscribeToEvents(new NaoEventListener() {
			public void eventHappened(NaoEvent event) {
				nao.subscribeToEvents(recorder);
			}
		});
		memory.insertData("FrontTactilTouched", new Variant(1));
		memory.insertData("LeftBumperPressed", new Variant(1));
		// Notifications arrive after the memory writes rather than during them, so the count is
		// taken only after this pause.
		sleep(3500);
		// The recorder, although subscribed again on each notification, is expected to hear the
		// left bumper press exactly once.
		assertEquals(1, eventsOf(ToeTouchedEvent.class).size());
	}

	@Test
	public void listenerHearsEachPressOnceAndRecognitionsOnlyWhileStarted() {
		nao.subscribeToEvents(recorder);
		memory.insertData("FrontTactilTouched", new Variant(1));
		memory.insertData("HandRightLeftTouched", new Variant(1));
		memory.insertData("LeftBumperPressed", new Variant(1));
		// Written before recognition is started, so no SpeechRecognisedEvent may be recorded yet;
		// the isEmpty assertion below depends on this order.
		memory.insertData("WordRecognized", list("yes", 0.7));
		sleep(3500);
		assertEquals(1, eventsOf(HeadTouchedEvent.class).size());
		// For HandRightLeftTouched the event has right true and left false.
		HandTouchedEvent hand = (HandTouchedEvent) eventsOf(HandTouchedEvent.class).get(0);
		assertFalse(hand.left);
		assertTrue(hand.right);
		// LeftBumperPressed is reported as a toe touch with left true and right false.
		ToeTouchedEvent toe = (ToeTouchedEvent) eventsOf(ToeTouchedEvent.class).get(0);
		assertTrue(toe.left);
		assertFalse(toe.right);
		assertEquals(1, eventsOf(ToeTouchedEvent.class).size());
		assertTrue(eventsOf(SpeechRecognisedEvent.class).isEmpty());

		// Each detection is written before its start call. The assertions expect every one to
		// produce an event once its detection is started, whatever the timestamp in memory.
		memory.insertData("ALAudioSourceLocalization/SoundLocated", list(list(1, 0), list(0.5, 0.1, 0.9)));
		memory.insertData("redBallDetected", timestamped(1, list(0.1, 0.2, 0.05, 0.05)));
		memory.insertData("FaceDetected", timestamped(1, list(list(list(0, 0.3, 0.4), list(0, 0, "Ann")))));
		memory.insertData("PictureDetected", list(list(1, 0), list(list("cover"))));
		memory.insertData("LandmarkDetected", list(list(1, 0), list(list(list(0, 0.1, 0.2, 0.05, 0.05), list(64)))));
		nao.startSpeechRecognition(Arrays.asList("yes", "no"));
		nao.startSoundLocalisation();
		nao.startBallDetection();
		nao.startFaceDetection();
		nao.startObjectDetection();
		nao.startLandmarkDetection();
		// This wait is shorter than the first one because the listener is already subscribed and
		// only the started detections have to be delivered.
		sleep(1500);
		// The event's word list holds only the recognised word; the 0.7 that follows it in memory
		// is not included.
		assertEquals(Arrays.asList("yes"), ((SpeechRecognisedEvent) eventsOf(SpeechRecognisedEvent.class).get(0)).words);
		// The azimuth is the first value of the located sound's list.
		assertEquals(0.5, ((SoundDetectedEvent) eventsOf(SoundDetectedEvent.class).get(0)).soundLocation.azimuth, 1e-6);
		assertEquals(0.1, ((BallDetectedEvent) eventsOf(BallDetectedEvent.class).get(0)).ball.x, 1e-6);
		assertEquals("Ann", ((FaceDetectedEvent) eventsOf(FaceDetectedEvent.class).get(0)).face.id);
		assertEquals("cover", ((ObjectDetectedEvent) eventsOf(ObjectDetectedEvent.class).get(0)).object);
		assertEquals(64, ((LandmarkDetectedEvent) eventsOf(LandmarkDetectedEvent.class).get(0)).landmarks.get(0).id);
	}

	@Test
	public void speaksInTheLanguageSet() {
		assertTrue(nao.getAvailableSpeakingLanguages().contains("French"));
		nao.setSpeakingLanguage("French");
		assertEquals("French", nao.getSpeakingLanguage());
		// The text passes through to the text-to-speech say call unchanged after the language is
		// switched.
		assertTrue(printed(() -> nao.say("Bonjour")).contains("ALTextToSpeech.say(Bonjour)"));
	}

	@Test
	public void recognisesNonEmptyWords() {
		assertTrue(nao.getAvailableRecognitionLanguages().contains("German"));
		nao.setRecognitionLanguage("German");
		assertEquals("German", nao.getRecognitionLanguage());
		// The vocabulary is sent as given, in order.
		assertTrue(printed(() -> nao.startSpeechRecognition(Arrays.asList("ja", "nein")))
				.contains("setWordListAsVocabulary([ja, nein])"));
		// Words and scores alternate in memory. Empty words are dropped, so from ja 0.6, "" 0.0,
		// nein 0.2 only ja and nein remain, in order.
		memory.insertData("WordRecognized", list("ja", 0.6, "", 0.0, "nein", 0.2));
		assertEquals(Arrays.asList("ja", "nein"), nao.isSpeechDetected());
		// A result that holds only an empty word yields null rather than an empty list.
		memory.insertData("WordRecognized", list("", 0.0));
		assertNull(nao.isSpeechDetected());
		nao.stopSpeechRecognition();
	}

	@Test
	public void locatesSoundsAboveThreshold() {
		nao.startSoundLocalisation();
		// The first two values are azimuth and elevation. The third value decides whether the
		// sound is reported: 0.31 here is accepted.
		memory.insertData("ALAudioSourceLocalization/SoundLocated", list(list(1, 0), list(0.5, -0.2, 0.31)));
		SoundLocation location = nao.isSoundDetected();
		assertEquals(0.5, location.azimuth, 1e-6);
		assertEquals(-0.2, location.elevation, 1e-6);
		memory.insertData("ALAudioSourceLocalization/SoundLocated", list(list(1, 0), list(0.5, -0.2, 0.3)));
		// With the same sound but 0.3 as the third value the result is null, so 0.3 is below the
		// accepted range.
		assertNull(nao.isSoundDetected());
		nao.stopSoundLocalisation();
	}

	@Test
	public void recordsFromTheRearLeftMicrophone() {
		String told = printed(() -> {
			nao.startRecordingAudio("/tmp/a.ogg", true);
			nao.startRecordingAudio("/tmp/a.wav", false);
			nao.stopRecordingAudio();
		});
		// true gives ogg and false gives wav as the format argument. Both use 16000 and the same
		// channel list [0, 0, 1, 0].
		assertTrue(told.contains("startMicrophonesRecording(/tmp/a.ogg, ogg, 16000, [0, 0, 1, 0])"));
		assertTrue(told.contains("startMicrophonesRecording(/tmp/a.wav, wav, 16000, [0, 0, 1, 0])"));
		assertTrue(told.contains("stopMicrophonesRecording()"));
	}

	@Test
	public void playsFilesAndStreams() throws Exception {
		// A real temporary file is created so that the first playAudio finds it; deleteOnExit
		// removes it when the JVM ends.
		File file = File.createTempFile("sound", ".wav");
		file.deleteOnExit();
		nao.playAudio(file.getPath());
		nao.playWebAudio("http://localhost/stream.ogg");
		assertTrue(printed(() -> nao.stopAudioPlayback()).contains("ALAudioPlayer.stopAll()"));
		try {
			// The same path with .missing appended does not exist and must raise
			// FileNotFoundException.
			nao.playAudio(file.getPath() + ".missing");
			// This line is reached only if nothing was thrown. AssertionError is not caught by the
			// handler below, so the test fails here.
			throw new AssertionError("played a missing file");
		} catch (FileNotFoundException expected) {
		}
		try {
			// An address that cannot be reached must raise ConnectException instead of returning
			// quietly.
			nao.playWebAudio("no address");
			throw new AssertionError("played a bad address");
		} catch (ConnectException expected) {
		}
	}

	@Test
	public void movesJointsAndReadsThemBack() {
		BodyMotionFrameSet frames = new BodyMotionFrameSet();
		// The second array holds the angles. After performMotion each joint reads its last one:
		// 0.6 for the head yaw and 0.4 for the knee.
		frames.addJoint(new JointMotionFrameSet(Pose.HEADYAW, new double[] { 1, 2 }, new double[] { 0.3, 0.6 }));
		frames.addJoint(new JointMotionFrameSet(Pose.KNEEPITCHLEFT, new double[] { 1 }, new double[] { 0.4 }));
		nao.performMotion(frames);
		assertEquals(0.6, nao.getJointPosition(Pose.HEADYAW), 1e-6);
		assertEquals(0.4, nao.getJointPosition(Pose.KNEEPITCHLEFT), 1e-6);
		// Without a speed argument, moveJoint sends 0.5 as the last setAngles argument; with one,
		// as on the next line, the given 0.9 is sent.
		assertTrue(printed(() -> nao.moveJoint(Pose.HEADPITCH, -0.2)).contains("setAngles([HeadPitch], [-0.2], 0.5)"));
		assertTrue(printed(() -> nao.moveJoint(Pose.HEADPITCH, 0.1, 0.9)).contains("setAngles([HeadPitch], [0.1], 0.9)"));
		assertEquals(0.1, nao.getJointPosition(Pose.HEADPITCH), 1e-6);
	}

	@Test
	public void walksAndReckonsWhereItIs() {
		nao.walkTo(1, 0, Math.PI / 2);
		nao.walkTo(new Location(0.5, 0, 9));
		String told = printed(() -> {
			nao.walkTo(0, 0.2, 0, false, true);
			nao.walkSteadilyTo(0.1, 0, 0);
		});
		// The two booleans of walkTo reach setWalkArmsEnabled in the same order.
		assertTrue(told.contains("setWalkArmsEnabled(false, true)"));
		// walkSteadilyTo sends a MaxStepX of 0.06 with its walk.
		assertTrue(told.contains("[MaxStepX, 0.06]"));
		// Dead reckoning in the robot's own frame, starting at (0, 0) heading 0. Walking 1 forward
		// reaches (1, 0), then turning gives heading π/2. Walking 0.5 forward along that heading
		// reaches (1, 0.5); the target's z of 9 leaves the heading unchanged. Walking 0.2 to the
		// left moves along -x to (0.8, 0.5), and walking 0.1 forward reaches (0.8, 0.6).
		NaoLocation location = nao.getDeadReckonedLocation();
		assertEquals(0.8, location.x, 1e-5);
		assertEquals(0.6, location.y, 1e-5);
		assertEquals(Math.PI / 2, location.orientation, 1e-5);
		assertEquals(0, location.z, 0);

		nao.startWalking(0.4, 0, 0);
		assertEquals(0.4, nao.getSpeed(), 1e-6);
		nao.stopWalking();
		assertEquals(0, nao.getSpeed(), 0);
		told = printed(() -> nao.walkFor(100, 0.7));
		// walkFor sets a forward target velocity of 0.7 and then stops the walk, so the speed
		// reads 0 once it returns.
		assertTrue(told.contains("setWalkTargetVelocity(0.7, 0.0, 0.0, 1.0)") && told.contains("stopWalk()"));
		assertEquals(0, nao.getSpeed(), 0);
	}

	@Test
	public void opensAndClosesHandsAndMovesThem() {
		nao.closeLeftHand();
		nao.openRightHand();
		// Each hand's closed state follows the last open or close call on that hand, independently
		// of the other hand.
		assertTrue(nao.isLeftHandClosed());
		assertFalse(nao.isRightHandClosed());
		nao.openLeftHand();
		nao.closeRightHand();
		assertFalse(nao.isLeftHandClosed());
		assertTrue(nao.isRightHandClosed());
		String told = printed(() -> {
			nao.moveLeftHandTo(new Location(0.2, 0, 0));
			nao.moveRightHandTo(new Location(0.1, -0.1, 0.05));
		});
		// The Location's x, y and z lead the six-value target and are followed by three zeros;
		// LArm and RArm are chosen by the method, not by the coordinates.
		assertTrue(told.contains("positionInterpolation(LArm, 2, [[0.2, 0.0, 0.0, 0.0, 0.0, 0.0]], 7, [3.0], false)"));
		assertTrue(told.contains("positionInterpolation(RArm, 2, [[0.1, -0.1, 0.05, 0.0, 0.0, 0.0]], 7, [3.0], false)"));
	}

	@Test
	public void reportsFallBatteryAndPower() {
		assertFalse(nao.hasFallen());
		assertFalse(nao.isPowerSupplyConnected());
		// Before these writes both checks were false. Writing the status -32628 changes
		// isPowerSupplyConnected to true, and the charge 0.8f is read back as the battery level.
		memory.insertData("robotHasFallen", new Variant(1));
		memory.insertData("Device/SubDeviceList/Battery/Charge/Sensor/Value", new Variant(0.8f));
		memory.insertData("Device/SubDeviceList/Battery/Charge/Sensor/Status", new Variant(-32628.f));
		assertTrue(nao.hasFallen());
		assertEquals(0.8, nao.getBatteryLevel(), 1e-6);
		assertTrue(nao.isPowerSupplyConnected());
	}

	@Test
	public void readsBodySensors() {
		memory.insertData("robotPose", new Variant("Sit"));
		assertEquals("Sit", nao.getPoseName());
		nao.moveJoint(Pose.ANKLEROLLRIGHT, 0.25);
		assertEquals(0.25, nao.getPose().getJointPosition(Pose.ANKLEROLLRIGHT), 1e-6);
		// getPose reflects joints moved by moveJoint; a joint never moved reads exactly 0.
		assertEquals(0, nao.getPose().getJointPosition(Pose.HEADYAW), 0);

		memory.insertData("Device/SubDeviceList/LHipYawPitch/Temperature/Sensor/Value", new Variant(40.f));
		memory.insertData("Device/SubDeviceList/LKneePitch/Temperature/Sensor/Value", new Variant(35.f));
		assertEquals(0, nao.getMotorTemperature(Pose.HIPYAWLEFT), 0);
		assertEquals(35, nao.getMotorTemperature(Pose.KNEEPITCHLEFT), 1e-6);

		memory.insertData("Device/SubDeviceList/InertialSensor/AccX/Sensor/Value", new Variant(10.f));
		memory.insertData("Device/SubDeviceList/InertialSensor/AccZ/Sensor/Value", new Variant(-56.f));
		AccelerationVector acceleration = nao.getAcceleration();
		// Raw readings are scaled by 9.80665/56: an AccX of 10 gives 1.7511875, an AccZ of -56
		// gives -9.80665, and the unwritten AccY gives 0.
		assertEquals(1.7511875, acceleration.x, 1e-5);
		assertEquals(0, acceleration.y, 0);
		assertEquals(-9.80665, acceleration.z, 1e-5);

		memory.insertData("Device/SubDeviceList/US/Left/Sensor/Value", new Variant(0.4f));
		memory.insertData("Device/SubDeviceList/US/Right/Sensor/Value", new Variant(1.2f));
		assertEquals(0.4, nao.readLeftSonar(), 1e-6);
		assertEquals(1.2, nao.readRightSonar(), 1e-6);

		// No touch or bumper key has been written yet, so all five checks read false.
		assertFalse(nao.isHeadTouched() || nao.isLeftHandTouched() || nao.isRightHandTouched()
				|| nao.isLeftToeTouched() || nao.isRightToeTouched());
		memory.insertData("MiddleTactilTouched", new Variant(1));
		// HandLeftRightTouched counts as a touch on the left hand and HandRightBackTouched as one
		// on the right. Any of a hand's sensors is therefore enough.
		memory.insertData("HandLeftRightTouched", new Variant(1));
		memory.insertData("HandRightBackTouched", new Variant(1));
		memory.insertData("LeftBumperPressed", new Variant(1));
		memory.insertData("RightBumperPressed", new Variant(1));
		assertTrue(nao.isHeadTouched() && nao.isLeftHandTouched() && nao.isRightHandTouched()
				&& nao.isLeftToeTouched() && nao.isRightToeTouched());
	}

	@Test
	public void setsAndTurnsOffEachLed() {
		String told = printed(() -> {
			nao.setEyeLEDColour(Color.red);
			nao.setEyeLEDColour(0, 255, 51);
			nao.turnEyeLEDsOff();
			nao.setChestLEDColour(255, 0, 0);
			nao.turnChestLEDOff();
			nao.setFeetLEDColour(0, 0, 255);
			nao.turnFeetLEDsOff();
			nao.setEarLEDBrightness(255);
			nao.turnEarLEDsOff();
			nao.setHeadLEDBrightness(51);
			nao.turnHeadLEDsOff();
		});
		// Colour components are sent as fractions of 255: 255 becomes 1.0 and 51 becomes 0.2, one
		// intensity per face LED.
		assertTrue(told.contains("setIntensity(Face/Led/Red/Left/0Deg/Actuator/Value, 1.0)"));
		assertTrue(told.contains("setIntensity(Face/Led/Blue/Right/315Deg/Actuator/Value, 0.2)"));
		assertTrue(told.contains("setIntensity(ChestLedsRed, 1.0)"));
		assertTrue(told.contains("setIntensity(LeftFootLedsBlue, 1.0)"));
		assertTrue(told.contains("setIntensity(EarLeds, 1.0)"));
		assertTrue(told.contains("setIntensity(BrainLeds, 0.2)"));
		// Each turn-off call switches its whole group off with a single ALLeds.off call.
		for (String group : new String[] { "FaceLeds", "ChestLeds", "FeetLeds", "EarLeds", "BrainLeds" }) {
			assertTrue(told.contains("ALLeds.off(" + group + ")"));
		}
	}

	@Test
	public void sendsInfrared() {
		String told = printed(() -> {
			nao.send32BitsIR((byte) 1, (byte) 2, (byte) 3, (byte) 200);
			nao.send8BitsIR((byte) 7);
		});
		// 200 does not fit a signed byte, so the cast keeps its low eight bits and -56 is sent
		// (200 - 256).
		assertTrue(told.contains("ALInfrared.send32(1, 2, 3, -56)"));
		assertTrue(told.contains("ALInfrared.send8(7)"));
	}

	@Test
	public void takesTheCameraPictureFromEitherCamera() throws Exception {
		BufferedImage picture = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		picture.setRGB(0, 0, 0x123456);
		// The two corner pixels check row-major order: (0, 0) lands at index 0 and (639, 479) at
		// 640*480-1.
		picture.setRGB(639, 479, 0xff8000);
		camera(picture);
		CameraImage image = nao.getCameraImage();
		assertEquals(640, image.width);
		assertEquals(480, image.height);
		assertEquals(0x123456, image.pixels[0]);
		assertEquals(0xff8000, image.pixels[640 * 480 - 1]);
		// Asking for the lower camera sends setParam(18, 1) before the picture is taken.
		assertTrue(printed(() -> nao.getCameraImage(false)).contains("setParam(18, 1)"));
	}

	@Test
	public void reportsEachFaceOnce() {
		nao.startFaceDetection();
		// Nothing is reported before any face is written to memory.
		assertNull(nao.isFaceDetected());
		memory.insertData("FaceDetected", timestamped(5, list(list(list(0, 0.3, -0.1), list(0, 0, "Ann")))));
		DetectedFaceInfo face = nao.isFaceDetected();
		assertEquals(0.3, face.x, 1e-6);
		assertEquals(-0.1, face.y, 1e-6);
		assertEquals("Ann", face.id);
		// Reading the same detection a second time gives null, and the new stamp 6 with another
		// name is reported again.
		assertNull(nao.isFaceDetected());
		memory.insertData("FaceDetected", timestamped(6, list(list(list(0, 0.3, -0.1), list(0, 0, "Bob")))));
		assertEquals("Bob", nao.isFaceDetected().id);
		nao.stopFaceDetection();
	}

	@Test
	public void reportsEachRedBallOnce() {
		nao.startBallDetection();
		memory.insertData("redBallDetected", timestamped(3, list(0.1, -0.2, 0.05, 0.06)));
		DetectedBallInfo ball = nao.isBallDetected();
		assertEquals(0.1, ball.x, 1e-6);
		assertEquals(-0.2, ball.y, 1e-6);
		assertEquals(0.05, ball.width, 1e-6);
		assertEquals(0.06, ball.height, 1e-6);
		// A detection read from the red-ball key is flagged red.
		assertTrue(ball.red);
		// As with faces, a detection that has already been read is not reported a second time.
		assertNull(nao.isBallDetected());
		nao.stopBallDetection();
	}

	@Test
	public void recognisesObjects() {
		nao.startObjectDetection();
		assertNull(nao.isObjectDetected());
		memory.insertData("PictureDetected", list(list(1, 0), list(list("book", "cover"))));
		// Of the picture's names, the first one is returned: book, not cover.
		assertEquals("book", nao.isObjectDetected());
		nao.stopObjectDetection();
	}

	@Test
	public void detectsLandmarks() {
		nao.startLandmarkDetection();
		// Each landmark entry pairs a shape list [0, alpha, beta, width, height] with an id list;
		// alpha and beta become x and y.
		memory.insertData("LandmarkDetected", list(list(1, 0), list(
				list(list(0, 0.1, 0.2, 0.05, 0.06), list(64)),
				list(list(0, -0.3, 0.0, 0.1, 0.1), list(85)))));
		List<DetectedLandmarkInfo> landmarks = nao.isLandmarkDetected();
		assertEquals(2, landmarks.size());
		assertEquals(64, landmarks.get(0).id);
		assertEquals(0.1, landmarks.get(0).x, 1e-6);
		assertEquals(0.2, landmarks.get(0).y, 1e-6);
		assertEquals(0.05, landmarks.get(0).width, 1e-6);
		assertEquals(0.06, landmarks.get(0).height, 1e-6);
		assertEquals(85, landmarks.get(1).id);
		memory.insertData("LandmarkDetected", list(list(2, 0), list()));
		// A detection with no landmarks yields null rather than an empty list.
		assertNull(nao.isLandmarkDetected());
		nao.stopLandmarkDetection();
	}

	@Test
	public void tracksBallAndFace() {
		nao.startBallTracking();
		nao.startFaceTracking();
		// A tracked location is null until a position has been written.
		assertNull(nao.getTrackedBallLocation());
		memory.insertData("ALRedBallTracker/Position", list(0.5, 0.1, 0.0));
		memory.insertData("ALFaceTracker/Position", list(1.0, -0.2, 0.4));
		Location ball = nao.getTrackedBallLocation();
		assertEquals(0.5, ball.x, 1e-6);
		assertEquals(0.1, ball.y, 1e-6);
		Location face = nao.getTrackedFaceLocation();
		assertEquals(1.0, face.x, 1e-6);
		assertEquals(0.4, face.z, 1e-6);
		nao.stopBallTracking();
		nao.stopFaceTracking();
		// After tracking stops, the stored positions are no longer reported and both locations
		// read null again.
		assertNull(nao.getTrackedBallLocation());
		assertNull(nao.getTrackedFaceLocation());
	}
}
