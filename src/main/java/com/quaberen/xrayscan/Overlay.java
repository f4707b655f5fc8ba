/*
 * Runs the camera screen: a SurfaceView shows the live camera, and an overlay layout stacked on
 * top shows the image picked by the "clickedType" code. The surface callbacks own the Camera:
 * surfaceCreated opens it, surfaceChanged restarts the preview and surfaceDestroyed stops and
 * releases it, while previewing records whether a preview is running. Scan hides the controls,
 * plays the scanner sound through ScanThread and after three seconds replaces this screen with
 * Output, passing it the same code; goBack returns to Mode.
 */
package com.quaberen.xrayscan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class Overlay extends Activity implements SurfaceHolder.Callback {
	/**
	 * Static like Output.scanType; it is set from the intent in onCreate and read both by
	 * showOverlayImage and by the delayed launch of Output.
	 */
	public static int scanType = 0;		//Remember page of X-ray we are scanning for output
	//Camera Resources
	SurfaceView cameraPreview;
	Camera camera;
 	SurfaceHolder surfaceHolder;
 	/**
 	 * True only between a successful startPreview and the next stopPreview, so surfaceChanged
 	 * knows whether it must stop the preview first.
 	 */
 	boolean previewing = false;
 	LayoutInflater inflater = null;
 	//Overlay Resources
 	ImageView overlayImage;
 	Button scanButton;
 	Button goBackButton;
 	ImageView previewHeader;
 	
 	//Override Methods for Surface View Holder
 	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
 		try{
 	    	// Stopping before setPreviewDisplay lets the preview restart on the surface after its
 	    	// size or format changes.
 	    	if (previewing) {
 		        camera.stopPreview();
 		        previewing = false;
 	    	}
 	    	if (camera != null) {
 		        try {
 		            camera.setPreviewDisplay(surfaceHolder);
 		            camera.startPreview();
 		            previewing = true;
 		        }
 		        catch (IOException e) {
 		            e.printStackTrace();
 		        }
 	    	}
 		} catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
 	}
 	
 	public void surfaceCreated(SurfaceHolder holder) {
 		try {
 			// Camera.open with no argument opens the first back-facing camera; if that fails,
 			// camera stays null and the user only sees a toast.
 			camera = Camera.open();
 		} catch (Exception e) {
 			Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();
 		}
 	}
 	
 	public void surfaceDestroyed(SurfaceHolder holder) {
 		try {
 			// Releasing here frees the camera once the surface goes away, and clearing camera and
 			// previewing restores the state that held before surfaceCreated.
 			camera.stopPreview();
 	        camera.release();
 	        camera = null;
 	        previewing = false;
 		} catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
 	}
 	
 	private void showOverlayImage() {
         try {
    		// Uses the same 0 to 8 codes as Output.displayXray; any other value leaves the overlay
    		// image as the layout sets it.
    		switch(scanType) {
			case 0:
	    		overlayImage.setImageResource(R.drawable.righthandoverlay);
	        break;
			case 1:
				overlayImage.setImageResource(R.drawable.lefthandoverlay);
		    break;
			case 2:
				overlayImage.setImageResource(R.drawable.normalheadoverlay);
		    break;
			case 3:
				overlayImage.setImageResource(R.drawable.rightfootoverlay);
			break;
			case 4:
				overlayImage.setImageResource(R.drawable.leftfootoverlay);
			break;
			case 5:
				overlayImage.setImageResource(R.drawable.normalchestoverlay);
			break;
			case 6:
				overlayImage.setImageResource(R.drawable.funnyheadoverlay);
			break;
			case 7:
				overlayImage.setImageResource(R.drawable.funnychestoverlay);
			break;
			case 8:
				overlayImage.setImageResource(R.drawable.funnymidsectionoverlay);
			}
        } catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
	}
 	
 	public void goBack(View v) {
 		try {
    		cameraPreview.setVisibility(View.INVISIBLE);
		    SoundManager.playSound(3, 1);
    		finish();
    		startActivity(new Intent(Overlay.this, Mode.class));
        } catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
 	}
 	
 	@SuppressLint("InlinedApi")
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera);
        try {
	    	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			SoundManager.getInstance();
	    	SoundManager.init(this);
	    	SoundManager.loadSounds();
    		scanType = (getIntent().getExtras().getInt("clickedType"));
		    getWindow().setFormat(PixelFormat.UNKNOWN);
		    cameraPreview = (SurfaceView)findViewById(R.id.camerapreview);
		    surfaceHolder = cameraPreview.getHolder();
		    // Registering this activity as the callback is what opens the camera once the surface
		    // exists; onCreate itself never touches Camera.
		    surfaceHolder.addCallback(this);
		    // Push buffers are needed for camera preview on older platforms and ignored on newer
		    // ones; this is one of the deprecated calls the class-level suppression covers.
		    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		    //Overlay Resources
			inflater = LayoutInflater.from(this);
		    // The overlay layout is inflated separately and added with addContentView, so its
		    // image and buttons lie on top of the camera layout instead of replacing it.
		    View viewControl = inflater.inflate(R.layout.overlay, null);
		    ViewGroup.LayoutParams layoutParamsControl= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		    this.addContentView(viewControl, layoutParamsControl);
		    overlayImage = (ImageView) findViewById(R.id.overlayImage);
		    scanButton = (Button) findViewById(R.id.btnScan);
		    goBackButton = (Button) findViewById(R.id.btnGoBack);
		    previewHeader = (ImageView) findViewById(R.id.PreviewHeader);
		    showOverlayImage();
        } catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
    }
 	
 	/**
 	 * Background thread whose only job is to post the scanner sound (id 2) back to the UI thread
 	 * through runOnUiThread.
 	 */
 	public class ScanThread extends Thread { 
 		 
 	    public void run() { 
 	    	try {
 	    		playSoundOnUiThread();
 	    	} catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
 	    }    
 	 
 	    private void playSoundOnUiThread() { 
 	    	Overlay.this.runOnUiThread(new Runnable() {
 		      public void run() {
 		        try {
 		    	    SoundManager.playSound(2, 1);
 		        } catch (Exception e2) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
 		      }
 		   }); 
 	    }
 	}
 	
 	public void startScan(View v) {
 		try {
    	    // Hiding the preview and every control leaves only the layout, whose background is set
    	    // next to the overlaybackground drawable.
    	    cameraPreview.setVisibility(View.INVISIBLE);
    	    previewHeader.setVisibility(View.INVISIBLE);
    	    scanButton.setVisibility(View.INVISIBLE);
    	    goBackButton.setVisibility(View.INVISIBLE);
    	    overlayImage.setVisibility(View.INVISIBLE);
	    	RelativeLayout layout = (RelativeLayout) findViewById(R.id.overlayLayout);
			layout.setBackgroundResource(R.drawable.overlaybackground);
			ScanThread t = new ScanThread();
	    	t.start();
	    	// Opens Output after the three-second scan, without holding up the UI thread.
	    	layout.postDelayed(new Runnable() { public void run() {
    	    finish();
    		Intent intent = new Intent(Overlay.this, Output.class);
    		// scanType is read when the delayed runnable fires, three seconds later, not when the
    		// button is pressed.
    		intent.putExtra("clickedType",scanType);
    		startActivity(intent);
	    	}}, 3000);	//Scan for 3 Seconds
		} catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred - Submitted!", Toast.LENGTH_LONG).show();}
 	}
}
