package com.fensadex.fqmallmer.entity;

/**
 * Holds three independent strings; each stays null until its setter is called.
 */
public class TripleHolder {
	private String first;
	private String second;
	private String third;
	public String getUserName() {
		return second;
	}
	public String getSecond() {
		return second;
	}
	public void setSecond(String second) {
		this.second = second;
	}
	public String getThird() {
		return third;
	}
	public void setThird(String third) {
		this.third = third;
	}
	public String getFirst() {
		return first;
	}
	public void setFirst(String first) {
		this.first = first;
	}
	
}
