/*
 * Turns the device into a compass: the orientation sensor's listener, registered only between
 * onResume and onPause, stores the latest azimuth in sensor_v. A Timer started in onCreate reads
 * that shared field every 100 ms, and updateUI posts the work to the UI thread, where the
 * direction name, the sitting/facing text and the dial rotation are written. The search button
 * hands the current sensor_v to FSDetailActivity as the "degree" extra. The history button and any
 * options menu item open FSHistoryListActivity. onDestroy cancels the timer.
 */
package zzx.waps.CrazyDestiny;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.waps.AppConnect;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 风水罗盘主程序
 */
public class FengshuiActivity extends Activity implements OnClickListener {

	LuoPanView lpView = null;
	TextView degree = null;
	TextView zx = null;
	SensorManager sm = null;
	Sensor sensor = null;
	/**
	 * Latest azimuth in degrees from values[0]; stays 0 until the first sensor event and keeps its
	 * last value while paused.
	 */
	float sensor_v = 0;
	Button btn_search;
	Button btn_history;
	Button btn_Introduce;
	Resources rs = null;
	Util util = null;
	FSDataManage dataManage = null;
	/**
	 * Created and scheduled in onCreate, cancelled in onDestroy.
	 */
	Timer timer = null;
	
	private static final int LISTVIEWDIALOG = 1;

	@Override
	protected void onDestroy() {
		// 在结束本Activity时，要将插播广告关闭
		AppConnect.getInstance(this).finalize();
		// Stops the refresh so no more updateUI runs are posted after the activity is gone.
		timer.cancel();
		
		super.onDestroy();
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		//初始化插播
		AppConnect.getInstance(this);
		//初始化 Push
		AppConnect.getInstance(this).setPushIcon(R.drawable.icon);
		AppConnect.getInstance(this).setPushAudio(true);
		
		lpView = (LuoPanView)findViewById(R.id.luopan);
		degree = (TextView)findViewById(R.id.degree);
		zx = (TextView)findViewById(R.id.zx);
		sm = (SensorManager)getSystemService(SENSOR_SERVICE);
		sensor = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		btn_search = (Button)findViewById(R.id.search);
		
		rs = getResources();
		util = new Util(getApplicationContext());
		
		btn_search.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),FSDetailActivity.class);
				// Sent as a float, so the receiver has to read it as a float extra.
				intent.putExtra("degree", sensor_v);
				startActivity(intent);
			}
		});
		btn_history = (Button)findViewById(R.id.btn_history);
		btn_history.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(FengshuiActivity.this,FSHistoryListActivity.class);
				startActivity(intent);
			}
		});
		
		btn_Introduce = (Button) findViewById(R.id.introduce);
		btn_Introduce.setOnClickListener(this);
		
		// 每100毫秒刷新一次罗盘显示
		timer = new Timer();
		// The task runs on a Timer thread every 100 ms from creation until onDestroy cancels it, so
		// updateUI has to hand the view updates over to the UI thread.
		timer.scheduleAtFixedRate(new TimerTask(){
			@Override
			public void run() {
				updateUI();
			}},0, 100);
		
		dataManage = new FSDataManage(getApplicationContext());

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// The chosen item is not checked: every menu item opens the history list.
		super.onOptionsItemSelected(item);
		Intent intent = new Intent(this,FSHistoryListActivity.class);
		startActivity(intent);
		return true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the unregister in onPause so the sensor only reports while the activity is
		// in the foreground.
		sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onPause() {
		super.onPause();
		sm.unregisterListener(listener);
	}

	final SensorEventListener listener = new SensorEventListener(){
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {}

		@Override
		public void onSensorChanged(SensorEvent ev) {
			switch (ev.sensor.getType()){
			case Sensor.TYPE_ORIENTATION:
				// Only orientation events update the value; events of other types are ignored.
				sensor_v = ev.values[0];
				break;
			}
		}
	};

	private void updateUI(){
		this.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Example: sensor_v 100.4 falls in sector 2 (67.5 to 112.5), so the label shows
				// direction[2] followed by Math.round's 100.
				int fw = util.getDirection(sensor_v);
				String zxValue = util.getFeixing(sensor_v);
				degree.setText(rs.getString(R.string.fx_title) + util.getDirection(fw) + " " + Math.round(sensor_v));
				zx.setText(zxValue);
				// invalidate makes the view call onDraw again with the new angle.
				lpView.setDegree(sensor_v);
				lpView.invalidate();
			}
		});
	}

@Override
public void onClick(View v) {
	int id = v.getId();
	// Only the introduce button is handled here, because the other buttons have their own
	// listeners.
	switch(id){
	case R.id.introduce:
		AppConnect.getInstance(this).showOffers(this);
		break;
	}
}
}
