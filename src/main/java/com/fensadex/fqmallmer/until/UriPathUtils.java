/*
 * getPath returns file Uris directly and resolves document Uris from the external storage and
 * media providers by their ids. Other content Uris are queried for the DATA column through
 * getDataColumn, which takes the first row's value and always closes its cursor. Any other scheme
 * returns null.
 */
package com.fensadex.fqmallmer.until;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把图片的 Uri（file、content、文档 Uri）转成本地文件路径，取不到时返回 null
 */
public class UriPathUtils {

	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (!"content".equalsIgnoreCase(uri.getScheme())) {
			return null;
		}
		// Document Uris are handled before the plain content query because their ids must first be
		// mapped to a path or a media row.
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// 文档 id 的形式为 "类型:id"
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			if (split.length < 2) {
				return null;
			}
			// Only the primary volume is mapped. The id "primary:DCIM/a.jpg" gives the external
			// storage directory plus "/DCIM/a.jpg"; other volumes fall through to null.
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())
					&& "primary".equalsIgnoreCase(split[0])) {
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			}
			if ("com.android.providers.media.documents".equals(uri.getAuthority())
					&& "image".equals(split[0])) {
				// An "image:42" id becomes a query on the external images table for _ID 42; other
				// media types return null.
				return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Images.Media._ID + "=?", new String[] { split[1] });
			}
			return null;
		}
		return getDataColumn(context, uri, null, null);
	}

	private static String getDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection,
					selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			// Any query failure, including a missing DATA column reported by
			// getColumnIndexOrThrow, is logged and falls through to null.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
