/*
 * Response for an account check: the result code and message go to the superclass, and nine text
 * fields are filled through setters after construction and read back through getters. No field is
 * checked or converted, so each value stays the exact string that was set, and each one is null
 * until its setter runs.
 */
package com.fensadex.fqmallmer.entity.res;

public class CheckAccountRes extends BaseResponse {
	/**
	 * Java serialization uses this fixed value only if the class is serializable through its
	 * superclass; changing it stops objects serialized earlier from loading.
	 */
	private static final long serialVersionUID = 1L;
	private String userName;
	private String custType;
	private String mobileNo;
	private String realName;
	private String finishFlag;
	private String acctStatus;
	private String createAppFlag;
	private String custTypeName;
	/**
	 * Held as text like every field here, so any arithmetic on it needs the caller to parse it
	 * first.
	 */
	private String useAmount;
	/**
	 * resultCode and resultMsg go to the superclass unchanged.
	 */
	public CheckAccountRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	public String getUserName() {
		return userName;
	}
	public String getCustType() {
		return custType;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public String getRealName() {
		return realName;
	}
	public String getFinishFlag() {
		return finishFlag;
	}
	public String getAcctStatus() {
		return acctStatus;
	}
	public String getCreateAppFlag() {
		return createAppFlag;
	}
	public String getCustTypeName() {
		return custTypeName;
	}
	public String getUseAmount() {
		return useAmount;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setFinishFlag(String finishFlag) {
		this.finishFlag = finishFlag;
	}
	public void setAcctStatus(String acctStatus) {
		this.acctStatus = acctStatus;
	}
	public void setCreateAppFlag(String createAppFlag) {
		this.createAppFlag = createAppFlag;
	}
	public void setCustTypeName(String custTypeName) {
		this.custTypeName = custTypeName;
	}
	public void setUseAmount(String useAmount) {
		this.useAmount = useAmount;
	}
	
	
}
