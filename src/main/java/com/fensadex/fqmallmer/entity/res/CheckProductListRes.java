/*
 * Response carrying a list of product entries plus one resource URL string, both null until set;
 * the result code and message go straight to the superclass.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.CheckProductListData;

import java.util.ArrayList;

public class CheckProductListRes extends BaseResponse {
	private String resourceUrl;
	private ArrayList<CheckProductListData> proList;
	public CheckProductListRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * response.
	 */
	public ArrayList<CheckProductListData> getProList() {
		return proList;
	}
	
	public String getResourceUrl() {
		return resourceUrl;
	}

	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}

	public void setProList(ArrayList<CheckProductListData> proList) {
		this.proList = proList;
	}
	
}
