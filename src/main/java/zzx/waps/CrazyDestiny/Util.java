/*
 * Loads the compass string arrays from resources into static fields, so every Util instance shares
 * them and each constructor reloads them. It maps a degree to one of 8 direction sectors of 45
 * degrees or one of 24 sitting/facing sectors of 15 degrees. It looks up nine-star and analysis
 * texts by index or by title, and gives a colour resource for a position name.
 */
package zzx.waps.CrazyDestiny;

import android.content.Context;
import android.content.res.Resources;

/** 工具包 **/
public class Util {

	private Context mContext = null;
	/**
	 * Static, so building any Util replaces these arrays for all instances.
	 */
	static String[] direction = null;
	static String[] feixingU = null;
	static String[] feixingD = null;
	static String[] eightTitle = null;
	static String[] eightDesc = null;
	static String[] feixingJu = null;
	static String[] nineStart = null;
	
	public Util(Context context){
		this.mContext = context;
		init();
	}

	private void init(){
		Resources rs = mContext.getResources();
		direction = rs.getStringArray(R.array.arr_direction);
		feixingD = rs.getStringArray(R.array.arr_feixing_down);
		feixingU = rs.getStringArray(R.array.arr_feixing_upper);
		feixingJu = rs.getStringArray(R.array.arr_feixingju);
		nineStart = rs.getStringArray(R.array.arr_ninestart);
		eightTitle = rs.getStringArray(R.array.arr_jxtitle);
		eightDesc = rs.getStringArray(R.array.arr_jxdetail_analyse);
	}
	//-----------------返回分析---------------------
	public String getEightPlaceAnalyse(CharSequence eightValue){
		String rst = "";
		// Finds the first title equal to the value and returns the description at the same index,
		// or "" when none matches.
		int arr_leng = eightTitle.length;
		for(int i=0; i< arr_leng; i++){
			if(eightTitle[i].equals(eightValue)){
				rst = eightDesc[i];
				break;
			}
		}
		return rst;
	}
	//-----------------返回方位名称---------------------
	public String getDirection(int fw){
		// fw must be a valid index, for example the 0 to 7 that getDirection(float) returns.
		return direction[fw];
	}
	//-----------------返回九星数组---------------------
	public String[] getNineStart(int fw){
		return nineStart[fw].split(",");
	}
	//-----------------返回吉凶值---------------------
	public int getnineJX(String weizhi){
		// Returns a colour resource id. Both character forms of a name are accepted, and a name
		// that matches none returns 0.
		int rst = 0;
		if(weizhi.equals("延年") || weizhi.equals("生氣") || weizhi.equals("生气")
			|| weizhi.equals("天醫") || weizhi.equals("天医") || weizhi.equals("伏位")){
			rst = R.color.ji;
		}else if(weizhi.equals("祸害") || weizhi.equals("禍害")){
			rst = R.color.xx;
		}else if(weizhi.equals("五鬼")){
			rst = R.color.dx;
			
		}else if(weizhi.equals("六煞")){
			rst = R.color.cx;
		}else if(weizhi.equals("絕命") || weizhi.equals("绝命")){
			rst = R.color.dx;
		}
		
		return rst;
	}
	//-----------------返回吉凶---------------------
	public String getjx(String feixing){
		String jx = "";
		// This removes every parenthesised part, for example "A(x)B(y)" becomes "AB"; text with
		// no "(" is kept as it is.
		int khpos = feixing.indexOf("(");
		String khStr = khpos < 0 ? feixing : "";
		// 去掉括号及括号内的内容
		while(khpos >= 0){
			khStr = khStr + feixing.substring(0, khpos);
			feixing = feixing.substring(khpos + 1);
			khpos = feixing.indexOf(")");
			if(khpos >= 0){
				feixing = feixing.substring(khpos + 1);
			}
			khpos = feixing.indexOf("(");
			if(khpos < 0){
				khStr += feixing;
			}
		}
		feixing = khStr;
		// An entry matches only if the stripped text occurs after its first character. Example:
		// for entry "X:ab" and text "ab", indexOf gives 2, so the result is "X". There is no
		// break, so the last matching entry wins.
		for(int i = 0; i < feixingJu.length; i++){
			if(feixingJu[i].indexOf(feixing) > 0){
				String temp = feixingJu[i];
				int pos = temp.indexOf(":");
				if(pos >= 0){
					jx = temp.substring(0,pos);
				}
			}
		}
		// With no match, the stripped text itself is returned.
		if(jx.equals("")){
			jx = feixing;
		}
		
		return jx;
	}
	//------------------返回角度对应的方位------------------
		public int getDirection(float degree){
			// Sector 0 wraps around north: 337.5 and above, or below 22.5. A negative value also
			// lands there.
			int i=0;
			if(degree >= 337.5 || degree < 22.5)
				i = 0;
			else  if(degree >= 22.5 && degree < 67.5)
				i = 1;
			else  if(degree >= 67.5 && degree < 112.5)
				i = 2;
			else  if(degree >= 112.5 && degree < 157.5)
				i = 3;
			else  if(degree >= 157.5 && degree < 202.5)
				i = 4;
			else  if(degree >= 202.5 && degree < 247.5)
				i = 5;
			else  if(degree >= 247.5 && degree < 292.5)
				i = 6;
			else  if(degree >= 292.5 && degree < 337.5)
				i = 7;
			
			return i;
		}
	//------------------返回角度对应的坐向------------------
		public String getFeixing(float degree){
			// Every value from 0 up to 360 sets exactly one of u or d.
			int u = -1;
			int d = -1;
			if(degree >= 337.5 && degree <= 352.5)
				u = 0;
			else  if(degree > 352.5 || degree < 7.5 )
				u = 1;
			else  if(degree >= 7.5 && degree < 22.5)
				u = 2;
			else  if(degree >= 22.5 && degree < 37.5)
				u = 3;
			else  if(degree >= 37.5 && degree < 52.5)
				u = 4;
			else  if(degree >= 52.5 && degree < 67.5)
				u = 5;
			else  if(degree >= 67.5 && degree < 82.5)
				u = 6;
			else  if(degree >= 82.5 && degree < 97.5)
				u = 7;
			else  if(degree >= 97.5 && degree < 112.5)
				u = 8;
			else  if(degree >= 112.5 && degree < 127.5)
				u = 9;	
			else  if(degree >= 127.5 && degree < 142.5)
				u = 10;
			else  if(degree >= 142.5 && degree < 157.5)
				u = 11;
			else  if(degree >= 157.5 && degree < 172.5)
				d = 0;
			else  if(degree >= 172.5 && degree < 187.5)
				d = 1;
			else  if(degree >= 187.5 && degree < 202.5)
				d = 2;
			else  if(degree >= 202.5 && degree < 217.5)
				d = 3;
			else  if(degree >= 217.5 && degree < 232.5)
				d = 4;
			else  if(degree >= 232.5 && degree < 247.5)
				d = 5;
			else  if(degree >= 247.5 && degree < 262.5)
				d = 6;
			else  if(degree >= 262.5 && degree < 277.5)
				d = 7;
			else  if(degree >= 277.5 && degree < 292.5)
				d = 8;
			else  if(degree >= 292.5 && degree < 307.5)
				d = 9;
			else  if(degree >= 307.5 && degree < 322.5)
				d = 10;
			else  if(degree >= 322.5 && degree < 337.5)
				d = 11;
			
			String fx;
			// The same index serves a sector and the sector 180 degrees away, with the two arrays
			// swapped. Example: 345 gives u=0, while 165 gives d=0, so that text takes feixingD[0]
			// first and feixingU[0] second.
			if(u>=0){
				fx =  "坐" + feixingU[u] + "向" + feixingD[u];
			}else{
				fx =  "坐" + feixingD[d] + "向" + feixingU[d];
			}
			return fx;
			
		}
	
}
