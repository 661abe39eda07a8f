/*
 * One store row, all strings, covering location, contact numbers and status. Only getters exist,
 * so the fields are filled outside this class, and an absent field reads as null.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

/**
 * 门店列表中的一家门店 (salePointJson 的 siteList)
 */
public class SiteListData extends MEntity{
	private static final long serialVersionUID = 1L;
	// 门店编号
	private String siteId;
	// 门店名称
	private String siteSaleName;
	// 省
	private String provinceName;
	// 城市
	private String cityName;
	// 负责人
	private String chargeName;
	// 地址
	private String siteAddress;
	// 门店电话
	private String siteTel;
	// 法人电话
	private String legalTel;
	// 门店状态
	private String saleSiteStatus;
	
	public String getSiteId() {
		return siteId;
	}
	public String getSiteSaleName() {
		return siteSaleName;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public String getCityName() {
		return cityName;
	}
	public String getChargeName() {
		return chargeName;
	}
	public String getSiteAddress() {
		return siteAddress;
	}
	public String getSiteTel() {
		return siteTel;
	}
	public String getLegalTel() {
		return legalTel;
	}
	/**
	 * Status is returned as text, so any check on it is a string comparison.
	 */
	public String getSaleSiteStatus() {
		return saleSiteStatus;
	}
	
}
