// Stand-in for the old WeChat SDK (the WeChat app is not on this host): callbacks for requests and responses from WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
