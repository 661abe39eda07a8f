/*
 * Response for creating an application: the superclass holds the result code and message, and
 * thirteen string fields carry the rest of the data. Each field is set one by one after
 * construction and stays null until then. None is validated, so amounts and the period come in and
 * go out as unparsed text.
 */
package com.fensadex.fqmallmer.entity.res;

public class CreateAppRes extends BaseResponse {
	private String userName;
	private String realName;
	private String custTypeName;
	private String mobileNo;
	private String appPayNo;
	/**
	 * applyAmount, firstAmount and monthPayment are plain strings, so no rounding or format is
	 * applied here; any sum or comparison must parse them first.
	 */
	private String applyAmount;
	private String firstAmount;
	/**
	 * applyPeriod is text as well; this class never derives a period count or a monthly figure
	 * from the amounts.
	 */
	private String applyPeriod;
	private String monthPayment;
	private String payTypeName;
	private String proTitle;
	private String proName;
	/**
	 * Holds whatever string the setter receives; nothing checks that it is a well-formed URL.
	 */
	private String proThumUrl;
	/**
	 * The result code and message are only passed on to the superclass constructor.
	 */
	public CreateAppRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	public String getUserName() {
		return userName;
	}
	public String getRealName() {
		return realName;
	}
	public String getCustTypeName() {
		return custTypeName;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public String getAppPayNo() {
		return appPayNo;
	}
	public String getApplyAmount() {
		return applyAmount;
	}
	public String getFirstAmount() {
		return firstAmount;
	}
	public String getApplyPeriod() {
		return applyPeriod;
	}
	public String getMonthPayment() {
		return monthPayment;
	}
	public String getPayTypeName() {
		return payTypeName;
	}
	public String getProTitle() {
		return proTitle;
	}
	public String getProName() {
		return proName;
	}
	public String getProThumUrl() {
		return proThumUrl;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setCustTypeName(String custTypeName) {
		this.custTypeName = custTypeName;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setAppPayNo(String appPayNo) {
		this.appPayNo = appPayNo;
	}
	public void setApplyAmount(String applyAmount) {
		this.applyAmount = applyAmount;
	}
	public void setFirstAmount(String firstAmount) {
		this.firstAmount = firstAmount;
	}
	public void setApplyPeriod(String applyPeriod) {
		this.applyPeriod = applyPeriod;
	}
	public void setMonthPayment(String monthPayment) {
		this.monthPayment = monthPayment;
	}
	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}
	public void setProTitle(String proTitle) {
		this.proTitle = proTitle;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
	public void setProThumUrl(String proThumUrl) {
		this.proThumUrl = proThumUrl;
	}

}
