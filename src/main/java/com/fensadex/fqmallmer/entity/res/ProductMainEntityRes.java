/*
 * Response holding a List of product entities beside the superclass result code and message; any
 * List implementation may be set, and the getter returns that same object, or null if none was
 * set.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.ProductMainEntity;

import java.util.List;

public class ProductMainEntityRes extends BaseResponse {

	private List<ProductMainEntity> productMainEntities;

	public ProductMainEntityRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}

	public List<ProductMainEntity> getProductMainEntities() {
		return productMainEntities;
	}

	public void setProductMainEntities(List<ProductMainEntity> productMainEntities) {
		this.productMainEntities = productMainEntities;
	}


}
