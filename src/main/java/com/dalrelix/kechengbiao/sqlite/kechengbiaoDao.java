/*
 * Implements the day and course storage on top of DBConnection, sharing one db field that each
 * method reassigns. The query methods and saveKecheng each open the database, run their statement
 * and close it in finally. init is different: it uses whatever db initBefore opened. A batch of
 * day inserts must therefore run as initBefore, then init for each day, then initAfter, which
 * commits the transaction and closes the database.
 */
package com.dalrelix.kechengbiao.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dalrelix.kechengbiao.bean.EveryDay;
import com.dalrelix.kechengbiao.bean.Kecheng;

import java.util.ArrayList;
import java.util.List;

public class kechengbiaoDao implements IDao{
	
	private DBConnection conn;
	private SQLiteDatabase db;
	
	public kechengbiaoDao(Context context){
		conn = new DBConnection(context);
	}
	
	public void initBefore(){
		db=conn.getReadableDatabase();
		// Groups all following init calls into one transaction, so a batch is stored as a single
		// commit.
		db.beginTransaction();//开启事务
		System.out.println("开启事物");
	}
	
	public void initAfter(){
		try{
			// Marks the transaction as successful so that endTransaction commits it; without this
			// mark, endTransaction rolls back every insert.
			db.setTransactionSuccessful();//提交事务
			System.out.println("提交事务");
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			db.endTransaction();
			System.out.println("结束事务");
			db.close();
			System.out.println("关闭数据库");
		}
	
	}

	@Override
	public boolean init(EveryDay ed) {
		// A failed insert only returns false and leaves the transaction open; the caller decides
		// whether to go on.
		boolean bool =true;
		String sql = "insert into kechengbiao (yid,year,month,week,day,aid) values (?,?,?,?,?,?)";
		try {
			// Binds the six values in the column order of the statement.
			db.execSQL(sql,new Integer[]{ed.getYid(),ed.getYear(),
					ed.getMonth(),ed.getWeek(),ed.getDay(),ed.getAid()});
		} catch (SQLException e) {
			e.printStackTrace();
			bool = false;
		}
		return bool;
		
	}

	@Override
	public List<EveryDay> findAllEveryDay() {
		List<EveryDay> lsey = new ArrayList<EveryDay>();
		db = conn.getReadableDatabase();
		String sql = "select * from kechengbiao";
		try {
			Cursor rs =db.rawQuery(sql, null);
			// A null cursor gives null here rather than an empty list.
			if(rs==null){
				return null;
			}
			while(rs.moveToNext()){
				EveryDay ed = new EveryDay();
				ed.setYid(rs.getInt(rs.getColumnIndex("yid")));
				ed.setYear(rs.getInt(rs.getColumnIndex("year")));
				ed.setMonth(rs.getInt(rs.getColumnIndex("month")));
				ed.setWeek(rs.getInt(rs.getColumnIndex("week")));
				ed.setDay(rs.getInt(rs.getColumnIndex("day")));
				ed.setAid(rs.getInt(rs.getColumnIndex("aid")));
				lsey.add(ed);
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
			// On a read error, returns the rows collected before it.
			return lsey;
		}finally{
			db.close();
		}
		return lsey;
	}

	@Override
	public EveryDay findByAid(int aid) {
		EveryDay ed = new EveryDay();
		db = conn.getReadableDatabase();
		// aid is written straight into the SQL text.
		String sql = "select * from kechengbiao where aid ="+aid;
		System.out.println(sql);
		try {
			Cursor rs =db.rawQuery(sql, null);
			if(rs==null){
				return null;
			}
			// With several matches the last row wins; with none, a fresh EveryDay with unset
			// fields is returned.
			while(rs.moveToNext()){
				ed.setYid(rs.getInt(rs.getColumnIndex("yid")));
				ed.setYear(rs.getInt(rs.getColumnIndex("year")));
				ed.setWeek(rs.getInt(rs.getColumnIndex("week")));
				ed.setMonth(rs.getInt(rs.getColumnIndex("month")));
				ed.setDay(rs.getInt(rs.getColumnIndex("day")));
				ed.setAid(rs.getInt(rs.getColumnIndex("aid")));
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
			return ed;
		}finally{
			db.close();
		}
		return ed;
	}

	@Override
	public int findWeek(int year, int month, int day) {
		EveryDay ed = new EveryDay();
		db = conn.getReadableDatabase();
		// Matches on the calendar date and reads back only its week.
		String sql = "select * from kechengbiao where year ="+year+" and month ="+month+" and day = "+day;
		System.out.println(sql);
		try {
			Cursor rs =db.rawQuery(sql, null);
			if(rs==null){
				return 0;
			}
			while(rs.moveToNext()){
				ed.setYid(rs.getInt(rs.getColumnIndex("yid")));
				ed.setYear(rs.getInt(rs.getColumnIndex("year")));
				ed.setWeek(rs.getInt(rs.getColumnIndex("week")));
				ed.setMonth(rs.getInt(rs.getColumnIndex("month")));
				ed.setDay(rs.getInt(rs.getColumnIndex("day")));
				ed.setAid(rs.getInt(rs.getColumnIndex("aid")));
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			db.close();
		}
		// When no row matches, this is the week of a fresh EveryDay.
		return ed.getWeek();
	}

	@Override
	public boolean saveKecheng(Kecheng kc) {
		boolean bool = true;
		db = conn.getReadableDatabase();
		String sql = "insert into kecheng (aid,name,teacher,address,time) values (?,?,?,?,?)";
		try {
			// aid is bound as text because every argument in this array is a String.
			db.execSQL(sql,new String[]{kc.getAid()+"",kc.getName(),kc.getTeacher(),kc.getAddress(),kc.getTime()});
		} catch (SQLException e) {
			e.printStackTrace();
			bool = false;
		}finally{
			db.close();
		}
		return bool;
	}

	@Override
	public List<Kecheng> findAllKecheng() {
		List<Kecheng> lskc = new ArrayList<Kecheng>();
		db = conn.getReadableDatabase();
		String sql = "select * from kecheng";
		try {
			Cursor rs =db.rawQuery(sql, null);
			if(rs==null){
				// As in findAllEveryDay, a null cursor returns null and a read error returns the
				// partial list.
				return null;
			}
			while(rs.moveToNext()){
				Kecheng kc = new Kecheng();
				kc.setAid(rs.getInt(rs.getColumnIndex("aid")));
				kc.setName(rs.getString(rs.getColumnIndex("name")));
				kc.setTeacher(rs.getString(rs.getColumnIndex("teacher")));
				kc.setAddress(rs.getString(rs.getColumnIndex("address")));
				kc.setTime(rs.getString(rs.getColumnIndex("time")));
				lskc.add(kc);
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
			return lskc;
		}finally{
			db.close();
		}
		return lskc;
	}
}
