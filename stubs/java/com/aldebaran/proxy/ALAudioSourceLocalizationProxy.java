// Stand-in for the robot: the sound localisation module; its results are played by inserting them into ALMemory.
package com.aldebaran.proxy;

public class ALAudioSourceLocalizationProxy extends StandInDetector {
	public ALAudioSourceLocalizationProxy(String ip, int port) {
		super(ip, port);
	}
}
