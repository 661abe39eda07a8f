/*
 * Mutable serializable record of a supplier's account and bank details, every field a String
 * stored and returned unchanged by its getter and setter. Nothing is validated or cross-checked:
 * bankName, bankBranch and bankCode are independent fields, and an unset field reads as null.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

public class FinanceResEntity extends MEntity{
	/**
	 * Explicit version number; keep it unchanged while edits stay serialization-compatible so
	 * stored or passed instances still deserialize, and change it only when old forms must be
	 * rejected.
	 */
	private static final long serialVersionUID = -1243643501315216850L;
	/** 供应商编号 */
	private String supplierId;
	/** 供应商登录账号（商户号） */
	private String supplierUsername;
	/** 供应商（企业）名称 */
	private String supplierRealname;
	/** 营业执照号码 */
	private String busiLice;
	/** 法人代表姓名 */
	private String supLegalName;
	/** 供应商电话 */
	private String supplierTel;
	/** 银行账号 */
	private String cardNum;
	/** 开户银行 */
	private String bankName;
	/** 银行行号 */
	private String bankBranch;
	/**
	 * Stored separately from bankBranch and bankName; setting one never updates the others.
	 */
	private String bankCode;
	/** 账户名称 */
	private String accountName;
	/** 逻辑删除 */
	private String logicCode;
	/**
	 * Held alongside cardNum with no link between them; each is set on its own through its setter.
	 */
	private String cutCardNum;
	
	public String getAccountName() {
		return accountName;
	}
	public String getBankBranch() {
		return bankBranch;
	}
	
	public String getBankCode() {
		return bankCode;
	}
	
	public String getBankName() {
		return bankName;
	}
	
	public String getBusiLice() {
		return busiLice;
	}
	public String getCardNum() {
		return cardNum;
	}
	public String getCutCardNum() {
		return cutCardNum;
	}
	
	/**
	 * Free text; nothing here maps it to a flag, so callers compare the string themselves.
	 */
	public String getLogicCode() {
		return logicCode;
	}
	
	public String getSupLegalName() {
		return supLegalName;
	}
	
	public String getSupplierId() {
		return supplierId;
	}
	public String getSupplierRealname() {
		return supplierRealname;
	}
	public String getSupplierTel() {
		return supplierTel;
	}
	
	public String getSupplierUsername() {
		return supplierUsername;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBusiLice(String busiLice) {
		this.busiLice = busiLice;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}
	public void setCutCardNum(String cutCardNum) {
		this.cutCardNum = cutCardNum;
	}
	public void setLogicCode(String logicCode) {
		this.logicCode = logicCode;
	}
	public void setSupLegalName(String supLegalName) {
		this.supLegalName = supLegalName;
	}
	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}
	public void setSupplierRealname(String supplierRealname) {
		this.supplierRealname = supplierRealname;
	}
	public void setSupplierTel(String supplierTel) {
		this.supplierTel = supplierTel;
	}
	public void setSupplierUsername(String supplierUsername) {
		this.supplierUsername = supplierUsername;
	}
}
