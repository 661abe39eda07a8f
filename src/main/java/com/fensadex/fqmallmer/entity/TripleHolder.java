package com.fensadex.fqmallmer.entity;

/**
 * The logged-in merchant: supplier id (first), user name (second) and password (third); each stays
 * null until its setter is called. The field names are the keys of the saved login.
 */
public class TripleHolder {
	private String first;
	private String second;
	private String third;
	public String getUserName() {
		return second;
	}
	public void setUserName(String userName) {
		this.second = userName;
	}
	public String getPassword() {
		return third;
	}
	public void setPassword(String password) {
		this.third = password;
	}
	public String getSupplierId() {
		return first;
	}
	public void setSupplierId(String supplierId) {
		this.first = supplierId;
	}
	
}
