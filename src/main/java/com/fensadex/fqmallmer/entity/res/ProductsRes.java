/*
 * Response pairing a resource URL string with an ArrayList of Products beside the superclass
 * result code and message; both start null, and getProList hands back the stored list, not a copy.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.Products;

import java.util.ArrayList;

public class ProductsRes extends BaseResponse {
	private String resourceUrl;
	private ArrayList<Products> proList;
	public ProductsRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	public ArrayList<Products> getProList() {
		return proList;
	}
	public String getResourceUrl() {
		return resourceUrl;
	}
	public void setProList(ArrayList<Products> proList) {
		this.proList = proList;
	}
	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}
	

}
