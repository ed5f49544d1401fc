/*
 * Speaks a text passed in a start intent through a shared TextToSpeech engine, but only when the
 * ringer mode and the stored per-type switch allow it. onCreate starts the engine and loads the
 * stored switches. Each onStartCommand reloads the settings, keeps the intent in lastintent and
 * speaks at once if the checks pass. Engine startup is asynchronous, so onInit, which runs once
 * per engine, sets the language and replays lastintent with the same checks. For type "call", up
 * to four extra announcements are posted on handler 8 seconds apart, and onDestroy cancels them
 * before releasing the engine.
 */
package com.Valrodex.callernameannouncer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

/**
 * Implements OnInitListener so that the engine created in onCreate reports its startup result to
 * onInit on this same service.
 */
public class MyService extends Service implements TextToSpeech.OnInitListener {
    /**
     * Repeat runnables read this static field when they fire, not when they are posted, so a later
     * start of any type changes what pending repeats say.
     */
    static String name;
    /**
     * Static, so every caller shares the one engine; it is created in onCreate and stopped and
     * shut down in onDestroy.
     */
    static TextToSpeech tts;
    /**
     * Speed and pitch are kept as text and parsed with Float.parseFloat just before they are
     * applied to the engine.
     */
    String ttsspeed;
    String ttspitch;
    String battery_level_status;
    int silent=0;
    SharedPreferences sharedPreferences;
    static Context ctx;
    String smsstatus;
    String callstatus;
    String batterystatus;
    String laststatus;
    String country;
    TextView txtview;
    /**
     * Kept so that onInit, which runs after engine startup rather than in onStartCommand, can
     * replay the same request.
     */
    Intent lastintent;
    DatabaseHandler db = new DatabaseHandler(this);
    // Holds the pending call repeats, so that a new schedule or onDestroy can drop them.
    Handler handler = new Handler();

    @Override
    public void onCreate() {

        // The engine is not ready when this returns; onInit gets the status later and handles the
        // first request again.
        tts = new TextToSpeech(MyService.this, this);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once per service instance; onInit uses it to pick the voice language.
        country=Locale.getDefault().getCountry();

        // Each loop overwrites the fields, so only the last row's values remain; with no rows the
        // fields stay null.
        List<Sms> sms = db.getAllSms();


        if(sms.size()!=0)


            for (Sms cn : sms) {



                smsstatus= cn.getSMSstatus();
                callstatus= cn.getCALLstatus();
                batterystatus=cn.getBATTERYstatus();
                laststatus=cn.getLASTstatus();

                Log.d("", "sms status: " + smsstatus+ " callstatus: " + callstatus + " batterystatus: " +batterystatus+" laststatus: " +laststatus);
            }


        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean isValid=false;
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Normal mode always allows speech; silent mode only when the "silent" preference is "1";
        // vibrate mode only when "vibrate" is "1"; any other mode leaves isValid false.
        switch (audio.getRingerMode()) {

            case AudioManager.RINGER_MODE_NORMAL:
                isValid = true;
                Log.i("MyApp", "Normal mode");

                break;
            case AudioManager.RINGER_MODE_SILENT:


                 isValid = sharedPreferences.getString("silent", "0").equals("1");
                Log.i("MyApp","Silent mode");
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                Log.i("MyApp","Vibrate mode");
                if (sharedPreferences.getString("vibrate", "0").equals("1")) {
                    isValid = true;
                }
                break;


        }
        // Saved before the extras are read so that onInit sees exactly the request this start
        // carried.
        lastintent = intent;
        List<Sms> sms = db.getAllSms();

        if(sms.size()!=0) {

            for (Sms cn : sms) {


                smsstatus = cn.getSMSstatus();
                callstatus = cn.getCALLstatus();
                batterystatus = cn.getBATTERYstatus();
                laststatus = cn.getLASTstatus();

                Log.d("", "sms status: " + smsstatus + " callstatus: " + callstatus + " batterystatus: " + batterystatus + " laststatus: " + laststatus);
            }
        }


        // The battery level row acts as an armed flag: "1" allows one battery announcement, which
        // then writes "0".
        List<Bat> batlevelstatus = db.getAllBatlevelstatus();
        if(batlevelstatus.size()!=0) {

            for (Bat cn : batlevelstatus) {

                battery_level_status = cn.getBATTERYlevel();

                Log.d("", "battery level status: " + battery_level_status);
            }
        }
        // An intent without extras only reloads the settings; nothing is spoken or scheduled.
        Bundle extras = lastintent.getExtras();
        if(extras !=null)
        {
            // KEY1 carries the text to speak; type picks the stored switch that must also be "1",
            // except "test", which needs only the ringer check.
            String key = extras.getString("KEY1");
            String check= extras.getString("type");


            name=key;


            List<Readstatus> readstatusspeed = db.getAllTTSspeed();
            if(readstatusspeed.size()!=0) {

                for (Readstatus cn : readstatusspeed) {

                    ttsspeed = cn.getStatus();

                    Log.d(" ttsspeed : ", ttsspeed);
                }
            }

            List<Readstatus> readstatuspitch = db.getAllTTSpitch();
            if(readstatuspitch.size()!=0) {

                for (Readstatus cn : readstatuspitch) {

                    ttspitch = cn.getStatus();

                    Log.d(" ttspitch : ", ttspitch);
                }
            }

            // Applied on every start, so a changed stored speed or pitch takes effect on the next
            // announcement without a new engine.
            float speed=Float.parseFloat(ttsspeed);
            float pitch=Float.parseFloat(ttspitch);

            tts.setSpeechRate(speed);
            tts.setPitch(pitch);
            if(check.equals("test") && isValid) {
                speakOut(name);
            }

            if(check.equals("sms") && smsstatus.equals("1") && isValid) {
                speakOut(name);
            }
            // On a running engine the repeats are scheduled here; on the first start onInit
            // schedules them again in place of these.
            if(check.equals("call") && callstatus.equals("1") && isValid) {
                speakOut(name);
                // Takes the count from the last call-count row, like the other settings loops.
                String count = null;

                List<CallCount> callcount = db.getAllCallcount();

                if(callcount.size()!=0)


                    for (CallCount cn : callcount) {

                        count = cn.getCount();


                        Log.d("Call count", count);
                    }

                // Example: a stored count "3" gives one announcement now and repeats at 8 and 16
                // seconds, three in total.
                int announcements = Integer.parseInt(count);

                Runnable r = new Runnable() {

                    @Override
                    public void run() {
                        speakOut(name);
                    }
                };
                // Drops repeats from an earlier call so that two calls close together do not stack
                // their schedules.
                handler.removeCallbacksAndMessages(null);
                // The i < 5 bound caps repeats at four: a count of "7" posts at 8, 16, 24 and 32
                // seconds, five announcements in all.
                for (int i = 1; i < announcements && i < 5; i++) {
                    handler.postDelayed(r, 8000 * i);
                }
            }
            if(check.equals("battery") && isValid &&  batterystatus.equals("1") && battery_level_status.equals("1")) {
                // Writing "0" to row 1 disarms the flag, so another "battery" request stays silent
                // until that row holds "1" again.
                db.updateBatlevelstatus(new Bat(1, "0"));
                speakOut(name);
            }



            if(check.equals("last") && isValid &&  laststatus.equals("1")) {
                speakOut(name);
            }



        }

        // START_NOT_STICKY means the system does not restart the service after killing it, so no
        // intent is replayed then.
        return START_NOT_STICKY;

    }

        @Override
        public void onDestroy() {
            // Pending call repeats would otherwise speak through the engine released below.
            handler.removeCallbacksAndMessages(null);
            // Close the Text to Speech Library
            if(tts != null) {

                // stop cuts off the current utterance; after shutdown the engine cannot be used
                // until onCreate makes a new one.
                tts.stop();
                tts.shutdown();

            }
            super.onDestroy();
        }

        /**
         * Runs once for each engine created in onCreate; because the first onStartCommand may
         * speak before the engine is ready, this replays that request after setup.
         */
        @Override
        public void onInit(int status) {
            // Speed and pitch are read again here so the engine gets the values stored at the time
            // it finishes starting.
            List<Readstatus> readstatusspeed = db.getAllTTSspeed();
            if(readstatusspeed.size()!=0) {

                for (Readstatus cn : readstatusspeed) {

                    ttsspeed = cn.getStatus();

                    Log.d(" ttsspeed : ", ttsspeed);
                }
            }

            List<Readstatus> readstatuspitch = db.getAllTTSpitch();
            if(readstatuspitch.size()!=0) {

                for (Readstatus cn : readstatuspitch) {

                    ttspitch = cn.getStatus();

                    Log.d(" ttspitch : ", ttspitch);
                }
            }

            if (status == TextToSpeech.SUCCESS) {
                int result;
                // Example: device country "CH" selects German, "FR" French, and any other country
                // US English.
                if (country.equals("FR")){
                    result = tts.setLanguage(Locale.FRENCH);
                }else if(country.equals("CH")) {
                    result = tts.setLanguage(Locale.GERMAN);
                }else
                {
                    result = tts.setLanguage(Locale.US);
                }
                // With missing or unsupported language data, the replayed request is dropped and
                // nothing is spoken.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }else
                {

                    float speed=Float.parseFloat(ttsspeed);
                    float pitch=Float.parseFloat(ttspitch);

                    tts.setSpeechRate(speed);
                    tts.setPitch(pitch);

                    boolean isValid=false;
                    AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                    switch (audio.getRingerMode()) {
                        case AudioManager.RINGER_MODE_NORMAL:
                            Log.i("MyApp","Normal mode");
                            isValid=true;

                            break;
                        case AudioManager.RINGER_MODE_SILENT:

                            isValid = sharedPreferences.getString("silent", "0").equals("1");
                            Log.i("MyApp","Silent mode");
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            Log.i("MyApp","Vibrate mode");
                            if (sharedPreferences.getString("vibrate", "0").equals("1")) {
                                isValid = true;
                            }
                            break;


                    }
                    // Replays the request saved in onStartCommand; the sms, call, battery and last
                    // switches come from the fields set there or in onCreate.
                    Bundle extras = lastintent.getExtras();
                    if(extras !=null)
                    {
                        String key = extras.getString("KEY1");
                        String check= extras.getString("type");


                        name=key;
                        if(check.equals("test") && isValid) {
                            speakOut(name);
                        }

                        if(check.equals("sms") && smsstatus.equals("1") && isValid) {
                            speakOut(name);
                        }
                        if(check.equals("call") && callstatus.equals("1") && isValid) {
                            speakOut(name);
                            String count = null;

                            List<CallCount> callcount = db.getAllCallcount();

                            if(callcount.size()!=0)


                                for (CallCount cn : callcount) {

                                    count = cn.getCount();


                                    Log.d("Call count", count);

                                }

                            final int announcements = Integer.parseInt(count);

                            // repeat the announcement every 8 seconds, depending on the stored call count
                            handler.removeCallbacksAndMessages(null);
                            // Each block adds one more repeat, 8 seconds apart, up to four, which
                            // matches the loop in onStartCommand.
                            if(announcements>1){
                                Runnable r = new Runnable() {

                                    @Override
                                    public void run() {
                                        speakOut(name);
                                    }
                                };

                                // The handler is created on the main thread, so the repeats run on
                                // the main thread.
                                handler.postDelayed(r,8000);
                            }

                            if(announcements>2){
                                Runnable r = new Runnable() {

                                    @Override
                                    public void run() {
                                        speakOut(name);


                                    }
                                };
                                handler.postDelayed(r,16000);

                            }if(announcements>3){
                                Runnable r = new Runnable() {

                                    @Override
                                    public void run() {
                                        speakOut(name);

                                    }
                                };

                                handler.postDelayed(r,24000);
                            }if(announcements>4){
                                Runnable r = new Runnable() {

                                    @Override
                                    public void run() {
                                        speakOut(name);

                                    }
                                };

                                handler.postDelayed(r,32000);

                            }

                        }
                        if(check.equals("battery") && batterystatus.equals("1") && battery_level_status.equals("1") && isValid) {
                            db.updateBatlevelstatus(new Bat(1, "0"));
                            speakOut(name);
                        }

                        if(check.equals("last") && laststatus.equals("1") && isValid) {
                            speakOut(name);
                        }



                    }
                }
            } else {
                Log.e("TTS", "Initilization Failed!");
            }
        }


    /**
     * Calls onDestroy directly: pending repeats are dropped and the engine is released, but the
     * service is not stopped with the system.
     */
    public void destroy() {

        onDestroy();

    }

    private void speakOut(String text) {
            // QUEUE_FLUSH cuts off anything being spoken, so each new announcement or repeat
            // replaces the previous one instead of waiting behind it.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
        public IBinder onBind(Intent arg0) {
            // Returning null means the service can only be started with intents, not bound.
            return null;
        }
    }
