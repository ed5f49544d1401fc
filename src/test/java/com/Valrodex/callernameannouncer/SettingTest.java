/*
 * Drives the Setting screen. Launching the main screen seeds the settings tables, and a fresh
 * Setting is built for each test. A test clicks a row to open its dialog, enters or picks a value,
 * then checks both the DatabaseHandler row and the value shown on screen. Refused repeat counts
 * show a toast and leave the dialog open. The test-speech row starts MyService, and the volume
 * seek bar sets the music stream.
 */
package com.Valrodex.callernameannouncer;

import static com.Valrodex.callernameannouncer.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private Setting setting;

	@Before
	public void openSettings() {
		launch();
		setting = Robolectric.buildActivity(Setting.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) setting.findViewById(id)).getText().toString();
	}

	private Dialog open(int row) {
		setting.findViewById(row).performClick();
		// The latest dialog is the one this click showed.
		return ShadowDialog.getLatestDialog();
	}

	/** Types into the dialog's field and presses its button; the dialog stays open on a rejection. */
	private Dialog enter(int row, int field, int button, String value) {
		Dialog dialog = open(row);
		((EditText) dialog.findViewById(field)).setText(value);
		dialog.findViewById(button).performClick();
		return dialog;
	}

	@Test
	public void showsStoredValues() {
		DatabaseHandler db = db();
		db.updateTTSspeed(new Readstatus(1, "1.5"));
		db.updateTTSpitch(new Readstatus(1, "0.7"));
		db.updateCallcount(new CallCount(1, "4"));
		db.updatemessegeaftercall(new Readstatus(1, "is ringing"));
		// The values are written after setUp built Setting, so a new Setting is built for the
		// assertions.
		setting = Robolectric.buildActivity(Setting.class).setup().get();
		assertEquals("1.5", text(R.id.Setspeedvalue));
		assertEquals("0.7", text(R.id.setpitchvalue));
		assertEquals("4", text(R.id.numberofcallsvalue));
		assertEquals("is ringing", text(R.id.TextViewmsgaftercallvalue));
	}

	@Test
	public void speedDialogStoresTheChosenSpeed() {
		Dialog dialog = open(R.id.layout2);
		// chkbox3 is checked for the seeded speed 1.0, and picking chkbox5 stores "2.0".
		assertTrue(((RadioButton) dialog.findViewById(R.id.chkbox3)).isChecked());
		((RadioButton) dialog.findViewById(R.id.chkbox5)).setChecked(true);
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertEquals("2.0", db().getAllTTSspeed().get(0).getStatus());
		assertEquals("2.0", text(R.id.Setspeedvalue));
		// OK saves the value and also closes the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void pitchDialogStoresTheChosenPitch() {
		db().updateTTSpitch(new Readstatus(1, "0.4"));
		Dialog dialog = open(R.id.layout3);
		// The stored pitch 0.4 checks chkbox1, and picking chkbox4 stores "1.5".
		assertTrue(((RadioButton) dialog.findViewById(R.id.chkbox1)).isChecked());
		((RadioButton) dialog.findViewById(R.id.chkbox4)).setChecked(true);
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertEquals("1.5", db().getAllTTSpitch().get(0).getStatus());
		assertEquals("1.5", text(R.id.setpitchvalue));
	}

	@Test
	public void repeatCountIsStoredAndAnEmptyOneIsRefused() {
		enter(R.id.LinearLayout5, R.id.textdialog, R.id.save, "3");
		assertEquals("3", db().getAllCallcount().get(0).getCount());
		assertEquals("3", text(R.id.numberofcallsvalue));

		Dialog dialog = enter(R.id.LinearLayout5, R.id.textdialog, R.id.save, "");
		// An empty value shows the value_not_empty toast, leaves the stored 3 in place and keeps
		// the dialog open for another try.
		assertEquals(setting.getString(R.string.value_not_empty), ShadowToast.getTextOfLatestToast());
		assertEquals("3", db().getAllCallcount().get(0).getCount());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void repeatCountOutsideOneToFiveIsRefused() {
		// "0" and "6" fall outside 1 to 5 and "abc" is not a number. Each shows the value_between
		// toast and leaves the seeded "1".
		for (String value : new String[] { "0", "6", "abc" }) {
			// Resetting keeps a toast from the previous value from passing this round's check.
			ShadowToast.reset();
			enter(R.id.LinearLayout5, R.id.textdialog, R.id.save, value);
			assertEquals(value, setting.getString(R.string.value_between), ShadowToast.getTextOfLatestToast());
			assertEquals("1", db().getAllCallcount().get(0).getCount());
		}
	}

	@Test
	public void wordsAfterTheNameAreStored() {
		enter(R.id.LinearLayout6, R.id.textdialogformsg, R.id.savemsg, "is on the line");
		assertEquals("is on the line", db().getAllmessegeaftercall().get(0).getStatus());
		assertEquals("is on the line", text(R.id.TextViewmsgaftercallvalue));
	}

	@Test
	public void testSpeechIsSpokenByTheService() {
		// LinearLayout05 is the test-speech row.
		setting.findViewById(R.id.LinearLayout05).performClick();
		Intent intent = nextService();
		assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
		assertEquals(setting.getString(R.string.ttscheck), intent.getStringExtra("KEY1"));
		assertEquals("test", intent.getStringExtra("type"));

		// Running the started intent through a real service shows that the "test" type is actually
		// spoken.
		Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1);
		assertEquals(setting.getString(R.string.ttscheck), shadowOf(MyService.tts).getLastSpokenText());
	}

	@Test
	public void volumeSeekbarSetsMusicVolumeAndToastsIt() {
		SeekBar bar = setting.findViewById(R.id.seekBar1);
		bar.setProgress(4);
		// Setting the progress alone does not apply it; the volume is set when the touch ends, so
		// that callback is fired by hand.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The toast is the volume_level text followed by the level, giving "…4".
		assertEquals(setting.getString(R.string.volume_level) + "4", ShadowToast.getTextOfLatestToast());
	}
}
