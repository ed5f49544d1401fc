/*
 * Main screen that switches SMS and call announcing, SMS reading, and silent and vibrate modes on
 * and off. It stores the silent, vibrate and first-run flags in default SharedPreferences and the
 * other flags in DatabaseHandler tables. onCreate requests permissions, seeds the database when it
 * is empty, then sets each button's on or off background from the stored values. handleMyEvent
 * stores text in the static name and builds a new text-to-speech engine. That engine's onInit then
 * applies the stored speed, pitch and language and speaks name. The language comes from the device
 * country: FR gives French, CH gives German, and any other country gives US English.
 */
package com.Valrodex.callernameannouncer;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public class MainActivity extends Activity implements MyEventListener, TextToSpeech.OnInitListener {
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	TextView smstxt, calltxt;
	/**
	 * Cached copies of the SMS table's status columns. Each click handler rereads them after an
	 * update, so the next click toggles from the stored state.
	 */
	String smsstatus, callstatus;
	private BroadcastReceiver closeReceiver;

	/**
	 * Static text that onInit speaks once a new engine reports success.
	 */
	static String name;
	String Startdate;
	String country;

	Button setting, readsms;
	Button smsbtn, callbtn, smsbtnsilent, smsbtnvibrate;
	/**
	 * Static so that the static speakOut can reach it. Each handleMyEvent call replaces it.
	 */
	static TextToSpeech tts;
	private NotificationReceiver notificationReceiver;
	/**
	 * Built with this as its context when the field is initialised, before onCreate runs.
	 */
	DatabaseHandler db = new DatabaseHandler(this);

	int eventcallerstatus = 0;

	public static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 11;

	/**
	 * Mirror of the read status table: "1" shows the button as on, and any other value shows it as
	 * off.
	 */
	String smsreadstatus;
	static Context ctx;
	String ttsspeed, ttspitch;
	AdRequest adRequesti;
	private AdView adView;
	private InterstitialAd interstitial;

	/**
	 * ad limits readsms, and ad1 limits smsbtn, to one interstitial load per activity instance.
	 */
	Boolean ad = true, ad1 = true, ad2 = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// Sets battery status row 1 to "1"; onResume does the same each time the activity returns
		// to the foreground.
		db.updateBatlevelstatus(new Bat(1, "1"));
		smstxt = (TextView) findViewById(R.id.sms_txtview);
		calltxt = (TextView) findViewById(R.id.call_txtview);
		setting = (Button) findViewById(R.id.btn_setting);
		readsms = (Button) findViewById(R.id.readsms_btn);
		smsbtn = (Button) findViewById(R.id.sms_btn);
		smsbtnsilent = (Button) findViewById(R.id.smssilent_btn);
		smsbtnvibrate = (Button) findViewById(R.id.smsvibrate_btn);

		callbtn = (Button) findViewById(R.id.call_btn);

		this.notificationReceiver = new NotificationReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.Valrodex.callernameannouncer.NOTIFICATION_LISTENER_EXAMPLE");
		// onDestroy unregisters this receiver, so it is registered only while the activity exists.
		registerReceiver(notificationReceiver, filter);


		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Contacts go in the phone state request when there is one, since a second request made
		// while one is pending is cancelled.
		boolean contactsRequested = false;
		if (ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.READ_PHONE_STATE)
				!= PackageManager.PERMISSION_GRANTED) {

			// Request only when no rationale is to be shown
			if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.READ_PHONE_STATE)) {

				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS},
						MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
				contactsRequested = true;
			}
		}

		// When phone state is already granted, or a rationale is due, contacts is requested alone
		// under code 1. onRequestPermissionsResult does not handle code 1.
		if (!contactsRequested)
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.READ_CONTACTS},
					1);


		// First run: ask for notification listener access if this app does not have it
		String isFirstRun = sharedPreferences.getString("apprun", "1");
		// "apprun" defaults to "1", so only a launch with no stored flag enters. The flag is set
		// to "0" before the check, so the settings screen opens at most once.
		if (isFirstRun.equals("1")) {
			sharedPreferences.edit().putString("apprun", "0").commit();
			boolean value = NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName());
			Log.e("value", "" + value);
			if (!value) {
				// Opens the system screen where the user grants notification listener access.
				startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
			}
		}


		// "0" shows off, and any other stored value shows on.
		String sval = sharedPreferences.getString("silent", "0");
		if (sval.equals("0"))
			smsbtnsilent.setBackgroundResource(R.drawable.off);
		else
			smsbtnsilent.setBackgroundResource(R.drawable.on);

		String vval = sharedPreferences.getString("vibrate", "0");
		if (vval.equals("0"))
			smsbtnvibrate.setBackgroundResource(R.drawable.off);
		else
			smsbtnvibrate.setBackgroundResource(R.drawable.on);


		// Engine start is asynchronous, with this activity as the listener. onInit sets the
		// language again once the engine reports its status.
		tts = new TextToSpeech(this, this);

		country = Locale.getDefault().getCountry();

		// Only FR and CH are matched, so a device in DE, for example, gets US English.
		if (country.equals("FR")) {
			tts.setLanguage(Locale.FRENCH);
		} else if (country.equals("CH")) {
			tts.setLanguage(Locale.GERMAN);
		} else
			tts.setLanguage(Locale.US);


		//admob integration
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adRequesti = new AdRequest.Builder().build();

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		// Force the overflow menu even on devices with a hardware menu key
		try {

			// If the field does not exist, the exception is caught and ignored, and the default
			// menu behaviour stays.
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception ex) {
		}

		// Check OF ROW COUNT
		int count = db.getSmsCount(); // HERE ROW COUNT is checkING
		// The seed runs only when the SMS table has no rows. It stores battery "20", all SMS flags
		// "1", read status "0", the after-call message "Calling", and pitch and speed "1.0", which
		// onInit later parses as floats.
		if (count <= 0) {
			// ADD DATA
			db.addBat(new Bat("20"));
			db.addSms(new Sms("1", "1", "1", "1"));
			db.addBatlevelstatus(new Bat("1"));
			db.addCallcount(new CallCount("1"));
			db.addsmsreadstatus(new Readstatus("0"));
			db.addMessegeaftercall(new Readstatus("Calling"));

			db.addTTSpitch(new Readstatus("1.0"));
			db.addTTSspeed(new Readstatus("1.0"));

		}

		List<Bat> batlevel = db.getAllBat();
		if (batlevel.size() != 0)
			for (Bat bt : batlevel) {
				Log.d("Battery Level", bt.getBATTERYlevel());
			}
		List<CallCount> callcount = db.getAllCallcount();
		if (callcount.size() != 0)
			for (CallCount bt : callcount) {
				Log.d("call count", bt.getCount());
			}

		List<Readstatus> saycaller = db.getAllmessegeaftercall();
		if (saycaller.size() != 0)
			for (Readstatus bt : saycaller) {
				Log.d("call count", bt.getStatus());
			}

		// The loop keeps the last row's values; with the single seeded row, that is row 1.
		List<Sms> smsdetails = db.getAllSms();
		if (smsdetails.size() != 0)
			for (Sms bt : smsdetails) {
				smsstatus = bt.getSMSstatus();
				callstatus = bt.getCALLstatus();
			}

//silent btn

		smsbtnsilent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The preference is reread on each click, so "0" becomes "1" (on) and any other
				// value becomes "0" (off).
				String silent = sharedPreferences.getString("silent", "0");
				Log.e("silent value", silent);
				if (silent.equals("0")) {
					sharedPreferences.edit().putString("silent", "1").commit();
					smsbtnsilent.setBackgroundResource(R.drawable.on);
				} else {
					sharedPreferences.edit().putString("silent", "0").commit();
					smsbtnsilent.setBackgroundResource(R.drawable.off);

				}

			}
		});


//vibrate btn

		smsbtnvibrate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String vibrate = sharedPreferences.getString("vibrate", "0");
				Log.e("vib value", vibrate);

				if (vibrate.equals("0")) {
					sharedPreferences.edit().putString("vibrate", "1").commit();
					smsbtnvibrate.setBackgroundResource(R.drawable.on);
				} else {
					sharedPreferences.edit().putString("vibrate", "0").commit();
					smsbtnvibrate.setBackgroundResource(R.drawable.off);


				}

			}
		});

		// As with the other tables, the last row's status wins.
		List<Readstatus> smsreadstatusget = db.getAllsmsreadstatus();
		if (smsreadstatusget.size() != 0)
			for (Readstatus st : smsreadstatusget) {
				smsreadstatus = st.getStatus();

				Log.d("sms read status is ", smsreadstatus);

			}
		if (smsreadstatus.equals("1")) {
			readsms.setBackgroundResource(R.drawable.on);
		} else
			readsms.setBackgroundResource(R.drawable.off);

		setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Settings starts at once without waiting for the ad; the listener shows the
				// interstitial whenever loading finishes.
				interstitial.loadAd(adRequesti);
				interstitial.setAdListener(new AdListener() {

					@Override
					public void onAdLoaded() {
						displayInterstitial();
					}
				});


				Intent myrunner = new Intent(MainActivity.this, Setting.class);
				startActivity(myrunner);
			}
		});

		readsms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {


				// The flag is cleared before loading, so later clicks only toggle the status.
				if (ad) {
					ad = false;


					interstitial.loadAd(adRequesti);
					interstitial.setAdListener(new AdListener() {

						@Override
						public void onAdLoaded() {
							displayInterstitial();
						}
					});

				}


				// Row 1 is written with the opposite value and then reread, so smsreadstatus holds
				// what the database stored.
				if (smsreadstatus.equals("1")) {
					readsms.setBackgroundResource(R.drawable.off);
					db.updatesmsreadstatus(new Readstatus(1, "0"));
					List<Readstatus> smsstatusget = db.getAllsmsreadstatus();
					if (smsstatusget.size() != 0)
						for (Readstatus st : smsstatusget) {
							smsreadstatus = st.getStatus();

						}
				} else {
					readsms.setBackgroundResource(R.drawable.on);
					db.updatesmsreadstatus(new Readstatus(1, "1"));
					List<Readstatus> smsstatusget = db.getAllsmsreadstatus();
					if (smsstatusget.size() != 0)
						for (Readstatus st : smsstatusget) {
							smsreadstatus = st.getStatus();
						}
				}
			}
		});

		if (smsstatus.equals("1")) {

			smsbtn.setBackgroundResource(R.drawable.on);

		} else
			smsbtn.setBackgroundResource(R.drawable.off);

		if (callstatus.equals("1"))
			callbtn.setBackgroundResource(R.drawable.on);
		else
			callbtn.setBackgroundResource(R.drawable.off);

		smsbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {


				if (ad1) {
					ad1 = false;


					interstitial.loadAd(adRequesti);
					interstitial.setAdListener(new AdListener() {

						@Override
						public void onAdLoaded() {
							displayInterstitial();
						}
					});

				}


				// updateSms passes the current callstatus, so only the SMS column changes; the
				// last two fields are written empty.
				if (smsstatus.equals("1")) {
					smsbtn.setBackgroundResource(R.drawable.off);
					db.updateSms(new Sms(1, "0", callstatus, "", ""));
					List<Sms> smsstatusget = db.getAllSms();
					if (smsstatusget.size() != 0)
						for (Sms st : smsstatusget) {
							smsstatus = st.getSMSstatus();
							callstatus = st.getCALLstatus();
						}
				}

				else {
					smsbtn.setBackgroundResource(R.drawable.on);
					db.updateSms(new Sms(1, "1", callstatus, "", ""));
					List<Sms> smsstatusget = db.getAllSms();
					if (smsstatusget.size() != 0)
						for (Sms st : smsstatusget) {
							smsstatus = st.getSMSstatus();
							callstatus = st.getCALLstatus();
						}
				}
			}
		});

		callbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// This mirrors the SMS toggle: smsstatus is passed through unchanged, and only the
				// call column flips.
				if (callstatus.equals("1")) {
					callbtn.setBackgroundResource(R.drawable.off);
					db.updateSms(new Sms(1, smsstatus, "0", "", ""));
					List<Sms> smsstatusget = db.getAllSms();
					if (smsstatusget.size() != 0)
						for (Sms st : smsstatusget) {
							smsstatus = st.getSMSstatus();
							callstatus = st.getCALLstatus();
						}
				} else {
					callbtn.setBackgroundResource(R.drawable.on);
					db.updateSms(new Sms(1, smsstatus, "1", "", ""));
					List<Sms> callstatusget = db.getAllSms();
					if (callstatusget.size() != 0)
						for (Sms st : callstatusget) {
							smsstatus = st.getSMSstatus();
							callstatus = st.getCALLstatus();
						}
				}
			}
		});
	}

	/**
	 * If the ad has not loaded, nothing is shown.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

	}

	@Override
	protected void onResume() {

		// set battery status to 1
		db.updateBatlevelstatus(new Bat(1, "1"));

		super.onResume();
	}

	@Override
	public void handleMyEvent(String text) {
		// name is set before the new engine exists, because that engine's onInit speaks it.
		name = text;
		// The engine it replaces is released, so that its service connection does not leak.
		tts.shutdown();
		tts = new TextToSpeech(MainActivity.this, this);
		if (country.equals("FR")) {
			tts.setLanguage(Locale.FRENCH);
		} else if (country.equals("CH")) {
			tts.setLanguage(Locale.GERMAN);
		} else
			tts.setLanguage(Locale.US);

	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate.
		unregisterReceiver(notificationReceiver);
		// Don't forget to shutdown!
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		// Speed and pitch are read before the status check, and the last row of each table wins. A
		// stored value such as "1.0" gives the normal rate, while non-numeric text makes
		// parseFloat throw.
		List<Readstatus> ttss = db.getAllTTSspeed();
		if (ttss.size() != 0)
			for (Readstatus st : ttss) {
				ttsspeed = st.getStatus();

				Log.d(" ttsspeed : ", ttsspeed);

			}

		List<Readstatus> ttspi = db.getAllTTSpitch();
		if (ttspi.size() != 0)
			for (Readstatus st : ttspi) {
				ttspitch = st.getStatus();

				Log.d(" ttspitch : ", ttspitch);

			}

		if (status == TextToSpeech.SUCCESS) {
			int result = 0;
			if (country.equals("FR")) {
				result = tts.setLanguage(Locale.FRENCH);
			} else if (country.equals("CH")) {
				result = tts.setLanguage(Locale.GERMAN);
			} else
				result = tts.setLanguage(Locale.US);

			float speed = Float.parseFloat(ttsspeed);
			float pitch = Float.parseFloat(ttspitch);
			tts.setSpeechRate(speed);
			tts.setPitch(pitch);

			// name is spoken only when the chosen language has data and is supported.
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			} else {
				speakOut(name);
			}

		} else {
			Log.e("TTS", "Initilization Failed");
		}

	}

	/**
	 * QUEUE_FLUSH drops any speech already playing or queued, and the call uses whichever engine
	 * was created last.
	 */
	public static void speakOut(String text) {
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		// Only code 11 has a case; the contacts-only request with code 1 matches nothing.
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0) {

				} else {

				}

			}

		}
	}

	/**
	 * On the app-specific action registered in onCreate, it only writes a log entry.
	 */
	class NotificationReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			Log.e("notification event", "occured");

		}
	}
	

}
