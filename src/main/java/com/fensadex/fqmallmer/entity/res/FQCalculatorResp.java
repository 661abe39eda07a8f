/*
 * Response for a calculator result: seven string fields beside the superclass result code and
 * message, filled through setters and read through getters. Nothing here computes them; each
 * figure is stored exactly as given, and no field is tied to another, so monthPayMent is never
 * checked against loanPrincipal divided by payMentPeriod.
 */
package com.fensadex.fqmallmer.entity.res;

public class FQCalculatorResp extends BaseResponse {
	private String loanPrincipal;
	/**
	 * The period count is kept as text, so a caller must parse it before using it as a number.
	 */
	private String payMentPeriod;
	private String monthPayback;
	private String firstPayMent;
	private String monthFee;
	private String monthPayMent;
	private String serviceCharge;
	public FQCalculatorResp(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	
	public String getLoanPrincipal() {
		return loanPrincipal;
	}
	public String getPayMentPeriod() {
		return payMentPeriod;
	}
	public String getMonthPayback() {
		return monthPayback;
	}
	public String getFirstPayMent() {
		return firstPayMent;
	}
	public String getMonthFee() {
		return monthFee;
	}
	public String getMonthPayMent() {
		return monthPayMent;
	}
	public String getServiceCharge() {
		return serviceCharge;
	}

	public void setLoanPrincipal(String loanPrincipal) {
		this.loanPrincipal = loanPrincipal;
	}

	public void setPayMentPeriod(String payMentPeriod) {
		this.payMentPeriod = payMentPeriod;
	}

	public void setMonthPayback(String monthPayback) {
		this.monthPayback = monthPayback;
	}

	public void setFirstPayMent(String firstPayMent) {
		this.firstPayMent = firstPayMent;
	}

	public void setMonthFee(String monthFee) {
		this.monthFee = monthFee;
	}

	public void setMonthPayMent(String monthPayMent) {
		this.monthPayMent = monthPayMent;
	}

	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	
}
