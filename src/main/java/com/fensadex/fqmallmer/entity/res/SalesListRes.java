/*
 * Response carrying one list of SalesListData beside the superclass result code and message;
 * getList returns null before setList, and after it the same list, uncopied.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.SalesListData;

import java.util.ArrayList;

public class SalesListRes extends BaseResponse {
	private ArrayList<SalesListData> list;
	public SalesListRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	public ArrayList<SalesListData> getList() {
		return list;
	}
	public void setList(ArrayList<SalesListData> list) {
		this.list = list;
	}

	
}
