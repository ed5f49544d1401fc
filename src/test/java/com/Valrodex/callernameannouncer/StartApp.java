package com.Valrodex.callernameannouncer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: the launch intent comes from the package manager (so from
 * the manifest), and the activity it names is created and brought to resumed. Not part of the
 * default test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity started = Robolectric.buildActivity(activity, launch).setup().get();
		Log.i("StartApp", started.getClass().getSimpleName() + " shown: " + started.getWindow().getDecorView().isShown());
	}
}
