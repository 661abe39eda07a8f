/*
 * Classifies the active connection. No active, connected network gives NONE and Wi-Fi gives WIFI.
 * Every other connected type, such as ethernet or a VPN, is reported as MOBILE.
 */
package com.fensadex.fqmallmer.until;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络状态（需要 ACCESS_NETWORK_STATE 权限）
 */
public class NetWork {

	public enum NetWorkState {
		NONE, WIFI, MOBILE
	}

	private Context context;

	public NetWork(Context context) {
		this.context = context;
	}

	public NetWorkState getNetworkState() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is treated like having no network rather than throwing.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NetWorkState.NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetWorkState.WIFI;
		}
		return NetWorkState.MOBILE;
	}
}
