/*
 * Response wrapping one SalePInfoDetail in the field saleSite beside the superclass result code
 * and message; the field is null until setSaleSite runs.
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.data.SalePInfoDetail;

public class SalePInfoRes extends BaseResponse {


	private static final long serialVersionUID = -6002457609695296510L;
	
	private SalePInfoDetail  saleSite;

	public SalePInfoRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}

	public SalePInfoDetail getSaleSite() {
		return saleSite;
	}

	public void setSaleSite(SalePInfoDetail saleSite) {
		this.saleSite = saleSite;
	}
}
