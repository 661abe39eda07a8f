/*
 * Response wrapping one list beside the superclass result code and message; getList returns null
 * until setList runs, and after that the same list, not a copy.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.CheckStagNumListData;

import java.util.ArrayList;

public class CheckStagNumListRes extends BaseResponse {
	private ArrayList<CheckStagNumListData> list;
	public CheckStagNumListRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	
	public ArrayList<CheckStagNumListData> getList() {
		return list;
	}

	public void setList(ArrayList<CheckStagNumListData> list) {
		this.list = list;
	}
	
}
