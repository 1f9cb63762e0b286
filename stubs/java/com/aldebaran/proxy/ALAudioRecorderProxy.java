// Stand-in for the robot: its microphone recorder.
package com.aldebaran.proxy;

public class ALAudioRecorderProxy extends StandInProxy {
	public ALAudioRecorderProxy(String ip, int port) {
		super(ip, port);
	}

	public void startMicrophonesRecording(String fileName, String type, int sampleRate, Variant channels) {
		// Records nothing here, whereas NAOqi writes the file.
		command("startMicrophonesRecording", fileName, type, sampleRate, channels);
	}

	public void stopMicrophonesRecording() {
		command("stopMicrophonesRecording");
	}
}
