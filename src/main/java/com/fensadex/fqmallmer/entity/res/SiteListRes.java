/*
 * Response carrying one list of SiteListData beside the superclass result code and message;
 * getSiteList returns null until set, then the same list instance.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.SiteListData;

import java.util.ArrayList;

public class SiteListRes extends BaseResponse {

	private ArrayList<SiteListData> siteList;
	public SiteListRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	public ArrayList<SiteListData> getSiteList() {
		return siteList;
	}
	public void setSiteList(ArrayList<SiteListData> siteList) {
		this.siteList = siteList;
	}
	
	
}
