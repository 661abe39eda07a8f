/*
 * Shared result envelope. The no-argument constructor leaves both fields null, so a parsed
 * response without resultCode fails a success check against "1".
 */
package com.fensadex.fqmallmer.entity.res;

import com.fensadex.fqmallmer.entity.MEntity;

/**
 * 所有接口返回的公共部分：resultCode 为 "1" 表示成功，resultMsg 是提示信息
 */
public class BaseResponse extends MEntity {
	private static final long serialVersionUID = 1L;
	private String resultCode;
	private String resultMsg;

	public BaseResponse() {
	}

	public BaseResponse(String resultCode, String resultMsg) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}
}
