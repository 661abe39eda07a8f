/*
 * blurBitmap copies the pixels into an int array and calls boxBlur twice: along rows into a
 * temporary buffer, then along columns back into the array. The result is a separable box blur
 * over a window of 2*radius+1 pixels. The context argument is not read.
 */
package com.fensadex.fqmallmer.until;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 纯 Java 的盒式模糊（先横向再纵向），src 为 null 时返回 null
 */
public class BlurUtils {

	public static Bitmap blurBitmap(Context context, Bitmap src, int radius) {
		if (src == null) {
			return null;
		}
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = new int[width * height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		// A radius of zero or less skips blurring and returns an unblurred copy.
		if (radius > 0) {
			int[] temp = new int[pixels.length];
			boxBlur(pixels, temp, width, height, radius, 1, width);
			// Swapping length and lines, with step set to width and lineStep set to 1, makes the
			// same routine walk columns instead of rows.
			boxBlur(temp, pixels, height, width, radius, width, 1);
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * 对 lines 条线各做一次滑动窗口平均。step 是线内相邻像素的下标间隔，lineStep 是相邻两条线起点的间隔。
	 */
	private static void boxBlur(int[] in, int[] out, int length, int lines,
			int radius, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int start = line * lineStep;
			int a = 0, r = 0, g = 0, b = 0, count = 0;
			// Preloads indices 0 to radius-1. Adding index i+radius at each step then gives a
			// window from i-radius to i+radius, clipped at the line ends.
			for (int i = 0; i < Math.min(radius, length); i++) {
				int p = in[start + i * step];
				// The unsigned shift keeps alpha in 0 to 255 instead of going negative for opaque
				// pixels.
				a += p >>> 24;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
				count++;
			}
			for (int i = 0; i < length; i++) {
				int add = i + radius;
				if (add < length) {
					int p = in[start + add * step];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					count++;
				}
				int remove = i - radius - 1;
				if (remove >= 0) {
					int p = in[start + remove * step];
					a -= p >>> 24;
					r -= (p >> 16) & 0xff;
					g -= (p >> 8) & 0xff;
					b -= p & 0xff;
					count--;
				}
				// Dividing by count, the number of pixels actually in the clipped window, keeps
				// the edges from darkening. With radius 2, position 0 averages indices 0, 1 and 2.
				out[start + i * step] = ((a / count) << 24) | ((r / count) << 16)
						| ((g / count) << 8) | (b / count);
			}
		}
	}
}
