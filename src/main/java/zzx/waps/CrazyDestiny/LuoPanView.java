/*
 * Draws the compass dial as a square view. The bitmap is decoded once when the view is built, then
 * scaled on each draw to fit the measured size and rotated about the centre by the angle the
 * activity sets through setDegree.
 */
package zzx.waps.CrazyDestiny;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 罗盘View
 */
public class LuoPanView extends View {

	public int circ;
	Bitmap lp = null;
	
	Context mContext = null;
	/**
	 * Azimuth in degrees, applied only at the next onDraw.
	 */
	float degree = 0;
	

	public LuoPanView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public LuoPanView(Context context, AttributeSet attrSet) {
		super(context, attrSet);
		mContext = context;
		init();
	}

	private void init(){
		lp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.lp);
	}

	public void onDraw(Canvas canvas){
		int py = this.getMeasuredHeight() / 2;
		int px = this.getMeasuredWidth() / 2;
		Matrix matrix = new Matrix();
		// The larger ratio is inverted, so the whole bitmap fits. Example: a 400x300 bitmap in a
		// 200x200 view gives ratios 2 and 1.5, so scale 0.5 makes it 200x150.
		float w_scale = (float)lp.getWidth()/this.getMeasuredWidth();
		float h_scale = (float)lp.getHeight()/this.getMeasuredHeight();
		float scale ;
		if(w_scale>h_scale){
			scale = 1f / w_scale;
		}else{
			scale = 1f / h_scale;
		}
		matrix.postScale(scale, scale);
		Bitmap scaled = Bitmap.createBitmap(lp, 0, 0, lp.getWidth(), lp.getHeight(), matrix, true);
		// The net turn is 180 minus degree. Example: a degree of 90 rotates the dial 90 degrees
		// clockwise about the centre.
		canvas.rotate(180f,px, py);
		canvas.rotate(-degree,px, py);
		canvas.drawBitmap(scaled,new Matrix(), new Paint());
		canvas.save();
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		// Uses the smaller side for both sizes so the view stays square; an unspecified side
		// counts as 200.
		int widthsize = measure(widthMeasureSpec);
		int heightsize = measure(heightMeasureSpec);
		int size = Math.min(widthsize, heightsize);
		setMeasuredDimension(size,size);
	}

	private int measure(int measureSpec) {
		int result = 0;
		int size = MeasureSpec.getSize(measureSpec);
		int mode = MeasureSpec.getMode(measureSpec);
		if(mode == MeasureSpec.UNSPECIFIED){
			//如果没有指定大小，就设置为默认大小
			result = 200;
		}else{
			//否则取给定的大小
			result = size;
		}
		
		return result;
	}

	public float getDegree() {
		return degree;
	}

	public void setDegree(float degree) {
		this.degree = degree;
	}
}
