// Stand-in for the ad SDK's banner AdView (the ad service is not rebuilt here): an empty view
// that the layouts inflate; loadAd never brings an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
