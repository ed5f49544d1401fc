/*
 * Drives MainActivity under Robolectric, starting it either through the launcher intent or through
 * Device.launch. The tests check four things: the settings rows that the first start seeds in
 * DatabaseHandler, the on/off backgrounds that the toggle buttons show, the permission and
 * listener-settings screens that a start requests, and that the settings reads close their
 * cursors. They also follow handleMyEvent through to spoken text. Robolectric gives each test a
 * fresh application, so the database and preferences begin empty. Any stored value a test needs is
 * written after the launch that seeds the tables.
 */
package com.Valrodex.callernameannouncer;

import static com.Valrodex.callernameannouncer.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_STATE;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Resolves the launch intent from the package manager, so from the manifest's launcher entry,
	 * and checks that it names MainActivity before building that activity with it. setup() takes
	 * the activity through create, start and resume.
	 */
	private static MainActivity launchFromLauncher() {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	@Test
	public void launchSeedsSettingsAndShowsStoredToggles() {
		// Set before the first start, so the silent toggle is expected to show on. Vibrate is
		// never set, so its toggle is expected to show off.
		prefs().edit().putString("silent", "1").commit();
		MainActivity main = launchFromLauncher();

		DatabaseHandler db = db();
		// The seeded tables each hold one row, read here at index 0. All four flags of that row
		// start at "1", while the read-body status starts at "0".
		Sms sms = db.getAllSms().get(0);
		assertArrayEquals(new String[] { "1", "1", "1", "1" }, new String[] { sms.getSMSstatus(),
				sms.getCALLstatus(), sms.getBATTERYstatus(), sms.getLASTstatus() });
		assertEquals("1", db.getAllCallcount().get(0).getCount());
		assertEquals("Calling", db.getAllmessegeaftercall().get(0).getStatus());
		assertEquals("1.0", db.getAllTTSspeed().get(0).getStatus());
		assertEquals("1.0", db.getAllTTSpitch().get(0).getStatus());
		assertEquals("0", db.getAllsmsreadstatus().get(0).getStatus());
		// background() gives the drawable resource the view's background was created from. So "on"
		// and "off" here mean R.drawable.on and R.drawable.off, compared by id.
		assertEquals(R.drawable.on, background(main.smsbtn));
		assertEquals(R.drawable.on, background(main.callbtn));
		assertEquals(R.drawable.off, background(main.readsms));
		assertEquals(R.drawable.on, background(main.smsbtnsilent));
		assertEquals(R.drawable.off, background(main.smsbtnvibrate));

		// a second start shows what is stored and seeds nothing again
		db.updateSms(new Sms(1, "1", "0", "", ""));
		main = launchFromLauncher();
		// A count of 1 means the second start added no row. The call flag of "0" written just
		// above is what turns callbtn off.
		assertEquals(1, db.getSmsCount());
		assertEquals(R.drawable.off, background(main.callbtn));
	}

	@Test
	public void asksForPhoneStateWithContactsUnlessPhoneStateWasDeclined() {
		String[] both = { READ_PHONE_STATE, READ_CONTACTS };
		// With no rationale flags set, one request carries both permissions in this order. The
		// array comparison is order-sensitive.
		assertArrayEquals(both, shadowOf(launch()).getLastRequestedPermission().requestedPermissions);
		// contacts declined before: phone state is still asked for
		shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(READ_CONTACTS, true);
		assertArrayEquals(both, shadowOf(launch()).getLastRequestedPermission().requestedPermissions);
		// Once phone state itself counts as declined, the request narrows to contacts. Over the
		// three launches the requests go {phone state, contacts}, {phone state, contacts},
		// {contacts}.
		shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
		assertArrayEquals(new String[] { READ_CONTACTS },
				shadowOf(launch()).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void firstRunOpensListenerSettingsOnlyWithoutListenerAccess() {
		String settings = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
		// the newest start comes first; the permission request is started before
		assertEquals(settings, shadowOf(launch()).getNextStartedActivity().getAction());
		// Marks the app as run before and grants listener access together. The secure setting
		// holds the flattened component names of enabled notification listeners. With both set,
		// the newest started activity is no longer the listener settings screen.
		prefs().edit().putString("apprun", "1").commit();
		Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
				new ComponentName(app(), NLService.class).flattenToString());
		assertNotEquals(settings, shadowOf(launch()).getNextStartedActivity().getAction());
	}

	@Test
	public void settingsReadsCloseTheirCursors() {
		// Clears leaks recorded before this test, so only the reads below are judged.
		ShadowCloseGuard.reset();
		launch();
		DatabaseHandler db = db();
		// Calls the single-row reads, list reads and count reads of the settings tables once each,
		// on the rows the launch seeded.
		db.getSms(1); db.getBat(1); db.getBatlevelstatus(1); db.getCallcount(1);
		db.getsmsreadstatus(1); db.getMessegeaftercall(1); db.getTTSspeed(1); db.getTTSpitch(1);
		db.getAllBatlevelstatus(); db.getAllTTSspeed(); db.getAllTTSpitch();
		db.getBatCount(); db.getBatlevelstatusCount(); db.getCallCount(); db.getsmsreadstatuscount();
		db.getmessegeaftercallcount(); db.getTTSspeedcount(); db.getTTSpitchcount();
		// A leak fails the test only when the message names a cursor and the stack trace passes
		// through DatabaseHandler, so leaks elsewhere are ignored. The trace is the failure
		// message, showing where the cursor was opened.
		for (Throwable open : ShadowCloseGuard.getErrors()) {
			StringWriter trace = new StringWriter();
			open.printStackTrace(new PrintWriter(trace));
			assertFalse(trace.toString(), open.getMessage().contains("Cursor") && trace.toString().contains("DatabaseHandler"));
		}
	}

	@Test
	public void callToggleFlipsCallStatusAndKeepsSms() {
		MainActivity main = launch();
		// The first click takes the seeded call flag from "1" to "0" with the off background. The
		// second click brings it back to "1" and on.
		main.callbtn.performClick();
		Sms sms = db().getAllSms().get(0);
		assertEquals("0", sms.getCALLstatus());
		// The SMS flag shares the row with the call flag and must stay "1", so the toggle rewrites
		// only its own column.
		assertEquals("1", sms.getSMSstatus());
		assertEquals(R.drawable.off, background(main.callbtn));
		main.callbtn.performClick();
		assertEquals("1", db().getAllSms().get(0).getCALLstatus());
		assertEquals(R.drawable.on, background(main.callbtn));
	}

	@Test
	public void smsToggleFlipsSmsStatusAndKeepsCall() {
		MainActivity main = launch();
		main.smsbtn.performClick();
		Sms sms = db().getAllSms().get(0);
		assertEquals("0", sms.getSMSstatus());
		assertEquals("1", sms.getCALLstatus());
		assertEquals(R.drawable.off, background(main.smsbtn));
	}

	@Test
	public void readBodyToggleFlipsStoredStatus() {
		MainActivity main = launch();
		// The read-body status is seeded at "0", so the first click gives "1" and on, and the
		// second click gives "0" again.
		main.readsms.performClick();
		assertEquals("1", db().getAllsmsreadstatus().get(0).getStatus());
		assertEquals(R.drawable.on, background(main.readsms));
		main.readsms.performClick();
		assertEquals("0", db().getAllsmsreadstatus().get(0).getStatus());
	}

	@Test
	public void silentAndVibrateTogglesFlipTheirPreferences() {
		MainActivity main = launch();
		// Neither preference is on after the launch, so one click on each turns it to "1". The
		// second click on silent sets it back to "0".
		main.smsbtnsilent.performClick();
		main.smsbtnvibrate.performClick();
		assertEquals("1", prefs().getString("silent", null));
		assertEquals("1", prefs().getString("vibrate", null));
		assertEquals(R.drawable.on, background(main.smsbtnvibrate));
		main.smsbtnsilent.performClick();
		assertEquals("0", prefs().getString("silent", null));
		assertEquals(R.drawable.off, background(main.smsbtnsilent));
	}

	@Test
	public void settingsButtonOpensSettingsAndNoAd() {
		MainActivity main = launch();
		// Drops the activities the launch started (the permission request and the listener
		// settings), so the next one is the click's.
		shadowOf(app()).clearNextStartedActivities();
		main.setting.performClick();
		assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Exactly one activity follows the click, so no ad screen is opened alongside Setting.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void handleMyEventSpeaksOnceTheEngineIsReady() {
		// Makes US English available in the shadow engine. Without it the engine reports the
		// language missing and nothing is spoken, as the language test below shows.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		MainActivity main = launch();
		db().updateTTSspeed(new Readstatus(1, "1.5"));
		db().updateTTSpitch(new Readstatus(1, "0.7"));

		// Keeps the engine made at launch. handleMyEvent replaces MainActivity.tts with a new
		// engine, so the old one must be shut down.
		TextToSpeech replaced = MainActivity.tts;
		main.handleMyEvent("Ann is calling");
		assertTrue("the replaced engine is released", shadowOf(replaced).isShutdown());
		// Speaking waits for the new engine's init callback, so nothing has been said yet.
		assertNull(shadowOf(MainActivity.tts).getLastSpokenText());
		// Stands in for the engine finishing its start-up; the queued text is spoken inside this
		// callback.
		shadowOf(MainActivity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

		assertEquals("Ann is calling", shadowOf(MainActivity.tts).getLastSpokenText());
		// The engine keeps rate and pitch times 100. So the stored speed 1.5 reads back as 150,
		// and the stored pitch 0.7 as 70.
		assertEquals(150f, engineParam(MainActivity.tts, TextToSpeech.Engine.KEY_PARAM_RATE), 0);
		assertEquals(70f, engineParam(MainActivity.tts, TextToSpeech.Engine.KEY_PARAM_PITCH), 0);
	}

	@Test
	public void languageFollowsTheCountryAndMissingLanguageSaysNothing() {
		// The default locale is global to the JVM, so it is restored in finally to keep it from
		// leaking into later tests.
		Locale before = Locale.getDefault();
		try {
			// Each pair is a country and the language expected for it. The locale language is
			// always "en", so the engine's language follows the country: FR gives fr, CH gives de,
			// and GB gives en.
			String[][] cases = { { "FR", "fr" }, { "CH", "de" }, { "GB", "en" } };
			for (String[] c : cases) {
				Locale.setDefault(new Locale("en", c[0]));
				launch();
				assertEquals(c[1], shadowOf(MainActivity.tts).getCurrentLanguage().getLanguage());
			}
			// no voice installed for English: the event is logged, not spoken
			MainActivity main = launch();
			main.handleMyEvent("Ann");
			shadowOf(MainActivity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
			assertNull(shadowOf(MainActivity.tts).getLastSpokenText());
			// The unsupported language is reported as the first entry under the TTS log tag
			// instead of being spoken.
			assertEquals("Language is not supported", ShadowLog.getLogsForTag("TTS").get(0).msg);
		} finally {
			Locale.setDefault(before);
		}
	}
}
