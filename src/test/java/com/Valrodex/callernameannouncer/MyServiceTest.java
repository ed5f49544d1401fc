/*
 * Runs MyService through a ServiceController and inspects the static engine MyService.tts to see
 * what it said. Each start command carries the text in KEY1 and a type ("test", "sms", "call",
 * "battery" or "last"). The main screen is launched first so the settings rows exist. The tests
 * check which types speak under the stored flags, that rate and pitch come from storage, that low
 * battery is said once, and that calls repeat on the main looper every eight seconds.
 */
package com.Valrodex.callernameannouncer;

import static com.Valrodex.callernameannouncer.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

	private ServiceController<MyService> service;
	/**
	 * Incremented for every command, so each start gets a new id, as the system would give.
	 */
	private int startId;

	@Before
	public void seeded() {
		launch();
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		service = Robolectric.buildService(MyService.class).create();
	}

	/** Starts the service as the app does and returns what it said at once (null for nothing). */
	private String say(String type, String text) {
		// Clearing first makes a null result mean that this command spoke nothing.
		shadowOf(MyService.tts).clearLastSpokenText();
		service.withIntent(new Intent(app(), MyService.class).putExtra("KEY1", text).putExtra("type", type))
				.startCommand(0, ++startId);
		return shadowOf(MyService.tts).getLastSpokenText();
	}

	private static int spoken() {
		return shadowOf(MyService.tts).getSpokenTextList().size();
	}

	@Test
	public void speaksEachTypeOnlyWhenItIsOnAtTheStoredRateAndPitch() {
		DatabaseHandler db = db();
		db.updateTTSspeed(new Readstatus(1, "2.0"));
		db.updateTTSpitch(new Readstatus(1, "0.4"));
		assertEquals("testing", say("test", "testing"));
		// A stored speed of 2.0 becomes rate 200 and a stored pitch of 0.4 becomes pitch 40, both
		// times 100.
		assertEquals(200f, engineParam(MyService.tts, TextToSpeech.Engine.KEY_PARAM_RATE), 0);
		assertEquals(40f, engineParam(MyService.tts, TextToSpeech.Engine.KEY_PARAM_PITCH), 0);
		assertEquals("Message from Ann", say("sms", "Message from Ann"));
		assertEquals("Ann Calling", say("call", "Ann Calling"));
		assertEquals("Battery low", say("battery", "Battery low"));
		// Speaking the battery notice stores "0" as the battery level status, and that is what
		// silences the second battery command.
		assertEquals("0", db.getAllBatlevelstatus().get(0).getBATTERYlevel());
		assertNull("battery is said once", say("battery", "Battery low"));
		assertEquals("Last", say("last", "Last"));

		// With all four flags at "0", sms, call and last are silent, but the test type still
		// speaks.
		db.updateSms(new Sms(1, "0", "0", "0", "0"));
		assertNull(say("sms", "Message from Ann"));
		assertNull(say("call", "Ann Calling"));
		assertNull(say("last", "Last"));
		assertEquals("testing", say("test", "testing"));
	}

	@Test
	public void callIsRepeatedEveryEightSecondsUpToTheStoredCountAtMostFive() {
		for (String count : new String[] { "3", "7" }) {
			db().updateCallcount(new CallCount(1, count));
			say("call", "Ann Calling");
			// The repeats are driven from the init callback, so it is fired by hand here.
			shadowOf(MyService.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
			int atStart = spoken();
			// Cumulative repeats after each eight-second step. Count 3 gives 1, 2, 2, 2, so three
			// utterances in all with the first. Count 7 is capped: by 32 seconds the total is
			// five, the first plus four repeats.
			int[] expected = count.equals("3") ? new int[] { 1, 2, 2, 2 } : new int[] { 1, 2, 3, 4 };
			for (int after : expected) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
				assertEquals(count, atStart + after, spoken());
			}
		}
		// a call on the running engine, with no new onInit, is repeated too
		say("call", "Bob Calling");
		int atStart = spoken();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertEquals(atStart + 1, spoken());
	}
}
