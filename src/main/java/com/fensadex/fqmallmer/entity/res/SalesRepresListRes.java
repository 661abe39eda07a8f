/*
 * Response holding a list in saleList beside the superclass result code and message; the getter
 * returns null until setSaleList runs, then that very list, so caller edits show here.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.SalesRepresListData;

import java.util.ArrayList;

public class SalesRepresListRes extends BaseResponse {
	private ArrayList<SalesRepresListData> saleList;
	public SalesRepresListRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	public ArrayList<SalesRepresListData> getSaleList() {
		return saleList;
	}
	public void setSaleList(ArrayList<SalesRepresListData> saleList) {
		this.saleList = saleList;
	}

}
