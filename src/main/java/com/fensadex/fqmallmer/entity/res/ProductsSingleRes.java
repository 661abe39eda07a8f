/*
 * Response carrying one Products object beside the superclass result code and message; the getter
 * returns that same object, or null if it was never set.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.Products;

public class ProductsSingleRes extends BaseResponse {
	private Products merProductEntity;
	public ProductsSingleRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	public Products getMerProductEntity() {
		return merProductEntity;
	}
	public void setMerProductEntity(Products merProductEntity) {
		this.merProductEntity = merProductEntity;
	}

}
