/*
 * Lazily built singleton whose getInstance overwrites the stored Context on every call, so the
 * most recent caller's Context is the one kept.
 */
package com.fensadex.fqmallmer.until;

import android.content.Context;

/**
 * 崩溃处理：只记录 Context，不替换系统默认的异常处理，也不结束进程
 */
public class CrashHandler {
	private static CrashHandler instance;
	private Context context;

	public static synchronized CrashHandler getInstance(Context context) {
		if (instance == null) {
			instance = new CrashHandler();
		}
		instance.context = context;
		return instance;
	}
}
