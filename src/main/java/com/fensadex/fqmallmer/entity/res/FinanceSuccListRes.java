/*
 * Response carrying one list beside the superclass result code and message; getList returns null
 * before setList, and after it the same list instance, uncopied.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.FinanceSuccListData;

import java.util.ArrayList;

public class FinanceSuccListRes extends BaseResponse {
	private ArrayList<FinanceSuccListData> list;
	public FinanceSuccListRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	public ArrayList<FinanceSuccListData> getList() {
		return list;
	}
	public void setList(ArrayList<FinanceSuccListData> list) {
		this.list = list;
	}

	
}
