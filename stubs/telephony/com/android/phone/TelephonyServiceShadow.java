// Stand-in for the phone's telephony service (call control), which Robolectric lacks; compiled for
// the tests and the start example only, registered in robolectric.properties. TelephonyManager's
// getITelephony hands out a call control whose endCall ends the current call as the system does:
// the call state goes to idle and the PHONE_STATE broadcast with EXTRA_STATE_IDLE is sent.
package com.android.phone;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTelephonyManager;

@Implements(TelephonyManager.class)
public class TelephonyServiceShadow extends ShadowTelephonyManager {

	/** The app reaches the call control through its own ITelephony, so the one object is both. */
	@Implementation
	protected static ITelephony getITelephony() throws ClassNotFoundException {
		ClassLoader loader = TelephonyServiceShadow.class.getClassLoader();
		Class<?> appControl = Class.forName("com.Valrodex.callernameannouncer.ITelephony", false, loader);
		return (ITelephony) Proxy.newProxyInstance(loader, new Class<?>[] { ITelephony.class, appControl },
				(proxy, method, args) -> method.getName().equals("endCall") ? endCall() : null);
	}

	/** Ends the current call; answers whether a call was up. */
	static boolean endCall() {
		Context context = RuntimeEnvironment.getApplication();
		TelephonyServiceShadow phone = Shadow.extract(context.getSystemService(TelephonyManager.class));
		if (phone.getCallState() == TelephonyManager.CALL_STATE_IDLE)
			return false;
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
		return true;
	}
}
