/*
 * Sends the phone-state broadcast to the app and checks what happens. Ringing starts MyService
 * with "<name> Calling", taking the name from a contacts provider that holds one contact. Off-hook
 * stops the speech and ends the call ten seconds later, and idle stops the speech. Each test first
 * launches the main screen to seed the settings, then registers the contacts provider and inserts
 * Ann.
 */
package com.Valrodex.callernameannouncer;

import static com.Valrodex.callernameannouncer.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;

import com.android.phone.TelephonyServiceShadow;
import com.android.providers.contacts.ContactsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallReceiverTest {

	@Before
	public void phoneWithOneContact() {
		launch();
		// Serves the contacts authority, so the app's number lookups reach this provider.
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		ContentValues ann = new ContentValues();
		ann.put(Phone.DISPLAY_NAME, "Ann");
		// Stored formatted, while the broadcasts carry bare digits. The provider matches the two
		// with PhoneNumberUtils.compare.
		ann.put(Phone.NUMBER, "+1 202-555-0143");
		app().getContentResolver().insert(Phone.CONTENT_URI, ann);
	}

	/** The system's broadcast for a change of call state. */
	static void phoneState(String state, String number) {
		app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state).putExtra("incoming_number", number));
		idle();
	}

	@Test
	public void ringingAnnouncesTheContactOrUnknown() {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "2025550143");
		Intent intent = nextService();
		assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
		// "Calling" comes from the seeded words-after-call row.
		assertEquals("Ann Calling", intent.getStringExtra("KEY1"));
		assertEquals("call", intent.getStringExtra("type"));

		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "2025550199");
		// A number that matches no contact is announced with R.string.unknown in place of a name.
		assertEquals(app().getString(R.string.unknown) + " Calling", nextService().getStringExtra("KEY1"));

		// no words after the name stored: the name alone, not "Ann null"
		db().deletemessegeaftercall();
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "2025550143");
		// The name is followed by a space and then nothing.
		assertEquals("Ann ", nextService().getStringExtra("KEY1"));
	}

	@Test
	public void answeringStopsSpeechThenEndsTheCall() {
		TelephonyManager telephony = app().getSystemService(TelephonyManager.class);
		((TelephonyServiceShadow) Shadow.extract(telephony)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		assertEquals(MyService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		// the receiver returns at once; the call is ended ten seconds later
		assertEquals(TelephonyManager.CALL_STATE_OFFHOOK, telephony.getCallState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// After ten seconds the call has been ended and MyService is stopped a second time.
		assertEquals(TelephonyManager.CALL_STATE_IDLE, telephony.getCallState());
		assertEquals(MyService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void callEndStopsSpeech() {
		// Idle carries no number; the receiver only stops MyService.
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		assertEquals(MyService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}
}
