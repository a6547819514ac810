/*
 * A plain bean that carries one course's fields between the database access class and the list and
 * editor screens.
 */
package com.dalrelix.kechengbiao.bean;

/** One course: a row of table kecheng, shown in the grid cell whose position is aid. */
public class Kecheng {
	/**
	 * Several courses may share one aid; the list test saves two at cell 20, and the list shows
	 * both.
	 */
	private int aid;
	/**
	 * time is free text; the editor's picker writes hour and minute unpadded, so 9:05 becomes 9:5.
	 */
	private String name,teacher,address,time;

	public int getAid() {
		return aid;
	}
	public void setAid(int aid) {
		this.aid = aid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTeacher() {
		return teacher;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
