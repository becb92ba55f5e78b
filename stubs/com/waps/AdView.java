// Stand-in for the com.waps ad SDK, which is not served: it takes the ad bar and shows no ads.
package com.waps;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView {

	public AdView(Context context, LinearLayout layout) {
	}

	public void DisplayAd(int seconds) {
	}
}
