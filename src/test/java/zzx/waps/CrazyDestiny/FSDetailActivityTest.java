/*
 * Drives FSDetailActivity end to end under Robolectric. StartApp launches the compass at a given
 * heading, and clicking search opens the detail screen. The tests check the direction texts, the
 * eight star cells with their colours, the dialog for a tapped star, and saving through a name
 * dialog. AndroidShowDialog swaps in Android's showDialog, so onPrepareDialog runs on every show
 * as it does on a device. This matters because the save test opens the name dialog twice on one
 * activity.
 */
package zzx.waps.CrazyDestiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FSDetailActivityTest.AndroidShowDialog.class)
public class FSDetailActivityTest {

	/**
	 * Robolectric's showDialog calls onPrepareDialog only once, before the dialog's onCreate; Android calls it
	 * on every show, after onCreate. This runs Android's own showDialog instead.
	 */
	@Implements(Activity.class)
	public static class AndroidShowDialog extends ShadowActivity {
		@Implementation
		@Override
		protected boolean showDialog(int id, Bundle args) {
			// The reflector with @Direct calls Activity's real showDialog body, bypassing this
			// shadow. The managed dialog is then created once and prepared on each show.
			return reflector(ActivityDirect.class, realActivity).showDialog(id, args);
		}

		@ForType(Activity.class)
		interface ActivityDirect {
			@Direct
			boolean showDialog(int id, Bundle args);
		}
	}

	/**
	 * Opens the compass at the heading, clicks search, and builds the activity that click started,
	 * cast to the detail screen.
	 */
	private FSDetailActivity openAnalysis(float heading) throws Exception {
		FengshuiActivity compass = (FengshuiActivity) StartApp.launch(heading);
		compass.findViewById(R.id.search).performClick();
		return (FSDetailActivity) StartApp.next(compass).get();
	}

	private static String text(FSDetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void searchShowsAnalysisOfHeading() throws Exception {
		FSDetailActivity activity = openAnalysis(145f);
		Resources rs = activity.getResources();
		assertEquals("方位：东南 145度", text(activity, R.id.detail_fx));
		assertEquals("坐向：坐巳(巽)向亥(乾)", text(activity, R.id.detail_zx));
		assertEquals("飞星局：旺山旺向", text(activity, R.id.detail_fxj));
		// Row 3 of the nine-star array is the chart expected for 145 degrees. Its comma-separated
		// entries must fill cells eight_1 to eight_8 in that order.
		String[] stars = rs.getStringArray(R.array.arr_ninestart)[3].split(",");
		int[] cells = {R.id.eight_1, R.id.eight_2, R.id.eight_3, R.id.eight_4,
				R.id.eight_5, R.id.eight_6, R.id.eight_7, R.id.eight_8};
		for (int i = 0; i < cells.length; i++) {
			TextView cell = (TextView) activity.findViewById(cells[i]);
			assertEquals(stars[i], cell.getText().toString());
			// Each cell's background must be the colour that Util.getnineJX names for the cell's
			// star, so text and colour agree.
			assertEquals(rs.getColor(activity.util.getnineJX(stars[i])), ((ColorDrawable) cell.getBackground()).getColor());
		}
		assertEquals(rs.getColor(R.color.ji), ((ColorDrawable) activity.findViewById(R.id.eight_1).getBackground()).getColor());
		// The ninth cell gets no star: a white background and text that is blank after trimming.
		assertEquals(rs.getColor(R.color.white), ((ColorDrawable) activity.findViewById(R.id.eight_9).getBackground()).getColor());
		assertEquals("", text(activity, R.id.eight_9).trim());
	}

	@Test
	public void tappingStarShowsItsAnalysis() throws Exception {
		// At heading 0 the second cell holds the star titled 五鬼. Its dialog text is entry 6 of
		// arr_jxdetail_analyse.
		FSDetailActivity activity = openAnalysis(0f);
		activity.findViewById(R.id.eight_2).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("五鬼", shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getResources().getStringArray(R.array.arr_jxdetail_analyse)[6],
				((TextView) dialog.findViewById(R.id.tv_analyse_show)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is idled after the click so dismissal has run before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void saveStoresNamedAnalysisAndRefusesBlankName() throws Exception {
		// 100.4 degrees is stored as 100, the int degree kept in the row.
		FSDetailActivity activity = openAnalysis(100.4f);
		// Taken before saving so the stored creation time can be checked as not earlier.
		long before = System.currentTimeMillis();
		save(activity, "东城家");
		assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
		// A name of spaces only is refused with the noinput toast and adds no row, as the count of
		// 1 below confirms.
		save(activity, "   ");
		assertEquals(activity.getString(R.string.noinput), ShadowToast.getTextOfLatestToast());

		Cursor rows = new FSDataManage(activity).getAllFSAnalyse();
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		assertEquals("东城家", rows.getString(rows.getColumnIndex(FSContentProvider.HOUSENAME)));
		assertEquals(100, rows.getInt(rows.getColumnIndex(FSContentProvider.DEGREE)));
		// The saved move year is the moveyear string resource, not anything typed in the dialog.
		assertEquals(activity.getString(R.string.moveyear), rows.getString(rows.getColumnIndex(FSContentProvider.MOVEYEAR)));
		assertTrue(rows.getLong(rows.getColumnIndex(FSContentProvider.CREATEDATE)) >= before);
		rows.close();

		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Clicks save, types the name into the latest dialog's field, and confirms. It then idles the
	 * main looper so posted work finishes before the caller checks toasts or rows.
	 */
	private static void save(FSDetailActivity activity, String name) {
		activity.findViewById(R.id.btn_save).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.edtHouseName)).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
