/*
 * Mutable serializable row of seven text fields for one transaction, each stored and returned
 * unchanged by its setter and getter, so unset fields read as null. It declares no
 * serialVersionUID, so Java derives one from the class shape and any field change alters it.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

public class FinanceSuccListData extends MEntity{
	// 交易代号
	private String tcNum;
	// 交易时间
	private String tcTime;
	// 交易金额
	private String tcAmount;
	// 持卡人姓名
	private String userName;
	// 持卡人卡号
	private String tcCardNum;
	// 持卡人银行名称
	private String tcCardName;
	// 交易状态
	private String tcStatus;
	
	public String getTcAmount() {
		return tcAmount;
	}
	public String getTcCardName() {
		return tcCardName;
	}
	public String getTcCardNum() {
		return tcCardNum;
	}
	public String getTcNum() {
		return tcNum;
	}
	public String getTcStatus() {
		return tcStatus;
	}
	public String getTcTime() {
		return tcTime;
	}
	public String getUserName() {
		return userName;
	}
	public void setTcAmount(String tcAmount) {
		this.tcAmount = tcAmount;
	}
	public void setTcCardName(String tcCardName) {
		this.tcCardName = tcCardName;
	}
	public void setTcCardNum(String tcCardNum) {
		this.tcCardNum = tcCardNum;
	}
	public void setTcNum(String tcNum) {
		this.tcNum = tcNum;
	}
	public void setTcStatus(String tcStatus) {
		this.tcStatus = tcStatus;
	}
	public void setTcTime(String tcTime) {
		this.tcTime = tcTime;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
