/*
 * Response combining one nested FinanceResEntity with five string amounts, beside the superclass
 * result code and message. All six fields stay null until their setters run, and the amounts are
 * stored as given, with no totals or consistency between them worked out here.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.FinanceResEntity;

public class FinanceRes extends BaseResponse {
	private FinanceResEntity entity;
	private String balance;
	private String txIngPrice;
	private String txEdPrice;
	private String unFinishPrice;
	private String freezePrice;
	public FinanceRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	
	/**
	 * Returns the same entity object that was set, so edits made through it change this response's
	 * content.
	 */
	public FinanceResEntity getEntity() {
		return entity;
	}
	public String getBalance() {
		return balance;
	}
	public String getTxIngPrice() {
		return txIngPrice;
	}
	public String getTxEdPrice() {
		return txEdPrice;
	}
	public String getUnFinishPrice() {
		return unFinishPrice;
	}
	public String getFreezePrice() {
		return freezePrice;
	}

	public void setEntity(FinanceResEntity entity) {
		this.entity = entity;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setTxIngPrice(String txIngPrice) {
		this.txIngPrice = txIngPrice;
	}

	public void setTxEdPrice(String txEdPrice) {
		this.txEdPrice = txEdPrice;
	}

	public void setUnFinishPrice(String unFinishPrice) {
		this.unFinishPrice = unFinishPrice;
	}

	public void setFreezePrice(String freezePrice) {
		this.freezePrice = freezePrice;
	}


}
