// Stand-in for the old WeChat SDK (the WeChat app is not on this host): creates the API object. Once registered it accepts requests and
// keeps the last one in lastReq, so a run can read what would reach WeChat; it never calls back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	/** The last request an api object accepted, or null. */
	public static BaseReq lastReq;

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			private boolean registered;

			@Override
			public boolean registerApp(String id) {
				registered = true;
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				// Never calls the handler, unlike WeChat's SDK.
				return false;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!registered)
					return false;
				// Stores the request instead of sending it to WeChat.
				lastReq = req;
				return true;
			}
		};
	}
}
