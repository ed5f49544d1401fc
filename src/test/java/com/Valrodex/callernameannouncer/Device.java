package com.Valrodex.callernameannouncer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the tests do to the emulated phone, as the user or the system would. */
final class Device {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Opens the main screen, which seeds the settings tables on a fresh install. */
	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static DatabaseHandler db() {
		return new DatabaseHandler(app());
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	static void ringer(int mode) {
		((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent nextService() {
		return shadowOf(app()).getNextStartedService();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The rate or pitch (times 100) that the engine will use for its next utterance. */
	static float engineParam(TextToSpeech tts, String key) {
		Bundle params = ReflectionHelpers.getField(tts, "mParams");
		return ((Number) params.get(key)).floatValue();
	}
}
