/*
 * Mutable serializable carrier for twelve text values, each set and read through a plain setter
 * and getter that store and return the value unchanged, so a field not yet set reads as null.
 * Unlike most entity classes here it declares no serialVersionUID, so Java computes one from the
 * class shape, and adding, removing or retyping a field changes it.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

public class CreateAppTempData extends MEntity{
	private String bankNo;
	private String custType;
	private String custUsername;
	private String hyProId;
	private String industryCode;
	private String merProId;
	private String proName;
	/**
	 * Price is held as a String and passed through as given; nothing here checks that it parses as
	 * a number.
	 */
	private String proPrice;
	private String siteId;
	private String stagNumId;
	private String stagRadioId;
	/**
	 * Supplier id as text, set by the caller with no default.
	 */
	private String supplierId;  
	
	public String getBankNo() {
		return bankNo;
	}
	public String getCustType() {
		return custType;
	}
	public String getCustUsername() {
		return custUsername;
	}
	public String getHyProId() {
		return hyProId;
	}
	public String getIndustryCode() {
		return industryCode;
	}
	public String getMerProId() {
		return merProId;
	}
	public String getProName() {
		return proName;
	}
	public String getProPrice() {
		return proPrice;
	}
	public String getSiteId() {
		return siteId;
	}
	public String getStagNumId() {
		return stagNumId;
	}
	public String getStagRadioId() {
		return stagRadioId;
	}
	public String getSupplierId() {
		return supplierId;
	}
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	public void setCustUsername(String custUsername) {
		this.custUsername = custUsername;
	}
	public void setHyProId(String hyProId) {
		this.hyProId = hyProId;
	}
	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}
	public void setMerProId(String merProId) {
		this.merProId = merProId;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
	public void setProPrice(String proPrice) {
		this.proPrice = proPrice;
	}
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	public void setStagNumId(String stagNumId) {
		this.stagNumId = stagNumId;
	}
	public void setStagRadioId(String stagRadioId) {
		this.stagRadioId = stagRadioId;
	}
	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

}
