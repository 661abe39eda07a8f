/*
 * Response holding one SupplierEntity beside the superclass result code and message; the field is
 * null until it is set.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.SupplierEntity;

public class SupplierEntityRes extends BaseResponse {
	/**
	 * Package-private rather than private, so classes in this package can read or replace it
	 * directly, bypassing the setter.
	 */
	SupplierEntity supplierEntity;

	public SupplierEntityRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}

	public SupplierEntity getSupplierEntity() {
		return this.supplierEntity;
	}

	public void setSupplierEntity(SupplierEntity supplierEntity) {
		this.supplierEntity = supplierEntity;
	}

}
