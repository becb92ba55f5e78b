/*
 * Exercises FSContentProvider through the application's ContentResolver under Robolectric. Rows
 * are inserted on the collection URI, read back as house names, then updated or deleted through
 * single-row URIs. The checks show four things. A row URI keeps update and delete to its own row
 * even when a selection is also given. Listing returns the earlier creation time first even when
 * that row was inserted second. Opening the database helper at a higher version leaves the table
 * empty. An unknown path raises IllegalArgumentException.
 */
package zzx.waps.CrazyDestiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FSContentProviderTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/**
	 * Inserts one row with a fixed degree and move year; only the name and creation time vary. The
	 * returned URI addresses just the new row, as names(late) shows below.
	 */
	private Uri insert(String houseName, long createDate) {
		ContentValues values = new ContentValues();
		values.put(FSContentProvider.HOUSENAME, houseName);
		values.put(FSContentProvider.DEGREE, 90);
		values.put(FSContentProvider.MOVEYEAR, "2004-2023");
		values.put(FSContentProvider.CREATEDATE, createDate);
		return resolver.insert(FSContentProvider.CONTENT_URI, values);
	}

	/**
	 * Joins the house names of every row the URI selects, in cursor order and separated by spaces;
	 * no rows gives an empty string after trim.
	 */
	private String names(Uri uri) {
		StringBuilder names = new StringBuilder();
		try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
			while (cursor.moveToNext()) {
				names.append(cursor.getString(cursor.getColumnIndex(FSContentProvider.HOUSENAME))).append(' ');
			}
		}
		return names.toString().trim();
	}

	@Test
	public void singleRowUriTouchesOnlyThatRow() {
		Uri late = insert("late", 2000);
		Uri early = insert("early", 1000);
		assertEquals("early late", names(FSContentProvider.CONTENT_URI));
		assertEquals("late", names(late));

		ContentValues rename = new ContentValues();
		rename.put(FSContentProvider.HOUSENAME, "renamed");
		// The selection narrows the row URI further: no row is both the late row and named early,
		// so 0 rows change.
		assertEquals(0, resolver.update(late, rename, "housename=?", new String[] {"early"}));
		assertEquals(1, resolver.update(late, rename, null, null));
		assertEquals("early renamed", names(FSContentProvider.CONTENT_URI));

		// Neither x nor renamed is the early row, so nothing is deleted even though a row named
		// renamed exists.
		assertEquals(0, resolver.delete(early, "housename=? or housename=?", new String[] {"x", "renamed"}));
		assertEquals(1, resolver.delete(early, null, null));
		assertEquals("renamed", names(FSContentProvider.CONTENT_URI));
	}

	@Test
	public void raisedVersionRecreatesTheTable() throws Exception {
		insert("old", 1000);
		// The helper is a nested class reached by its binary name through reflection and made
		// accessible before it is constructed.
		Constructor<?> helper = Class.forName(FSContentProvider.class.getName() + "$FSDataAdapterHelper")
				.getDeclaredConstructors()[0];
		helper.setAccessible(true);
		// The arguments are context, database file, a null cursor factory and version 2. Opening
		// the existing file at that version runs the helper's upgrade, and the query shows the old
		// row is gone.
		SQLiteOpenHelper upgraded = (SQLiteOpenHelper) helper.newInstance(RuntimeEnvironment.getApplication(), "fs.db", null, 2);
		try (Cursor cursor = upgraded.getWritableDatabase().query("fsanalyse", null, null, null, null, null, null)) {
			assertEquals(0, cursor.getCount());
		}
	}

	@Test
	public void typesAndUnknownUris() {
		assertEquals("vnd.android.cursor.dir/com.devil.fengshui", resolver.getType(FSContentProvider.CONTENT_URI));
		assertEquals("vnd.android.cursor.item/com.devil.fengshui",
				resolver.getType(Uri.withAppendedPath(FSContentProvider.CONTENT_URI, "3")));
		// Same authority but a path the provider does not match, so delete, update and getType
		// must each throw.
		Uri other = Uri.parse("content://com.devil.provider.fengshui/other");
		try {
			resolver.delete(other, null, null);
			fail("delete");
		} catch (IllegalArgumentException expected) {
		}
		try {
			resolver.update(other, new ContentValues(), null, null);
			fail("update");
		} catch (IllegalArgumentException expected) {
		}
		try {
			resolver.getType(other);
			fail("getType");
		} catch (IllegalArgumentException expected) {
		}
	}
}
