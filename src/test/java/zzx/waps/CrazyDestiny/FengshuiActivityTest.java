/*
 * Checks the compass screen. A heading of 100 sets the direction and sitting/facing texts and
 * turns the dial to 100. The options menu's history item starts FSHistoryListActivity. Destroying
 * the activity ends the one timer thread it starts.
 */
package zzx.waps.CrazyDestiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class FengshuiActivityTest {

	@Test
	public void compassShowsHeadingAndTurnsDial() throws Exception {
		FengshuiActivity activity = (FengshuiActivity) StartApp.launch(100f);
		// This screen shows the bare number with no 度 suffix, unlike the detail screen.
		assertEquals("方位：东 100", ((TextView) activity.findViewById(R.id.degree)).getText().toString());
		assertEquals("坐乙(震)向辛(兑)", ((TextView) activity.findViewById(R.id.zx)).getText().toString());
		assertEquals(100f, ((LuoPanView) activity.findViewById(R.id.luopan)).getDegree(), 0f);

		RoboMenu menu = new RoboMenu(activity);
		// The menu callbacks are called by hand on a RoboMenu, since no real menu is shown.
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(R.id.menu_history_analyse));
		assertEquals(FSHistoryListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void destroyStopsTheCompassTimer() throws Exception {
		// Threads alive before the activity starts are recorded so that only new ones are counted.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		ActivityController<FengshuiActivity> compass = Robolectric.buildActivity(FengshuiActivity.class).setup();
		List<Thread> timers = new ArrayList<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// java.util.Timer names its threads Timer- plus a number by default; exactly one new
			// one must appear.
			if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
				timers.add(thread);
			}
		}
		assertEquals(1, timers.size());
		compass.pause().stop().destroy();
		// Waits up to 2 seconds for the timer thread to end after destroy.
		timers.get(0).join(2000);
		assertFalse(timers.get(0).isAlive());
	}
}
