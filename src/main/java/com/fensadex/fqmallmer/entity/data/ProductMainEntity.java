/*
 * Read-only product id and name. There are no setters or constructor arguments, so the fields are
 * filled from outside this class's code.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

/**
 * 商品名称列表的一项
 */
public class ProductMainEntity extends MEntity{
	private static final long serialVersionUID = 1L;
	private String productId;
	private String productName;
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
}
