/*
 * Shows the static how-to layout with a banner ad; it only prepares the shared sounds and loads
 * the ad, and any setup failure is shown as a toast.
 */
package com.quaberen.xrayscan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HowTo extends Activity {
	private AdRequest adRequest;
	private AdView adView;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howto);
        try {
     		// init replaces the shared sound pool, so the sounds are loaded again each time this
     		// screen is created.
     		SoundManager.getInstance();
        	SoundManager.init(this);
        	SoundManager.loadSounds();
		    adView = (AdView) findViewById(R.id.howToAd);
		    adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
        } catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}	
    }
}
