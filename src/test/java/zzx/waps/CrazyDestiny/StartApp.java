/*
 * Shared launcher for the Robolectric tests, and also a manual runner. launch starts the
 * manifest's launcher activity, sends one orientation reading and waits until the dial shows it;
 * next and start build whatever activity an intent names. The start test takes the heading from
 * the degree system property. It prints every TextView's text depth-first and saves a screenshot
 * of the window, drawn with native graphics, to target/screenshot.png.
 */
package zzx.waps.CrazyDestiny;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Starts the app in Robolectric as Android would: mvn -q test -Dtest=StartApp -Ddegree=100 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** Launches the manifest's launcher activity with an orientation sensor reading the heading. */
	static Activity launch(float heading) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The activity is whatever the manifest declares as launcher, found through the package
		// manager.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// The orientation sensor is added before the activity starts, so it exists when the
		// activity looks for it.
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		Activity activity = start(intent).get();
		// Sends a single value, the heading, to every registered listener.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sm.getDefaultSensor(Sensor.TYPE_ORIENTATION)).setValues(new float[] {heading}).build());
		LuoPanView dial = (LuoPanView) activity.findViewById(R.id.luopan);
		// At least one wait always happens, then more until the dial's degree equals the heading.
		// There are at most 20 waits of 150 ms, about 3 seconds, and the activity is returned
		// either way.
		for (int tries = 0; tries < 20 && (tries == 0 || dial.getDegree() != heading); tries++) {
			Thread.sleep(150); // the screen's timer redraws every 100 ms
			// Runs the messages posted to the main looper since the last pass.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	/** Starts the activity that the given one last asked for, as Android would. */
	static ActivityController<? extends Activity> next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each call moves on to the next
		// started activity.
		return start(shadowOf(from).getNextStartedActivity());
	}

	private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		// The class is loaded from the intent's component name. setup takes the activity through
		// create, start, post-create, resume and visible.
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
	}

	@Test
	public void start() throws Exception {
		// Without -Ddegree the heading is 0.
		Activity activity = launch(Float.parseFloat(System.getProperty("degree", "0")));
		View root = activity.getWindow().getDecorView();
		print(root);
		// The bitmap takes the laid-out size of the decor view, and draw paints the whole window
		// into it.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screenshot.png");
	}

	/**
	 * Walks the view tree depth-first. Buttons and EditTexts are TextViews and print too; other
	 * views that are not groups print nothing.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
