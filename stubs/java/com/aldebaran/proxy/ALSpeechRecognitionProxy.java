// Stand-in for the robot: its speech recognition; recognised words are played in memory under WordRecognized.
package com.aldebaran.proxy;

public class ALSpeechRecognitionProxy extends StandInDetector {
	private String language = "English";

	public ALSpeechRecognitionProxy(String ip, int port) {
		super(ip, port);
	}

	public void setLanguage(String language) {
		command("setLanguage", language);
		this.language = language;
	}

	public String getLanguage() {
		return language;
	}

	public String[] getAvailableLanguages() {
		return ALTextToSpeechProxy.LANGUAGES.clone();
	}

	public void setWordListAsVocabulary(String[] words) {
		command("setWordListAsVocabulary", (Object) words);
	}
}
