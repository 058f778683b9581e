/*
 * Runs the main menu: six buttons open the kalma screen, and three more open the about screen, a
 * share chooser and a store page. onCreate preloads an interstitial, looks up the views and then
 * registers this activity as the single click listener, so initialize must run before listener.
 * onClick branches on the view id; the buttons for the second, fourth and sixth kalma also show
 * the preloaded interstitial when it is ready.
 */
package com.mimevo.enam.kalimas.islam;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class IndexActivity extends Activity implements View.OnClickListener
{
	Button first_kalma,second_kalma,third_kalma,fourth_kalma,fifth_kalma,sixth_kalma;
	ImageButton about,moreapps,share;
	/**
	 * Loaded in onCreate and replaced by a fresh ad and request whenever InitAdmobInterstitial
	 * runs again.
	 */
	private PublisherInterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_index);
        InitAdmobInterstitial();
        
        initialize();
        listener();    
    }

	private void initialize()
	{
		first_kalma=(Button)findViewById(R.id.btn_kalma1);
		second_kalma=(Button)findViewById(R.id.btn_kalma2);
		third_kalma=(Button)findViewById(R.id.btn_kalma3);
		fourth_kalma=(Button)findViewById(R.id.btn_kalma4);
		fifth_kalma=(Button)findViewById(R.id.btn_kalma5);
		sixth_kalma=(Button)findViewById(R.id.btn_kalma6);
		
		about=(ImageButton)findViewById(R.id.btn_about);
		share=(ImageButton)findViewById(R.id.btn_share);
		moreapps=(ImageButton)findViewById(R.id.btn_more);
	}

	private void listener() 
	 {
	     first_kalma.setOnClickListener(this);
		 second_kalma.setOnClickListener(this);
		 third_kalma.setOnClickListener(this);
		 fourth_kalma.setOnClickListener(this);
		 fifth_kalma.setOnClickListener(this);
		 sixth_kalma.setOnClickListener(this);
		 about.setOnClickListener(this);
		 share.setOnClickListener(this);
		 moreapps.setOnClickListener(this);
		 
	 }

	@Override
	public void onClick(View v)
	{
		 switch(v.getId())
		 {
		    case R.id.btn_kalma1: 
		    	 Intent it=new Intent(IndexActivity.this,KalmaActivity.class);
		    	 // The extra value must match one of the six strings KalmaActivity switches on;
		    	 // "firstkalma" there selects position 0.
		    	 it.putExtra("kalma","firstkalma");
		         startActivity(it);
		    	 break;
		    case R.id.btn_kalma2: 
		    	 Intent it2=new Intent(IndexActivity.this,KalmaActivity.class);
		    	 it2.putExtra("kalma","secondkalma");
		         startActivity(it2);
		         // Shown after startActivity has been called for the kalma screen; if the ad has
		         // not loaded yet the click only navigates.
		         if(interstitialAd.isLoaded())
					{
						interstitialAd.show();
					}
		    	 break;
		    case R.id.btn_kalma3: 
		    	 Intent it3=new Intent(IndexActivity.this,KalmaActivity.class);
		    	 it3.putExtra("kalma","thirdkalma");
		         startActivity(it3);
		    	 break;
		    case R.id.btn_kalma4: 
		    	 Intent it4=new Intent(IndexActivity.this,KalmaActivity.class);
		    	 it4.putExtra("kalma","fourthkalma");
		         startActivity(it4);
		    	 if(interstitialAd.isLoaded())
					{
						interstitialAd.show();
					}
		    	 break;
		    case R.id.btn_kalma5: 
		    	 Intent it5=new Intent(IndexActivity.this,KalmaActivity.class);
		    	 it5.putExtra("kalma","fifthkalma");
		         startActivity(it5);
		    	 break;
		    case R.id.btn_kalma6: 
		    	 Intent it6=new Intent(IndexActivity.this,KalmaActivity.class);
		    	 it6.putExtra("kalma","sixthkalma");
		         startActivity(it6);
		         if(interstitialAd.isLoaded())
					{
						interstitialAd.show();
					}
		    	 break;
		    case R.id.btn_about: 
				 Intent about=new Intent(IndexActivity.this,AboutActivity.class);
				 startActivity(about);
   	 break;
		    case R.id.btn_share: 
		    	// Replaces the interstitial with a newly requested one before the share chooser
		    	// opens, which is the only place after onCreate where the ad gets reloaded.
		    	InitAdmobInterstitial();
		    	// The shared text is the app name, a newline and the store link built from this
		    	// package's name.
		    	shareProgram("Enam Kalimas Islam" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
		    	
		    			break;
		    case R.id.btn_more:
                
		    	  otherProgram();
		    	  break;
		    
		 }
	}
@Override
public void onBackPressed() 
{
    super.onBackPressed();
    
}
  private void shareProgram(String url)
    {
    	
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Marks the chooser's target to be cleared from this task when the task is reset, so
        // relaunching the app returns to the menu.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT, "Enam Kalimas Islam");
        share.putExtra(Intent.EXTRA_TEXT, url);
        // Wrapping in a chooser asks the user to pick an app each time instead of using a saved
        // default.
        startActivity(Intent.createChooser(share, "Share link!"));
    }
  
		private void otherProgram()
         {
			Intent intent = new Intent(Intent.ACTION_VIEW, 
                       Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en"));
             startActivity(intent);
          }
  
		 @Override
	    protected void onResume() 
	     {
			super.onResume();
	     }
		 public void InitAdmobInterstitial() 
			{ interstitialAd = new PublisherInterstitialAd(this);
				interstitialAd.setAdUnitId(AddUtil.ADMOBINID); 
				PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build(); 
				interstitialAd.loadAd(adRequest);
			    // The listener does nothing; showing is left to the click handler, which checks
			    // isLoaded first.
			    interstitialAd.setAdListener(new AdListener() { @Override 
				public void onAdLoaded() { 
					} 
				});
			}
}
