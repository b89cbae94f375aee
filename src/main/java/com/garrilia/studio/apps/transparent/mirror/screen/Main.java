/*
 * Shows a banner ad and an interstitial that is displayed as soon as it loads, and preloads a
 * second interstitial for quitting. The toggle button flips the bol preference, sends the user to
 * the system live wallpaper screen for wallFront or wallBack, and then finishes. The help button
 * opens the help screen, and back opens a dialog to rate the app, see more apps or quit.
 */
package com.garrilia.studio.apps.transparent.mirror.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main extends Activity {
	
	Button btnFront, btnHelp;
	SharedPreferences sharedPref;
	SharedPreferences.Editor prefEditor;
	
	/*-----Ads---*/
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private InterstitialAd interstitialAd,bPressAd, setinterstitialAd;
	private AdRequest adRequest,bAdRequest ,setadRequest;
	
	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdView adView = this.findViewById(R.id.adView);
		// The banner request is sent as soon as the layout is set.
		adView.loadAd(new AdRequest.Builder().build());
		
		/*-------------------Interstitial Ad---------------*/		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		adRequest = new AdRequest.Builder().build();
		
		// Calling show from onAdLoaded makes this interstitial appear the moment it arrives; a
		// failed load is ignored.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
			@Override
		public void onAdFailedToLoad(int error) {
		}
		});
		
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		
		
        /*---------------------bPress Ad Code ----------------*/
		bPressAd = new InterstitialAd(Main.this);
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
		
		
		
		
		
		sharedPref = this.getSharedPreferences("FileName", MODE_PRIVATE);
		
		btnFront   = findViewById(R.id.btnFront);
		btnHelp =  findViewById (R.id.btnHelp);
		
		//Check Button on
		if (sharedPref.getBoolean("bol",false))
		{
		// bol true means the last click offered wallBack, and the button then shows the off image;
		// otherwise it shows the on image.
		btnFront.setBackgroundResource(R.drawable.off);
		}
		else
		{
			btnFront.setBackgroundResource(R.drawable.on);	
		}
		
		//Set The Wallpaper On and Off accordingly
		
		
		btnFront.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
			// Each click flips bol and offers the other wallpaper: true becomes false with
			// wallFront, and false becomes true with wallBack. commit writes synchronously, so the
			// new value is stored before finish runs.
			if (sharedPref.getBoolean("bol",false))
			{
				prefEditor = sharedPref.edit();
				prefEditor.putBoolean("bol", false);
				prefEditor.commit();
				
			// ACTION_CHANGE_LIVE_WALLPAPER exists only from API 16, so API 15 and below get the
			// general live wallpaper chooser instead of a preselected service.
			if(!(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)) {

					Main.this.stopService(new Intent (WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
					Main.this.startActivity(new Intent (WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
					Main.this.finish();
				}
				else {
					Intent intent = new Intent (WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Main.this, wallFront.class));
				
					// Stops any running instance of the chosen service, then opens the system
					// screen preselected to it and closes this activity.
					Main.this.stopService(new Intent(Main.this,wallFront.class));
					Main.this.startActivity(intent);
					Main.this.finish();
					} 
				}
				else
				{
				prefEditor = sharedPref.edit();
				prefEditor.putBoolean("bol", true);
				prefEditor.commit();
				if(!(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)) {

				Main.this.stopService(new Intent (WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
				Main.this.startActivity(new Intent (WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
				
				Main.this.finish();
				}
				else {

					// The component given here picks which service the system screen offers; this
					// branch names wallBack.
					Intent intent = new Intent (WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Main.this, wallBack.class));
					
					Main.this.stopService(new Intent(Main.this,wallBack.class));
					Main.this.startActivity(intent);
					Main.this.finish();
					}
				}
				}
		});
		
		
		btnHelp.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
				Main.this.startActivity(new Intent (Main.this, help.class));
			}
		});
		
		

		}
	
	@Override
	public void onBackPressed() {
		// Back opens the quit dialog instead of leaving at once.
		QuitDialog();
	}
	
	private void QuitDialog() {
		final CharSequence[] items = { "Rate Us", "More Free Apps", "Quit" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Items map by index: 0 opens this app's Play Store page and ignores any failure,
				// 1 opens a publisher search and falls back to the web page when nothing handles
				// market links, and 2 shows the preloaded interstitial and closes the activity.
				switch (item) {
				case 0:
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (Exception e) {
					}
					break;
				case 1:
					try{startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://search?q=pub:Example+Developer")));
					}catch(ActivityNotFoundException ex){
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
					}
					break;
				case 2:
					bPressAd.show();
					Main.this.finish();
					break;
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}
	
}
