// Stand-in for the old WeChat SDK (the WeChat app is not on this host): the API object the app talks to.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Has only three methods; WeChat's IWXAPI also has isWXAppInstalled.
 */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	boolean sendReq(BaseReq req);
}
