/*
 * Runs on each HttpClient response before the body is read. When the entity's Content-Encoding
 * lists gzip, the response gets a GzipEntity wrapping the original, so readers of the body see the
 * decompressed stream.
 */
package com.fensadex.fqmallmer.api;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * 回发内容为 gzip 压缩时，用 GzipEntity 解压
 */
class GzipResponseInterceptor implements HttpResponseInterceptor {
	private final HttpHelper helper;

	GzipResponseInterceptor(HttpHelper helper) {
		this.helper = helper;
	}

	public void process(HttpResponse response, HttpContext context)
			throws HttpException, IOException {
		HttpEntity entity = response.getEntity();
		// A response without a body, or without a Content-Encoding header, passes through
		// untouched.
		if (entity == null) {
			return;
		}
		Header encoding = entity.getContentEncoding();
		if (encoding == null) {
			return;
		}
		for (HeaderElement element : encoding.getElements()) {
			// Matching ignores case and returns at the first gzip element, so the entity is
			// wrapped at most once per call.
			if (element.getName().equalsIgnoreCase("gzip")) {
				response.setEntity(new GzipEntity(entity));
				return;
			}
		}
	}
}
