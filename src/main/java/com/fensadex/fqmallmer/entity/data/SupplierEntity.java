/*
 * Merchant store profile held as strings. logPath and headPath are the only fields with setters,
 * so those two image paths can be replaced after the object is filled. The id, name, links,
 * industry code and codePath stay as received.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

/**
 * 商户（嗨店）信息
 */
public class SupplierEntity extends MEntity{
	private static final long serialVersionUID = 1L;
	private String supplierId;
	private String supplierName;
	private String fenqimallUrl;
	private String logPath;
	private String headPath;
	private String codePath;
	private String industryCode;
	public String getSupplierId() {
		return supplierId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public String getFenqimallUrl() {
		return fenqimallUrl;
	}
	public String getLogPath() {
		return logPath;
	}
	public void setLogPath(String logPath) {
		this.logPath = logPath;
	}
	public String getHeadPath() {
		return headPath;
	}
	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}
	public String getCodePath() {
		return codePath;
	}
	public String getIndustryCode() {
		return industryCode;
	}
}
