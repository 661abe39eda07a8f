/*
 * Login response adding a single supplierId string to the superclass result code and message; the
 * field is null until setSupplierId runs.
 */
package com.fensadex.fqmallmer.entity.res;

public class LoginRes extends BaseResponse {
	private static final long serialVersionUID = -7206624773169445031L;
	private String supplierId;

	public LoginRes(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

}
