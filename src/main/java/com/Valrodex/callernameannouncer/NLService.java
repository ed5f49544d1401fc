/*
 * Listens to posted notifications and, for one messaging app package, turns each one into a spoken
 * announcement by starting MyService with type "sms". The announcement is a resource prefix plus
 * the notification title, with the message text added when the stored read status is "1". Posted
 * and removed events are also broadcast within the app's own package. An inner receiver,
 * registered in onCreate and unregistered in onDestroy, answers "clearall" and "list" commands.
 * flashTorch blinks the camera flash on a background thread through toggleFlashLight, turnOn and
 * turnOff, which share mCamera and the on flag.
 */
package com.Valrodex.callernameannouncer;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.SmsMessage;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class NLService extends NotificationListenerService {

    /**
     * Created and registered in onCreate and unregistered in onDestroy; it accepts only the action
     * added to the filter there.
     */
    private NLServiceReceiver nlServiceReceiver;
    Boolean checkfornum=false;
    int badgecount = 0;
    MainActivity ma =new MainActivity();
    public static final String SEEN = "seen";
    public static final String READ = "read";
    public static final String PERSON = "person";
    public static final String DATE = "date";
    public static final String STATUS = "status";
    public static final String TYPE = "type";
    public static final String BODY = "body";
    public static final String ADDRESS = "address";
    public static final int MESSAGE_TYPE_INBOX = 1;
    public static final int MESSAGE_TYPE_SENT = 2;
    public static final String SMS_URI = "content://sms";
    public static final int MESSAGE_IS_NOT_SEEN = 0;
    public static final int MESSAGE_IS_SEEN = 1;
    public static final int MESSAGE_IS_NOT_READ = 0;
    public static final int MESSAGE_IS_READ = 1;
    static final int MY_NOTIFICATION_ID = 1;
    String callername;
    DatabaseHandler db;
    /**
     * Kept across notifications: if the read-status table is empty, the previous value stays, and
     * at first it is null, so the text is left out.
     */
    String smsreadstatus;
    String sender=null;
    SmsMessage message;
    private String TAG=this.getClass().getSimpleName();
    String inboxtoastbody="";
    SmsMessage[] messeges =new SmsMessage[0];
    SharedPreferences sharedPreferences;
    Context context ;
    int delay = 500;
    public static final String SMS_EXTRA_NAME = "pdus";
    Camera.Parameters mParameters;
    Camera mCamera;
    /**
     * Tracks whether the torch is currently lit, so that toggleFlashLight knows which way to
     * switch.
     */
    boolean on;
    @Override
    public void onCreate() {
        super.onCreate();

        nlServiceReceiver = new NLServiceReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.Valrodex.callernameannouncer.NOTIFICATION_LISTENER_SERVICE_EXAMPLE");
        // RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts and system ones from
        // API 33; before that the app's signature permission, declared in the manifest, does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(nlServiceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(nlServiceReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // The application context is used for preferences, the database, resources and starting
        // MyService.
        this.context = getApplicationContext();
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(nlServiceReceiver);
    }



    // placeholder key
    public final static byte[] PASSWORD = new byte[]{0, 0, 0, 0, 0, 0, 0};

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        Log.e("In","notification");

        // Notifications from any other package are ignored entirely, with no announcement and no
        // broadcast.
        if (sbn.getPackageName().equals("com.samsung.android.messaging")) {
            // A new handler is opened for each notification and closed as soon as the read status
            // is loaded.
            db = new DatabaseHandler(context);

            List<Readstatus> readstatussms = db.getAllsmsreadstatus();
            db.close();
            if (readstatussms.size() != 0) {

                for (Readstatus cn : readstatussms) {

                    smsreadstatus = cn.getStatus();

                    Log.d("sms read status is ", smsreadstatus);
                }
            }
            String name, text;
            int icon;
            Bundle bundle = sbn.getNotification().extras;
            // A notification without a title or text, such as a group summary, reads as empty.
            name = bundle.getString(Notification.EXTRA_TITLE, "");
            Log.e("name", name);
            text = bundle.getCharSequence(Notification.EXTRA_TEXT, "").toString();
            Log.e("Text", text);
            icon = bundle.getInt(Notification.EXTRA_SMALL_ICON);
            // Example: with the title "<title>" and read status "1", the spoken text is the prefix
            // resource, then "<title>", then " and the messege is " and the body.
            String messege = context.getResources().getString(R.string.messegefrom) ;
            String finalmessege=messege+name ;
            if ("1".equals(smsreadstatus)){
                finalmessege=finalmessege + " and the messege is "+ text;
            }
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            boolean isValid=false;
            // The same ringer check as in MyService; MyService repeats it and also requires its
            // own stored sms switch to be "1".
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

            if(isValid) {
                Intent intent2 = new Intent(context, MyService.class);
                intent2.putExtra("KEY1", finalmessege);
                intent2.putExtra("type", "sms");
                context.startService(intent2);
            }
            // setPackage limits delivery of this event broadcast to receivers in this app's own
            // package.
            Intent i1 = new Intent("com.Valrodex.callernameannouncer.NOTIFICATION_LISTENER_EXAMPLE");
                i1.putExtra("notification_event", "onNotificationPosted :" + sbn.getPackageName() + "\n");
                i1.setPackage(getPackageName());
            Log.e("Package is", sbn.getPackageName());
                sendBroadcast(i1);
            }
        }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // A removal is only logged and reported in a broadcast; nothing is spoken.
        if (sbn.getPackageName().equals("com.samsung.android.messaging")) {
            Log.e(TAG, "********** onNOtificationRemoved");
            Log.e(TAG, "ID :" + sbn.getId() + "\t" + sbn.getNotification().tickerText + "\t" + sbn.getPackageName());
            Intent i1 = new Intent("com.Valrodex.callernameannouncer.NOTIFICATION_LISTENER_EXAMPLE");
            i1.putExtra("notification_event", "onNotificationRemoved :" + sbn.getPackageName() + "\n");
            i1.setPackage(getPackageName());
            sendBroadcast(i1);
        }
    }




    /**
     * Runs each command it receives on the main thread of the listener service and replies with
     * broadcasts to the app's own package.
     */
    class NLServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the "command" extra, or with another command, does nothing.
            if("clearall".equals(intent.getStringExtra("command"))){
                // Asks the system to dismiss every notification this listener is allowed to clear.
                NLService.this.cancelAllNotifications();
            }
            else if("list".equals(intent.getStringExtra("command"))){
                Intent i1 = new Intent("com.Valrodex.callernameannouncer.NOTIFICATION_LISTENER_EXAMPLE");
                i1.putExtra("notification_event", "=====================");
                i1.setPackage(context.getPackageName());
                sendBroadcast(i1);
                // Notifications are numbered from 1; the broadcasts go out as a separator, "1
                // <package>", "2 <package>" and so on, then a closing title line.
                int i=1;
                for (StatusBarNotification sbn : NLService.this.getActiveNotifications()) {
                    Intent i2 = new  Intent("com.Valrodex.callernameannouncer.NOTIFICATION_LISTENER_EXAMPLE");
                    i2.putExtra("notification_event", i +" " + sbn.getPackageName() +"\n");
                    i2.setPackage(context.getPackageName());
                    sendBroadcast(i2);
                    i++;
                }
                Intent i3 = new Intent("com.Valrodex.callernameannouncer.NOTIFICATION_LISTENER_EXAMPLE");
                i3.putExtra("notification_event", "===== Notification List ====");
                i3.setPackage(context.getPackageName());
                sendBroadcast(i3);

            }

        }
    }
    /**
     * Example with the defaults: "10" flashes at "0.5" seconds gives 20 toggles 500 ms apart,
     * about 10 seconds of blinking.
     */
    public void flashTorch(){
        String flashes = sharedPreferences.getString("flashessms", "10");
        String interval = sharedPreferences.getString("interval", "0.5");

        double intervald = Double.parseDouble(interval);
        final int flashes_count = Integer.parseInt(flashes);
        final int interval_am = (int)(intervald*1000);

        AudioManager audio = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        boolean isValid=false;
        // Unlike the announcements, normal mode also needs its own "f_normal" preference set to
        // "1" before the flash blinks.
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                isValid = sharedPreferences.getString("f_normal", "0").equals("1");
                break;
            case AudioManager.RINGER_MODE_SILENT:
                isValid = sharedPreferences.getString("f_silent", "0").equals("1");
                Log.i("MyApp","Silent mode");

                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                Log.i("MyApp","Vibrate mode");
                if (sharedPreferences.getString("f_vibrate", "0").equals("1")) {
                    isValid = true;
                }
                break;


        }
        if(isValid){
            // The sleeps between toggles run on their own thread, so the caller is not blocked for
            // the whole blink sequence.
            new Thread(){
                @Override
                public void run() {
                    try{
                        // A camera left open by an earlier run is released first, so only one
                        // instance is held at a time.
                        if(mCamera != null){
                            mCamera.stopPreview();
                            mCamera.release();
                            mCamera = null;
                        }
                        if(mCamera == null){
                            mCamera = Camera.open();
                            try {
                                mCamera.setPreviewDisplay(null);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The preview is started before the flash mode is changed, and it
                            // stays running until the finally block releases the camera.
                            mCamera.startPreview();

                        }
                        // each flash is an on and an off toggle
                        for(int i = 0; i < flashes_count*2; i++) {
                            toggleFlashLight();
                            Thread.sleep(interval_am);
                        }
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                    finally {
                        // Releasing the camera, even after a failure, lets other apps open it.
                        if(mCamera != null){
                            mCamera.stopPreview();
                            mCamera.release();
                            mCamera = null;
                        }
                    }
                }
            }.start();
        }
    }


    public void toggleFlashLight() {
        // Reads the on flag to alternate, so the first toggle of a run lights the torch when on
        // starts false.
        if(!on) {
            turnOn();
        } else {
            turnOff();
        }
    }

    public void turnOn() {
        // Without an open camera nothing changes, and the on flag keeps its old value.
        if(mCamera != null)
        {
            mParameters = mCamera.getParameters();

            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(mParameters);
            on = true;
        }
    }

    public void turnOff() {
        if(mCamera != null)
        {
            mParameters = mCamera.getParameters();
            // New parameters are written only while the torch is lit, but the on flag is cleared
            // in every case.
            if(mParameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(mParameters);
            }
        }
        on = false;
    }
}
