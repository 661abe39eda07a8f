/*
 * Mutable serializable description of one product picture, with its paths, id, creation date, an
 * order number and a newness flag, all held in plain getter and setter pairs.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

public class MerProductPicEntity extends MEntity{
	private static final long serialVersionUID = 1L;
	private String createDate;
	/**
	 * A primitive int, so an unset order reads as 0 rather than null.
	 */
	private int imgOrder;
	private String picId;
	private String picPath;
	private String thumPath;
	private boolean isNew = false;
	public String getCreateDate() {
		return createDate;
	}
	public int getImgOrder() {
		return imgOrder;
	}
	public String getPicId() {
		return picId;
	}
	public String getPicPath() {
		return picPath;
	}
	public String getThumPath() {
		return thumPath;
	}
	/**
	 * The accessor pair isNew and setNew gives this bean property the name new.
	 */
	public boolean isNew() {
		return isNew;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setImgOrder(int imgOrder) {
		this.imgOrder = imgOrder;
	}
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
	public void setPicId(String picId) {
		this.picId = picId;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public void setThumPath(String thumPath) {
		this.thumPath = thumPath;
	}
}
