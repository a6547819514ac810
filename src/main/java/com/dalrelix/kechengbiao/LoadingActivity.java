/*
 * Shows a progress bar while making sure the day-by-day calendar for the current year exists, then
 * opens MainActivity. When the "init" preference or the January 1 lookup shows the calendar is
 * missing, the initDatas task writes one EveryDay row per day in the background. It then sets the
 * flag on the main thread and starts the progress chain. Otherwise the chain starts at once. The
 * chain has three Timer steps; each step sends a message to pb_Handler, which sets the bar and
 * schedules the next step.
 */
package com.dalrelix.kechengbiao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.widget.ProgressBar;

import com.dalrelix.kechengbiao.bean.EveryDay;
import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class LoadingActivity extends BaseActivity{
	private ProgressBar pb;
	private SharedPreferences sp;
	private Timer timer;
	private Handler pb_Handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		
		pb=(ProgressBar)findViewById(R.id.loading_pb);
		pb.setMax(100);
		// This handler is created on the main thread, so the timer threads' messages run there.
		// Each case starts the next wait: 30 after 1000 ms, 55 after another 500 ms, and 100 after
		// 2000 ms more, about 3.5 s in all.
		pb_Handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 30:
				pb.setProgress(30);
				wait_55();
				break;
			case 55:
				pb.setProgress(55);
				wait_100();
				break;
			case 100:
				pb.setProgress(100);
				startActivity(new Intent(LoadingActivity.this, MainActivity.class));
				LoadingActivity.this.finish();
				break;				
			}
		}
	};
		sp=this.getSharedPreferences("use", MODE_PRIVATE);
		// A flag of 1 means the calendar is built. Any other value, including the missing default
		// -1, rebuilds it; so does a new year, whose January 1 isn't in the calendar yet.
		Time t = new Time("GMT+8");
		t.setToNow();
		if (sp.getInt("init", -1)!=1 || new kechengbiaoDao(this).findWeek(t.year, 1, 1)==0){
			new initDatas().execute();
		}else{
			wait_30();
		}
	}

	
	/** 处理日历数据 */
	private class initDatas extends AsyncTask<Void,Void,Void>{
		@Override
		protected Void doInBackground(Void... params) {
			Time t = new Time("GMT+8");
			t.setToNow();
			// month and day count forward from January 1 while i runs over the days of the year.
			int month=1,day=1;
			kechengbiaoDao dao=new kechengbiaoDao(LoadingActivity.this);
			dao.initBefore();
			
			// A common year walks 365 days; a leap year (below) walks 366 and February keeps 29 days.
			if (t.year%4!=0 || t.year%100==0 && t.year%400!=0){
				for (int i = 1; i <= 365; i++) {
					// A day past the end of its month rolls over before the row is stored: in a
					// common year, i=32 reaches January 32, which is stored as February 1.
					if ((month==1&&day==32) || (month==3&&day==32) || (month==5&&day==32) || (month==7&&day==32) || (month==8&&day==32) || (month==10&&day==32) || (month==12&&day==32) || (month==2&&day==29) || (month==4&&day==31) || (month==6&&day==31) || (month==9&&day==31) || (month==11&&day==31)){
						day=1;
						month++;
						
	    				EveryDay everyDay=new EveryDay();
	    				everyDay.setYid(i);
	    				everyDay.setDay(day);
	    				everyDay.setMonth(month);
	    				everyDay.setYear(t.year);
	    				// Integer division groups the days into weeks: i=1..6 is week 1, i=7..13
	    				// is week 2 and i=14..20 is week 3.
	    				everyDay.setWeek((i)/7+1);
	    				// The position is i plus the week number. For example, i=3 gets position 4
	    				// and i=10 gets position 12. Day positions never fall on multiples of 8.
	    				if (((i)/7+1)==1){
	    					everyDay.setAid(i+1);
	    				}else{
	    					everyDay.setAid(((i)/7+1)+i);	
	    				}
	    				dao.init(everyDay);
						day++;
					}else{
						//第一天是1
		    			EveryDay everyDay=new EveryDay();
		    			everyDay.setYid(i);
						everyDay.setDay(day);
						everyDay.setMonth(month);
						everyDay.setYear(t.year);
						everyDay.setWeek((i)/7+1);
						if (((i)/7+1)==1){
		    				everyDay.setAid(i+1);
		    			}else{
		    				everyDay.setAid(((i)/7+1)+i);
		    			}		
						dao.init(everyDay);
						day++;
					}
				}
			}else{
				for (int i = 1; i <= 366; i++) {
					if ((month==1&&day==32) || (month==3&&day==32) || (month==5&&day==32) || (month==7&&day==32) || (month==8&&day==32) || (month==10&&day==32) || (month==12&&day==32) || (month==2&&day==30) || (month==4&&day==31) || (month==6&&day==31) || (month==9&&day==31) || (month==11&&day==31)){
						day=1;
						month++;
						
	    				EveryDay everyDay=new EveryDay();
	    				everyDay.setYid(i);
	    				everyDay.setDay(day);
	    				everyDay.setMonth(month);
	    				everyDay.setYear(t.year);
	    				everyDay.setWeek((i)/7+1);
	    				everyDay.setAid(((i)/7+1)+i);

	    				dao.init(everyDay);
						day++;
					}else{
						//第一天是1
		    			EveryDay everyDay=new EveryDay();
		    			everyDay.setYid(i);
						everyDay.setDay(day);
						everyDay.setMonth(month);
						everyDay.setYear(t.year);
						everyDay.setWeek((i)/7+1);
						everyDay.setAid(((i)/7+1)+i);
				
						dao.init(everyDay);
						day++;
					}
				}
			}
			
			
		    // Every init call happens between initBefore and initAfter on this same dao.
		    dao.initAfter();
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {		
			super.onPostExecute(result);
			sp=getSharedPreferences("use", MODE_PRIVATE);
			// The flag is written only after doInBackground has returned, so a run that is cut
			// short leaves it unset and the next launch builds the calendar again.
			sp.edit().putInt("init", 1).commit();
			wait_30();
		}
	}
	
	
	private void wait_30(){  
		// Cancelling the previous timer keeps at most one Timer thread alive at each step.
		if (timer != null) {  
			timer.cancel();  
			timer = null;  
		}   
		timer = new Timer();  
		timer.schedule(new TimerTask() {  
			@Override  
			public void run(){ 
				Message msg=new Message();
				msg.what=30;
				pb_Handler.sendMessage(msg);
			} 
        },1000);
	}
	private void wait_55(){  
		if (timer != null) {  
			timer.cancel();  
			timer = null;  
		}   
		timer = new Timer();  
		timer.schedule(new TimerTask() {  
			@Override  
			public void run(){ 
				Message msg=new Message();
				msg.what=55;
				pb_Handler.sendMessage(msg);
			} 
        },500);
	}
	private void wait_100(){  
		if (timer != null) {  
			timer.cancel();  
			timer = null;  
		}   
		timer = new Timer();  
		timer.schedule(new TimerTask() {  
			@Override  
			public void run(){ 
				Message msg=new Message();
				msg.what=100;
				pb_Handler.sendMessage(msg);
			} 
        },2000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A screen left early opens no MainActivity, and the timer thread ends.
		if (timer != null) {
			timer.cancel();
		}
	}

}
