package com.garrilia.studio.apps.transparent.mirror.screen;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the help layout with a banner ad and an interstitial that is displayed as soon as it
 * loads. A second interstitial is loaded up front and shown when back is pressed, after which the
 * default back handling closes the screen.
 */
public class help extends Activity {
	
	/*-----Ads---*/
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private InterstitialAd interstitialAd, bPressAd, setinterstitialAd;
	private AdRequest adRequest, bAdRequest, setadRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		
		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		
		/*-------------------Interstitial Ad---------------*/		
		interstitialAd = new InterstitialAd(help.this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		adRequest = new AdRequest.Builder().build();
		
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Calling show from onAdLoaded displays the ad the moment it arrives; a failed
				// load is simply ignored.
				interstitialAd.show();
			}
			@Override
		public void onAdFailedToLoad(int error) {
		}
		});
		
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		
		
        /*---------------------bPress Ad Code ----------------*/
		bPressAd = new InterstitialAd(help.this);
		bPressAd.setAdUnitId(AD_UNIT_ID);
		bAdRequest = new AdRequest.Builder().build();
		//mapping to on ad listener.
		bPressAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
		public void onAdFailedToLoad(int error) {
		}
		});
		bPressAd.loadAd(bAdRequest);
	}
	
	@Override
	public void onBackPressed() {
		// The ad is shown first, and only then does the default handling finish this activity.
		bPressAd.show();
		super.onBackPressed();
	}
}
