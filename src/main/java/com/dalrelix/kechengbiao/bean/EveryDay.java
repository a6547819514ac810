/*
 * A plain bean with getters and setters that carries one calendar day's fields between the
 * database access class and the screens.
 */
package com.dalrelix.kechengbiao.bean;

/** One calendar day: a row of table kechengbiao. */
public class EveryDay {
	/**
	 * aid is the grid cell the day fills. The start test finds December 31, 2026 (day 365, week
	 * 53) at aid 365 + 53.
	 */
	private int yid,year,month,week,day,aid;

	public int getYid() {
		return yid;
	}
	public void setYid(int yid) {
		this.yid = yid;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public int getWeek() {
		return week;
	}
	public void setWeek(int week) {
		this.week = week;
	}
	public int getDay() {
		return day;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public int getAid() {
		return aid;
	}
	public void setAid(int aid) {
		this.aid = aid;
	}
}
