package nao;

import com.aldebaran.proxy.ALAudioPlayerProxy;
import com.aldebaran.proxy.ALAudioRecorderProxy;
import com.aldebaran.proxy.ALAudioSourceLocalizationProxy;
import com.aldebaran.proxy.ALFaceDetectionProxy;
import com.aldebaran.proxy.ALFaceTrackerProxy;
import com.aldebaran.proxy.ALInfraredProxy;
import com.aldebaran.proxy.ALLandMarkDetectionProxy;
import com.aldebaran.proxy.ALLedsProxy;
import com.aldebaran.proxy.ALMemoryProxy;
import com.aldebaran.proxy.ALMotionProxy;
import com.aldebaran.proxy.ALRedBallDetectionProxy;
import com.aldebaran.proxy.ALRedBallTrackerProxy;
import com.aldebaran.proxy.ALRobotPoseProxy;
import com.aldebaran.proxy.ALSonarProxy;
import com.aldebaran.proxy.ALSpeechRecognitionProxy;
import com.aldebaran.proxy.ALTextToSpeechProxy;
import com.aldebaran.proxy.ALVideoDeviceProxy;
import com.aldebaran.proxy.ALVisionRecognitionProxy;
import com.aldebaran.proxy.Variant;

import java.awt.Color;
import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.util.List;
import java.util.Vector;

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

/**
 * The primary class for interaction with a Nao robot.
 * <p>
 * In the first place, you need to open a connection to a Nao in order to get an
 * instance of BasicNao. Then you can send it commands. All methods of BasicNao
 * are approached in places in your code where "this.nao" or "nao" refers to a
 * BasicNao object (for example, in the main class of your project).
 * <p>
 * For example:<br>
 * {@code nao.say("Hello");}<br>
 * {@code nao.walkTo(100, 0, 0);}
 * <p>
 * This class provides functions for many basic capabilities of Nao, e.g.
 * producing speech, detecting movement, visual object recognition, etc.
 */
public class BasicNao {
	static {
		// Runs once at class initialisation, before any constructor, so the native library is
		// loaded before the proxies below are created. If the library cannot be found, the error
		// ends class initialisation and no BasicNao can be made.
		System.loadLibrary("JNaoQi");
	}

	// the IP address and port of this robot
	private final String ip;
	private final int port;

	// NAOQi proxy objects
	protected final ALMotionProxy body;

	protected final ALTextToSpeechProxy voice;
	protected final ALAudioPlayerProxy voice2;

	protected final ALSpeechRecognitionProxy       ear;
	protected final ALAudioSourceLocalizationProxy ear2;
	protected final ALAudioRecorderProxy           ear3;
	
	protected final ALMemoryProxy memory;

	protected final ALVideoDeviceProxy              eyes;
	protected final ALRedBallDetectionProxy         ballDetector;
	protected final ALFaceDetectionProxy            faceDetector;
	protected final ALVisionRecognitionProxy        objectDetector;
	protected final ALLandMarkDetectionProxy        landmarkDetector;
	protected final ALLedsProxy                     leds;
	protected final ALSonarProxy                    sonar;
	protected final ALInfraredProxy                 ir;
	protected final ALRobotPoseProxy                poseDetector;

	protected final ALRedBallTrackerProxy           ballTracker;
	protected final ALFaceTrackerProxy              faceTracker;

	// observer support
	private final EventThread eventThread;
	/**
	 * Assigned once in the constructor, before the event thread starts, so the thread never sees
	 * it null. The Vector is shared between subscribing callers and the event thread.
	 */
	private volatile List<NaoEventListener> subscribers;

	// whether associated capabilities are active
	protected boolean speechRecognitionEnabled = false;
	protected boolean soundLocalisationEnabled = false;
	protected boolean ballDetectionEnabled = false;
	protected boolean faceDetectionEnabled = false;
	protected boolean objectDetectionEnabled = false;
	protected boolean landmarkDetectionEnabled = false;

	// most recent detection identifiers
	private int lastBallTimestamp = -1;
	/**
	 * -1 means no detection has been seen yet. isFaceDetected and isBallDetected store the
	 * timestamp of the last detection they returned, and return null while it is unchanged, so
	 * each detection is delivered once. The event thread and direct callers share these fields:
	 * whichever asks first consumes the detection, and the other gets null.
	 */
	private int lastFaceTimestamp = -1;

	// thread for handling subscribed events
	private class EventThread extends Thread {
		public EventThread() {
			super("nao.BasicNao event thread");
		}

		/**
		 * Polls the robot once a second while any listener is registered, and every two seconds
		 * otherwise. Every sensor and detector query it makes is a synchronized method of the
		 * outer object. A long call from another thread, such as moveJoint waiting for a joint or
		 * walkFor sleeping, holds that lock and stalls polling until it returns.
		 */
		public void run() {

			// Each flag records whether that sensor was pressed on the previous pass. An event
			// fires only on the change from released to pressed, so a hand held on the head gives
			// one event, not one per second.
			boolean headTouched = false;
			boolean leftHandTouched = false;
			boolean rightHandTouched = false;
			boolean leftToeTouched = false;
			boolean rightToeTouched = false;

			// There is no exit condition. The sleeps swallow interrupts, so the thread never
			// leaves this loop on its own.
			while (true) {
				// only do something if there are event listeners
				if (subscribers.size() > 0) {
					// check the touch sensors
					if (isHeadTouched() && headTouched == false) {
						headTouched = true;
						notifyEvent(new HeadTouchedEvent());
					} else {
						// Reached on a release, or on a press still held from the last pass.
						// Re-reading the sensor here lets the next fresh press fire again. A touch
						// that starts and ends between two passes is never seen.
						headTouched = isHeadTouched();
					}
					if (isLeftHandTouched() && leftHandTouched == false) {
						leftHandTouched = true;
						// The other hand's state is read at the moment of the event. If both hands
						// are pressed in the same pass, two events fire and each reports both
						// hands as touched.
						notifyEvent(
								new HandTouchedEvent(true, isRightHandTouched()));
					} else {
						leftHandTouched = isLeftHandTouched();
					}
					if (isRightHandTouched() && rightHandTouched == false) {
						rightHandTouched = true;
						notifyEvent(
								new HandTouchedEvent(isLeftHandTouched(), true));
					} else {
						rightHandTouched = isRightHandTouched();
					}
					if (isLeftToeTouched() && leftToeTouched == false) {
						leftToeTouched = true;
						notifyEvent(
								new ToeTouchedEvent(true, isRightToeTouched()));
					} else {
						leftToeTouched = isLeftToeTouched();
					}
					if (isRightToeTouched() && rightToeTouched == false) {
						rightToeTouched = true;
						notifyEvent(
								new ToeTouchedEvent(isLeftToeTouched(), true));
					} else {
						rightToeTouched = isRightToeTouched();
					}

					// check any active recognitions
					if (speechRecognitionEnabled) {
						// Unlike ball and face, the speech, sound, object and landmark queries
						// keep no record of what was already reported. They fire on every pass in
						// which the query returns non-null.
						List<String> words = isSpeechDetected();
						if (words != null) {
							notifyEvent(new SpeechRecognisedEvent(words));
						}
					}
					if (soundLocalisationEnabled) {
						SoundLocation location = isSoundDetected();
						if (location != null) {
							notifyEvent(new SoundDetectedEvent(location));
						}
					}
					if (ballDetectionEnabled) {
						DetectedBallInfo ball = isBallDetected();
						if (ball != null) {
							notifyEvent(new BallDetectedEvent(ball));
						}
					}
					if (faceDetectionEnabled) {
						DetectedFaceInfo face = isFaceDetected();
						if (face != null) {
							notifyEvent(new FaceDetectedEvent(face));
						}
					}
					if (objectDetectionEnabled) {
						String object = isObjectDetected();
						if (object != null) {
							notifyEvent(new ObjectDetectedEvent(object));
						}
					}
					if (landmarkDetectionEnabled) {
						List<DetectedLandmarkInfo> landmarks = isLandmarkDetected();
						if (landmarks != null) {
							notifyEvent(new LandmarkDetectedEvent(landmarks));
						}
					}

					// wait for 1 second
					try {
						// Any exception from sleep, including an interruption, is swallowed and
						// the loop continues.
						Thread.sleep(1000);
					} catch (Exception e) {
					}
				}
				// otherwise sleep
				else {
					try {
						// While nobody listens, nothing is read. The touch flags keep their values
						// from the last active pass, and the first pass after a subscription
						// compares against them.
						Thread.sleep(2000);
					} catch (Exception e) {
					}
				}
			} // end while
		}
	}

	/**
	 * Create a new object relating to the Nao robot at the given IP address and
	 * port.
	 * 
	 * @param ip
	 *            the IP address of the robot to connect to
	 * @param port
	 *            the port number to connect to
	 * @throws ConnectException
	 *             if a connection to the robot cannot be established for any
	 *             reason (e.g. lost connection, incorrect IP address)
	 */
	public BasicNao(String ip, int port) throws ConnectException {
		try {
			// initialise IP and port
			this.ip = ip;
			this.port = port;

			// connect to the proxies
			body         = new ALMotionProxy(ip, port);
			voice        = new ALTextToSpeechProxy(ip, port);
			voice2       = new ALAudioPlayerProxy(ip, port);
			ear          = new ALSpeechRecognitionProxy(ip, port);
			ear2         = new ALAudioSourceLocalizationProxy(ip, port);
			ear3         = new ALAudioRecorderProxy(ip, port);
			memory       = new ALMemoryProxy(ip, port);
			eyes         = new ALVideoDeviceProxy(ip, port);
			ballDetector = new ALRedBallDetectionProxy(ip, port);
			faceDetector   = new ALFaceDetectionProxy(ip, port);
			objectDetector = new ALVisionRecognitionProxy(ip, port);
			landmarkDetector = new ALLandMarkDetectionProxy(ip, port);
			leds         = new ALLedsProxy(ip, port);
			sonar        = new ALSonarProxy(ip, port);
			ir           = new ALInfraredProxy(ip, port);
			poseDetector = new ALRobotPoseProxy(ip, port);
			ballTracker  = new ALRedBallTrackerProxy(ip, port);
			faceTracker  = new ALFaceTrackerProxy(ip, port);

			// prepare observation support
			subscribers = new Vector<NaoEventListener>();
			eventThread = new EventThread();
			eventThread.setDaemon(true);
			eventThread.start();
		}

		catch (RuntimeException re) {
			// Only the message is kept; the original exception is not attached as the cause.
			throw new ConnectException(re.getMessage());
		}
	}

	//////////////////////////////////////////////////////////
	// EVENT SUPPORT
	//////////////////////////////////////////////////////////

	/**
	 * Request to be notified of events relating to the detection and
	 * recognition capabilities of the Nao.
	 * 
	 * @param listener
	 *            the listener that will be notified of events
	 */
	public synchronized void subscribeToEvents(NaoEventListener listener) {
		// Duplicates, judged by equals, are ignored, so a listener registered twice is notified
		// once per event.
		if (subscribers.contains(listener) == false) {
			subscribers.add(listener);
		}
	}

	// notify all subscribers of an event
	private void notifyEvent(NaoEvent event) {
		// Runs on the event thread without holding this object's lock, so a listener may call back
		// into BasicNao. A listener that blocks delays every later poll. A copy is walked, so a
		// listener subscribed meanwhile hears the next event.
		for (NaoEventListener listener : new Vector<NaoEventListener>(subscribers)) {
			listener.eventHappened(event);
		}
	}

	//////////////////////////////////////////////////////////
	// TEXT TO SPEECH
	//////////////////////////////////////////////////////////

	/**
	 * Produce synthesised speech from the Nao's loudspeaker. Note that you must
	 * make sure that the text is in a language that the Nao can speak first.
	 * 
	 * @param text
	 *            the string to speak
	 */
	public synchronized void say(String text) {
		// The lock is held until voice.say returns, and event polling waits meanwhile.
		voice.say(text);
	}

	/**
	 * Set the language the Nao will use when producing synthesised speech. To
	 * find out valid values use getAvailableSpeakingLanguages().
	 * 
	 * @see #getSpeakingLanguage()
	 * @see #getAvailableSpeakingLanguages()
	 * 
	 * @param language
	 *            the language to use
	 */
	public synchronized void setSpeakingLanguage(String language) {
		voice.setLanguage(language);
	}

	/**
	 * Get the language the Nao is using to produce synthesised speech.
	 * 
	 * @see #setSpeakingLanguage(String)
	 * 
	 * @return the current language used for speaking
	 */
	public synchronized String getSpeakingLanguage() {
		return voice.getLanguage();
	}

	/**
	 * Get the list of languages supported for producing synthesised speech.
	 * 
	 * @return a list of strings naming the languages supported (e.g. "English")
	 *         for speaking
	 */
	public synchronized List<String> getAvailableSpeakingLanguages() {
		Vector<String> langs = new Vector<String>();

		// Copied into a new Vector, so changes made by the caller do not touch the proxy's array.
		String[] raw = voice.getAvailableLanguages();
		for (String lang : raw) langs.add(lang);

		return langs;
	}

	//////////////////////////////////////////////////////////
	// SPEECH RECOGNITION
	//////////////////////////////////////////////////////////

	/**
	 * Get the language the Nao is using for listening for speech input.
	 * 
	 * @return the current language used for speech recognition
	 */
	public synchronized String getRecognitionLanguage() {
		return ear.getLanguage();
	}

	/**
	 * Set the language the Nao will use when listening for speech input.
	 * Certain languages may limit the words/phrases the Nao can recognise.
	 * 
	 * @see #getRecognitionLanguage()
	 * 
	 * @param language
	 *            the language the Nao should listen for
	 */
	public synchronized void setRecognitionLanguage(String language) {
		ear.setLanguage(language);
	}

	/**
	 * Get the list of languages supported for speech recognition.
	 * 
	 * @return a list of strings naming the languages supported (e.g. "English")
	 *         for speech recognition
	 */
	public synchronized List<String> getAvailableRecognitionLanguages() {
		Vector<String> langs = new Vector<String>();

		String[] raw = ear.getAvailableLanguages();
		for (String lang : raw)	langs.add(lang);

		return langs;
	}

	/**
	 * Start listening for specific words or phrases. Words should be in the set
	 * of words available for the current language setting.
	 * 
	 * @see #stopSpeechRecognition()
	 * @see #isSpeechDetected()
	 * 
	 * @param words
	 *            the list of words to listen for
	 */
	public synchronized void startSpeechRecognition(List<String> words) {
		ear.setWordListAsVocabulary(words.toArray(new String[0]));
		ear.subscribe("nao.BasicNao");
		// Set only after subscribe returns. If subscribing throws, the event thread never starts
		// polling for words.
		speechRecognitionEnabled = true;
	}

	/**
	 * Stop listening for speech.
	 * 
	 * @see #startSpeechRecognition(List)
	 */
	public synchronized void stopSpeechRecognition() {
		ear.unsubscribe("nao.BasicNao");
		// Cleared after unsubscribe. If unsubscribe throws, the flag stays set and the event
		// thread keeps polling.
		speechRecognitionEnabled = false;
	}

	/**
	 * Determine if recognised speech has been heard. If speech is currently
	 * being listened for (as a result of startSpeechRecognition) then this
	 * returns the list of phrases currently reported as recognised (if any
	 * words were recognised).
	 * 
	 * @see #startSpeechRecognition(List)
	 * @see #stopSpeechRecognition()
	 * 
	 * @return a list of strings representing the words detected, or
	 *         {@code null} if none
	 */
	public synchronized List<String> isSpeechDetected() {
		// Entries alternate between a word and its confidence, and every non-empty word is kept
		// whatever its confidence. For example, ["yes", 0.6, "", 0.0, "no", 0.2] gives ["yes",
		// "no"]. Returns null both when the key yields null and when every word is empty.
		Variant result = memory.getData("WordRecognized");
		if (result != null) {
			Vector<String> words = new Vector<String>();
			// entries alternate between a word and its confidence
			for (int i=0; i<result.getSize(); i+=2) {
				Variant word = result.getElement(i);
				result.getElement(i+1);
				if (word.toString().equals("") == false) {
					words.add(word.toString());
				}
			}
			if (words.size() > 0) {
				return words;
			}
		}
		return null;
	}

	//////////////////////////////////////////////////////////
	// SOUND LOCALISATION
	//////////////////////////////////////////////////////////

	/**
	 * Start identifying the location of sounds. This may affect the performance
	 * of other capabilities.
	 * 
	 * @see #stopSoundLocalisation()
	 * @see #isSoundDetected()
	 */
	public synchronized void startSoundLocalisation() {
		ear2.subscribe("nao.BasicNao");
		soundLocalisationEnabled = true;
	}

	/**
	 * Stop identifying the location of sounds, to free up resources for other
	 * capabilities.
	 * 
	 * @see #startSoundLocalisation()
	 */
	public synchronized void stopSoundLocalisation() {
		ear2.unsubscribe("nao.BasicNao");
		soundLocalisationEnabled = false;
	}

	/**
	 * Discover if a sound has been heard from a particular direction. Can only
	 * be used while sound localisation is enabled.
	 * 
	 * @see #startSoundLocalisation()
	 * @see #stopSoundLocalisation()
	 * 
	 * @return a SoundLocation object containing the direction to the sound
	 *         source, or null if no sound was located with enough confidence
	 */
	public synchronized SoundLocation isSoundDetected() {
		// Element 1 holds three values: az, ze and a confidence. Only a confidence strictly above
		// 0.3 yields a location; 0.3 itself, or 0.25, gives null. Element 0 is not read.
		Variant result = memory.getData("ALAudioSourceLocalization/SoundLocated");
		if (result != null) {
			Variant t = result.getElement(1);
			Variant az = t.getElement(0);
			Variant ze = t.getElement(1);
			Variant cf = t.getElement(2);
			if (cf.toFloat() > 0.3f)
				return new SoundLocation(az.toFloat(), ze.toFloat());
		}
		return null;
	}

	//////////////////////////////////////////////////////////
	// MICROPHONE RECORDING
	//////////////////////////////////////////////////////////

	/**
	 * Start recording sound from the microphones on the robot's head.
	 * Recording continues until stopRecordingAudio is called. The sound file
	 * can be stored in either OGG or WAV formats.
	 * 
	 * @see #stopRecordingAudio()
	 * 
	 * @param filename
	 *            the name of the file to save the audio into
	 * @param format
	 *            true for recording in OGG format, false for WAV format
	 */
	public synchronized void startRecordingAudio(String filename, boolean format) {
		// The four entries are pushed in this fixed order, so reordering the push_back calls
		// changes which entry holds the 1. As written, only rearLeft does.
		Variant frontLeft  = new Variant(0);
		Variant frontRight = new Variant(0);
		Variant rearLeft   = new Variant(1);
		Variant rearRight  = new Variant(0);
		Variant channels = new Variant();
		channels.push_back(frontLeft);
		channels.push_back(frontRight);
		channels.push_back(rearLeft);
		channels.push_back(rearRight);
		String encoding = (format ? "ogg" : "wav");
		ear3.startMicrophonesRecording(filename, encoding, 16000, channels);
	}

	/**
	 * Stop the recording of sound from the microphones.
	 * 
	 * @see #startRecordingAudio(String, boolean)
	 */
	public synchronized void stopRecordingAudio() {
		ear3.stopMicrophonesRecording();
	}

	//////////////////////////////////////////////////////////
	// AUDIO PLAYBACK
	//////////////////////////////////////////////////////////

	/**
	 * Play an audio file.
	 * 
	 * @see #stopAudioPlayback()
	 * 
	 * @param filePath
	 *            the path to the file to play.
	 * @throws FileNotFoundException
	 *             if the file cannot be found.
	 */
	public synchronized void playAudio(String filePath) throws FileNotFoundException {
		// Any runtime failure of the player, not only a missing file, is reported as
		// FileNotFoundException carrying the original message.
		try {
			voice2.playFile(filePath);
		} catch (RuntimeException err) {
			throw new FileNotFoundException(err.getMessage());
		}
	}

	/**
	 * Play an audio stream from a HTTP URL.
	 * 
	 * @see #stopAudioPlayback()
	 * 
	 * @param webAddress
	 *            the Web address of the remote stream. It can be: - a direct
	 *            address on the remote stream. For example,
	 *            http://xxx/xxx/stream.ogg. - a PLS playlist file. This file
	 *            gives the addresses of the stream to read. It can be M3U or
	 *            PLS file format.
	 */
	public synchronized void playWebAudio(String webAddress) 
			throws ConnectException {
		// Every runtime failure becomes a ConnectException carrying only the message.
		try {
			voice2.playWebStream(webAddress, 0.5f, 0);
		} catch (RuntimeException err) {
			throw new ConnectException(err.getMessage());
		}
	}

	/**
	 * Stop all audio playback.
	 * 
	 * @see #playAudio(String)
	 */
	public synchronized void stopAudioPlayback() {
		voice2.stopAll();
	}

	//////////////////////////////////////////////////////////
	// MOTION
	//////////////////////////////////////////////////////////

	/**
	 * Commands the robot to perform a sequence of motions. Each joint that is
	 * moved in any frame will move through all defined frames.
	 * 
	 * @param frames
	 *            the sequence of motions to perform
	 */
	public synchronized void performMotion(BodyMotionFrameSet frames) {
		// Stiffness is set to 1.0 on the whole body, not only on the joints in the frame set, and
		// stays set afterwards. The lock is held until angleInterpolation returns.
		Variant allJoints = new Variant("Body");
		Variant onOff = new Variant(1.f);
		body.setStiffnesses(allJoints, onOff);
		body.setCollisionProtectionEnabled("Arms", true);
		body.angleInterpolation(frames.getNames(),frames.getPositions(),
				frames.getTimes(), true);
	}

	/**
	 * Commands the given joint to 'move' to the given angle (in radians).
	 * <p>
	 * The method waits until the joint is free before the movement is
	 * started, so it should be avoided within vision and speech recognition
	 * observers.
	 * <p>
	 * The method moves joints at half speed by default.
	 * Use {@link #moveJoint(String, double, double)} for control of the speed
	 * to move at.
	 * 
	 * @see nao.Pose
	 * 
	 * @param jointName
	 *            the name of the joint to move. Valid names can be found in
	 *            Pose.JOINTNAMES.
	 * @param angle
	 *            the angle to move to, in radians
	 */
	public synchronized void moveJoint(String jointName, double angle) {
		// Half of the 0.0–1.0 speed range.
		moveJoint(jointName, angle, 0.5);
	}

	/**
	 * Commands the given joint to 'move' to the given angle.
	 * <p>
	 * The method waits until the joint is free before the movement is
	 * started, so it should be avoided within vision and speech recognition
	 * observers.
	 * 
	 * @see nao.Pose
	 * 
	 * @param jointName
	 *            the name of the joint to move. Valid names can be found in
	 *            Pose.JOINTNAMES.
	 * @param angle
	 *            the angle to move to, in radians
	 * @param speed
	 *            speed to move at. Valid values are in the range {0.0, 1.0},
	 *            with lower values meaning slower movement.
	 */
	public synchronized void moveJoint(String jointName, double angle, double speed) {
		Variant joint = new Variant(jointName);
		Variant onOff = new Variant(1.f);
		// Only this joint is stiffened, unlike performMotion, which stiffens the whole body.
		body.setStiffnesses(joint, onOff);
		body.setCollisionProtectionEnabled("Arms", true);
		
		Variant names = new Variant();
		names.push_back(new Variant(jointName));
		Variant angles = new Variant();
		angles.push_back(new Variant((float)angle));
		
		// wait until the joint is no longer in use
		while (body.areResourcesAvailable(new String[] {jointName}) == false) {
			// Retries every 100 ms, with no time limit, while holding this object's lock. Other
			// synchronized calls, including the event thread's sensor reads, wait until the joint
			// is free.
			System.out.println(jointName + " busy");
			try {Thread.sleep(100);} catch (Exception e) {}
		}
		
		body.setAngles(names, angles, (float)speed);
	}

	//////////////////////////////////////////////////////////
	// WHOLE BODY MOTION
	//////////////////////////////////////////////////////////

	/**
	 * Makes the Nao walk to a given relative position. The origin of the
	 * coordinate system is the Nao itself, with the x-axis represented by
	 * forward movement, the y-axis representing side movements and the z-axis
	 * representing rotation.
	 * 
	 * @param x
	 *            the x coordinate of the position to walk to (in metres)
	 * @param y
	 *            the y coordinate of the position to walk to (in metres)
	 * @param theta
	 *            the angle through which the Nao must rotate, in radians)
	 */
	public synchronized void walkTo(double x, double y, double theta) {
		body.walkTo((float)x, (float)y, (float)theta);
	}

	/**
	 * Makes the Nao walk to a given relative position, moving both arms while
	 * walking and without rotating. Only the x and y coordinates of the
	 * location are used.
	 * 
	 * @param location
	 *            the position to walk to (in metres)
	 */
	public synchronized void walkTo(Location location) {
		// The arm setting persists. walkTo(double, double, double) does not set it, so it keeps
		// whatever the last walkTo(Location), five-argument walkTo or walkSteadilyTo left.
		// Location.z is ignored.
		body.setWalkArmsEnabled(true, true);
		walkTo(location.x, location.y, 0);
	}

	/**
	 * Makes the Nao walk to a given relative position. The origin of the
	 * coordinate system is the Nao itself, with the x-axis represented by
	 * forward movement, the y-axis representing side movements and the z-axis
	 * representing rotation.
	 * 
	 * @param x
	 *            the x coordinate of the point to walk to (in metres)
	 * @param y
	 *            the y coordinate of the point to walk to (in metres)
	 * @param theta
	 *            the angle through which the Nao must rotate, in radians
	 * @param leftArm
	 *            whether to move the Nao's left arm while walking
	 * @param rightArm
	 *            whether to move the Nao's right arm while walking
	 */
	public synchronized void walkTo(double x, double y, double theta,
			boolean leftArm, boolean rightArm) {
		body.setWalkArmsEnabled(leftArm, rightArm);
		body.walkTo((float)x, (float)y, (float)theta);
	}

	// set some parameters to make the walk more stable but slower
	private static Variant steadyWalkConfig() {
		// create sub-lists
		Variant c1 = new Variant();
		// Each entry is a two-element [name, value] list, such as ["MaxStepX", 0.06]. A new list
		// is built on every call and handed to a single walkTo call.
		c1.push_back(new Variant("MaxStepX"));
		c1.push_back(new Variant(0.06f));
		Variant c2 = new Variant();
		c2.push_back(new Variant("MaxStepY"));
		c2.push_back(new Variant(0.14f));
		Variant c3 = new Variant();
		c3.push_back(new Variant("MaxStepTheta"));
		c3.push_back(new Variant(0.349f));
		Variant c4 = new Variant();
		c4.push_back(new Variant("MaxStepFrequency"));
		c4.push_back(new Variant(1.f));
		Variant c5 = new Variant();
		c5.push_back(new Variant("StepHeight"));
		c5.push_back(new Variant(0.03f));
		Variant c6 = new Variant();
		c6.push_back(new Variant("TorsoWx"));
		c6.push_back(new Variant(0.f));
		Variant c7 = new Variant();
		c7.push_back(new Variant("TorsoWy"));
		c7.push_back(new Variant(0.f));

		// combine into full list
		Variant config = new Variant();
		config.push_back(c1);
		config.push_back(c2);
		config.push_back(c3);
		config.push_back(c4);
		config.push_back(c5);
		config.push_back(c6);
		config.push_back(c7);

		return config;
	}

	/**
	 * Makes the Nao walk to a given relative position carefully - the walk will
	 * be more stable than walkTo but slower. The origin of the coordinate
	 * system is the Nao itself, with the x-axis represented by forward
	 * movement, the y-axis representing side movements and the z-axis
	 * representing rotation.
	 * 
	 * @see #walkTo(double, double, double)
	 * 
	 * @param x
	 *            the x coordinate of the point to walk to (in metres)
	 * @param y
	 *            the y coordinate of the point to walk to (in metres)
	 * @param theta
	 *            the angle through which the Nao must rotate, in radians
	 */
	public synchronized void walkSteadilyTo(double x, double y, double theta) {
		// Leaves arm swing off for later calls of walkTo(double, double, double), which do not
		// reset it.
		body.setWalkArmsEnabled(false, false);
		Variant config = steadyWalkConfig();
		body.walkTo((float)x, (float)y, (float)theta, config);
	}

	/**
	 * Starts the Nao walking with the given relative speeds. The origin of the
	 * coordinate system is the Nao itself, with the x-axis represented by
	 * forward movement, the y-axis representing side movements and the z-axis
	 * representing rotation. The Nao keeps walking until stopWalking is
	 * called.
	 * 
	 * @see #stopWalking()
	 * 
	 * @param x
	 *            the speed in the x direction, in range [-1, 1]
	 * @param y
	 *            the speed in the y direction, in range [-1, 1]
	 * @param theta
	 *            the rotational speed, in range [-1, 1]
	 */
	public synchronized void startWalking(double x, double y, double theta) {
		body.setWalkTargetVelocity((float)x, (float)y, (float)theta, 1.0f);
	}

	/**
	 * Stops the Nao after it has been told to walk.
	 * 
	 * @see #walkTo(double, double, double)
	 */
	public synchronized void stopWalking() {
		body.stopWalk();
	}

	/**
	 * Commands the Nao to walk forward (relative to its current orientation)
	 * at a certain speed for a certain duration. This method is iterative,
	 * not returning until the period of walking has completed. It may
	 * therefore be better to place calls to the method in a separate thread if
	 * you will not want to wait for the duration of the walk.
	 * 
	 * @see #startWalking(double, double, double)
	 * 
	 * @param duration
	 *            the duration of the walk in milliseconds
	 * @param speed
	 *            the speed to walk at
	 */
	public synchronized void walkFor(int duration, double speed) {
		// Holds this object's lock for the whole duration, so no other call on this robot,
		// including event polling, runs until the walk stops. If the thread is interrupted, the
		// sleep ends early and the interrupt status is cleared, but stopWalking still runs. For
		// example, walkFor(3000, 0.5) walks forward at 0.5 for about three seconds.
		startWalking(speed, 0, 0);
		try { Thread.sleep(duration); } catch (InterruptedException e) { }
		stopWalking();
	}

	/**
	 * Returns the current moving speed of the Nao in the forward direction.
	 * 
	 * @return the speed the Nao is moving
	 */
	public synchronized double getSpeed() {
		float[] velocity = body.getRobotVelocity();
		// Only index 0, the forward component, is returned; the other entries are ignored.
		return velocity[0];
	}

	//////////////////////////////////////////////////////////
	// HAND MOTION
	//////////////////////////////////////////////////////////

	/**
	 * Opens the left hand of the Nao. For this method to work as intended, the
	 * left arm should be in a horizontal forward position.
	 * 
	 * @see #closeLeftHand()
	 */
	public synchronized void openLeftHand() {
		body.openHand(Pose.HANDLEFT);
	}

	/**
	 * Opens the right hand of the Nao. For this method to work as intended, the
	 * right arm should be in a horizontal forward position.
	 * 
	 * @see #closeRightHand()
	 */
	public synchronized void openRightHand() {
		body.openHand(Pose.HANDRIGHT);
	}

	/**
	 * Closes the left hand of the Nao. For this method to work as intended, the
	 * left arm should be in a horizontal forward position.
	 * 
	 * @see #openLeftHand()
	 */
	public synchronized void closeLeftHand() {
		body.closeHand(Pose.HANDLEFT);
	}

	/**
	 * Closes the right hand of the Nao. For this method to work as intended,
	 * the right arm should be in a horizontal forward position.
	 * 
	 * @see #openRightHand()
	 */
	public synchronized void closeRightHand() {
		body.closeHand(Pose.HANDRIGHT);
	}

	/**
	 * Determines whether the left hand is fully closed. This function returns
	 * false if the left hand is fully open or anything between fully open and
	 * fully closed.
	 * 
	 * @see #isRightHandClosed()
	 * 
	 * @return true if the left hand is closed, false otherwise
	 */
	public synchronized boolean isLeftHandClosed() {
		// A reading below 0.1 counts as closed: 0.05 is closed, while 0.1 and 0.3 are not.
		return getJointPosition(Pose.HANDLEFT) < 0.1;
	}

	/**
	 * Determines whether the right hand is fully closed. This function returns
	 * false if the right hand is fully open or anything between fully open and
	 * fully closed.
	 * 
	 * @see #isLeftHandClosed()
	 * 
	 * @return true if the right hand is closed, false otherwise
	 */
	public synchronized boolean isRightHandClosed() {
		return getJointPosition(Pose.HANDRIGHT) < 0.1;
	}

	//////////////////////////////////////////////////////////
	// ARM MOTION
	//////////////////////////////////////////////////////////

	/**
	 * Moves the left hand of the Nao to a point in space, relative to the Nao's
	 * shoulder. For example, setting the X value of the given location to 0.2
	 * should cause the hand to extend 20 cms in front of Nao.
	 * 
	 * @param position
	 *            a location specifying the hand's place in space relative to
	 *            the Nao's shoulder
	 */
	public synchronized void moveLeftHandTo(Location position) {
		// A single target point: the Location's x, y and z, narrowed to float, followed by three
		// zero entries. times holds one entry, 3.0, for that point.
		Variant times = new Variant();
		times.push_back(new Variant(3.f));
		Variant point = new Variant();
		point.push_back(new Variant((float)position.x));
		point.push_back(new Variant((float)position.y));
		point.push_back(new Variant((float)position.z));
		point.push_back(new Variant(0.f));
		point.push_back(new Variant(0.f));
		point.push_back(new Variant(0.f));
		Variant points = new Variant();
		points.push_back(point);
		body.positionInterpolation("LArm", 2, points, 7, times, false);
	}

	/**
	 * Moves the right hand of the Nao to a point in space, relative to the
	 * Nao's shoulder. For example, setting the X value of the given location to
	 * 0.2 should cause the hand to extend 20 cms in front of Nao.
	 * 
	 * @param position
	 *            a location specifying the hand's place in space relative to
	 *            the Nao's shoulder
	 */
	public synchronized void moveRightHandTo(Location position) {
		Variant times = new Variant();
		times.push_back(new Variant(3.f));
		Variant point = new Variant();
		point.push_back(new Variant((float)position.x));
		point.push_back(new Variant((float)position.y));
		point.push_back(new Variant((float)position.z));
		point.push_back(new Variant(0.f));
		point.push_back(new Variant(0.f));
		point.push_back(new Variant(0.f));
		Variant points = new Variant();
		points.push_back(point);
		body.positionInterpolation("RArm", 2, points, 7, times, false);
	}

	//////////////////////////////////////////////////////////
	// BASIC STATUS
	//////////////////////////////////////////////////////////

	/**
	 * Determines whether the Nao has fallen over.
	 * 
	 * @return true if the Nao has fallen, false otherwise
	 */
	public synchronized boolean hasFallen() {
		Variant result = memory.getData("robotHasFallen");
		return result.toBoolean();
	}

	//////////////////////////////////////////////////////////
	// CAMERA
	//////////////////////////////////////////////////////////

	/**
	 * Gets an image from the top camera on the Nao's head.
	 * <p>
	 * This method blocks until the image is received from the Nao. This may
	 * introduce a delay that is seen by the user if you attempt to display the
	 * image in real-time. In order to use the Nao's camera for real-time
	 * applications it may be better to create a thread and call this method
	 * within it.
	 * 
	 * @return a CameraImage object containing the information for the image
	 */
	public synchronized CameraImage getCameraImage() {
		return getCameraImage(true);
	}

	/**
	 * Gets an image from one of the Nao's cameras.
	 * <p>
	 * This method blocks until the image is received from the Nao. This
	 * may introduce a delay that is seen by the user if you attempt to display
	 * the image in real-time. In order to use the Nao's camera for real-time
	 * applications it may be better to create a thread and call this method
	 * from within this thread.
	 * 
	 * @param top
	 *            if true the image will be from the top camera on the robot's
	 *            head, if false it will be from the lower camera
	 * @return a CameraImage object containing the information for the image
	 */
	public synchronized CameraImage getCameraImage(boolean top) {
		// Set before subscribing, so the frame fetched below comes from the chosen camera.
		eyes.setParam(18, (top ? 0 : 1)); // camera selection

		// A new subscription is opened and closed for every image. Nothing stays subscribed
		// between calls, and each image pays the cost of subscribing.
		String visid = eyes.subscribe("nao.BasicNao",
				2, // image size
				11, // colour space
				5); // fps

		Variant image;
		try {
			Variant roughimage = eyes.getImageRemote(visid);
			image = roughimage.getElement(6); // bitmap
			eyes.releaseImage(visid);
		} finally {
			eyes.unsubscribe(visid);
		}

		byte[] array = image.toBinary();
		// The size is fixed rather than taken from the frame. The bitmap must therefore hold at
		// least 640 × 480 × 3 = 921600 bytes, or the loop below throws
		// ArrayIndexOutOfBoundsException.
		int width = 640;
		int height = 480;

		int[] raw = new int[width * height];
		for (int i = 0; i < raw.length; i++) {
			// Packs three bytes per pixel into one int: first byte in bits 16–23, second in bits
			// 8–15, third in bits 0–7. The & 0xFF stops negative bytes from sign-extending. Bytes
			// 0x12, 0x34, 0x56 give 0x123456, with the top eight bits left at 0.
			raw[i] = ((array[(i * 3) + 2] & 0xFF) + ((array[(i * 3) + 1] & 0xFF) << 8) + ((array[(i * 3) + 0] & 0xFF) << 16));
		}

		return new CameraImage(raw, width, height);
	}

	//////////////////////////////////////////////////////////
	// LEDS
	//////////////////////////////////////////////////////////

	/**
	 * Sets the colour of the Nao's eyes.
	 * 
	 * @see #turnEyeLEDsOff()
	 * 
	 * @param c
	 *            the colour to set the eyes to
	 */
	public synchronized void setEyeLEDColour(Color c) {
		setEyeLEDColour(c.getRed(), c.getGreen(), c.getBlue());
	}

	/**
	 * Sets the colour of the Nao's eyes.
	 * 
	 * @see #turnEyeLEDsOff()
	 * 
	 * @param r
	 *            the intensity of red, in range [0, 255]
	 * @param g
	 *            the intensity of green, in range [0, 255]
	 * @param b
	 *            the intensity of blue, in range [0, 255]
	 */
	public synchronized void setEyeLEDColour(int r, int g, int b) {
		// Scales 0–255 to 0.0–1.0, so 128 gives about 0.502. Values are not clamped: 510 passes
		// through as 2.0.
		float fr = ((float)r) / 255;
		float fg = ((float)g) / 255;
		float fb = ((float)b) / 255;
		// Steps through 0, 45, …, 315, eight segments per eye. With three colours on two eyes,
		// that is 48 setIntensity calls per change.
		for (int i=0; i < 360; i += 45) {
			leds.setIntensity("Face/Led/Red/Left/" + i + "Deg/Actuator/Value", fr);
			leds.setIntensity("Face/Led/Green/Left/" + i + "Deg/Actuator/Value", fg);
			leds.setIntensity("Face/Led/Blue/Left/" + i + "Deg/Actuator/Value", fb);
			leds.setIntensity("Face/Led/Red/Right/" + i + "Deg/Actuator/Value", fr);
			leds.setIntensity("Face/Led/Green/Right/" + i + "Deg/Actuator/Value", fg);
			leds.setIntensity("Face/Led/Blue/Right/" + i + "Deg/Actuator/Value", fb);
		}
	}

	/**
	 * Turns off the Nao's eye LEDs.
	 * 
	 * @see #setEyeLEDColour(int, int, int)
	 */
	public synchronized void turnEyeLEDsOff() {
		leds.off("FaceLeds");
	}

	/**
	 * Sets the colour of the Nao's chest LED.
	 * 
	 * @see #turnChestLEDOff()
	 * 
	 * @param r
	 *            the intensity of red, in range [0, 255]
	 * @param g
	 *            the intensity of green, in range [0, 255]
	 * @param b
	 *            the intensity of blue, in range [0, 255]
	 */
	public synchronized void setChestLEDColour(int r, int g, int b) {
		// Same scaling as the eye LEDs, also without clamping.
		float fr = ((float) r) / 255;
		float fg = ((float) g) / 255;
		float fb = ((float) b) / 255;
		leds.setIntensity("ChestLedsRed", fr);
		leds.setIntensity("ChestLedsGreen", fg);
		leds.setIntensity("ChestLedsBlue", fb);
	}

	/**
	 * Turns off the Nao's chest LED.
	 * 
	 * @see #setChestLEDColour(int, int, int)
	 */
	public synchronized void turnChestLEDOff() {
		leds.off("ChestLeds");
	}

	/**
	 * Sets the colour of the Nao's foot LEDs.
	 * 
	 * @see #turnFeetLEDsOff()
	 * 
	 * @param r
	 *            the intensity of red, in range [0, 255]
	 * @param g
	 *            the intensity of green, in range [0, 255]
	 * @param b
	 *            the intensity of blue, in range [0, 255]
	 */
	public synchronized void setFeetLEDColour(int r, int g, int b) {
		float fr = ((float) r) / 255;
		float fg = ((float) g) / 255;
		float fb = ((float) b) / 255;
		leds.setIntensity("RightFootLedsRed", fr);
		leds.setIntensity("RightFootLedsGreen", fg);
		leds.setIntensity("RightFootLedsBlue", fb);
		leds.setIntensity("LeftFootLedsRed", fr);
		leds.setIntensity("LeftFootLedsGreen", fg);
		leds.setIntensity("LeftFootLedsBlue", fb);
	}

	/**
	 * Turns off the Nao's foot LEDs.
	 * 
	 * @see #setFeetLEDColour(int, int, int)
	 */
	public synchronized void turnFeetLEDsOff() {
		leds.off("FeetLeds");
	}

	/**
	 * Sets the brightness of the Nao's ear LEDs.
	 * 
	 * @see #turnEarLEDsOff()
	 * 
	 * @param v
	 *            the intensity of the ear LEDs, in range [0, 255]
	 */
	public synchronized void setEarLEDBrightness(int v) {
		leds.setIntensity("EarLeds", ((float) v) / 255);
	}

	/**
	 * Turns off the Nao's ear LEDs.
	 * 
	 * @see #setEarLEDBrightness(int)
	 */
	public synchronized void turnEarLEDsOff() {
		leds.off("EarLeds");
	}

	/**
	 * Sets the brightness of the Nao's head LEDs.
	 * 
	 * @see #turnHeadLEDsOff()
	 * 
	 * @param v
	 *            the intensity of the head LEDs, in range [0, 255]
	 */
	public synchronized void setHeadLEDBrightness(int v) {
		leds.setIntensity("BrainLeds", ((float) v) / 255);
	}

	/**
	 * Turns off the Nao's head LEDs.
	 * 
	 * @see #setHeadLEDBrightness(int)
	 */
	public synchronized void turnHeadLEDsOff() {
		leds.off("BrainLeds");
	}

	//////////////////////////////////////////////////////////
	// ENERGY
	//////////////////////////////////////////////////////////

	/**
	 * Get the battery charge level of the Nao.
	 * 
	 * @return the battery charge level of the Nao
	 */
	public synchronized double getBatteryLevel() {
		Variant result = memory.getData("Device/SubDeviceList/Battery/Charge/Sensor/Value");
		return result.toFloat();
	}

	/**
	 * Checks whether the Nao is currently plugged in to an external power
	 * supply.
	 * 
	 * @return true if the Nao is plugged in, false otherwise
	 */
	public synchronized boolean isPowerSupplyConnected() {
		Variant result = memory.getData("Device/SubDeviceList/Battery/Charge/Sensor/Status");
		// Exact float equality with one status value. Any other value, however close, reads as not
		// connected.
		return result.toFloat() == -32628.f;
	}

	//////////////////////////////////////////////////////////
	// SENSORS
	//////////////////////////////////////////////////////////

	/**
	 * Get the current posture of the Nao.
	 * 
	 * @return a String naming the Nao's posture (e.g. "Stand")
	 */
	public synchronized String getPoseName() {
		Variant result = poseDetector.getActualPoseAndTime();
		// Only element 0, the pose name, is used; the rest of the result is ignored.
		return result.getElement(0).toString();
	}

	/**
	 * Gets the current posture of the Nao as a Pose object describing the
	 * angles of the Nao's joints.
	 * 
	 * @return a Pose object describing the values of the Nao's joints
	 */
	public synchronized Pose getPose() {
		Pose pose = new Pose();
		// One memory read per entry of Pose.JOINTNAMES, so the cost of the call grows with that
		// list.
		for (String name : Pose.JOINTNAMES) {
			float value = memory.getData("Device/SubDeviceList/" + name
					+ "/Position/Sensor/Value").toFloat();
			pose.setJointPosition(name, value);
		}
		return pose;
	}

	/**
	 * Gets the current angle of the given joint.
	 * 
	 * @param name
	 *            the name of the joint to measure. Valid names can be found in
	 *            Pose.JOINTNAMES.
	 * @return the current angle of the given joint
	 */
	public synchronized double getJointPosition(String name) {
		Variant result = memory.getData("Device/SubDeviceList/" + name
				+ "/Position/Sensor/Value");
		return result.toFloat();
	}

	/**
	 * Gets the temperature of an engine in celsius. Note that the HipYawPitch
	 * engines for the left and right leg have no temperature sensor - they
	 * return zero for this value.
	 * 
	 * @return the temperature of the given joint
	 */
	public synchronized double getMotorTemperature(String name) {
		// The two HipYaw joints return 0 without reading memory, so a result of 0 can be a real
		// reading or one of these joints. A null name throws NullPointerException here.
		if (name.equals(Pose.HIPYAWLEFT) || name.equals(Pose.HIPYAWRIGHT)) {
			return 0;
		}
		Variant result = memory.getData("Device/SubDeviceList/" + name
				+ "/Temperature/Sensor/Value");
		return result.toFloat();
	}

	/**
	 * Gets the current acceleration on the Nao's 3 axes (x, y, and z).
	 * 
	 * @return an object containing the Nao's current acceleration in x, y and z
	 */
	public synchronized AccelerationVector getAcceleration() {
		double ax = memory.getData("Device/SubDeviceList/InertialSensor/AccX/Sensor/Value").toFloat();
		double ay = memory.getData("Device/SubDeviceList/InertialSensor/AccY/Sensor/Value").toFloat();
		double az = memory.getData("Device/SubDeviceList/InertialSensor/AccZ/Sensor/Value").toFloat();
		// scale the raw sensor values
		ax *= 0.17511875;
		ay *= 0.17511875;
		az *= 0.17511875;
		return new AccelerationVector(ax, ay, az);
	}

	/**
	 * Reads the value of the left sonar. The sonar is enabled briefly for the
	 * reading and disabled again afterwards.
	 * 
	 * @return the value measured by the left sonar
	 */
	public synchronized double readLeftSonar() {
		sonar.subscribe("nao.BasicNao");
		// The read happens 50 ms after subscribing, and the sonar is unsubscribed again before
		// returning, so each reading pays that delay. An interrupt cuts the pause short and is
		// cleared, and the read still happens.
		try {Thread.sleep(50);} catch (InterruptedException e) {}
		Variant result = memory.getData("Device/SubDeviceList/US/Left/Sensor/Value");
		sonar.unsubscribe("nao.BasicNao");
		return result.toFloat();
	}
 
	/**
	 * Reads the value of the right sonar. The sonar is enabled briefly for the
	 * reading and disabled again afterwards.
	 * 
	 * @return the value measured by the right sonar
	 */
	public synchronized double readRightSonar() {
		// Same sequence as readLeftSonar, reading the right sensor.
		sonar.subscribe("nao.BasicNao");
		try {Thread.sleep(50);} catch (InterruptedException e) {}
		Variant result = memory.getData("Device/SubDeviceList/US/Right/Sensor/Value");
		sonar.unsubscribe("nao.BasicNao");
		return result.toFloat();
	}

	/**
	 * Check if the left hand was touched.
	 * 
	 * @see #isRightHandTouched()
	 * 
	 * @return true if touched, false otherwise
	 */
	public synchronized boolean isLeftHandTouched() {
		Variant backData = memory.getData("HandLeftBackTouched");
		Variant leftData = memory.getData("HandLeftLeftTouched");
		Variant rightData = memory.getData("HandLeftRightTouched");
		float back = backData.toFloat();
		float left = leftData.toFloat();
		float right = rightData.toFloat();
		// A sensor counts only when its value equals exactly 1, and any one of the three at 1 is
		// enough.
		return (back == 1 || left == 1 || right == 1);
	}

	/**
	 * Check if the right hand was touched.
	 * 
	 * @see #isLeftHandTouched()
	 * 
	 * @return true if touched, false otherwise
	 */
	public synchronized boolean isRightHandTouched() {
		Variant backData = memory.getData("HandRightBackTouched");
		Variant leftData = memory.getData("HandRightLeftTouched");
		Variant rightData = memory.getData("HandRightRightTouched");
		float back = backData.toFloat();
		float left = leftData.toFloat();
		float right = rightData.toFloat();
		return (back == 1 || left == 1 || right == 1);
	}

	/**
	 * Check if the Nao's head was touched.
	 * 
	 * @return true if the head has been touched, false otherwise
	 */
	public synchronized boolean isHeadTouched() {
		Variant rearData = memory.getData("RearTactilTouched");
		Variant middleData = memory.getData("MiddleTactilTouched");
		Variant frontData = memory.getData("FrontTactilTouched");
		float rear = rearData.toFloat();
		float middle = middleData.toFloat();
		float front = frontData.toFloat();
		return (rear == 1 || middle == 1 || front == 1);
	}

	/**
	 * Check if the bumper on the left foot is pressed.
	 * 
	 * @see #isRightToeTouched()
	 * 
	 * @return true if the left bumper is pressed, false otherwise
	 */
	public synchronized boolean isLeftToeTouched() {
		Variant data = memory.getData("LeftBumperPressed");
		float left = data.toFloat();
		return (left == 1);
	}

	/**
	 * Check if the bumper on the right foot is pressed.
	 * 
	 * @see #isLeftToeTouched()
	 * 
	 * @return true if the right bumper is pressed, false otherwise
	 */
	public synchronized boolean isRightToeTouched() {
		Variant data = memory.getData("RightBumperPressed");
		float right = data.toFloat();
		return (right == 1);
	}

	//////////////////////////////////////////////////////////
	// COMMUNICATION
	//////////////////////////////////////////////////////////

	/**
	 * Sends the given sequence of 32 bits using the Nao's infrared ports.
	 * 
	 * @see #send8BitsIR(byte)
	 * 
	 * @param first
	 *            the value of the first byte (MSB). Valid values: 0-255
	 * @param second
	 *            the value of the second byte. Valid values: 0-255
	 * @param third
	 *            the value of the third byte. Valid values: 0-255
	 * @param fourth
	 *            the value of the fourth byte (LSB). Valid values: 0-255
	 */
	public synchronized void send32BitsIR(byte first, byte second, byte third,
			byte fourth) {
		// Java bytes are signed, so values from 128 to 255 must be passed as casts: (byte) 200
		// arrives here as -56.
		ir.send32(first, second, third, fourth);
	}

	/**
	 * Sends the given sequence of 8 bits using the Nao's infrared ports.
	 * 
	 * @see #send32BitsIR(byte, byte, byte, byte)
	 * 
	 * @param value
	 *            the value of the byte to be sent
	 */
	public synchronized void send8BitsIR(byte value) {
		ir.send8(value);
	}
	
	//////////////////////////////////////////////////////////
	// FACE DETECTION
	//////////////////////////////////////////////////////////
	
	/**
	 * Activate the Nao's face detection system.
	 * <p>
	 * Running face detection may affect performance of other capabilities.
	 * 
	 * @see #stopFaceDetection()
	 * @see #isFaceDetected()
	 */
	public synchronized void startFaceDetection() {
		faceDetector.subscribe("nao.BasicNao", 1000, 1.0f);
		faceDetectionEnabled = true;
	}

	/**
	 * Deactivate the Nao's face detection system.
	 * 
	 * @see #startFaceDetection()
	 */
	public synchronized void stopFaceDetection() {
		faceDetector.unsubscribe("nao.BasicNao");
		faceDetectionEnabled = false;
	}

	/**
	 * Obtain notification of any faces that are detected.
	 * 
	 * @see #startFaceDetection()
	 * 
	 * @return a DetectedFaceInfo object if a new face detection was reported,
	 *         null otherwise
	 */
	public synchronized DetectedFaceInfo isFaceDetected() {
		// Returns null when the key holds nothing, or when the timestamp at [0][0] matches the
		// last one returned. Only the first face in the list at element 1 is reported. Its x and y
		// come from its shape entry, and its id from element 2 of its data entry.
		Variant eventInfo = memory.getData("FaceDetected"); // not always present
		if (eventInfo != null && eventInfo.getSize()>0) {
			int timestamp = eventInfo.getElement(0).getElement(0).toInt();
			if (timestamp != lastFaceTimestamp) {
				lastFaceTimestamp = timestamp;
				Variant top = eventInfo.getElement(1).getElement(0);
				Variant shape = top.getElement(0);
				Variant data = top.getElement(1);
				String id = data.getElement(2).toString();
				float x = shape.getElement(1).toFloat();
				float y = shape.getElement(2).toFloat();
				return new DetectedFaceInfo(x, y, id);
			}
		}
		
		return null;
	}
	
	//////////////////////////////////////////////////////////
	// BALL DETECTION
	//////////////////////////////////////////////////////////
	
	/**
	 * Activate the Nao's red ball detection system.
	 * <p>
	 * Running red ball detection may affect the performance of other
	 * capabilities.
	 * 
	 * @see #stopBallDetection()
	 */
	public synchronized void startBallDetection() {
		ballDetector.subscribe("nao.BasicNao");
		ballDetectionEnabled = true;
	}

	/**
	 * Disable red ball detection.
	 * 
	 * @see #startBallDetection()
	 */
	public synchronized void stopBallDetection() {
		ballDetector.unsubscribe("nao.BasicNao");
		ballDetectionEnabled = false;
	}

	/**
	 * Obtain notification of any red balls that are detected.
	 * 
	 * @see #startBallDetection()
	 * 
	 * @return a DetectedBallInfo object if a ball was detected, null otherwise
	 */
	public synchronized DetectedBallInfo isBallDetected() {
		Variant eventInfo = memory.getData("redBallDetected");
		// The size must exceed 1 because the ball's values are read from element 1. Element 0
		// holds the timestamp used to skip repeated reports.
		if (eventInfo != null && eventInfo.getSize()>1) {
			int timestamp = eventInfo.getElement(0).getElement(0).toInt();
			if (timestamp != lastBallTimestamp) {
				lastBallTimestamp = timestamp;
				Variant top = eventInfo.getElement(1);
				float x = top.getElement(0).toFloat();
				float y = top.getElement(1).toFloat();
				float width = top.getElement(2).toFloat();
				float height = top.getElement(3).toFloat();
				return new DetectedBallInfo(x, y, width, height);
			}
		}
		return null;
	}
	
	//////////////////////////////////////////////////////////
    // OBJECT (PICTURE) RECOGNITION
	//////////////////////////////////////////////////////////
	
	/**
	 * Activate Nao's image recognition system.
	 * <p>
	 * Running image recognition may affect the performance of other
	 * capabilities.
	 * 
	 * @see #stopObjectDetection()
	 */
	public synchronized void startObjectDetection() {
		objectDetector.subscribe("nao.BasicNao");
		objectDetectionEnabled = true;
	}

	/**
	 * Disable image recognition.
	 * 
	 * @see #startObjectDetection()
	 */
	public synchronized void stopObjectDetection() {
		objectDetector.unsubscribe("nao.BasicNao");
		objectDetectionEnabled = false;
	}

	/**
	 * Obtain notification of any image that are recognised.
	 * 
	 * @see #startObjectDetection()
	 * 
	 * @return a String representing the currently recognized object, or null
	 *         if no object is recognized
	 */
	public synchronized String isObjectDetected() {
		Variant data = memory.getData("PictureDetected");
		if (data != null) {
			// There is no timestamp check. The same name is returned on every call while the
			// stored data stays the same, and the event thread reports it on every pass. Only the
			// first name, at [1][0][0], is returned.
			return data.getElement(1).getElement(0).getElement(0).toString();
		}
		return null;
	}
	
	//////////////////////////////////////////////////////////
	// LANDMARK RECOGNITION
	//////////////////////////////////////////////////////////

	/**
	 * Start detecting landmarks.
	 */
	public synchronized void startLandmarkDetection() {
		landmarkDetector.subscribe("nao.BasicNao");
		landmarkDetectionEnabled = true;
	}


	/**
	 * Disables landmark detection.
	 */
	public synchronized void stopLandmarkDetection() {
		landmarkDetector.unsubscribe("nao.BasicNao");
		landmarkDetectionEnabled = false;
	}

	/**
	 * Obtain notification of any landmarks that are detected.
	 * 
	 * @return a list of the detected landmarks, or null if none were detected
	 */
	public synchronized List<DetectedLandmarkInfo> isLandmarkDetected() {
		// Each entry of element 1 describes one landmark. Entry [0] is its shape, with alpha,
		// beta, width and height at indexes 1 to 4, and [1][0] is its id. An empty list gives
		// null, not an empty result.
		Variant eventInfo = memory.getData("LandmarkDetected");
		if (eventInfo != null && eventInfo.getSize()>0) {
			Variant landmarks = eventInfo.getElement(1);
			if (landmarks.getSize()>0) {
				List<DetectedLandmarkInfo> found = new Vector<DetectedLandmarkInfo>();
				for (int i = 0; i<landmarks.getSize(); i++)	{
					int id = landmarks.getElement(i).getElement(1).getElement(0).toInt();
					double alpha = landmarks.getElement(i).getElement(0).getElement(1).toFloat();
					double beta  = landmarks.getElement(i).getElement(0).getElement(2).toFloat();
					double width = landmarks.getElement(i).getElement(0).getElement(3).toFloat();
					double height = landmarks.getElement(i).getElement(0).getElement(4).toFloat();
					found.add(new DetectedLandmarkInfo(id, alpha, beta, width, height));
				}
				return found;
			}
		}
		return null;
	}
	
	//////////////////////////////////////////////////////////
	// BALL TRACKING
	//////////////////////////////////////////////////////////

	/**
	 * Activate Nao's vision-based tracking. Nao's camera try to keep the red ball in the centre 
	 * region of the image. If the ball moves outside this region, Nao moves its head
	 * so as to get it back in. Whole body tracking is switched off.
	 * 
	 * @see #stopBallTracking()
	 * @see #getTrackedBallLocation()
	 */
	public synchronized void startBallTracking() {
		// Whole-body mode is turned off before starting.
		ballTracker.setWholeBodyOn(false);
		ballTracker.startTracker();
	}

	/**
	 * Stop ball tracking.
	 * 
	 * @see #startBallTracking()
	 */
	public synchronized void stopBallTracking() {
		ballTracker.stopTracker();
	}

	/**
	 * Retrieve the location reported by the ball tracker for the tracked
	 * ball target.
	 * 
	 * @see #startBallTracking()
	 * @see #stopBallTracking()
	 * 
	 * @return the tracked location, or null if the tracker has no new data
	 */
	public synchronized Location getTrackedBallLocation() {
		// Returns null when there is no new data or no position. Only the first three floats are
		// used.
		if (ballTracker.isNewData()) {
			float[] coords = ballTracker.getPosition();
			if (coords != null) {
				double x = coords[0];
				double y = coords[1];
				double z = coords[2];
				return new Location(x, y, z);
			}
		}
		return null;
	}
	
	//////////////////////////////////////////////////////////
	// FACE TRACKING
	//////////////////////////////////////////////////////////
	
	/**
	 * Activate Nao's vision-based tracking of human faces. Nao's camera try to keep 
	 * a face in the centre region of the image. If the face moves outside this region, 
	 * Nao moves its head so as to get it back in. Whole body tracking is
	 * switched off.
	 * 
	 * @see #stopFaceTracking()
	 * @see #getTrackedFaceLocation()
	 */
	public synchronized void startFaceTracking() {
		faceTracker.setWholeBodyOn(false);
		faceTracker.startTracker();
	}

	/**
	 * Stop face tracking.
	 * 
	 * @see #startFaceTracking()
	 */
	public synchronized void stopFaceTracking() {
		faceTracker.stopTracker();
	}

	/**
	 * Retrieve the location reported by the face tracker for the tracked
	 * face target.
	 * 
	 * @see #startFaceTracking()
	 * @see #stopFaceTracking()
	 * 
	 * @return the tracked location, or null if the tracker has no new data
	 */
	public synchronized Location getTrackedFaceLocation() {
		if (faceTracker.isNewData()) {
			float[] coords = faceTracker.getPosition();
			if (coords != null) {
				double x = coords[0];
				double y = coords[1];
				double z = coords[2];
				return new Location(x, y, z);
			}
		}
		return null;
	}
	
	//////////////////////////////////////////////////////////
	// LOCALISATION
	//////////////////////////////////////////////////////////
	
	/**
	 * Returns the robot position as estimated by the motion system.
	 * 
	 * @return a NaoLocation with the x and y coordinates and the orientation
	 *         theta of the robot (z is always 0), or null if no position is
	 *         available
	 */
	public synchronized NaoLocation getDeadReckonedLocation() {
		// coords[2] is the orientation, not a height; z is always set to 0.
		float[] coords = body.getRobotPosition(true);
		if (coords != null) {
			double x = coords[0];
			double y = coords[1];
			double z = 0;
			double theta = coords[2];
			return new NaoLocation(x, y, z, theta);
		}
		return null;
	}
}
