/*
 * Wraps an HTTP entity so that reading its content yields gzip-decompressed bytes. Failures are
 * rethrown unchanged as unchecked.
 */
package com.fensadex.fqmallmer.api;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * 获取http回发请求  gzip 解压缩
 */
class GzipEntity extends HttpEntityWrapper {
	public GzipEntity(final HttpEntity entity) {
		super(entity);
	}

	@Override
	public InputStream getContent() {
		try {
			return new GZIPInputStream(wrappedEntity.getContent());
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public long getContentLength() {
		// -1 marks the length as unknown, since the decompressed size differs from the wrapped
		// entity's length.
		return -1;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable t) throws T {
		throw (T) t;
	}

}
