/*
 * Stores saved analyses in one SQLite table and exposes it through a content URI in two shapes:
 * items for the whole table and items/<n> for one row by id. onCreate opens the database once
 * through the nested open helper, which creates the table on first use and drops and recreates it
 * when the version rises. delete, update and query turn a single-row URI into an id filter joined
 * with any caller selection. Each successful write notifies the resolver, so cursors registered in
 * query can reload.
 */
package zzx.waps.CrazyDestiny;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class FSContentProvider extends ContentProvider {

	private FSDataAdapterHelper mDataBasehelper;
	private SQLiteDatabase mDataBase;
	
	private static final String DATABASENAME = "fs.db";
	private static final int VERSION = 1;
	private static final String TABLENAME = "fsanalyse";
	public static final String KEY = "id";
	public static final String DEGREE = "degree";
	public static final String HOUSENAME = "housename";
	public static final String CREATEDATE = "createdate";
	public static final String MOVEYEAR = "moveyear";
	
	/**
	 * Sort used by query when the caller gives no order, so rows come back by creation time,
	 * ascending as SQLite defaults.
	 */
	public static final String ORDERCOLUMN = CREATEDATE;
	private static final String FS_CONTENT_URI = "content://com.devil.provider.fengshui/items";
	public static final Uri CONTENT_URI = Uri.parse(FS_CONTENT_URI);
	
	/**
	 * Codes returned by uriMatcher; any other URI gives NO_MATCH, which delete, update and getType
	 * reject with IllegalArgumentException.
	 */
	private static final int ROWS = 1;
	private static final int SING_ROW = 2;
	
	private static final UriMatcher uriMatcher;
	static
	{
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.devil.provider.fengshui", "items", ROWS);
		// The # wildcard matches only a numeric segment, so items/7 gives SING_ROW while items/abc
		// gives NO_MATCH.
		uriMatcher.addURI("com.devil.provider.fengshui", "items/#", SING_ROW);
	}
	
	private static class FSDataAdapterHelper extends SQLiteOpenHelper{

		private final static  String CREATESQL = 
			"create table fsanalyse(id integer primary key autoincrement,housename text not null,degree integer,moveyear text not null,createdate long);";
		
		public FSDataAdapterHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATESQL);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.i("FSDataAdapterHelper", "update data base from verion " + oldVersion + "to" + newVersion);
			// A version rise discards every stored row: the table is dropped and rebuilt empty
			// from CREATESQL.
			db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
			onCreate(db);
		}	
	}
	
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = 0;
		switch (uriMatcher.match(uri))
		{
		case ROWS:
			count = mDataBase.delete(TABLENAME, selection, selectionArgs);		
			break;
		case SING_ROW:
			// The path segments of items/7 are items and 7, so index 1 is the row id.
			String id = uri.getPathSegments().get(1);
			StringBuilder sb = new StringBuilder();
			sb.append(KEY).append("=").append(id);
			// The caller selection is parenthesised and ANDed onto the id test, e.g. items/7 with
			// degree>90 deletes where id=7 and (degree>90); a null or empty selection leaves just
			// id=7.
			sb.append(TextUtils.isEmpty(selection) ? "" : " and (" + selection + ")");
			count = mDataBase.delete(TABLENAME, sb.toString(), selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unsupport uri:" + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		String type = null;
		switch(uriMatcher.match(uri))
		{
		case ROWS:
			type = "vnd.android.cursor.dir/com.devil.fengshui";
			break;
		case SING_ROW:
			type = "vnd.android.cursor.item/com.devil.fengshui";
			break;
		default:
			throw new IllegalArgumentException("Unsupport uri:" + uri);
		}
		return type;	
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// SQLiteDatabase.insert returns -1 on failure, so a non-positive row id is turned into an
		// exception rather than a null return.
		long rowId = mDataBase.insert(TABLENAME, null, values);
		if (rowId > 0)
		{
			// The returned URI is built on CONTENT_URI, not on the incoming uri, e.g. row 5 gives
			// items/5, and that row URI is the one notified.
			Uri rowUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
			getContext().getContentResolver().notifyChange(rowUri, null);
			return rowUri;
		}
		else 
		{
			throw new SQLiteException("Fail insert into uri: " + uri);
		}		
	}

	@Override
	public boolean onCreate() 
	{
		mDataBasehelper = new FSDataAdapterHelper(getContext(), DATABASENAME, null, VERSION);
		try
		{
			mDataBase = mDataBasehelper.getWritableDatabase();
		}
		catch (SQLiteException e)
		{
			// When no writable handle can be opened, a read-only one is used so queries can still
			// be served.
			mDataBase = mDataBasehelper.getReadableDatabase();
		}	
		return mDataBase != null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) 
	{
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		Cursor cursor;
		qb.setTables(TABLENAME);
		switch (uriMatcher.match(uri)) {
		case ROWS:
			break;
		case SING_ROW:
			// For a single row the id becomes a fixed WHERE part, and the builder combines it with
			// the caller selection passed below.
			qb.appendWhere(KEY + "=" + uri.getPathSegments().get(1));
			break;
		}
		String orderBy = TextUtils.isEmpty(sortOrder) ? ORDERCOLUMN : sortOrder;
		cursor = qb.query(mDataBase, projection, selection, selectionArgs, null, null, orderBy);
		// Lets notifyChange on this URI or a URI below it, such as items/5 from insert, reach
		// observers of this cursor.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int count = 0;
		switch (uriMatcher.match(uri))
		{
		case ROWS:
			count = mDataBase.update(TABLENAME, values, selection, selectionArgs);		
			break;
		case SING_ROW:
			String id = uri.getPathSegments().get(1);
			StringBuilder sb = new StringBuilder();
			sb.append(KEY).append("=").append(id);
			// Same id-plus-selection rule as delete.
			sb.append(TextUtils.isEmpty(selection) ? "" : " and (" + selection + ")");
			count = mDataBase.update(TABLENAME, values, sb.toString(), selectionArgs);	
			break;
		default:
			throw new IllegalArgumentException("Unsupport uri:" + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
	
	

}
