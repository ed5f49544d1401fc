// Stand-in for the ad SDK's InterstitialAd (the ad service is not rebuilt here): no ad ever
// loads, so isLoaded stays false and the listener's onAdLoaded is never called.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
