/*
 * Thin wrapper that reads and writes analyses only through the content resolver and
 * FSContentProvider's URI, never through the database directly.
 */
package zzx.waps.CrazyDestiny;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Date;

public class FSDataManage {

	private Context mContext;
	
	public FSDataManage(Context _context)
	{
		mContext = _context;
	}
	
	/***
	 * insert a record into database
	 */
	public boolean addFSAnalyse(FengShuiVO vo)
	{
		boolean rst = false;
	
		// A create date of zero or below counts as unset, so the current time in milliseconds is
		// stamped on the caller's object before it is stored.
		if(vo.getCreateDate() <= 0)
		{
			vo.setCreateDate((new Date()).getTime());
		}
	
		ContentValues values = new ContentValues();
		
		values.put(FSContentProvider.DEGREE, vo.getDegree());
		values.put(FSContentProvider.HOUSENAME,vo.getHouseName());
		values.put(FSContentProvider.MOVEYEAR,vo.getMoveYear());
		values.put(FSContentProvider.CREATEDATE, vo.getCreateDate());
		Uri uri = mContext.getContentResolver().insert(FSContentProvider.CONTENT_URI, values);
		if(uri != null)
		{
			rst = true;
		}
		return rst;
	}
	
	/***
	 * retrive all record from database
	 */
	public Cursor getAllFSAnalyse()
	{
		// No sort order is passed, so the provider orders rows by create date.
		return mContext.getContentResolver()
		.query(FSContentProvider.CONTENT_URI, null, null, null, null);
	}
	
	/***
	 * delete the record that it's key id=id
	 */
	public int delete(int id)
	{
		Uri delUri = Uri.withAppendedPath(FSContentProvider.CONTENT_URI, String.valueOf(id));
		// The empty selection adds no clause, so only the row with this id is deleted and the
		// count is 0 or 1.
		return mContext.getContentResolver().delete(delUri, "", null);
	}
	
}
