/*
 * Reacts to phone-state broadcasts. When a call rings, it looks the number up in the contacts and
 * builds a phrase from the contact name, or from the R.string.unknown label, followed by the last
 * status text stored in DatabaseHandler. If the ringer mode and the silent/vibrate preferences
 * allow it, it starts MyService with that phrase. When the call goes off hook it stops MyService
 * and schedules disconnectPhoneItelephony ten seconds later, and when the call goes idle it stops
 * MyService. announceCaller stores the incoming number in the phoneNumber field before
 * getcallername reads it, so that order must be kept.
 */
package com.Valrodex.callernameannouncer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * PhoneCallReceiver
 * To recieve broadcasts
 *
 */
public class PhoneCallReceiver extends BroadcastReceiver {
	private static final String TAG = "Phone call";
	Context context = null;
	/**
	 * Set by getcallername, which writes it only on a matching contact row, so without a match it
	 * keeps its earlier value (null on a fresh instance).
	 */
	String callername;
	SharedPreferences sharedPreferences;
	/**
	 * Set by announceCaller from the incoming_number extra and read by getcallername, so it must
	 * be filled before that lookup runs.
	 */
	String phoneNumber;
	Intent serviceIntent;
	private TextToSpeech tts;
	/**
	 * Static, so registrations are shared by every receiver instance in the process; ArrayList.add
	 * accepts duplicates, and remove drops only the first equal entry.
	 */
	static ArrayList<MyEventListener> listeners = new ArrayList<MyEventListener>();
	public static void addListener(MyEventListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(MyEventListener listener) {
		listeners.remove(listener);
	}

	
	
	@Override
	public void onReceive(Context mContext, Intent intent) {
		
		
		// Loaded before the action check so that announceCaller can read the "silent" and
		// "vibrate" keys from it.
		sharedPreferences= PreferenceManager.getDefaultSharedPreferences(mContext);

		if (!intent.getAction().equals("android.intent.action.PHONE_STATE"))
		return;

		String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

		// RINGING leads to an announcement, OFFHOOK stops MyService and schedules the hang-up, and
		// IDLE stops MyService.
		if (phoneState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

		//--phone is ringing!
		announceCaller(mContext, intent);

		} else if (phoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {

			//--call was accepted
			Log.d(TAG, "CALL ANSWERED NOW!!");
			// Stops the service that announceCaller started with the phrase once the call has been
			// picked up.
			serviceIntent = new Intent(mContext, MyService.class);
			mContext.stopService(serviceIntent);

			Log.d(TAG, "Waiting for 10 sec " );
			// The call is ended 10000 ms later from the main thread's queue, so that the
			// receiving thread is not blocked in the meantime.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					disconnectPhoneItelephony(mContext);
				}
			}, 10000);

	} else if (phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
		//--call ended
		Log.d(TAG, "disconnected ...... !!");

		// Also covers a ringing call that ends without being answered, where OFFHOOK never
		// arrives.
		serviceIntent = new Intent(mContext, MyService.class);
		mContext.stopService(serviceIntent);

	}
	else {
		// Reached only for a state string that matches none of the three constants.
		Log.d(TAG, "ALL DONE ...... !!");
	}

			


	}
	/**
	 * Queries the PhoneLookup filter URI, which matches the number against stored contact numbers,
	 * and returns true when at least one row comes back; the projected columns are never read.
	 */
	public boolean contactExists(Context context, String number) {
	    /// number is the phone number
	    Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
	            Uri.encode(number));
	    String[] mPhoneNumberProjection = { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME };
	    Cursor cur = context.getContentResolver().query(lookupUri,mPhoneNumberProjection, null, null, null);
	    try {
	        if (cur.moveToFirst()) {
	            return true;
	        }
	    } finally {
	        if (cur != null)
	            cur.close();
	    }
	    return false;
	}

	//When the phone rings, announce the caller if the ringer mode allows it
	public void announceCaller(Context mContext, Intent intent) {
		    // The state is checked again, so a call with a non-ringing intent announces nothing.
		    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE); 
			String messegeaftercall="";

		    if (state.equals(TelephonyManager.EXTRA_STATE_RINGING) ) {
		        phoneNumber = intent.getExtras().getString("incoming_number");
				DatabaseHandler db = new DatabaseHandler(mContext);
				// Every stored row is loaded, although only the status text of the last one is
				// used.
				List<Readstatus> messegeaftercalllist = db.getAllmessegeaftercall();

				if(messegeaftercalllist.size() != 0) // Check whether the list is empty
				{

					// Only the last row's text is kept. If the table is empty, messegeaftercall stays
					// empty and the name is followed by a space alone. Example: name "Ann" and last
					// text "Calling" give "Ann Calling".
					for (Readstatus row : messegeaftercalllist) {

						String log = row.getStatus();
						Log.d("Battery Level",log);
						messegeaftercall=log;
					}
				}
				boolean announce=false;
			    // Both branches build a phrase and then apply the same ringer-mode check before
			    // starting MyService.
			    if(contactExists(mContext, phoneNumber)) {
					
					
					
					
				
					// Depends on phoneNumber having been set above, since getcallername compares
					// each contact number with that field.
					callername=getcallername(mContext);
					callername=callername+" "+messegeaftercall;
					AudioManager am;
					am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE); 
			
					// Normal mode always announces, while silent and vibrate modes announce only
					// when their preference equals "1" (default "0"). Example: vibrate mode with
					// "vibrate" set to "0" leaves announce false and no service starts. Any other
					// ringer mode also leaves it false.
					switch (am.getRingerMode()) {
					    case AudioManager.RINGER_MODE_SILENT:
							Log.i("MyApp","Silent mode");
							 String str=sharedPreferences.getString("silent", "0");
								if(str.equals("1"))//Silent on
								{
									announce=true;
								}
			
					        break;
					    case AudioManager.RINGER_MODE_VIBRATE:
							Log.i("MyApp","Vibrate mode");
							 String strvibrate=sharedPreferences.getString("vibrate", "0");
								if(strvibrate.equals("1"))//vibrate on
								{
									announce=true;
								}
						
					        break;
					    case AudioManager.RINGER_MODE_NORMAL:
							Log.i("MyApp","Normal mode");
							announce=true;
					
					        break;
			   }	
		
			if(announce)
			{
			Intent myintent = new Intent(mContext, MyService.class);
			// The phrase travels under "KEY1", and "type" is set to "call" for MyService.
			myintent.putExtra("KEY1", callername);
			myintent.putExtra("type","call");
			mContext.startService(myintent);
			}
				}
			else
			{
				// Used for numbers with no contact match. Example: label "Unknown" and status
				// "Calling" give "Unknown Calling".
				String unknown = mContext.getResources().getString(R.string.unknown);
				unknown=unknown+" "+messegeaftercall;
				AudioManager am;
				am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

				switch (am.getRingerMode()) {
					case AudioManager.RINGER_MODE_SILENT:
						Log.i("MyApp","Silent mode");
						String str=sharedPreferences.getString("silent", "0");
						if(str.equals("1"))//Silent on
						{
							announce=true;
						}

						break;
					case AudioManager.RINGER_MODE_VIBRATE:
						Log.i("MyApp","Vibrate mode");
						String strvibrate=sharedPreferences.getString("vibrate", "0");
						if(strvibrate.equals("1"))//vibrate on
						{
							announce=true;
						}

						break;
					case AudioManager.RINGER_MODE_NORMAL:
						Log.i("MyApp","Normal mode");
						announce=true;

						break;
				}

				if(announce)
				{
				 serviceIntent = new Intent(mContext, MyService.class);
				serviceIntent.putExtra("KEY1", unknown);
				serviceIntent.putExtra("type","call");
				mContext.startService(serviceIntent);
				}
			}
			    	
			}
			
		Log.d(TAG, "Call Answered using headsethook");
		}

	//Ends the current call
	public static void disconnectPhoneItelephony(Context context)
	{
	    ITelephony telephonyService;
	    Log.v(TAG, "Now disconnecting using ITelephony....");
	    
	    TelephonyManager telephony = (TelephonyManager) 
	    context.getSystemService(Context.TELEPHONY_SERVICE);
	    try 
	    {
	        Log.v(TAG, "Get getTeleService...");
	        // Finds the non-public getITelephony method on the runtime TelephonyManager class,
	        // makes it accessible, invokes it and casts the result to ITelephony, whose endCall is
	        // then called to hang up.
	        Class c = Class.forName(telephony.getClass().getName());
	        Method m = c.getDeclaredMethod("getITelephony");
	        m.setAccessible(true);
	        telephonyService = (ITelephony) m.invoke(telephony);
	        Log.d(TAG, "Disconnecting Call now...");
	        Log.d(TAG, "Call disconnected...");
	        telephonyService.endCall();
	    } 
	    catch (Exception e)  
	    {
	        // Any failure from the reflection steps or endCall is logged here and not rethrown, so
	        // the call stays connected.
	        e.printStackTrace();
	        Log.e(TAG, "FATAL ERROR: could not connect to telephony subsystem");
	        Log.e(TAG, "Exception object: " + e);
	    }
	}
	 /**
	  * Reads every phone row in the contacts and compares each number with phoneNumber using
	  * PhoneNumberUtils.compare, which tolerates formatting differences. The last matching display
	  * name wins.
	  */
	 public String getcallername(Context mcontext) {
		 

		    Uri contactUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		    String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
		    Cursor cursor = mcontext.getContentResolver().query(contactUri, projection, null , null ,null);
		   	int nameCol = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		   	int numbCol = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
		   	cursor.moveToFirst();
		   	// The do-while handles the row reached by moveToFirst before it tests moveToNext.
		   	do {
		   	     String currentName = cursor.getString(nameCol);
		   	     String currentNumber = cursor.getString(numbCol);
		   	    	 if(PhoneNumberUtils.compare(phoneNumber, currentNumber))
				   		 callername=currentName;
		   	}while (cursor.moveToNext());
		   	cursor.close();
		    return callername;
		}

}
