/*
 * Bitmap helpers that leave their input bitmap unchanged. roundCorners draws a rounded copy, and
 * saveBitmap writes the image to disk, choosing the format from the file name. compressImage
 * lowers JPEG quality until the encoded size fits a limit, then decodes the result.
 */
package com.fensadex.fqmallmer.until;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片效果、保存和压缩
 */
public class ApplicationUtil {

	/**
	 * 圆角效果：roundPx 为圆角半径，大于图片一半时得到圆形或椭圆
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float roundPx) {
		if (bitmap == null) {
			return null;
		}
		// ARGB_8888 gives the output an alpha channel, which the transparent corners need.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
		// The rounded rectangle is drawn first as a mask. SRC_IN then keeps source pixels only
		// where the mask is opaque, so the corners stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * 把图片存成 dir/fileName（.png 存 png，其余存 jpg），目录不存在时创建。bmp 为 null 时返回 false。
	 */
	public static boolean saveBitmap(Bitmap bmp, String dir, String fileName)
			throws IOException {
		if (bmp == null) {
			return false;
		}
		File folder = new File(dir);
		// The result of mkdirs is not checked. If the folder cannot be created, the
		// FileOutputStream constructor throws IOException to the caller.
		folder.mkdirs();
		Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		FileOutputStream fos = new FileOutputStream(new File(folder, fileName));
		try {
			// Quality 90 only matters for JPEG; PNG is lossless and ignores it.
			boolean saved = bmp.compress(format, 90, fos);
			fos.flush();
			return saved;
		} finally {
			// Closes the stream even when compress or flush throws.
			fos.close();
		}
	}

	/**
	 * 按 jpg 质量逐步压缩，直到不超过 maxKb 千字节（质量最低到 10）
	 */
	public static Bitmap compressImage(Bitmap image, float maxKb) {
		if (image == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Each pass re-encodes the original at 10 lower quality. With maxKb 100 and a 300 KB first
		// encoding, it tries 90, 80 and so on until the size fits. It stops at quality 10 even if
		// the result is still too large.
		while (baos.size() / 1024f > maxKb && quality > 10) {
			baos.reset();
			quality -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		byte[] data = baos.toByteArray();
		// The decoded bitmap keeps the original pixel dimensions and now carries the JPEG quality
		// loss; only its encoded size was limited.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
