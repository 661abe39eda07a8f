package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

import java.util.List;

/**
 * Mutable serializable product record made of mostly text fields, a list of picture entities and
 * one boolean flag, each behind a plain getter and setter with no checks or conversion. Dates,
 * price, stock and the rebate percent stay Strings exactly as given, so callers parse them before
 * comparing or computing.
 */
public class Products extends MEntity{
	private static final long serialVersionUID = 1L;
	/**
	 * Capitalised field name; its accessors are getId and setId, so the bean property is id while
	 * the field itself is Id.
	 */
	private String Id;
	private String createDate;
	private String hyProId;
	private String isRebate;
	/**
	 * Null until setPicList is called; nothing here creates an empty list.
	 */
	private List<MerProductPicEntity> picList;
	private String proDesc;
	private String proId;
	private String proModel;
	private String proName;
	private String proPrice;
	private String proStock;
	private String proTitle;
	private String proType;
	private String rackingDate;
	private String rebatePercent;
	private String remark;
	private String spreadDate;
	private String spreadDesc;
	private String spreadMethod;
	private String thumPicPath;
	private String userName;
	/**
	 * Primitive boolean, so it reads false until setSpreadFlag(true) is called.
	 */
	private boolean spreadFlag;
	public String getCreateDate() {
		return createDate;
	}
	public String getHyProId() {
		return hyProId;
	}
	
	public String getId() {
		return Id;
	}
	public String getIsRebate() {
		return isRebate;
	}
	/**
	 * Returns the stored list reference itself, so adding or removing entries through it changes
	 * this product's list.
	 */
	public List<MerProductPicEntity> getPicList() {
		return picList;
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
	public String getProStock() {
		return proStock;
	}
	public String getProTitle() {
		return proTitle;
	}
	public String getProType() {
		return proType;
	}
	public String getRackingDate() {
		return rackingDate;
	}
	public String getRebatePercent() {
		return rebatePercent;
	}
	public String getRemark() {
		return remark;
	}
	public String getSpreadDate() {
		return spreadDate;
	}
	public String getSpreadDesc() {
		return spreadDesc;
	}

	public String getSpreadMethod() {
		return spreadMethod;
	}
	public String getThumPicPath() {
		return thumPicPath;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * The boolean accessor uses the is prefix, giving the property name spreadFlag.
	 */
	public boolean isSpreadFlag() {
		return spreadFlag;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setHyProId(String hyProId) {
		this.hyProId = hyProId;
	}
	
	/**
	 * Assigns without this. because the parameter id differs in case from the field Id; renaming
	 * either one to match would make the assignment set the parameter to itself.
	 */
	public void setId(String id) {
		Id = id;
	}
	public void setIsRebate(String isRebate) {
		this.isRebate = isRebate;
	}
	/**
	 * Keeps the caller's list reference, not a copy, so later changes the caller makes to that
	 * list show here.
	 */
	public void setPicList(List<MerProductPicEntity> picList) {
		this.picList = picList;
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
	public void setProStock(String proStock) {
		this.proStock = proStock;
	}
	public void setProTitle(String proTitle) {
		this.proTitle = proTitle;
	}
	public void setProType(String proType) {
		this.proType = proType;
	}
	public void setRackingDate(String rackingDate) {
		this.rackingDate = rackingDate;
	}
	public void setRebatePercent(String rebatePercent) {
		this.rebatePercent = rebatePercent;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSpreadDate(String spreadDate) {
		this.spreadDate = spreadDate;
	}
	public void setSpreadDesc(String spreadDesc) {
		this.spreadDesc = spreadDesc;
	}
	public void setSpreadFlag(boolean spreadFlag) {
		this.spreadFlag = spreadFlag;
	}
	public void setSpreadMethod(String spreadMethod) {
		this.spreadMethod = spreadMethod;
	}
	public void setThumPicPath(String thumPicPath) {
		this.thumPicPath = thumPicPath;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}	
}
