/*
 * Entry menu that first checks the "bypassWarning" preference: without it the user is sent to
 * Agreement, otherwise the sounds and the banner ad are set up. The buttons play the click sound
 * and open HowTo, the scan mode picker, a privacy policy document or a store search, and the menu
 * stays in the back stack.
 */
package com.quaberen.xrayscan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainMenu extends Activity {
	private AdRequest adRequest;
	private AdView adView;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainmenu);
        try {
        	SharedPreferences prefs = getSharedPreferences("PrefsFile", MODE_PRIVATE); 
        	// A missing key reads as false, so on first run the menu finishes itself and Agreement
        	// takes over.
        	if(prefs.getBoolean("bypassWarning", false) != true) {
        		finish();
        	    startActivity(new Intent(MainMenu.this, Agreement.class));
        	}
        	else {
         		SoundManager.getInstance();
            	SoundManager.init(this);
            	SoundManager.loadSounds();
			    adView = (AdView) findViewById(R.id.menuAd);
			    adRequest = new AdRequest.Builder().build();
			    adView.loadAd(adRequest);
        	}
        } catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
    }

	public void showPRIVACYPOLICY(View v) {
	  	try {
	  	// Any failure here, such as no app being able to view the link, is swallowed without a
	  	// message.
	  	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-publisher.example/PrivacyPolicy.pdf")));
	  	} catch (Exception e) {}
   }
    
    public void startHowTo(View v) {
    	try {
    		SoundManager.playSound(3, 1);
    		startActivity(new Intent(MainMenu.this, HowTo.class));
    	} catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
	}
    
    public void startMoreApps(View v) {
    	try {
    		SoundManager.playSound(3, 1);
		    // The market: scheme needs a store app to handle it; without one startActivity throws
		    // and the toast is shown.
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Publisher\"")));
    	} catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
    }
    
    public void startNewScan(View v) {
    	try {
    		SoundManager.playSound(3, 1);
    		startActivity(new Intent(MainMenu.this, Mode.class));
    	} catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
	}
}
