/*
 * Shows the warning screen that must be accepted before the menu can be used. Accepting stores a
 * flag in the "PrefsFile" preferences, which MainMenu checks on start, then plays the click sound
 * and opens MainMenu.
 */
package com.quaberen.xrayscan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Agreement extends Activity {
	private AdRequest adRequest;
	private AdView adView;
	String errorMessage = "An error occurred!";
	
	public void clickAgree(View v) {
		try {
			SoundManager.playSound(3, 1);
			SharedPreferences prefs = getSharedPreferences("PrefsFile", MODE_PRIVATE); 
			SharedPreferences.Editor edt = prefs.edit();
			edt.putBoolean("bypassWarning", true);
			// commit writes synchronously, so the flag is stored before MainMenu reads it.
			edt.commit();
			// Finishing drops this screen from the back stack, so Back from MainMenu does not
			// return here.
			finish();
			startActivity(new Intent(Agreement.this, MainMenu.class));
		} catch (Exception e) {Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();}	
	}
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement);
 		SoundManager.getInstance();
    	SoundManager.init(this);
    	SoundManager.loadSounds();
	    adView = (AdView) findViewById(R.id.agreementAd);
	    adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
    }
}
