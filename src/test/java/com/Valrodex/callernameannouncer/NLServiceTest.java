/*
 * Feeds notifications to NLService and checks what it does with them. A notification from
 * MESSAGING starts MyService with type "sms" and is relayed as a broadcast carrying a
 * notification_event extra, while another package starts nothing. A broadcast command makes the
 * listener list or clear its active notifications. flashTorch toggles the camera torch as often as
 * the preferences say. The main screen is launched before each test so the settings rows exist.
 */
package com.Valrodex.callernameannouncer;

import static com.Valrodex.callernameannouncer.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.hardware.Camera;
import android.service.notification.StatusBarNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NLServiceTest {

	static final String MESSAGING = "com.samsung.android.messaging";

	private NLService listener;

	@Before
	public void listening() {
		launch();
		// Built through Robolectric so the listener has a working service context, as when the
		// system runs it.
		listener = Robolectric.buildService(NLService.class).create().get();
	}

	/** A notification as the system hands it to the listener. */
	static StatusBarNotification posted(String pkg, String title, String text) {
		Notification notification = new Notification();
		notification.extras.putString(Notification.EXTRA_TITLE, title);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
		// Uses the given package as both package and op package, with id 1, no tag, uid 0 and post
		// time 0. Title and text go into the notification's extras.
		return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification, android.os.Process.myUserHandle(), 0);
	}

	private static List<String> relayed() {
		// Collects the notification_event extra of every broadcast the app sent. A broadcast
		// without that extra gives a null entry.
		return shadowOf(app()).getBroadcastIntents().stream()
				.map(intent -> intent.getStringExtra("notification_event")).collect(Collectors.toList());
	}

	@Test
	public void messageNotificationIsAnnouncedAndRelayed() {
		listener.onNotificationPosted(posted(MESSAGING, "Ann", "See you"));
		Intent intent = nextService();
		assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
		// The seeded read-body status is "0", so only the title is said: "Message from Ann".
		assertEquals("Message from Ann", intent.getStringExtra("KEY1"));
		assertEquals("sms", intent.getStringExtra("type"));
		// Runs the relayed broadcast's receiver on the main looper, which logs "occured".
		idle();
		assertEquals("occured", ShadowLog.getLogsForTag("notification event").get(0).msg);

		// With read-body set to "1", the body is appended after the name.
		db().updatesmsreadstatus(new Readstatus(1, "1"));
		listener.onNotificationPosted(posted(MESSAGING, "Ann", "See you"));
		assertEquals("Message from Ann and the messege is See you", nextService().getStringExtra("KEY1"));

		listener.onNotificationRemoved(posted(MESSAGING, "Ann", "See you"));
		// A removal is relayed as "onNotificationRemoved :", the package and a newline, as the
		// latest broadcast.
		assertEquals("onNotificationRemoved :" + MESSAGING + "\n", relayed().get(relayed().size() - 1));
	}

	@Test
	public void messageIsAnnouncedWithoutReadStatusTitleOrText() {
		// With no read-body row the body is left out, as with "0". A null title gives "Message
		// from " with an empty name rather than "null".
		db().deletesmsreadstatus();
		listener.onNotificationPosted(posted(MESSAGING, "Ann", "See you"));
		assertEquals("Message from Ann", nextService().getStringExtra("KEY1"));
		listener.onNotificationPosted(posted(MESSAGING, null, null));
		assertEquals("Message from ", nextService().getStringExtra("KEY1"));
	}

	@Test
	public void otherAppsAreIgnored() {
		listener.onNotificationPosted(posted("com.example.mail", "Bob", "Hi"));
		assertNull(nextService());
		assertTrue(relayed().isEmpty());
	}

	@Test
	public void listAndClearAllCommands() {
		// Makes the notification show in the listener's active list.
		shadowOf(listener).addActiveNotification(posted(MESSAGING, "Ann", "See you"));
		// The action of the command broadcast the listener listens for.
		Intent command = new Intent("com.Valrodex.callernameannouncer.NOTIFICATION_LISTENER_SERVICE_EXAMPLE");
		app().sendBroadcast(command.putExtra("command", "list"));
		idle();
		// the first broadcast is the command itself
		assertEquals(List.of("=====================", "1 " + MESSAGING + "\n", "===== Notification List ===="),
				relayed().subList(1, 4));

		// The same action with no command extra must leave the active notification in place.
		app().sendBroadcast(new Intent(command.getAction()));
		idle();
		assertEquals("no command clears nothing", 1, listener.getActiveNotifications().length);

		// putExtra replaces "list" with "clearall" on the reused intent.
		app().sendBroadcast(command.putExtra("command", "clearall"));
		idle();
		assertEquals(0, listener.getActiveNotifications().length);
	}

	@Test
	public void torchFlashesOnlyWhenItsRingerPreferenceIsOn() throws Exception {
		// Registers camera 0 as back-facing, so the listener has a camera to switch the torch on.
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		// The latch and the copy-on-write list let the test see toggles made on another thread.
		// Four toggles are two flashes (on, off, on, off) for flashessms "2".
		CountDownLatch toggles = new CountDownLatch(4);
		List<String> modes = new CopyOnWriteArrayList<String>();
		CountingTorch counting = Robolectric.buildService(CountingTorch.class).create().get();
		counting.toggles = toggles;
		counting.modes = modes;

		// f_normal is the preference named for the normal ringer mode. At "0" no toggle arrives
		// within 300 ms.
		prefs().edit().putString("f_normal", "0").commit();
		counting.flashTorch();
		assertFalse(toggles.await(300, TimeUnit.MILLISECONDS));
		assertTrue(modes.isEmpty());

		// An interval of 0.01 keeps the four toggles quick, and the five-second wait bounds the
		// test if they never come.
		prefs().edit().putString("f_normal", "1").putString("flashessms", "2").putString("interval", "0.01").commit();
		counting.flashTorch();
		assertTrue(toggles.await(5, TimeUnit.SECONDS));
		assertEquals(List.of("torch", "off", "torch", "off"), modes);
	}

	/** The listener as the system runs it, counting the torch toggles of flashTorch. */
	public static class CountingTorch extends NLService {
		CountDownLatch toggles;
		List<String> modes;

		@Override
		public void toggleFlashLight() {
			// super runs first so the recorded mode is the one just set. countDown comes last so a
			// returning await already sees that mode in the list.
			super.toggleFlashLight();
			modes.add(mCamera.getParameters().getFlashMode());
			toggles.countDown();
		}
	}
}
