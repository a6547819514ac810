/*
 * Shows the stored courses for one grid position as a numbered list of inflated rows, and offers a
 * button to add another. MainActivity usually passes the matching courses through the static lskc.
 * When that list is null, onCreate filters all courses from kechengbiaoDao by the "aid" extra
 * itself. The rows are built once in onCreate and are not refreshed while the screen stays open.
 */
package com.dalrelix.kechengbiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.AdBanner;
import com.dalrelix.kechengbiao.bean.Kecheng;
import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends BaseActivity{
	private Button back;
	private ImageButton add;
	private LinearLayout lay;
	/**
	 * MainActivity fills this static list just before starting this screen. When it is null, as in
	 * a process that the system restarted to restore this screen, onCreate reads the cell again.
	 */
	public static List<Kecheng> lskc;
	private LayoutInflater inflater;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		inflater=LayoutInflater.from(this);
		lay=(LinearLayout)findViewById(R.id.list_lay);
		add=(ImageButton)findViewById(R.id.list_add);
		back=(Button)findViewById(R.id.list_back);
		back.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				ListActivity.this.finish();
			}
		});
		add.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(ListActivity.this, EditActivity.class);
				// The same position is passed on, and this screen finishes, so closing the editor
				// skips this outdated list and returns to the screen below it.
				intent.putExtra("aid", getIntent().getExtras().getInt("aid"));
				startActivity(intent);
				ListActivity.this.finish();
			}
		});
		
		if (lskc==null){
			lskc=new ArrayList<Kecheng>();
			List<Kecheng> all=new kechengbiaoDao(this).findAllKecheng();
			for (int i=0;i<all.size();i++){
				// A course matches when its aid equals the extra. If none match, lskc stays empty
				// and the loop below adds no rows.
				if (all.get(i).getAid()==getIntent().getExtras().getInt("aid")){
					lskc.add(all.get(i));
				}
			}
		}
		 
		for (int i=0;i<lskc.size();i++){
			LinearLayout item= (LinearLayout) inflater.inflate(R.layout.item_list, null);
			TextView num=(TextView)item.findViewById(R.id.item_list_num);
			TextView name=(TextView)item.findViewById(R.id.item_list_kename);
			TextView tename=(TextView)item.findViewById(R.id.item_list_tename);
			TextView address=(TextView)item.findViewById(R.id.item_list_address);
			TextView time=(TextView)item.findViewById(R.id.item_list_time);
			
			// Row numbers start at 1, so the third course shows "3.".
			num.setText((i+1)+".");
			name.setText(lskc.get(i).getName());
			tename.setText(lskc.get(i).getTeacher());
			address.setText(lskc.get(i).getAddress());
			time.setText(lskc.get(i).getTime());
			
			lay.addView(item);
		}


		AdBanner.add(ListActivity.this);
	}
	
	@Override  
	public void onBackPressed() {  
	    super.onBackPressed();  
	    finish();  
	 }

}
