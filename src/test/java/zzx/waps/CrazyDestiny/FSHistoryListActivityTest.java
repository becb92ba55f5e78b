/*
 * Checks the history list that the compass's history button opens. Rows are written directly with
 * FSDataManage, and the list either shows them or is hidden behind a no-history text. Tapping,
 * long-pressing and deleting rows is followed through to FSDetailActivity and back. When rows
 * change outside the open list, the tests move its ActivityController through pause and resume, or
 * stop and restart, before reading it again.
 */
package zzx.waps.CrazyDestiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FSHistoryListActivityTest {

	/**
	 * Saves a row through the same data manager the app uses. Name, degree and creation time vary;
	 * the move year is fixed.
	 */
	private static void saved(String houseName, int degree, long createDate) {
		FengShuiVO vo = new FengShuiVO();
		vo.setHouseName(houseName);
		vo.setDegree(degree);
		vo.setMoveYear("2004-2023");
		vo.setCreateDate(createDate);
		new FSDataManage(RuntimeEnvironment.getApplication()).addFSAnalyse(vo);
	}

	/**
	 * The cast is unchecked because StartApp.next returns a wildcard controller. The idle runs
	 * whatever startup posted to the main looper before the caller inspects views.
	 */
	@SuppressWarnings("unchecked")
	private static ActivityController<FSHistoryListActivity> openList() throws Exception {
		FengshuiActivity compass = (FengshuiActivity) StartApp.launch(0f);
		compass.findViewById(R.id.btn_history).performClick();
		ActivityController<FSHistoryListActivity> list = (ActivityController<FSHistoryListActivity>) StartApp.next(compass);
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/**
	 * Reads one text view from the list's child at the given position; with only one or two rows,
	 * child 0 is the first row.
	 */
	private static String row(FSHistoryListActivity list, int position, int id) {
		ListView lv = (ListView) list.findViewById(R.id.lvHistory);
		return ((TextView) lv.getChildAt(position).findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsSavedAnalysesOldestFirstOrNoHistory() throws Exception {
		ActivityController<FSHistoryListActivity> controller = openList();
		FSHistoryListActivity list = controller.get();
		// With no saved rows the list is INVISIBLE rather than GONE, and the no-history text is
		// shown.
		assertEquals(View.INVISIBLE, list.findViewById(R.id.lvHistory).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.tv_nohistory_display).getVisibility());

		// Inserted newest first, so the oldest-first order below comes from creation time, not
		// from insert order.
		saved("西院", 270, 2000);
		saved("东院", 100, 1000);
		// Pause then resume makes the already open list show rows saved after it started.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, list.findViewById(R.id.lvHistory).getVisibility());
		assertEquals(2, ((ListView) list.findViewById(R.id.lvHistory)).getCount());
		assertEquals("东院", row(list, 0, R.id.tv_display_housename));
		// The degree cell pairs a direction word with the number: 100 gives 东 100度.
		assertEquals("东 100度", row(list, 0, R.id.tv_display_degree));
		assertEquals("西院", row(list, 1, R.id.tv_display_housename));
		list.findViewById(R.id.btn_history_list_back).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void tappedRowReopensAnalysisWhoseDeleteRemovesIt() throws Exception {
		saved("东院", 100, 1000);
		saved("西院", 270, 2000);
		ActivityController<FSHistoryListActivity> controller = openList();
		FSHistoryListActivity list = controller.get();
		ListView lv = (ListView) list.findViewById(R.id.lvHistory);
		// Clicks the second row, 西院 with creation time 2000, using the adapter's id for that
		// position.
		lv.performItemClick(lv.getChildAt(1), 1, lv.getItemIdAtPosition(1));
		// The list is stopped before the detail screen is built, so restart can bring it back
		// later.
		controller.pause().stop();

		FSDetailActivity detail = (FSDetailActivity) StartApp.next(list).get();
		assertEquals("方位：西 270度", ((TextView) detail.findViewById(R.id.detail_fx)).getText().toString());
		// Opened from history, the save button reads as delete. Clicking it removes the row, shows
		// the delete_success toast and finishes the screen.
		assertEquals(detail.getString(R.string.menu_delete), ((TextView) detail.findViewById(R.id.btn_save)).getText().toString());
		detail.findViewById(R.id.btn_save).performClick();
		assertEquals(detail.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());

		// After restart and resume, only the remaining row 东院 is listed.
		controller.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, lv.getCount());
		assertEquals("东院", row(list, 0, R.id.tv_display_housename));
	}

	@Test
	public void contextMenuSeesOrDeletesLongPressedRow() throws Exception {
		saved("东院", 100, 1000);
		FSHistoryListActivity list = openList().get();
		ListView lv = (ListView) list.findViewById(R.id.lvHistory);
		// A long press opens the context menu as an AlertDialog. Item 0 opens the row in the
		// detail screen and item 1 deletes it.
		lv.getChildAt(0).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent see = shadowOf(list).getNextStartedActivity();
		assertEquals(FSDetailActivity.class.getName(), see.getComponent().getClassName());
		// The intent carries the row id as int extra id and the heading as float extra degree.
		assertEquals(lv.getItemIdAtPosition(0), see.getIntExtra("id", 0));
		assertEquals(100f, see.getFloatExtra("degree", 0f), 0f);

		lv.getChildAt(0).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(list.getString(R.string.menu_option), shadowOf(menu).getTitle().toString());
		shadowOf(menu).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(list.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
		assertEquals(0, lv.getCount());
		assertEquals(View.VISIBLE, list.findViewById(R.id.tv_nohistory_display).getVisibility());
		// The row is gone from storage, not only from the list.
		assertEquals(0, new FSDataManage(list).getAllFSAnalyse().getCount());
	}
}
