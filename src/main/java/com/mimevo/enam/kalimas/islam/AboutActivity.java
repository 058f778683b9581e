/*
 * Shows the about screen with a banner ad, then requests a full-screen interstitial and displays
 * it as soon as it finishes loading. onCreate loads the banner from the layout and then calls
 * InitAdmobInterstitial, which sends the request with the shared ad unit id from AddUtil.
 */
package com.mimevo.enam.kalimas.islam;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class AboutActivity extends Activity{
	private PublisherInterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		 AdView adview=(AdView)findViewById(R.id.adView);
		 AdRequest adrequest=new AdRequest.Builder().build();
		 adview.loadAd(adrequest);
		 InitAdmobInterstitial();
	}
	public void InitAdmobInterstitial() 
	{ interstitialAd = new PublisherInterstitialAd(this);
	interstitialAd.setAdUnitId(AddUtil.ADMOBINID); PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build(); interstitialAd.loadAd(adRequest);
	// The ad is shown straight from the load callback, so it opens over the about screen without
	// any user action.
	interstitialAd.setAdListener(new AdListener() { @Override 
	public void onAdLoaded() { 
		if(interstitialAd.isLoaded()) 
			{ 
			interstitialAd.show(); 
			} 
		} 
	}); 
	}
}
