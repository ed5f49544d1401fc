// Stand-in for the ad SDK's AdListener (the ad service is not rebuilt here): no ad ever arrives,
// so onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
