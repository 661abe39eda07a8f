// Stand-in for the old WeChat SDK (the WeChat app is not on this host): a response from WeChat and its error codes.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {
	public int errCode;
	public String errStr;

	/**
	 * Holds only two codes; WeChat's ErrCode also defines user cancel.
	 */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_AUTH_DENIED = -4;
	}
}
