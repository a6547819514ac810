/*
 * Shows the year's calendar in a GridView whose cells come from a ListAdapter over all EveryDay
 * and Kecheng rows, with the current week number at the top. Every onResume reloads the rows and
 * rebuilds the adapter, so courses saved on other screens appear on return. A tapped cell's
 * position is the key: if any courses have that aid, they open in ListActivity; an empty cell goes
 * straight to EditActivity.
 */
package com.dalrelix.kechengbiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.AdBanner;
import com.dalrelix.kechengbiao.adapter.ListAdapter;
import com.dalrelix.kechengbiao.bean.EveryDay;
import com.dalrelix.kechengbiao.bean.Kecheng;
import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements OnItemClickListener{
	private GridView gv;
	private int week;
	private TextView top_tv;
	private ListAdapter la;
	private List<EveryDay> lsey;
	private List<Kecheng> lskc;
	private kechengbiaoDao dao;
	
	private static final int EXIT_TIME = 2000;  
	private long firstExitTime = 0;  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		dao=new kechengbiaoDao(this);
		
		gv=(GridView)findViewById(R.id.main_gv);
		top_tv=(TextView)findViewById(R.id.main_top_tv);
		
		gv.setOnItemClickListener(this);
		
		Time t = new Time("GMT+8");
		t.setToNow();
		
		// Time.month counts from 0, hence the +1 before the lookup.
		week=dao.findWeek(t.year, t.month+1, t.monthDay);
		top_tv.setText("第 "+week+" 周");
		
		AdBanner.add(MainActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lsey=dao.findAllEveryDay();
		lskc=dao.findAllKecheng();
		la=new ListAdapter(this, lsey, lskc);
		gv.setAdapter(la);
		// For example, week 3 scrolls to position 25.
		gv.setSelection(week*8+1);
		la.notifyDataSetChanged();
	}
	
	@Override  
    public void onBackPressed() {  
        long curTime = System.currentTimeMillis();  
        // firstExitTime starts at 0, so the first press always shows the hint; a second press
        // within 2000 ms ends the process.
        if ((curTime - firstExitTime) < EXIT_TIME) {  
            System.exit(0);  
        } else {  
        	Toast.makeText(this, "再按一次返回键关闭程序", Toast.LENGTH_SHORT).show();
        	firstExitTime=curTime;
        }  
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		List<Kecheng> ls=new ArrayList<Kecheng>();
		for (int i=0;i<lskc.size();i++){
			if (lskc.get(i).getAid()==position){
				ls.add(lskc.get(i));
			}
		}
		if (ls.size()>0){
			// The filtered list is passed through the static field, so ListActivity does not query
			// again.
			ListActivity.lskc=ls;
			Intent intent=new Intent(this, ListActivity.class);
			intent.putExtra("aid", position);
			startActivity(intent);
		}else{
			Intent intent=new Intent(this, EditActivity.class);
			intent.putExtra("aid", position);
			startActivity(intent);
		}
	}


}
