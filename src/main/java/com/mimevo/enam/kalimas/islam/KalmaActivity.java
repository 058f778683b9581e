/*
 * Displays one of six kalmas as an image, lets the user step between them, switch to an English or
 * Indonesian translation image, and play the matching audio clip. The int field position, 0 to 5,
 * indexes four parallel arrays: audio clips, Arabic images and the two translation image sets.
 * onCreate sets up the ad and finds the views, then registers click handlers and creates an idle
 * player before reading the intent, and onClick dispatches on the view id. A single MediaPlayer in
 * mp is shared by the play, stop, next, prev and back handlers and released in onDestroy.
 */
package com.mimevo.enam.kalimas.islam;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

 public class KalmaActivity extends Activity implements View.OnClickListener
 {
	MediaPlayer mp;
	ImageButton play,stop,next,prev,btn_english,btn_indonesia,share;
	TextView pronoun;
	ImageView img_arabic;
	Intent it;
	TextView tv_tab_arabic,tv_tab_mean,tv_tab_translation1,tv_tab_translation2;
	/**
	 * position stays within 0 to 5 because next and prev refuse to move past those ends.
	 */
	int position,finalWidth,finalHeight;
	/**
	 * At most one of these two flags is true; they pick which image set setNextAndPreviousKalma
	 * draws from, and the English and Indonesian buttons each set one and clear the other.
	 */
	private boolean indo_press = false;
	private boolean eng_press = false;
	/**
	 * The four arrays are parallel and must each keep six entries in the same kalma order, since
	 * one position indexes all of them.
	 */
	int[] Audio ={ R.raw.kalma_1, R.raw.kalma_2, R.raw.kalma_3,R.raw.kalma_4,R.raw.kalma_5,R.raw.kalma_6};
	int[] Kalmas={R.drawable.first_kalma,R.drawable.second_kalma,R.drawable.third_kalma,R.drawable.fourth_kalma,R.drawable.fifth_kalma,R.drawable.sixth_kalma};
	int[] indo_translation={R.drawable.indo1,R.drawable.indo2,R.drawable.indo3,R.drawable.indo4,R.drawable.indo5,R.drawable.indo6};
	int[] eng_translation={R.drawable.eng1,R.drawable.eng2,R.drawable.eng3,R.drawable.eng4,R.drawable.eng5,R.drawable.eng6};
	private InterstitialAd mInterstitialAd;
	public static int check;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_kalma);
	    InterstitialAdmob();
	    initialize();
		listener();
		
		it=getIntent();
		// The extra must be one of the six strings IndexActivity sends; a missing extra makes the
		// string switch throw NullPointerException, and an unknown one leaves position at 0 with
		// the layout's own image.
		String kalma=it.getStringExtra("kalma");
		switch(kalma)
		{
		   case "firstkalma":
              img_arabic.setImageResource(Kalmas[0]);
		      position = 0;
		   	break;
		   case "secondkalma":
			  img_arabic.setImageResource(Kalmas[1]);
		      position = 1;
		   	break;
		   case "thirdkalma":
			  img_arabic.setImageResource(Kalmas[2]);
		      position = 2;
		   
		   	break;
		   case "fourthkalma":
			  img_arabic.setImageResource(Kalmas[3]);
		      position = 3;
		   
		   	break;
		   case "fifthkalma":
			  img_arabic.setImageResource(Kalmas[4]);
		      position = 4;
		   	break;
		   case "sixthkalma":
			  img_arabic.setImageResource(Kalmas[5]);
		      position = 5;
		   	break;
		}
	}
 	private void initialize()
	{
		img_arabic = (ImageView) findViewById(R.id.img_main);
	    finalHeight = img_arabic.getHeight();
		finalWidth = img_arabic.getWidth();
		play = (ImageButton) findViewById(R.id.btn_play);
		stop = (ImageButton) findViewById(R.id.btn_stop);
		next = (ImageButton) findViewById(R.id.btn_next);
		prev = (ImageButton) findViewById(R.id.btn_prev);
		share = (ImageButton) findViewById(R.id.btn_share);
		btn_english = (ImageButton) findViewById(R.id.btn_eng);
		btn_indonesia = (ImageButton) findViewById(R.id.btn_indo);
		
		check=0;
	}
	 /**
	  * Redraws the image for pos from the active image set, for example Indonesian mode with pos 2
	  * shows indo_translation[2]; only the Arabic branch resets the play icon.
	  */
	 private void setNextAndPreviousKalma(int pos) {
			if (indo_press) {
				img_arabic.setImageResource(indo_translation[pos]);

			} else if (eng_press) {
				img_arabic.setImageResource(eng_translation[pos]);

			} else {
				img_arabic.setImageResource(Kalmas[pos]);
				play.setImageResource(R.drawable.play_r);
				
			}

		}
		private void listener() 
		 {
		     play.setOnClickListener(this);
			 stop.setOnClickListener(this);
			 next.setOnClickListener(this);
			 prev.setOnClickListener(this);
			 share.setOnClickListener(this);
			 btn_english.setOnClickListener(this);
			 btn_indonesia.setOnClickListener(this);
			 // Creating an idle player here keeps mp non-null, so the first press of play can call
			 // isPlaying and release before creating the clip's player.
			 mp = new MediaPlayer();
			 
		 }

		@Override
		public void onClick(View v)
		{
			 switch(v.getId())
			 {
			   case R.id.btn_share: 
	          		 shareProgram("Enam Kalimas Islam" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
	    	
		         break;
			   case R.id.btn_prev: 
				  
				     // The player is paused, not released. It stays in mp until play releases it and
				     // creates a new one.
				     if (mp != null) {
						if (mp.isPlaying()) {
							mp.pause();
							play.setImageResource(R.drawable.play_r);
						}

					}
					// At the first kalma the press only disables prev; moving from 1 to 0 leaves
					// prev enabled until it is pressed once more.
					if (position == 0) {
						prev.setEnabled(false);
					} else {
						position = position - 1;
						setNextAndPreviousKalma(position);

						next.setEnabled(true);
					}
				     break;
			   case R.id.btn_next: 
				   
				  
					if (mp != null) {
						if (mp.isPlaying()) {
							mp.pause();
							play.setImageResource(R.drawable.play_r);
						}
					}
					// Mirrors prev: from 4 a press moves to 5, and a further press disables next.
					if (position == 5) {
						next.setEnabled(false);
					} else {

						position = position + 1;
						setNextAndPreviousKalma(position);
						prev.setEnabled(true);
					}
		         break;
			 
			   case R.id.btn_play:
				    // The pause icon is set first and switched back to play if this press stops a
				    // running clip.
				    play.setImageResource(R.drawable.pause_r);
					// Every branch does the same thing with Audio[position]: stop if playing,
					// otherwise release the current player and start a new one from the clip's
					// beginning. So after stop or a move, which only pause, play restarts the clip
					// rather than resuming it.
					if (position == 0) {

						if (mp.isPlaying()) {
							mp.stop();
							play.setImageResource(R.drawable.play_r);
						} else {

							mp.release();
							mp = MediaPlayer.create(KalmaActivity.this, Audio[0]);
							mp.start();

						}
					} else if (position == 1) {
						if (mp.isPlaying()) {
							mp.stop();
							play.setImageResource(R.drawable.play_r);
						} else {

							mp.release();
							mp = MediaPlayer
									.create(KalmaActivity.this, Audio[1]);
							mp.start();
						}
					} else if (position == 2) {
						if (mp.isPlaying()) {
							mp.stop();
							play.setImageResource(R.drawable.play_r);
						} else {

							mp.release();
							mp = MediaPlayer
									.create(KalmaActivity.this, Audio[2]);
							mp.start();
						}
					} else if (position == 3) {
						if (mp.isPlaying()) {
							mp.stop();
							play.setImageResource(R.drawable.play_r);
						} else {

							mp.release();
							mp = MediaPlayer
									.create(KalmaActivity.this, Audio[3]);
							mp.start();
						}
					} else if (position == 4) {
						if (mp.isPlaying()) {
							mp.stop();
							play.setImageResource(R.drawable.play_r);
						} else {

							mp.release();
							mp = MediaPlayer
									.create(KalmaActivity.this, Audio[4]);
							mp.start();
						}
					} else if (position == 5) {
						if (mp.isPlaying()) {
							mp.stop();
							play.setImageResource(R.drawable.play_r);
						} else {

							mp.release();
							mp = MediaPlayer
									.create(KalmaActivity.this, Audio[5]);
							mp.start();
						}
					}
					// Attached to whichever player mp now holds, so the icon returns to play when
					// that clip ends on its own.
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							play.setImageResource(R.drawable.play_r);
						}
					});
		         break;
			   case R.id.btn_stop: 
				
					if (mp != null) {
						if (mp.isPlaying()) {
							mp.pause();
							play.setImageResource(R.drawable.play_r);
						}

					}
		         break;
                case R.id.btn_eng:
                	// From here on one translation flag stays true until the activity ends, so
                	// next and prev keep showing translations.
                	eng_press = true;
					indo_press = false;
                	
					// The chain is equivalent to eng_translation[position], since position is 0 to
					// 5.
					if (position == 0) {
						img_arabic.setImageResource(eng_translation[0]);
					} else if (position == 1) {
						img_arabic.setImageResource(eng_translation[1]);
					} else if (position == 2) {
						img_arabic.setImageResource(eng_translation[2]);
					} else if (position == 3) {
						img_arabic.setImageResource(eng_translation[3]);
					} else if (position == 4) {
						img_arabic.setImageResource(eng_translation[4]);
					} else if (position == 5) {
						img_arabic.setImageResource(eng_translation[5]);
					}
					break;
				case R.id.btn_indo:
					
					indo_press = true;
					eng_press = false;
					// The interstitial is shown, when ready, before the Indonesian image is set.
					if(mInterstitialAd.isLoaded())
					{
						mInterstitialAd.show();
					}
					if (position == 0) {
						img_arabic.setImageResource(indo_translation[0]);
					} else if (position == 1) {
						img_arabic.setImageResource(indo_translation[1]);
					} else if (position == 2) {
						img_arabic.setImageResource(indo_translation[2]);
					} else if (position == 3) {
						img_arabic.setImageResource(indo_translation[3]);
					} else if (position == 4) {
						img_arabic.setImageResource(indo_translation[4]);
					} else if (position == 5) {
						img_arabic.setImageResource(indo_translation[5]);
					}
					
					break;
			 }
		}
		@Override
		public void onBackPressed() 
		{
		    // super finishes the activity first; the stop that follows still runs because the
		    // player is released only in onDestroy.
		    super.onBackPressed();
		    if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
					
				}
	         }
		    
		}
		@Override
		protected void onDestroy()
		{
			// Frees the player however the screen was left.
			if (mp != null) {
				mp.release();
			}
			super.onDestroy();
		}
		private void shareProgram(String url)
	    {
	    	
	        Intent share = new Intent(Intent.ACTION_SEND);
	        share.setType("text/plain");
	        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	        share.putExtra(Intent.EXTRA_SUBJECT, "6 KALMAS OF ISLAM");
	        share.putExtra(Intent.EXTRA_TEXT, url);
	        startActivity(Intent.createChooser(share, "Share link!"));
	    }
		public void InterstitialAdmob()
		{
			// Sets the close listener before the first request, so each dismissed ad is followed
			// at once by loading the next one.
			mInterstitialAd = new InterstitialAd(KalmaActivity.this);
			mInterstitialAd.setAdUnitId(AddUtil.ADMOBINID);

			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed()
				{
					requestNewInterstitial();
				}
			});
			requestNewInterstitial();
		}
		protected void requestNewInterstitial() 
		{
			AdRequest adRequest = new AdRequest.Builder()
	                                .build();
			mInterstitialAd.loadAd(adRequest);
	
		}
		
 }
