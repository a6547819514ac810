/*
 * Opens the SQLite database "KCB" at version 1 and creates two tables. kechengbiao stores one row
 * per day, with its year, month, week, day and an aid position. kecheng stores courses keyed by
 * the same aid, with name, teacher, address and time. An upgrade drops both tables and rebuilds
 * them, so all stored rows are lost.
 */
package com.dalrelix.kechengbiao.sqlite;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBConnection extends SQLiteOpenHelper {
	
	
	//相关常量
	private static int VERSION = 1;
	private static String DBNAME = "KCB";
	
	public DBConnection(Context context) {
		super(context, DBNAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("DBConnection onCreate");
		String sql = "create table kechengbiao(id Integer primary key autoincrement,"
				+ "yid Integer,year Integer,month Integer,week Integer,day Integer,aid Integer)";
		//kecheng 课程表
		String sql1= "create table kecheng(id Integer primary key autoincrement," +
				"aid Integer,name varchar(50),teacher varchar(10),address varchar(50),time varchar(20))";
		
		try {
			// Both statements share one try, so if the first create fails the second is never run.
			db.execSQL(sql);
			db.execSQL(sql1);
			System.out.println("表创建成功！");
		} catch (SQLException e) {
			System.out.println("表创建失败！");
			e.printStackTrace();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//删除并且重新创建表
		
		try {
			String sql = "drop table kechengbiao";//自增归0 
			String sql1 = "drop table kecheng";
			// A failing first drop skips the second drop and lands in the catch.
			db.execSQL(sql);
			db.execSQL(sql1);
			System.out.println("表删除成功！");
		} catch (SQLException e) {
			e.printStackTrace();
		}		
		// Rebuilds the schema after the drops; creating a table that still exists throws, and that
		// error is caught in onCreate.
		onCreate(db);
	}

}
