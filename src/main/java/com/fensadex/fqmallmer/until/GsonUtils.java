/*
 * Each call builds a new default Gson, so no custom type adapters or settings apply, and none
 * carry over between calls.
 */
package com.fensadex.fqmallmer.until;

import com.google.gson.Gson;

/**
 * Gson 的简单封装。解析失败时抛出 Gson 的 JsonSyntaxException（运行时异常）。
 */
public class GsonUtils {

	public static <T> T fromJson(String json, Class<T> cls) {
		return new Gson().fromJson(json, cls);
	}

	public static String toJson(Object o) {
		return new Gson().toJson(o);
	}
}
