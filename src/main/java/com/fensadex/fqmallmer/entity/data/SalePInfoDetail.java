/*
 * Mutable serializable profile of one sales site, holding dozens of text fields plus a list of
 * picture records, each behind a plain getter and setter that store and return values unchanged.
 * Nothing validates, converts or links fields, so every value, including counts, years and sales
 * figures, stays the text it was given and reads as null until set. Callers fill it field by field
 * and read it back the same way.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

import java.util.List;

public class SalePInfoDetail extends MEntity {
	/**
	 * Explicit version number; keep it unchanged across compatible edits so instances serialized
	 * earlier still deserialize.
	 */
	private static final long serialVersionUID = 5558739251425473368L;
	/**
	 * Code and name are separate fields, here and for city and province; setting one never updates
	 * its partner, so callers must set both together to keep them consistent.
	 */
	private String areaCode;
	private String areaName;
	private String badRecord;
	private String businessArea;
	private String chargeName;
	private String chargeTel;
	private String cityCode;
	private String cityName;
	private String contactName;
	private String customerGroups;
	/**
	 * Held as text, so it must be parsed before any numeric use.
	 */
	private String empNum;
	private String familyBackground;
	private String hours;
	private String industryReputation;
	private String inspectionYear;
	private String inventoriesCase;
	/**
	 * Sales figure kept as a String; no number format is enforced.
	 */
	private String januarySales;
	private String leaseTerm;
	private String location;
	/**
	 * Free text; nothing here turns it into a flag or hides the record, so readers compare the
	 * string themselves.
	 */
	private String logicCode;
	private String openTime;
	private String operatingArea;
	private String operatingYear;
	private String peakTime;
	private String proType;
	/**
	 * Lower-case c in the name, so the accessors are getPropertycase and setPropertycase.
	 */
	private String propertycase;
	private String provinceCode;
	private String provinceName;
	private String siteAddress;
	private String siteCode;
	private String siteId;
	private String siteSaleName;
	private String siteTel;
	private String supRelation;
	private String supplierName;
	/**
	 * Declared after the other fields but handled the same way: plain text, null until set.
	 */
	private String busiLice;
	/**
	 * The getters below return stored values as they are, with no defaults or trimming.
	 */
	public String getAreaCode() {
		return areaCode;
	}
	public String getAreaName() {
		return areaName;
	}
	public String getBadRecord() {
		return badRecord;
	}
	public String getBusiLice() {
		return busiLice;
	}
	public String getBusinessArea() {
		return businessArea;
	}
	public String getChargeName() {
		return chargeName;
	}
	public String getChargeTel() {
		return chargeTel;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public String getContactName() {
		return contactName;
	}
	public String getCustomerGroups() {
		return customerGroups;
	}
	public String getEmpNum() {
		return empNum;
	}
	public String getFamilyBackground() {
		return familyBackground;
	}
	public String getHours() {
		return hours;
	}
	public String getIndustryReputation() {
		return industryReputation;
	}
	public String getInspectionYear() {
		return inspectionYear;
	}
	public String getInventoriesCase() {
		return inventoriesCase;
	}
	public String getJanuarySales() {
		return januarySales;
	}
	public String getLeaseTerm() {
		return leaseTerm;
	}
	public String getLocation() {
		return location;
	}
	public String getLogicCode() {
		return logicCode;
	}
	public String getOpenTime() {
		return openTime;
	}
	public String getOperatingArea() {
		return operatingArea;
	}
	public String getOperatingYear() {
		return operatingYear;
	}
	public String getPeakTime() {
		return peakTime;
	}
	public String getProType() {
		return proType;
	}
	public String getPropertycase() {
		return propertycase;
	}
	/**
	 * Province code and name stay independent, like the area and city pairs.
	 */
	public String getProvinceCode() {
		return provinceCode;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public String getSiteAddress() {
		return siteAddress;
	}
	public String getSiteCode() {
		return siteCode;
	}
	public String getSiteId() {
		return siteId;
	}
	public String getSiteSaleName() {
		return siteSaleName;
	}
	public String getSiteTel() {
		return siteTel;
	}
	public String getSupRelation() {
		return supRelation;
	}
	public String getSupplierName() {
		return supplierName;
	}
	/**
	 * The setters below accept any value, including null or empty text, and overwrite the old one.
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setBadRecord(String badRecord) {
		this.badRecord = badRecord;
	}
	public void setBusiLice(String busiLice) {
		this.busiLice = busiLice;
	}
	public void setBusinessArea(String businessArea) {
		this.businessArea = businessArea;
	}
	public void setChargeName(String chargeName) {
		this.chargeName = chargeName;
	}
	public void setChargeTel(String chargeTel) {
		this.chargeTel = chargeTel;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setCustomerGroups(String customerGroups) {
		this.customerGroups = customerGroups;
	}
	public void setEmpNum(String empNum) {
		this.empNum = empNum;
	}
	public void setFamilyBackground(String familyBackground) {
		this.familyBackground = familyBackground;
	}
	public void setHours(String hours) {
		this.hours = hours;
	}
	public void setIndustryReputation(String industryReputation) {
		this.industryReputation = industryReputation;
	}
	public void setInspectionYear(String inspectionYear) {
		this.inspectionYear = inspectionYear;
	}
	public void setInventoriesCase(String inventoriesCase) {
		this.inventoriesCase = inventoriesCase;
	}
	public void setJanuarySales(String januarySales) {
		this.januarySales = januarySales;
	}
	public void setLeaseTerm(String leaseTerm) {
		this.leaseTerm = leaseTerm;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setLogicCode(String logicCode) {
		this.logicCode = logicCode;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public void setOperatingArea(String operatingArea) {
		this.operatingArea = operatingArea;
	}
	public void setOperatingYear(String operatingYear) {
		this.operatingYear = operatingYear;
	}
	public void setPeakTime(String peakTime) {
		this.peakTime = peakTime;
	}
	public void setProType(String proType) {
		this.proType = proType;
	}
	/**
	 * Keeps the lower-case spelling of the field, so the bean property name is propertycase.
	 */
	public void setPropertycase(String propertycase) {
		this.propertycase = propertycase;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setSiteAddress(String siteAddress) {
		this.siteAddress = siteAddress;
	}
	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	public void setSiteSaleName(String siteSaleName) {
		this.siteSaleName = siteSaleName;
	}
	public void setSiteTel(String siteTel) {
		this.siteTel = siteTel;
	}
	public void setSupRelation(String supRelation) {
		this.supRelation = supRelation;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	/**
	 * Picture list declared after the accessors; it is null until setPicList is called, and
	 * nothing here creates an empty list.
	 */
	private List<SaleMaterial> picList;

	/**
	 * Returns the stored reference itself, so changes made through it alter this object's list.
	 */
	public List<SaleMaterial> getPicList() {
		return picList;
	}

	/**
	 * Stores the caller's list, not a copy, so later changes to that list show through getPicList.
	 */
	public void setPicList(List<SaleMaterial> picList) {
		this.picList = picList;
	}

}
