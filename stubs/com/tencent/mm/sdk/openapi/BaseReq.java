// Stand-in for the old WeChat SDK (the WeChat app is not on this host): a request sent to WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
	public String transaction;

	public abstract int getType();
}
