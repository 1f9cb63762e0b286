// Stand-in for the robot: its audio player.
package com.aldebaran.proxy;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ALAudioPlayerProxy extends StandInProxy {
	public ALAudioPlayerProxy(String ip, int port) {
		super(ip, port);
	}

	public void playFile(String fileName) {
		if (!new File(fileName).isFile()) {
			throw new RuntimeException("No such file: " + fileName);
		}
		// Plays nothing here; it only prints the command.
		command("playFile", fileName);
	}

	public void playWebStream(String address, float volume, int pan) {
		try {
			new URL(address);
		} catch (MalformedURLException e) {
			throw new RuntimeException("Not a stream address: " + address);
		}
		command("playWebStream", address, volume, pan);
	}

	public void stopAll() {
		command("stopAll");
	}
}
