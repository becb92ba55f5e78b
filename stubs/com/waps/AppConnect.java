// Stand-in for the com.waps ad SDK, which is not served: it keeps the calls the app makes and shows no ads.
package com.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {

	private static AppConnect instance;

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void setPushIcon(int icon) {
	}

	public void setPushAudio(boolean audio) {
	}

	public void showOffers(Context context) {
		Log.i("AppConnect", "showOffers");
	}

	@Override
	public void finalize() {
	}
}
