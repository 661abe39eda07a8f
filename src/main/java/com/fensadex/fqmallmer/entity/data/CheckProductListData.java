/*
 * Mutable serializable holder for one product row, with ten text fields each read and written
 * through a plain getter and setter. Nothing is validated or converted, so every field stays null
 * until its setter runs, and prices and identifiers are kept exactly as the text they were given.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

public class CheckProductListData extends MEntity{
	/**
	 * Fixed version number, so instances serialized earlier stay readable while the field set
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String hyProId;
	private String industryCode;
	private String proDesc;
	private String proId;
	private String proModel;
	private String proName;
	/**
	 * Price is kept as a String, so any arithmetic on it needs parsing by the caller.
	 */
	private String proPrice;
	private String resourceUrl;
	private String supplierId;
	private String thumPicPath;
	
	public String getHyProId() {
		return hyProId;
	}
	public String getIndustryCode() {
		return industryCode;
	}
	public String getProDesc() {
		return proDesc;
	}
	public String getProId() {
		return proId;
	}
	public String getProModel() {
		return proModel;
	}
	public String getProName() {
		return proName;
	}
	public String getProPrice() {
		return proPrice;
	}
	public String getResourceUrl() {
		return resourceUrl;
	}
	public String getSupplierId() {
		return supplierId;
	}
	public String getThumPicPath() {
		return thumPicPath;
	}
	public void setHyProId(String hyProId) {
		this.hyProId = hyProId;
	}
	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}
	public void setProDesc(String proDesc) {
		this.proDesc = proDesc;
	}
	public void setProId(String proId) {
		this.proId = proId;
	}
	public void setProModel(String proModel) {
		this.proModel = proModel;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
	public void setProPrice(String proPrice) {
		this.proPrice = proPrice;
	}
	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}
	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}
	public void setThumPicPath(String thumPicPath) {
		this.thumPicPath = thumPicPath;
	}
	
}
