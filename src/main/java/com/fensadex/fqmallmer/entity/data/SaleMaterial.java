/*
 * Mutable serializable record for one picture entry, with six text fields each stored and returned
 * unchanged through its setter and getter, so an unset field reads as null.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

public class SaleMaterial extends MEntity{
	/**
	 * Explicit version number; keep it while changes stay serialization-compatible.
	 */
	private static final long serialVersionUID = -619524423552111177L;
	private String createDate;
	private String picId;
	private String picName;
	private String picPath;
	/**
	 * Type is free text; nothing here restricts it to a set of values.
	 */
	private String picType;
	private String thumPath;
	
	public String getCreateDate() {
		return createDate;
	}
	public String getPicId() {
		return picId;
	}
	public String getPicName() {
		return picName;
	}
	public String getPicPath() {
		return picPath;
	}
	public String getPicType() {
		return picType;
	}
	public String getThumPath() {
		return thumPath;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setPicId(String picId) {
		this.picId = picId;
	}
	public void setPicName(String picName) {
		this.picName = picName;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public void setPicType(String picType) {
		this.picType = picType;
	}
	public void setThumPath(String thumPath) {
		this.thumPath = thumPath;
	}
	
}
