/*
 * Application object holding state shared by all screens: the AQuery instance, the current
 * supplier and logged-in user holders, the camera output folder and decoded bitmaps. onCreate
 * builds AQuery, decodes the logo and starts ApplicationInitializer on a new thread. Asset helpers
 * read text as UTF-8 and load images through a soft-reference cache, which the garbage collector
 * may empty under memory pressure.
 */
package com.fensadex.fqmallmer.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.androidquery.AQuery;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.entity.TripleHolder;
import com.fensadex.fqmallmer.until.BitmapUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 应用程序上下文
 * 
 */
public class BaseApplication extends Application {

	public Bitmap backgroundBitmap, logoBitmap;
	/**
	 * AQuery对象
	 */
	public AQuery aQuery;
	/**
	 * 当前供应商
	 */
	public TripleHolder currentSupplier;
	/**
	 * 当前登录商户 (first=supplierId, second=userName, third=password)
	 */
	public TripleHolder user;

	@SuppressLint("SdCardPath")
	public final String cameraPath = "/sdcard/mall/Camera/";
	/**
	 * 位图缓存
	 */
	public HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Joins the lines with their line breaks dropped, so a file holding "a", newline, "b" reads as
	 * "ab". On an I/O error it returns whatever was read so far.
	 */
	private String readStream(InputStream is) {
		String result = "";
		try {
			String line = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(is,
					"UTF-8"));
			while ((line = br.readLine()) != null) {
				result = result + line;
			}
			br.close();
			is.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	// 后台初始化数据
	private void loadDataInBackground() {
		new Thread(new ApplicationInitializer(this)).start();
	}

	/**
	 * 读取Assets目录文件
	 * 
	 * @param fileName
	 * @return
	 */
	public String readAssetText(String fileName) {
		// Returns null when the asset cannot be opened.
		try {
			InputStream is = getAssets().open(fileName);
			return readStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 加载asset目录中的图片
	 * 
	 * @param fileName
	 * @return
	 */
	public Bitmap loadAssetBitmap(String fileName) {
		Bitmap bitmap = null;
		try {
			if (bitmapCache.containsKey(fileName)) {
				SoftReference<Bitmap> softRef = bitmapCache.get(fileName);
				bitmap = softRef.get();
			}
			// A missing key and a cleared soft reference both leave bitmap null, so the file is
			// decoded again and the cache entry is replaced.
			if (bitmap == null) {
				InputStream is = getAssets().open(fileName);
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
				bitmapCache.put(fileName, new SoftReference<Bitmap>(bitmap));
			}
		} catch (Exception e) {
			// Any failure, such as a missing asset, yields the bundled fallback drawable, which is
			// not cached.
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.adk);
		}
		return bitmap;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		aQuery = new AQuery(this.getBaseContext());
		logoBitmap = BitmapUtils.getDrawableBitmap(this.getBaseContext(),
				R.drawable.logo);
		loadDataInBackground();
	}

	@Override
	public void onLowMemory() {
		if (this.logoBitmap != null)
			this.logoBitmap.recycle();
		if (this.backgroundBitmap != null)
			this.backgroundBitmap.recycle();
	}
}
