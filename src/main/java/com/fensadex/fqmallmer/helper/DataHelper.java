/*
 * Stores the Context passed to its constructor in a private field and offers no other behaviour.
 */
package com.fensadex.fqmallmer.helper;

import android.content.Context;

/**
 * 数据辅助类，只保存创建它的 Context
 */
public class DataHelper {
	private Context context;

	public DataHelper(Context context) {
		this.context = context;
	}
}
