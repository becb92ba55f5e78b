/*
 * Fills the history list. It shows one row per FengShuiVO, with the house name in one text view
 * and, in the other, the direction name, the stored degree and a unit suffix read once from
 * resources.
 */
package zzx.waps.CrazyDestiny;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 历史List Adapter
 */
public class ListViewCursorAdapter extends ArrayAdapter<FengShuiVO> {

	Util util = null;
	
	/**
	 * The same list given to ArrayAdapter, read directly by getCount and getItem.
	 */
	private List<FengShuiVO> mList;
	private int resource;
	String du = "";

	public ListViewCursorAdapter(Context context, int textViewResourceId,
			List<FengShuiVO> objects) {
		super(context, textViewResourceId, objects);
		mList = objects;
		resource = textViewResourceId;
		
		util = new Util(context);
		du = context.getResources().getString(R.string.du_str);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public FengShuiVO getItem(int position) {

		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the stored record, not from the position.
		return getItem(position).getId();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row and inflates the layout only when none is given.
		View row = convertView;
		if (row == null) {
			LayoutInflater li = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			row = li.inflate(resource, null);
		}
		TextView houseName = (TextView) row.findViewById(R.id.tv_display_housename);
		TextView degree = (TextView)row.findViewById(R.id.tv_display_degree);
		FengShuiVO vo = getItem(position);
		houseName.setText(vo.getHouseName());

		// Example: a stored degree of 45 maps to sector 1, so the row reads direction[1], then
		// "45", then the suffix.
		int fx = util.getDirection((float) vo.getDegree());

		degree.setText(util.getDirection(fx)+ " " + vo.getDegree() + du);
		
		return row;
	}
}
