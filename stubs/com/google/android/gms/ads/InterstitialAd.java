// Stand-in for the Google Mobile Ads SDK's interstitial: serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** No ad server here, so every load fails with no ad to fill it. */
	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onAdFailedToLoad(3);
		}
	}

	/** Nothing is ever loaded, so nothing shows. */
	public void show() {
	}
}
