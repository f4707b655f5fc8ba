/*
 * Keeps the app's sounds in static state shared by every screen. init builds a SoundPool of up to
 * four streams and gets the AudioManager; loadSounds maps id 1 to shutter, 2 to scanner and 3 to
 * click; playSound plays one of them scaled to the music volume. init and then loadSounds must run
 * before playSound.
 */
package com.quaberen.xrayscan;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager{
    private static SoundPool soundPool;
    private static HashMap<Integer, Integer> soundIds;
    private static Context context;
    private static SoundManager instance = null;
    private static AudioManager audioManager;
 
    private SoundManager() { 
    }
 
    public static synchronized SoundManager getInstance(){
      if(instance == null)
        instance = new SoundManager();
      return instance;
    }
    
    public static void playSound(int index, float speed) {
    	float streamVolumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    	float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    	// Example: at music volume 6 out of a maximum of 15, both channels play at 0.4.
    	float volume = streamVolumeCurrent / streamVolumeMax;
    	// An index with no entry gives null from the map, which throws when it is unboxed to int.
    	soundPool.play(soundIds.get(index), volume, volume, 1, 0, speed);
    	
    }

    public static void init(Context c){
	    context = c;
	    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	    soundIds = new HashMap<Integer, Integer>();
	    audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void loadSounds(){
      soundIds.put(1, soundPool.load(context, R.raw.shutter, 1));
      soundIds.put(2, soundPool.load(context, R.raw.scanner, 1));
      soundIds.put(3, soundPool.load(context, R.raw.click, 1));
    }
}
