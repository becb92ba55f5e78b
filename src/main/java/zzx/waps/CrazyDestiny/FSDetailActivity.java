/*
 * Shows the analysis for one compass degree and either saves it or deletes a saved one. onCreate
 * reads the degree and id extras, derives a direction from the degree through Util, and fills the
 * header texts and eight clickable cells. It also caches resource strings in static fields that
 * the click handlers use later. An id of 0 means a fresh analysis, so the main button opens the
 * save dialog. A non-zero id means a saved row, so that button, relabelled in onResume, deletes
 * the row through FSDataManage and closes the screen.
 */
package zzx.waps.CrazyDestiny;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.waps.AdView;

/***
 * feng shui analyse detail activity
 *
 */
public class FSDetailActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Bearing from the launching intent; 0 when the extra is absent.
	 */
	float degree =0;
	/**
	 * the history analyse's id, it comes from FSHistoryListActivity
	 */
	int id = 0;
	TextView detail_fx = null;
	TextView detail_zx = null;
	TextView detail_fxj = null;
	
	TextView eight_1=null;
	TextView eight_2=null;
	TextView eight_3=null;
	TextView eight_4=null;
	TextView eight_5=null;
	TextView eight_6=null;
	TextView eight_7=null;
	TextView eight_8=null;
	TextView eight_9=null;
	EditText houseName = null;
	FSDataManage fsManage;
	Util util = null;
	Button btn_save = null;
	Button btn_back = null;
	Resources rs;
	
	static String delete_succ = "";
	static String delete_fail = "";
	static String mNoInputString = "";
	static String mSaveSuccessString = "";
	static String mSaveFailString = "";
	static String mDeleteString = "";
	
	static final int ANALYSEDIALOG = 1;
	static final int SAVEDIALOG = 2;
	
	CharSequence mEightTitle;
	@Override
	public void onCreate(Bundle bundel) 
	{
		super.onCreate(bundel);
		setContentView(R.layout.detail);
		LinearLayout AdLayout=(LinearLayout)findViewById(R.id.AdLinearLayout);
        AdView adView = new AdView(this, AdLayout);
        adView.DisplayAd(30);
		degree = getIntent().getFloatExtra("degree", 0F);
		id = getIntent().getIntExtra("id", 0);
		detail_fx = (TextView)this.findViewById(R.id.detail_fx);
		detail_zx = (TextView)this.findViewById(R.id.detail_zx);
		detail_fxj = (TextView)this.findViewById(R.id.detail_fxj);
		
		eight_1=(TextView)this.findViewById(R.id.eight_1);
		eight_2=(TextView)this.findViewById(R.id.eight_2);
		eight_3=(TextView)this.findViewById(R.id.eight_3);
		eight_4=(TextView)this.findViewById(R.id.eight_4);
		eight_5=(TextView)this.findViewById(R.id.eight_5);
		eight_6=(TextView)this.findViewById(R.id.eight_6);
		eight_7=(TextView)this.findViewById(R.id.eight_7);
		eight_8=(TextView)this.findViewById(R.id.eight_8);
		eight_9=(TextView)this.findViewById(R.id.eight_9);
		util = new Util(getApplicationContext());
		// direc is derived once and reused for the direction text and the eight cells, so both
		// come from the same value.
		int direc = util.getDirection(degree);
		rs = getResources();
		mNoInputString = rs.getString(R.string.noinput);
		this.mSaveSuccessString = rs.getString(R.string.save_success);
		this.mSaveFailString = rs.getString(R.string.save_fail);
		mDeleteString = rs.getString(R.string.menu_delete);
		delete_succ = rs.getString(R.string.delete_success);
		delete_fail = rs.getString(R.string.delete_fail);
		fsManage = new FSDataManage(this.getApplicationContext());
		// getDirection is overloaded: the float call above yields direc, and this int call yields
		// the text shown.
		String fx = util.getDirection(direc);
		detail_fx.setText(rs.getString(R.string.fx_title)
				+ fx + " " +  Math.round(degree)
				+ rs.getString(R.string.du_str));
		String zx = util.getFeixing(degree);
		detail_zx.setText(rs.getString(R.string.zx_title) + zx);
		detail_fxj.setText(rs.getString(R.string.sxfxj_title) + util.getjx(zx));
		
		// Only the first eight entries are read, one per cell from eight_1 to eight_8.
		String[] eightjx = util.getNineStart(direc);
		
		eight_1.setText(eightjx[0]);
		// Each cell's background is a color resource id that Util picks from that cell's text.
		eight_1.setBackgroundColor(rs.getColor(util.getnineJX(eightjx[0])));
		eight_1.setOnClickListener(this);
		eight_2.setText(eightjx[1]);
		eight_2.setBackgroundColor(rs.getColor(util.getnineJX(eightjx[1])));
		eight_2.setOnClickListener(this);
		eight_3.setText(eightjx[2]);
		eight_3.setBackgroundColor(rs.getColor(util.getnineJX(eightjx[2])));
		eight_3.setOnClickListener(this);
		eight_4.setText(eightjx[3]);
		eight_4.setBackgroundColor(rs.getColor(util.getnineJX(eightjx[3])));
		eight_4.setOnClickListener(this);
		eight_5.setText(eightjx[4]);
		eight_5.setBackgroundColor(rs.getColor(util.getnineJX(eightjx[4])));
		eight_5.setOnClickListener(this);
		eight_6.setText(eightjx[5]);
		eight_6.setBackgroundColor(rs.getColor(util.getnineJX(eightjx[5])));
		eight_6.setOnClickListener(this);
		eight_7.setText(eightjx[6]);
		eight_7.setBackgroundColor(rs.getColor(util.getnineJX(eightjx[6])));
		eight_7.setOnClickListener(this);
		eight_8.setText(eightjx[7]);
		eight_8.setBackgroundColor(rs.getColor(util.getnineJX(eightjx[7])));
		eight_8.setOnClickListener(this);
		// The ninth cell is a blank white filler with no click listener, so onClick never receives
		// it.
		eight_9.setText("        ");
		eight_9.setBackgroundColor(rs.getColor(R.color.white));

		btn_save = (Button)this.findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		btn_back = (Button)this.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Relabels the button for a saved record, matching onClick, where a non-zero id deletes
		// instead of saving.
		if(id > 0)
		{
			btn_save.setText(mDeleteString);
		}
	}
	
	@Override
    public void onPrepareDialog(int id, Dialog dialog) 
	{
    	// Runs on every showDialog, after onCreateDialog on first use, so the title and text
    	// follow the cell tapped last; here id is the dialog id, not the record id field.
    	switch (id) 
    	{
    	case ANALYSEDIALOG:
    		AlertDialog analyseDialog = (AlertDialog)dialog;
    		analyseDialog.setTitle(mEightTitle); 
    		TextView tvShow = (TextView)analyseDialog.findViewById(R.id.tv_analyse_show);
    		tvShow.setText(util.getEightPlaceAnalyse(mEightTitle));
    		break;
    	case SAVEDIALOG:
    		AlertDialog saveDialog = (AlertDialog)dialog;
    		saveDialog.setTitle(rs.getString(R.string.save)); 
    		// The EditText lives inside the dialog's view, so it is looked up here, and the save
    		// button handler reads it through this field.
    		houseName = (EditText)saveDialog.findViewById(R.id.edtHouseName);
    		break;
    	}
	}
	
	@Override
	 public Dialog onCreateDialog(int id) {
	  // The framework builds each dialog id only once, so content that changes per showing is set
	  // in onPrepareDialog.
	  Dialog dialog = null;
	  View dialog_view;
	  AlertDialog.Builder builder;
	  switch (id) {
	  case ANALYSEDIALOG: 
		  dialog_view = LayoutInflater.from(this).inflate(
			       R.layout.dialog_analyse, null);
		  builder = new AlertDialog.Builder(this);
		  builder.setTitle("analyse");
		  builder.setView(dialog_view);
		  builder.setPositiveButton(rs.getString(R.string.ok_str), new DialogInterface.OnClickListener() {
				
				// Empty on purpose: the button only closes the dialog.
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
		  dialog = builder.create();
		  break;
	  case SAVEDIALOG:
		  dialog_view = LayoutInflater.from(this).inflate(
			       R.layout.dialog_save_analyse, null);
		  builder = new AlertDialog.Builder(this);
		  builder = builder.setPositiveButton(rs.getString(R.string.btn_save), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String inputName = houseName.getText().toString();
					// Names that are blank or only whitespace are refused with a toast, and
					// nothing is stored.
					if(inputName.trim().length() <= 0)
					{
						Toast.makeText(getApplication(), mNoInputString, Toast.LENGTH_LONG).show();
					}
					else
					{
						FengShuiVO vo = new FengShuiVO();
						vo.setHouseName(inputName);
						// The degree is stored rounded, e.g. 123.6 becomes 124, so reopening from
						// history shows 124.
						vo.setDegree(Math.round(degree));
						// The create date is left unset here, so addFSAnalyse stamps the current
						// time.
						vo.setMoveYear(rs.getString(R.string.moveyear));
						if(fsManage.addFSAnalyse(vo))
						{
							Toast.makeText(getApplication(), mSaveSuccessString, Toast.LENGTH_LONG).show();
						}
						else
						{						
							Toast.makeText(getApplication(), mSaveFailString, Toast.LENGTH_LONG).show();
						}
					}
				}
			});
		  builder.setTitle("save");
		  builder.setView(dialog_view);
		  dialog = builder.create();
		  break;
	  }
	  return dialog;
	 }


	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch(viewId)
		{
		case R.id.eight_1:
		case R.id.eight_2:
		case R.id.eight_3:
		case R.id.eight_4:
		case R.id.eight_5:
		case R.id.eight_6:
		case R.id.eight_7:
		case R.id.eight_8:
			// The tapped cell's text becomes both the dialog title and the key for its analysis
			// text.
			showAnalyse(((TextView)v).getText());
			break;
		case R.id.btn_save:
			if(id == 0)
			{
				showDialog(SAVEDIALOG);
			}
			else
			{
				// finish runs only on success, so after a failed delete the record stays on screen
				// and can be retried.
				int count = fsManage.delete(id);
				if(count > 0){
					Toast.makeText(getApplicationContext(), delete_succ, Toast.LENGTH_LONG).show();
					finish();
				}
				else
				{
					Toast.makeText(getApplicationContext(), delete_fail, Toast.LENGTH_LONG).show();
				}
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		
		}
		
	}
	
	private void showAnalyse(CharSequence title)
	{
		// mEightTitle must be set before showDialog because onPrepareDialog reads it.
		mEightTitle = title;
		showDialog(ANALYSEDIALOG);
	}
}
