/*
 * Shows the fake X-ray image for the scan chosen earlier. onCreate loads the banner ad and the
 * sounds, reads the "clickedType" extra passed on by Overlay into the static scanType, and
 * displayXray maps that code to a drawable. The new-scan button opens the Mode picker and finishes
 * this screen.
 */
package com.quaberen.xrayscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Output extends Activity {
	private AdRequest adRequest;
	private AdView adView;
	//Values from Mode 
	public static int scanType = 0;				//Remember page of X-ray we are scanning for output
	ImageView imageView;						//Image of X-ray
	//Runnable that does nothing
	final Runnable noOpTask = new Runnable() {
	    public void run() { }
	};
	
	//Display X-Ray Method
	private void displayXray() {
        try {
    		// Codes outside 0 to 8 match no case, so the image view keeps whatever the output
    		// layout gives it.
    		switch(scanType) {
			case 0:
	    		imageView.setImageResource(R.drawable.righthandxray);
	        break;
			case 1:
				imageView.setImageResource(R.drawable.lefthandxray);
		    break;
			case 2:
				imageView.setImageResource(R.drawable.normalheadxray);
		    break;
			case 3:
				imageView.setImageResource(R.drawable.rightfootxray);
			break;
			case 4:
				imageView.setImageResource(R.drawable.leftfootxray);
			break;
			case 5:
				imageView.setImageResource(R.drawable.normalchestxray);
			break;
			case 6:
				imageView.setImageResource(R.drawable.funnyheadxray);
			break;
			case 7:
				imageView.setImageResource(R.drawable.funnychestxray);
			break;
			case 8:
				imageView.setImageResource(R.drawable.funnymidsectionxray);
			}
        } catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
	}
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.output);
        try {
		    adView = (AdView) findViewById(R.id.outputAd);
		    adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
    		SoundManager.getInstance();
        	SoundManager.init(this);
        	SoundManager.loadSounds();
    		// getExtras is null when the intent carries no extras; the exception then skips the
    		// image lookup and shows the toast instead.
    		scanType = (getIntent().getExtras().getInt("clickedType"));
    		// imageView must be looked up before displayXray runs, since the switch writes into
    		// it.
    		imageView = (ImageView) findViewById(R.id.outputImage);
    		displayXray();
        } catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
    }
    
    public void startNewScan(View v) {
    	try {
    	    SoundManager.playSound(3, 1);
	    	finish();
			startActivity(new Intent(Output.this, Mode.class));
		} catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
    }
}
