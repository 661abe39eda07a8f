/*
 * Mutable serializable holder of five text fields for one row, each exposed by a plain getter and
 * setter with no checks, so unset fields read as null.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

public class CheckStagNumListData extends MEntity{
	private static final long serialVersionUID = 1L;
	private String creditInfo;
	/**
	 * Held as text rather than a number, so callers must parse it before any numeric use.
	 */
	private String installments;
	private String loanProduct;
	private String payTime;
	private String productId;

	public String getCreditInfo() {
		return creditInfo;
	}

	public String getInstallments() {
		return installments;
	}

	public String getLoanProduct() {
		return loanProduct;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getProductId() {
		return productId;
	}

	public void setCreditInfo(String creditInfo) {
		this.creditInfo = creditInfo;
	}

	public void setInstallments(String installments) {
		this.installments = installments;
	}

	public void setLoanProduct(String loanProduct) {
		this.loanProduct = loanProduct;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

}
