/*
 * Lists every saved analysis and lets the user open or delete one. init runs on every onResume and
 * reloads all rows from FSDataManage into voList, the same list object the adapter shows. It then
 * switches between the list and the empty-history text through datacount. A tap, or the context
 * menu's see item, opens FSDetailActivity with that row's degree and id. The context menu's delete
 * item removes the row from the provider and from voList without a reload.
 */
package zzx.waps.CrazyDestiny;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/***
 * Feng shui analyse history list
 *
 */
public class FSHistoryListActivity extends Activity {

	ListView lv = null;
	FSDataManage dataManage = null;
	ListViewCursorAdapter adapter = null;
	List<FengShuiVO> voList = new ArrayList<FengShuiVO>();
	Button btn_back = null;
	TextView tv_no_history = null;
	Resources rs = null;
	String delete_succ = "";
	String delete_fail = "";
	/**
	 * Row count that contralVisiviblity uses to choose between the list and the empty text.
	 */
	int datacount = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_list);
		lv = (ListView)this.findViewById(R.id.lvHistory);
		this.registerForContextMenu(lv);
		rs = this.getResources();
		btn_back = (Button)this.findViewById(R.id.btn_history_list_back);
		tv_no_history = (TextView)this.findViewById(R.id.tv_nohistory_display);
		dataManage = new FSDataManage(this.getApplicationContext());
		// The adapter holds voList itself, so changing the list and then calling
		// notifyDataSetChanged updates the screen.
		adapter = new ListViewCursorAdapter(getApplicationContext(), R.layout.list_view, voList);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			
				seeFengShui(position);
			}
		});
		lv.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				return false;
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FSHistoryListActivity.this.finish();
			}
		});
		delete_succ = rs.getString(R.string.delete_success);
		delete_fail = rs.getString(R.string.delete_fail);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		super.onContextItemSelected(item);
		 int itemId = item.getItemId();  
		    switch (itemId)  
		    {  
		    case R.id.menu_see:  
		    	seeFengShui(getMenuPosition(item));
		    	break;  
		    case R.id.menu_delete:
		    	int postion = getMenuPosition(item);
		    	// A negative position, such as no selection, skips the delete.
		    	if(postion >= 0 )
		    	{
		    		int count = dataManage.delete(voList.get(postion).getId());
		    		if(count > 0)
		    		{
		    			// The entry leaves voList only after the provider reports a deleted row,
		    			// keeping list positions aligned with stored rows.
		    			voList.remove(postion);
		    			adapter.notifyDataSetChanged();
		    			datacount = voList.size();
		    			contralVisiviblity();
		    			Toast.makeText(getApplicationContext(), delete_succ, Toast.LENGTH_LONG).show();
		    		}
		    		else
		    		{
		    			Toast.makeText(getApplicationContext(), delete_fail, Toast.LENGTH_LONG).show();
		    		}
		    	}
		    	
		    	break;
		    	
		    }  
		return true;
	}

	// position of the long-pressed item; the selected position is invalid in touch mode
	private int getMenuPosition(MenuItem item)
	{
		ContextMenu.ContextMenuInfo menuInfo = item.getMenuInfo();
		if(menuInfo instanceof AdapterView.AdapterContextMenuInfo)
		{
			return ((AdapterView.AdapterContextMenuInfo)menuInfo).position;
		}
		return lv.getSelectedItemPosition();
	}

	private void seeFengShui(int postion)
	{
		if(postion >= 0 )
    	{
    		FengShuiVO vo = voList.get(postion);
    		int degree = vo.getDegree();
    		int id = vo.getId();
    		Intent intent = new Intent(getApplicationContext(),FSDetailActivity.class);
    		// Sent as a float because FSDetailActivity reads it with getFloatExtra, which returns
    		// its default 0 for an int extra.
    		intent.putExtra("degree", (float) degree);
    		// A non-zero id makes the detail screen offer delete instead of save.
    		intent.putExtra("id", id);
    		startActivity(intent);
    	}
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		this.getMenuInflater().inflate(R.menu.contextmenu, menu);
       menu.setHeaderTitle(rs.getString(R.string.menu_option));
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		// Reloading on each resume makes rows saved or deleted in the detail screen show when the
		// user returns.
		init();
	}
	
	private void init()
	{
		Cursor curser = dataManage.getAllFSAnalyse();
		// Ties the cursor's lifecycle to this activity.
		startManagingCursor(curser);
		FengShuiVO vo = null;
		// Cleared before the refill so that each reload replaces the entries rather than appending
		// to them.
		voList.clear();
		int tempcount = 0;
		while(curser.moveToNext()){
			vo = new FengShuiVO();
			vo.setId(curser.getInt(curser.getColumnIndex(FSContentProvider.KEY)));
			vo.setDegree(curser.getInt(curser.getColumnIndex(FSContentProvider.DEGREE)));
			vo.setHouseName(curser.getString(curser.getColumnIndex(FSContentProvider.HOUSENAME)));
			vo.setMoveYear(curser.getString(curser.getColumnIndex(FSContentProvider.MOVEYEAR)));
			vo.setCreateDate(curser.getLong(curser.getColumnIndex(FSContentProvider.CREATEDATE)));
			voList.add(vo);
			tempcount++;
		}
		// The adapter is refreshed after every load, so the list always shows the rows just read.
		adapter.notifyDataSetChanged();
		this.datacount = tempcount;
		contralVisiviblity();
	}
	
	
	private void contralVisiviblity()
	{
		// E.g. after the last row is deleted, datacount is 0 and the empty text replaces the list.
		if(datacount > 0)
		{
			tv_no_history.setVisibility(View.INVISIBLE);
			lv.setVisibility(View.VISIBLE);
			lv.setFocusable(true);
		}
		else
		{
			lv.setVisibility(View.INVISIBLE);
			tv_no_history.setVisibility(View.VISIBLE);
		}
	}
}
