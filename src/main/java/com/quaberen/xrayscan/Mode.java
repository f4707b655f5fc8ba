/*
 * Lets the user pick what to scan. Each button finishes this screen, plays the click sound (id 3)
 * and starts Overlay with a "clickedType" code from 0 to 8. Overlay and Output each switch on that
 * code to pick their images, so every code here must match the case with the same number in both
 * switch statements.
 */
package com.quaberen.xrayscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Mode extends Activity {
	private AdRequest adRequest;
	private AdView adView;
	
    /**
     * Sounds are loaded here because every click handler below calls SoundManager.playSound, which
     * needs init and loadSounds to have run.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mode);
        try {
     		SoundManager.getInstance();
        	SoundManager.init(this);
        	SoundManager.loadSounds();
		    adView = (AdView) findViewById(R.id.modeAd);
		    adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
        } catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}	
    }

    public void startPreviewFunnyChest(View v) {
    	// Finishing before Overlay opens removes the picker from the back stack; Overlay and
    	// Output come back here by starting a new Mode.
    	finish();
    	SoundManager.playSound(3, 1);
		Intent intent = new Intent(Mode.this, Overlay.class);
		// Code 7 selects the funnychestoverlay drawable in Overlay and the funnychestxray drawable
		// in Output.
		intent.putExtra("clickedType",7);	//Funny Chest
		startActivity(intent);
	}
    
    public void startPreviewFunnyHead(View v) {
    	finish();
    	SoundManager.playSound(3, 1);
		Intent intent = new Intent(Mode.this, Overlay.class);
		intent.putExtra("clickedType",6);	//Funny Head
		startActivity(intent);
	}
    
    public void startPreviewFunnyMidSection(View v) {
    	finish();
	   	SoundManager.playSound(3, 1);
		Intent intent = new Intent(Mode.this, Overlay.class);
		intent.putExtra("clickedType",8);	//Funny Mid-Section
		startActivity(intent);
	}
    
    public void startPreviewNormalChest(View v) {
    	finish();
    	SoundManager.playSound(3, 1);
		Intent intent = new Intent(Mode.this, Overlay.class);
		intent.putExtra("clickedType",5);	//Normal Chest
		startActivity(intent);
	}
    
    public void startPreviewNormalHead(View v) {
    	finish();
	   	SoundManager.playSound(3, 1);
		Intent intent = new Intent(Mode.this, Overlay.class);
		intent.putExtra("clickedType",2);	//Normal Head
		startActivity(intent);
	}
    
    public void startPreviewNormalLeftFoot(View v) {
    	finish();
	   	SoundManager.playSound(3, 1);
		Intent intent = new Intent(Mode.this, Overlay.class);
		intent.putExtra("clickedType",4);	//Left Foot
		startActivity(intent);
	}
    
    public void startPreviewNormalLeftHand(View v) {
    	finish();
    	SoundManager.playSound(3, 1);
		Intent intent = new Intent(Mode.this, Overlay.class);
		intent.putExtra("clickedType",1);	//Left Hand
		startActivity(intent);
	}
    
    public void startPreviewNormalRightFoot(View v) {
    	finish();
    	SoundManager.playSound(3, 1);
		Intent intent = new Intent(Mode.this, Overlay.class);
		intent.putExtra("clickedType",3);	//Right Foot
		startActivity(intent);
	}
    
    public void startPreviewNormalRightHand(View v) {
    	finish();
    	SoundManager.playSound(3, 1);
		Intent intent = new Intent(Mode.this, Overlay.class);
		// Code 0 is also what Bundle.getInt returns when the key is absent, so a bundle lacking
		// "clickedType" shows the right hand.
		intent.putExtra("clickedType",0);	//Right Hand
		startActivity(intent);
	}
}
