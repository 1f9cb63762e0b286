// Stand-in for the robot: its speech synthesis.
package com.aldebaran.proxy;

public class ALTextToSpeechProxy extends StandInProxy {
	static final String[] LANGUAGES = { "English", "French", "German", "Italian", "Spanish" };
	private String language = "English";

	public ALTextToSpeechProxy(String ip, int port) {
		super(ip, port);
	}

	public void say(String text) {
		command("say", text);
	}

	public void setLanguage(String language) {
		command("setLanguage", language);
		this.language = language;
	}

	public String getLanguage() {
		return language;
	}

	public String[] getAvailableLanguages() {
		// A fixed list here; NAOqi lists the languages installed.
		return LANGUAGES.clone();
	}
}
