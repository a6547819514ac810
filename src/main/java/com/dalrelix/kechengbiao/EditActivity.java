/*
 * Collects a course name, teacher, place and time for one grid position and saves them as a
 * Kecheng through kechengbiaoDao. The position arrives as the int extra "aid" and is stored
 * unchanged on the record, which is how MainActivity and ListActivity later match courses to
 * cells. The time comes only from a 24-hour TimePickerDialog, because keyboard input on that field
 * is turned off. A successful save closes the screen; a failed one leaves it open with the input
 * kept.
 */
package com.dalrelix.kechengbiao;

import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ad.AdBanner;
import com.dalrelix.kechengbiao.bean.Kecheng;
import com.dalrelix.kechengbiao.sqlite.kechengbiaoDao;

import java.util.Calendar;

public class EditActivity extends BaseActivity{
	private Button back; 
	private EditText name,teacher,address,time;
	private ImageButton ok;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		
		// getExtras() must not be null here; MainActivity and ListActivity both put "aid" before
		// starting this screen.
		final int aid=getIntent().getExtras().getInt("aid");
		
		back=(Button)findViewById(R.id.edit_back);
		name=(EditText)findViewById(R.id.edit_kename);
		teacher=(EditText)findViewById(R.id.edit_tename);
		address=(EditText)findViewById(R.id.edit_address);
		time=(EditText)findViewById(R.id.edit_time);
		ok=(ImageButton)findViewById(R.id.edit_ok);
		
		// TYPE_NULL keeps the soft keyboard away, so the field's text changes only through the
		// picker callback below.
		time.setInputType(InputType.TYPE_NULL);  
		
		// The picker always opens at the hour and minute read when the screen was created, not at
		// the time of each click.
		Calendar c = Calendar.getInstance(); 
		final int hours=c.get(Calendar.HOUR_OF_DAY);  
		final int minute=c.get(Calendar.MINUTE);
		
		time.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				System.out.println("1");
				if (time.isFocused()){
					System.out.println("2");
					TimePickerDialog dialog=new TimePickerDialog(EditActivity.this,
			                 new OnTimeSetListener() {
			                    @Override
			                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			                        System.out.println("hourOfDay"+hourOfDay);
			                        System.out.println("minute"+minute);
			                        // Numbers are joined without padding, so 9 hours and 5 minutes
			                        // become "9:5".
			                        time.setText(new StringBuilder().append(hourOfDay).append(":").append(minute).toString());
			                    }
			                }, hours, minute,true); 
			        dialog.show();
				}
			}
		});
		
		ok.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Name and time are required; teacher and address may be saved empty.
				if (name.getText().toString()==null||name.getText().toString().equals("")||time.getText().toString()==null||time.getText().toString().equals("")){
					Toast.makeText(EditActivity.this, "课程名或时间不能为空，请输入", Toast.LENGTH_SHORT).show();
				}else{
					kechengbiaoDao dao=new kechengbiaoDao(EditActivity.this);
					Kecheng kecheng=new Kecheng();
					kecheng.setAid(aid);
					kecheng.setName(name.getText().toString());
					kecheng.setTeacher(teacher.getText().toString());
					kecheng.setAddress(address.getText().toString());
					kecheng.setTime(time.getText().toString());
					// The screen closes only when saveKecheng returns true, which returns the user
					// to the screen below it.
					if (dao.saveKecheng(kecheng)){
						Toast.makeText(EditActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
						EditActivity.this.finish();
					}else{
						Toast.makeText(EditActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
					}
				}
			}
			
		});
		
		back.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {	
				EditActivity.this.finish();
			}
		});
		
		AdBanner.add(EditActivity.this);
	}

	@Override  
	public void onBackPressed() {  
	    super.onBackPressed();  
	    finish();  
	 }



}
