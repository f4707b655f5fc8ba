// Stand-in for the ad SDK's AdView, which no registry here serves: a plain banner-sized View that a
// layout can hold. loadAd fetches nothing; it only shows a grey band where an ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.LTGRAY);
	}
}
