/*
 * Builds every path that can speak once: the settings screen's test row, a ringing broadcast for a
 * number not among the contacts, a MESSAGING notification, and a direct MyService start. Each path
 * is then checked under silent and vibrate ringer modes, with the matching preference first "0"
 * and then "1", which makes sixteen assertions in all. The first three paths count as speaking
 * when they start MyService, and the service when its engine has spoken text.
 */
package com.Valrodex.callernameannouncer;

import static com.Valrodex.callernameannouncer.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.android.providers.contacts.ContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Silent and vibrate speak only when their preference is "1", in every part that speaks. */
@RunWith(RobolectricTestRunner.class)
public class RingerRulesTest {

	@Test
	public void silentAndVibrateSpeakOnlyWhenTheirPreferenceIsOn() {
		launch();
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		NLService listener = Robolectric.buildService(NLService.class).create().get();
		// One "test" intent serves both for creating the service and for each later start command.
		Intent test = new Intent(app(), MyService.class).putExtra("KEY1", "testing").putExtra("type", "test");
		MyService service = Robolectric.buildService(MyService.class, test).create().get();

		int[] modes = { AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE };
		String[] prefs = { "silent", "vibrate" };
		for (int m = 0; m < modes.length; m++) {
			ringer(modes[m]);
			for (String on : new String[] { "0", "1" }) {
				String when = prefs[m] + "=" + on;
				boolean speaks = on.equals("1");
				prefs().edit().putString(prefs[m], on).commit();
				// Clears earlier starts, so nextService returning null means this path started
				// nothing in this round.
				shadowOf(app()).clearStartedServices();

				setting.findViewById(R.id.LinearLayout05).performClick();
				assertEquals("test speech, " + when, speaks, nextService() != null);
				PhoneCallReceiverTest.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "2025550199");
				assertEquals("ringing, " + when, speaks, nextService() != null);
				listener.onNotificationPosted(NLServiceTest.posted(NLServiceTest.MESSAGING, "Ann", "Hi"));
				assertEquals("message, " + when, speaks, nextService() != null);

				// Clears the engine's last text, so null after the start command means the service
				// stayed silent.
				shadowOf(MyService.tts).clearLastSpokenText();
				service.onStartCommand(test, 0, 1);
				assertEquals("service, " + when, speaks, shadowOf(MyService.tts).getLastSpokenText() != null);
			}
		}
	}
}
