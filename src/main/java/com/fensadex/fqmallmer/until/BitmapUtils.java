/*
 * Static helpers for turning drawables and resources into bitmaps, shrinking bitmaps to a display
 * size or by a factor, and decoding local files with power-of-two sampling. Further helpers write
 * compressed JPEG copies to disk and turn bitmaps into JPEG bytes. The loading helpers chain:
 * compressToFile calls loadCompressedBitmap, which calls decodeSampledBitmap with the LOAD_WIDTH
 * by LOAD_HEIGHT bound.
 */
package com.fensadex.fqmallmer.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具。参数为 null 或图片无法解码时返回 null（bitmapToBytes 返回空数组）。
 */
public class BitmapUtils {
	/** 显示用图片的最大边长 */
	private static final int DISPLAY_SIZE = 120;
	/** 本地图片解码的最大宽高 */
	private static final int LOAD_WIDTH = 480;
	private static final int LOAD_HEIGHT = 800;

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			// A BitmapDrawable's own bitmap is returned, not a copy, so recycling the result also
			// affects the drawable.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Shapes and colours report an intrinsic size of -1. Clamping to 1 keeps createBitmap from
		// rejecting zero or negative sizes, so such a drawable becomes a 1x1 bitmap.
		int width = Math.max(drawable.getIntrinsicWidth(), 1);
		int height = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 缩小到最大边长不超过 DISPLAY_SIZE，保持宽高比；已经够小时原样返回
	 */
	public static Bitmap compressForDisplay(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int max = Math.max(width, height);
		if (max <= DISPLAY_SIZE) {
			return bitmap;
		}
		// Scales both sides by DISPLAY_SIZE/max with integer math, so 480x320 becomes 120x80. The
		// clamp to 1 stops a thin image such as 1000x5 from rounding its height to 0.
		return Bitmap.createScaledBitmap(bitmap, Math.max(width * DISPLAY_SIZE / max, 1),
				Math.max(height * DISPLAY_SIZE / max, 1), true);
	}

	/**
	 * 取资源图片，非位图资源（如 shape）也会画成位图
	 */
	public static Bitmap getDrawableBitmap(Context context, int resId) {
		if (context == null) {
			return null;
		}
		try {
			// getDrawable throws for an unknown id; the catch turns that, or any drawing failure,
			// into null.
			return drawableToBitmap(context.getResources().getDrawable(resId));
		} catch (Exception e) {
			return null;
		}
	}

	public static Bitmap decodeResource(Context context, int resId) {
		if (context == null) {
			return null;
		}
		// Unlike getDrawableBitmap, a non-bitmap resource such as a shape is not drawn here, and
		// BitmapFactory returns null for it.
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * 按 1/scale 缩小；scale 不大于 1 时原样返回
	 */
	public static Bitmap convertBitmap(Bitmap bitmap, int scale) {
		if (bitmap == null || scale <= 1) {
			return bitmap;
		}
		// Uses integer division: scale 3 on a 100x50 bitmap gives 33x16.
		return Bitmap.createScaledBitmap(bitmap, Math.max(bitmap.getWidth() / scale, 1),
				Math.max(bitmap.getHeight() / scale, 1), true);
	}

	public static Bitmap loadCompressedBitmap(String path) {
		// The result is downsampled only as far as keeps both sides at or above 480x800, when the
		// source is that large.
		return decodeSampledBitmap(path, LOAD_WIDTH, LOAD_HEIGHT);
	}

	/**
	 * 按 2 的幂采样解码本地图片，使宽高不小于 reqWidth x reqHeight 的前提下尽量小
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The bounds-only pass fills outWidth and outHeight without allocating pixels. For a
		// missing or unreadable file they are not positive, so the loop does not run and the
		// second decode returns null.
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubles while the halved size still meets both minimums. A 2000x3000 photo with 480x800
		// requested passes at 2 (1000x1500) but fails at 4, where the height drops to 750, so it
		// decodes at sample size 2.
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 把 srcPath 的图片压缩成 jpg 存到 dirPath 下（文件名为 "c_" 加原文件名），返回新文件路径。
	 * 同一张原图总得到同一个路径。
	 */
	public static String compressToFile(String srcPath, String dirPath) {
		// Decoding comes first, so a null, missing or undecodable source returns null before
		// dirPath is checked.
		Bitmap bitmap = loadCompressedBitmap(srcPath);
		if (bitmap == null || dirPath == null) {
			return null;
		}
		String name = new File(srcPath).getName();
		int dot = name.lastIndexOf('.');
		// The check dot > 0 keeps a name that starts with a dot whole. "a.b.png" becomes "a.b",
		// giving the output "c_a.b.jpg".
		if (dot > 0) {
			name = name.substring(0, dot);
		}
		File dir = new File(dirPath);
		dir.mkdirs();
		// The output name depends only on the source file name, so repeating the call overwrites
		// the earlier file.
		File out = new File(dir, "c_" + name + ".jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(out);
			// Writes at quality 80. The decoded bitmap is left to the garbage collector rather
			// than recycled.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
			// A write failure returns null. finally still closes the stream, and a failure to
			// close is only logged.
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return out.getPath();
	}

	/**
	 * 转成 jpg 字节；bitmap 为 null 时返回空数组。只有 recycle 为 true 时才回收 bitmap。
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		if (bitmap == null) {
			return new byte[0];
		}
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
		if (recycle) {
			// Recycling happens after compress has written the pixels into the stream, so the
			// returned bytes stay valid; the caller must not draw the bitmap afterwards.
			bitmap.recycle();
		}
		return output.toByteArray();
	}
}
