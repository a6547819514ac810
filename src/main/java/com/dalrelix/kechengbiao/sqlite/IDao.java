/*
 * Declares the storage operations for the timetable: inserting and listing day rows, finding a day
 * by aid or a week by date, and saving and listing courses.
 */
package com.dalrelix.kechengbiao.sqlite;

import com.dalrelix.kechengbiao.bean.EveryDay;
import com.dalrelix.kechengbiao.bean.Kecheng;

import java.util.List;

public interface IDao {
	
	public boolean init(EveryDay ed);
	
	public List<EveryDay> findAllEveryDay();
	
	public EveryDay findByAid(int aid);
	
	public int findWeek(int year , int month , int day);
	
	public boolean saveKecheng(Kecheng kc);
	
	public List<Kecheng> findAllKecheng();

}
