/*
 * A settings screen that loads stored announcer values from DatabaseHandler, shows them, and lets
 * the user change them through dialogs that write each choice back and then re-read it for
 * display. onCreate reads every setting table into the String fields and wires the click
 * listeners. The speed, pitch, repeat-count and message dialogs each call a db update method and
 * then refresh their label. The seek bar sets the music stream volume directly through
 * AudioManager, and a test row starts MyService so it speaks a sample phrase when the ringer mode
 * allows.
 */
package com.Valrodex.callernameannouncer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Implements the seek bar listener so volume callbacks come straight to this activity instance,
 * which already holds the AudioManager and the Volume field.
 */
public class Setting extends Activity implements SeekBar.OnSeekBarChangeListener

{
	/**
	 * One handler serves every read and update on this screen, including those made later from
	 * inside the dialog listeners.
	 */
	DatabaseHandler db = new DatabaseHandler(this);
	TextView messegeaftercalltxt, messegeaftercallvalue, calleridrepeatingtxt,
			calleridrepeatingvalue, setspeedtxt, setspeedvalue,
			setpitchtxt, setpitchvalue;

	LinearLayout Rlsetspeed, Rlsetpitch, Rlchecktts, Rlmessegeaftercall,
			numberofcallrepeat, seekbarlayout;

	private AdView adView;
	/**
	 * Each field holds the status of the last row read from its table and stays null while that
	 * table returns no rows.
	 */
	String smsreadstatus, batterylevelstatus, ttsspeed, ttspitch,
			numberofcallingcount, messegeaftercall;

	SharedPreferences sharedPreferences;
	/**
	 * Kept as a field because the anonymous listeners need the activity as their Context, where a
	 * bare this would be the listener itself.
	 */
	Context context = this;

	AudioManager am;

	SeekBar volumeseekbar = null;
	/**
	 * Last progress reported by the seek bar, kept so onStopTrackingTouch can show the level the
	 * user settled on.
	 */
	int Volume = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout has to be inflated before any findViewById call, or every lookup below
		// returns null.
		setContentView(R.layout.setting);

		messegeaftercalltxt = (TextView) findViewById(R.id.TextViewmsgaftercalltxt);
		messegeaftercallvalue = (TextView) findViewById(R.id.TextViewmsgaftercallvalue);
		calleridrepeatingtxt = (TextView) findViewById(R.id.numberofcallstxt);
		calleridrepeatingvalue = (TextView) findViewById(R.id.numberofcallsvalue);
		setspeedtxt = (TextView) findViewById(R.id.Setspeedtxt);
		setspeedvalue = (TextView) findViewById(R.id.Setspeedvalue);
		setpitchtxt = (TextView) findViewById(R.id.setpitchtxt);
		setpitchvalue = (TextView) findViewById(R.id.setpitchvalue);
		Rlsetspeed = (LinearLayout) findViewById(R.id.layout2);

		Rlsetpitch = (LinearLayout) findViewById(R.id.layout3);
		Rlchecktts = (LinearLayout) findViewById(R.id.LinearLayout05);
		Rlmessegeaftercall = (LinearLayout) findViewById(R.id.LinearLayout6);
		numberofcallrepeat = (LinearLayout) findViewById(R.id.LinearLayout5);
		seekbarlayout = (LinearLayout) findViewById(R.id.layout4);

		volumeseekbar = (SeekBar) findViewById(R.id.seekBar1);
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The seek bar's range is set to the stream's own index range, so a progress value maps
		// directly to a volume step: with a maximum of 15 and a current level of 7, the thumb
		// starts at 7 of 15.
		int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // get
																			// the
																			// max
																			// volume
		int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC); // get
																			// the
																			// current
																			// volume
		volumeseekbar.setMax(maxVolume); // set Max seekbar value
		volumeseekbar.setProgress(currentVolume); // set progress to current
													// volume
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		context = this;

		// The listener is attached only after setProgress, so setting the starting position does
		// not reach onProgressChanged and does not write the volume back.
		volumeseekbar.setOnSeekBarChangeListener(this);

	
		List<Readstatus> smsreadstatuslist = db.getAllsmsreadstatus();


		// If the table has several rows, the loop keeps the last row's status; if it has none, the
		// field stays null.
		if (smsreadstatuslist.size() != 0) {
			for (Readstatus sr : smsreadstatuslist) {

				smsreadstatus = sr.getStatus();
				Log.d("sms read status is ", smsreadstatus);

			}
		}

		// Same read pattern as above: the last row wins and an empty table leaves messegeaftercall
		// null.
		List<Readstatus> messegeaftercalllist = db.getAllmessegeaftercall();

		if (messegeaftercalllist.size() != 0) {
			for (Readstatus sr : messegeaftercalllist) {

				messegeaftercall = sr.getStatus();
				Log.d("sms read status is ", smsreadstatus);

			}
		}

		// Battery level is read and logged here but is not shown on any view of this screen.
		List<Bat> batlist = db.getAllBat();

		if (batlist.size() != 0) {
			for (Bat sr : batlist) {

				batterylevelstatus = sr.getBATTERYlevel();
				Log.d("battery level status is ", batterylevelstatus);

			}
		}

		// The stored repeat count is kept as text exactly as it was saved by
		// showCustomDialogforrepeatcount.
		List<CallCount> callcountlist = db.getAllCallcount();

		if (callcountlist.size() != 0) {
			for (CallCount sr : callcountlist) {

				numberofcallingcount = sr.getCount();
				Log.d("numberofcallingcount is ", batterylevelstatus);

			}
		}

		// Speed and pitch are stored as decimal strings such as "1.0"; the dialogs below compare
		// against these exact spellings.
		List<Readstatus> ttsspeedlist = db.getAllTTSspeed();

		if (ttsspeedlist.size() != 0) {
			for (Readstatus sr : ttsspeedlist) {

				ttsspeed = sr.getStatus();
				Log.d("tts speed ", ttsspeed);

			}
		}

		List<Readstatus> ttspitchlist = db.getAllTTSpitch();

		if (ttspitchlist.size() != 0) {
			for (Readstatus sr : ttspitchlist) {

				ttspitch = sr.getStatus();
				Log.d("tts pitch ", ttspitch);

			}
		}

		// Loads a banner ad into the layout's AdView using a request built with listed test
		// devices.
		adView = (AdView) this.findViewById(R.id.adView);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("33022fba3b8d5c37")
				.addTestDevice("3DFC8CBC08EA9F27")
				.addTestDevice("31848C47ABA99A93").build();

		// Load ads into Banner Ads
		adView.loadAd(adRequest);

		// Set text for Values
		
		setspeedvalue.setText(ttsspeed);
		// Labels show the raw stored strings; a field left null by an empty table is passed on as
		// null.
		setpitchvalue.setText(ttspitch);
		calleridrepeatingvalue.setText(numberofcallingcount);
		messegeaftercallvalue.setText(messegeaftercall);
		// Tapping the volume row has no effect; volume changes come only from the seek bar.
		seekbarlayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// Opens a five-option dialog for speech speed, preselects the stored value and saves the
		// choice when OK is pressed.
		Rlsetspeed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(context,
						R.style.cust_dialog);
				dialog.setContentView(R.layout.custom);
				// Set Dialog Title
				dialog.setTitle(getResources().getString(R.string.setspeedlevel));

		
				final RadioButton chk1 = (RadioButton) dialog
						.findViewById(R.id.chkbox1);
				final RadioButton chk2 = (RadioButton) dialog
						.findViewById(R.id.chkbox2);
				final RadioButton chk3 = (RadioButton) dialog
						.findViewById(R.id.chkbox3);
				final RadioButton chk4 = (RadioButton) dialog
						.findViewById(R.id.chkbox4);
				final RadioButton chk5 = (RadioButton) dialog
						.findViewById(R.id.chkbox5);

				// Re-reads the stored speed so the preselection matches any change made since
				// onCreate. The comparisons below need a speed row to exist, because ttsspeed is
				// dereferenced directly.
				List<Readstatus> ttsspeedlist = db.getAllTTSspeed();
				if (ttsspeedlist.size() != 0) {
					for (Readstatus sr : ttsspeedlist) {

						ttsspeed = sr.getStatus();
						Log.d("tts speed ", ttsspeed);

					}
				}
				// Check for tts speed and then check button on
				// dialogbox
				if (ttsspeed.equals("0.4")) {
					// The five fixed strings map in order to chkbox1 through chkbox5; any other
					// stored value leaves every button unchecked.
					chk1.setChecked(true);
				} else if (ttsspeed.equals("0.7")) {
					chk2.setChecked(true);
				} else if (ttsspeed.equals("1.0")) {
					chk3.setChecked(true);
				} else if (ttsspeed.equals("1.5")) {
					chk4.setChecked(true);
				} else if (ttsspeed.equals("2.0")) {
					chk5.setChecked(true);
				}
				// Set Dialog Button
				Button dialogButton = (Button) dialog
						.findViewById(R.id.dialogButtonOK);

				// if button is clicked, close the custom dialog
				// and update Readstatus speed
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Each branch is an independent if, so nothing is written and the dialog
						// stays open when no button is checked.
						if (chk1.isChecked()) {

							// Key 1 is passed together with the chosen value, and the table is
							// read back straight after so the label shows what the database now
							// holds.
							db.updateTTSspeed(new Readstatus(1, "0.4"));
							// Reading the value back, rather than reusing the constant, also
							// updates the shared ttsspeed field that the next dialog uses for its
							// preselection.
							List<Readstatus> ttsspeedlist = db.getAllTTSspeed();
							if (ttsspeedlist.size() != 0) {
								for (Readstatus sr : ttsspeedlist) {

									ttsspeed = sr.getStatus();
									Log.d("tts speed ", ttsspeed);

								}
							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}
						if (chk2.isChecked()) {
							db.updateTTSspeed(new Readstatus(1, "0.7"));
							List<Readstatus> ttsspeedlist = db.getAllTTSspeed();
							if (ttsspeedlist.size() != 0) {
								for (Readstatus sr : ttsspeedlist) {

									ttsspeed = sr.getStatus();
									Log.d("tts speed ", ttsspeed);

								}
							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}
						if (chk3.isChecked()) {
							db.updateTTSspeed(new Readstatus(1, "1.0"));
							List<Readstatus> ttsspeedlist = db.getAllTTSspeed();
							if (ttsspeedlist.size() != 0) {
								for (Readstatus sr : ttsspeedlist) {

									ttsspeed = sr.getStatus();
									Log.d("tts speed ", ttsspeed);

								}
							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}
						if (chk4.isChecked()) {
							db.updateTTSspeed(new Readstatus(1, "1.5"));
							List<Readstatus> ttsspeedlist = db.getAllTTSspeed();
							if (ttsspeedlist.size() != 0) {
								for (Readstatus sr : ttsspeedlist) {

									ttsspeed = sr.getStatus();
									Log.d("tts speed ", ttsspeed);

								}
							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}
						if (chk5.isChecked()) {
							db.updateTTSspeed(new Readstatus(1, "2.0"));
							List<Readstatus> ttsspeedlist = db.getAllTTSspeed();
							if (ttsspeedlist.size() != 0) {
								for (Readstatus sr : ttsspeedlist) {

									ttsspeed = sr.getStatus();
									Log.d("tts speed ", ttsspeed);

								}
							}
							setspeedvalue.setText(ttsspeed);
							dialog.dismiss();
						}

					}
				});
				// Set alert dialog
				dialog.show();

			}

		});
		// Same flow as the speed dialog, but it uses the custompitch layout and the pitch table.
		Rlsetpitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(context,
						R.style.cust_dialog);
				dialog.setContentView(R.layout.custompitch);
				dialog.setTitle(getResources().getString(R.string.setpitchlevel));

			
				final RadioButton chk1 = (RadioButton) dialog
						.findViewById(R.id.chkbox1);
				final RadioButton chk2 = (RadioButton) dialog
						.findViewById(R.id.chkbox2);
				final RadioButton chk3 = (RadioButton) dialog
						.findViewById(R.id.chkbox3);
				final RadioButton chk4 = (RadioButton) dialog
						.findViewById(R.id.chkbox4);
				final RadioButton chk5 = (RadioButton) dialog
						.findViewById(R.id.chkbox5);

				// Refreshes ttspitch before preselecting a button; as with speed, the comparisons
				// below need a pitch row to exist.
				List<Readstatus> ttspitchlist = db.getAllTTSpitch();
				if (ttspitchlist.size() != 0) {
					for (Readstatus sr : ttspitchlist) {

						ttspitch = sr.getStatus();
						Log.d("tts speed ", ttsspeed);

					}
				}
				// Check for tts pitch and then check button on
				// dialogbox
				if (ttspitch.equals("0.4")) {
					chk1.setChecked(true);
				} else if (ttspitch.equals("0.7")) {
					chk2.setChecked(true);
				} else if (ttspitch.equals("1.0")) {
					chk3.setChecked(true);
				} else if (ttspitch.equals("1.5")) {
					chk4.setChecked(true);
				} else if (ttspitch.equals("2.0")) {
					chk5.setChecked(true);
				}
				// Set Dialog Button
				Button dialogButton = (Button) dialog
						.findViewById(R.id.dialogButtonOK);

				// if button is clicked, close the custom dialog
				// and update Readstatus pitch
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Writes the fixed pitch string for the checked button, reads it back into
						// ttspitch, updates the label and closes the dialog.
						if (chk1.isChecked()) {

							db.updateTTSpitch(new Readstatus(1, "0.4"));
							List<Readstatus> ttspitchlist = db.getAllTTSpitch();
							if (ttspitchlist.size() != 0) {
								for (Readstatus sr : ttspitchlist) {

									ttspitch = sr.getStatus();
									Log.d("tts ttspitch ", ttspitch);

								}
							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}
						if (chk2.isChecked()) {
							db.updateTTSpitch(new Readstatus(1, "0.7"));
							List<Readstatus> ttspitchlist = db.getAllTTSpitch();
							if (ttspitchlist.size() != 0) {
								for (Readstatus sr : ttspitchlist) {

									ttspitch = sr.getStatus();
									Log.d("tts ttspitch ", ttspitch);

								}
							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}
						if (chk3.isChecked()) {
							db.updateTTSpitch(new Readstatus(1, "1.0"));
							List<Readstatus> ttspitchlist = db.getAllTTSpitch();
							if (ttspitchlist.size() != 0) {
								for (Readstatus sr : ttspitchlist) {

									ttspitch = sr.getStatus();
									Log.d("tts speed ", ttspitch);

								}
							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}
						if (chk4.isChecked()) {
							db.updateTTSpitch(new Readstatus(1, "1.5"));
							List<Readstatus> ttspitchlist = db.getAllTTSpitch();
							if (ttspitchlist.size() != 0) {
								for (Readstatus sr : ttspitchlist) {

									ttspitch = sr.getStatus();
									Log.d("tts speed ", ttspitch);

								}
							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}
						if (chk5.isChecked()) {
							db.updateTTSpitch(new Readstatus(1, "2.0"));
							List<Readstatus> ttspitchlist = db.getAllTTSpitch();
							if (ttspitchlist.size() != 0) {
								for (Readstatus sr : ttspitchlist) {

									ttspitch = sr.getStatus();
									Log.d("tts speed ", ttspitch);

								}
							}
							setpitchvalue.setText(ttspitch);
							dialog.dismiss();
						}

					}
				});
				// Set alert dialog
				dialog.show();

			}

		});

		

		// Passes the value label so the dialog can update it after a valid save.
		numberofcallrepeat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showCustomDialogforrepeatcount(calleridrepeatingvalue);

			}

		});
		// Speaks a test phrase only when the current ringer mode allows it. Normal mode always
		// does. Silent and vibrate modes need the "silent" or "vibrate" preference to equal "1",
		// and a missing preference defaults to "0", so nothing is spoken. Any other mode leaves
		// toRead false.
		Rlchecktts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String checktts =  getResources().getString(R.string.ttscheck);
				boolean toRead = false;
				// This local AudioManager shadows the field of the same name; only the ringer mode
				// is read from it.
				AudioManager am = (AudioManager) context
						.getSystemService(Context.AUDIO_SERVICE);
				switch (am.getRingerMode()) {
				case AudioManager.RINGER_MODE_SILENT:
					Log.i("MyApp", "Silent mode");
					toRead = sharedPreferences.getString("silent", "0").equals(
							"1");
					break;
				case AudioManager.RINGER_MODE_VIBRATE:
					Log.i("MyApp", "Vibrate mode");
					toRead = sharedPreferences.getString("vibrate", "0")
							.equals("1");
					break;
				case AudioManager.RINGER_MODE_NORMAL:
					Log.i("MyApp", "Normal mode");
					toRead = true;
					break;
				default:
					break;
				}
				// now check for toRead and do the speech reading service
				if (toRead) {
					// MyService receives the phrase under KEY1, and "test" under type marks the
					// request as a test rather than a real call.
					Intent intent = new Intent(context, MyService.class);
					intent.putExtra("KEY1", checktts);
					intent.putExtra("type", "test");
					context.startService(intent);
				}

			}

		});

		// Passes the message label so the dialog can show the new text right after saving.
		Rlmessegeaftercall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showCustomDialogformessege(messegeaftercallvalue);

			}

		});

		// The superclass onCreate runs only after all the views and listeners above are set up.
		super.onCreate(savedInstanceState);
	}

	//custom dialog box for messege after calling 
	protected void showCustomDialogformessege(final TextView _textDialog) {
		final Dialog dialog = new Dialog(context, R.style.cust_dialog);
		dialog.setTitle("      " + getResources().getString(R.string.set_messeg_aftercall)
				+ "       ");
		dialog.setContentView(R.layout.dialogformessege);
		
		final EditText name = (EditText) dialog.findViewById(R.id.textdialogformsg);

		

		Button save = (Button) dialog.findViewById(R.id.savemsg);

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				
				_textDialog.setText(name.getText().toString());

				String messege = name.getText().toString();

			// The row key is 1, the same key the other settings use when they update their own
			// tables.
			db.updatemessegeaftercall(new Readstatus(1, messege));

				dialog.dismiss();
			}
		});
		dialog.show();
	}

	//custom dialog box for number repeat count.
	protected void showCustomDialogforrepeatcount(final TextView _textDialog) {
		final Dialog dialog = new Dialog(context, R.style.cust_dialog);
		dialog.setTitle("  " + getResources().getString(R.string.caller_default_value)
				+ "  ");
		dialog.setContentView(R.layout.dialog);
		final EditText name = (EditText) dialog.findViewById(R.id.textdialog);

		Button save = (Button) dialog.findViewById(R.id.save);

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String name2 = name.getText().toString();

				// An empty field is caught first, so it gets its own message instead of the range
				// message.
				if (name2.equals("")) {

					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.value_not_empty), Toast.LENGTH_SHORT).show();
				}

				else {
					int a;
					// Text that is not a number becomes 0, which then fails the range test: "abc"
					// is rejected just like "0" or "9".
					try {
						a = Integer.parseInt(name2);
					} catch (NumberFormatException e) {
						// not a valid number: treat as out of range
						a = 0;
					}
					// Strict bounds: 1 through 5 pass, so "5" is saved and "6" is rejected.
					if ((a > 0) && (a < 6)) {
						_textDialog.setText(name.getText().toString());

						String calledcount = name.getText().toString();

						// The original text is stored rather than the parsed int, so an input of
						// "03" passes as 3 but is saved and shown as "03".
						db.updateCallcount(new CallCount(1, calledcount));

						dialog.dismiss();
					} else {
						Toast.makeText(getApplicationContext(),
								getResources().getString(R.string.value_between), Toast.LENGTH_SHORT)
								.show();
					}
				}

			}
		});
		dialog.show();
	}

	// set tts reading speed
	protected void setspeed() {
		final CharSequence[] items = {
				getResources().getString(R.string.veryslow),
				getResources().getString(R.string.slow),
				getResources().getString(R.string.normal),
				getResources().getString(R.string.quick),
				getResources().getString(R.string.veryquick) };

		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle(getResources().getString(R.string.select_tts_speed));
		b.setIcon(R.drawable.call_icon);
		// Loads the current stored speed into the shared field before the list is shown.
		List<Readstatus> ttsspeedlist = db.getAllTTSspeed();
		if (ttsspeedlist.size() != 0) {
			for (Readstatus sr : ttsspeedlist) {

				ttsspeed = sr.getStatus();
				Log.d("tts speed ", ttsspeed);

			}
		}
		if (ttsspeed.equals("1.0")) {
			int checkedItem = 2;
		} else {
			int checkedItem = -1;
		}

		// Click a single radio button
		b.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

			@SuppressWarnings("null")
			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (ttsspeed.equals("1.0")) {
					int checkedItem = 2;
				} else {

					int checkedItem = -1;
				}

				// The item index maps to the same strings the radio dialog uses: 0 to "0.4", 1 to
				// "0.7", 2 to "1.0", 3 to "1.5" and 4 to "2.0". Each case shows a toast, writes
				// the value, reads it back and updates the speed label.
				switch (which) {

				case 0:

					Toast.makeText(getApplicationContext(), "Very Slow",
							Toast.LENGTH_SHORT).show();
					db.updateTTSspeed(new Readstatus(1, "0.4"));
					List<Readstatus> veryslowspeedlist = db.getAllTTSspeed();
					if (veryslowspeedlist.size() != 0) {
						for (Readstatus sr : veryslowspeedlist) {

							ttsspeed = sr.getStatus();
							Log.d("tts speed ", ttsspeed);

						}
					}
					setspeedvalue.setText(ttsspeed);

					break;
				case 1:

					Toast.makeText(getApplicationContext(), "Slow",
							Toast.LENGTH_SHORT).show();
					db.updateTTSspeed(new Readstatus(1, "0.7"));
					List<Readstatus> slowspeedlist = db.getAllTTSspeed();
					if (slowspeedlist.size() != 0) {
						for (Readstatus sr : slowspeedlist) {

							ttsspeed = sr.getStatus();
							Log.d("tts speed ", ttsspeed);

						}
					}
					setspeedvalue.setText(ttsspeed);

					break;
				case 2:

					Toast.makeText(getApplicationContext(), "Normal",
							Toast.LENGTH_SHORT).show();
					db.updateTTSspeed(new Readstatus(1, "1.0"));
					List<Readstatus> normalspeedlist = db.getAllTTSspeed();
					if (normalspeedlist.size() != 0) {
						for (Readstatus sr : normalspeedlist) {

							ttsspeed = sr.getStatus();
							Log.d("tts speed ", ttsspeed);

						}
					}
					setspeedvalue.setText(ttsspeed);

					break;
				case 3:

					Toast.makeText(getApplicationContext(), "Quick",
							Toast.LENGTH_SHORT).show();
					db.updateTTSspeed(new Readstatus(1, "1.5"));
					List<Readstatus> quickspeedlist = db.getAllTTSspeed();
					if (quickspeedlist.size() != 0) {
						for (Readstatus sr : quickspeedlist) {

							ttsspeed = sr.getStatus();
							Log.d("tts speed ", ttsspeed);

						}
					}
					setspeedvalue.setText(ttsspeed);

					break;
				case 4:

					Toast.makeText(getApplicationContext(), "Very Quick",
							Toast.LENGTH_SHORT).show();
					db.updateTTSspeed(new Readstatus(1, "2.0"));
					List<Readstatus> veryquickspeedlist = db.getAllTTSspeed();
					if (veryquickspeedlist.size() != 0) {
						for (Readstatus sr : veryquickspeedlist) {

							ttsspeed = sr.getStatus();
							Log.d("tts speed ", ttsspeed);

						}
					}
					setspeedvalue.setText(ttsspeed);

					break;

				}

				// Closes the list after any tap, so one choice is made per opening.
				dialog.dismiss();
			}
		});

		b.create().show();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Fires for every progress change while dragging, so the stream volume follows the thumb
		// step by step; flags of 0 means no system volume panel or sound is shown.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		// Remembered so the end-of-drag toast can report the final level.
		Volume = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		// Shows the final level after the drag ends, e.g. the volume_level text followed by 7 when
		// the thumb stops at 7.
		Toast.makeText(
				getApplicationContext(),
				getResources().getString(R.string.volume_level)
						+ Integer.toString(Volume), Toast.LENGTH_SHORT)
				.show();
	}
}
