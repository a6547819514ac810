/*
 * Fills a grid of 53 rows by 8 columns of cells. The first column of each row shows the row's
 * number on a grey background, and the other cells start white and blank. Any course whose aid
 * equals a cell's position then turns that cell grey and shows the course name. Views are recycled
 * through a holder kept in each view's tag, so every call must reset both the text and the
 * background.
 */
package com.dalrelix.kechengbiao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrelix.kechengbiao.R;
import com.dalrelix.kechengbiao.bean.EveryDay;
import com.dalrelix.kechengbiao.bean.Kecheng;
import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import java.util.List;

public class ListAdapter extends BaseAdapter{
	
	private Context context;
	private List<EveryDay> lsey;
	private List<Kecheng> lskc;
	private LayoutInflater inflater;
	private kechengbiaoDao dao;
	
	public ListAdapter(Context context, List<EveryDay> lsey,List<Kecheng> lskc) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.lsey = lsey;
		this.lskc = lskc;
		dao = new kechengbiaoDao(context);
	}

	@Override
	public int getCount() {
		// 53 rows of 8 cells gives 424 positions; position 17 is row 2, column 1.
		return 53*8;
	}

	@Override
	public Object getItem(int position) {
		// Reads the day list by raw grid position, so the list is expected to hold one entry per
		// cell.
		return lsey.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//优化
		ViewHolder vh = null;
		if(convertView==null){
			vh=new ViewHolder();
			convertView = inflater.inflate(R.layout.item_day, null);
			vh.tvname = (TextView) convertView.findViewById(R.id.item_day_tv);
			vh.rl=(RelativeLayout) convertView.findViewById(R.id.item_rl);
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder) convertView.getTag();
		}
		// Column 0 holds the row number, for example position 16 gives 16/8+1 = 3.
		if(position%8 == 0){
			//设置背景色
			vh.rl.setBackgroundColor(Color.parseColor("#ebeae7"));
			//设置第一列的周数
			vh.tvname.setText(""+(position/8+1));
		}else{
			//设置背景色
			vh.rl.setBackgroundColor(Color.parseColor("#ffffff"));
			// Clears text a recycled view may still carry from another cell.
			vh.tvname.setText("");
		}
		
		//循环取出所有课程set到每个item中
		for(int i=0;i<lskc.size();i++){
			// Course aid is matched against the grid position itself; if several courses share an
			// aid, the last one in the list sets the text.
			if(lskc.get(i).getAid()==position){
				vh.rl.setBackgroundColor(Color.parseColor("#ebeae7"));
				vh.tvname.setText(lskc.get(i).getName());
			}
		}
		return convertView;
	}
	
	/**
	 * Caches the two child views so findViewById runs only when a new view is inflated.
	 */
	private class ViewHolder{
		private RelativeLayout rl;
		private TextView tvname;
	}

}
