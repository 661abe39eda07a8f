/*
 * Static helpers that build a version string, read a stream into text, check for digits only and
 * load the update notes asset. readUpdateRemark opens the asset "updateRem" and passes it to
 * readStream, which closes it when the read succeeds.
 */
package com.fensadex.fqmallmer.until;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public class AppUtils {
	/**
	 * 获取版本信息
	 */
	public static String getVersionString(Context context) {
		String version;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			int versionCode = info.versionCode;
			String versionName = info.versionName;
			// Joins the version code and the version name, so code 3 and name "1.2" give "3.1.2".
			version = versionCode + "." + versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while looking up the package falls back to "1.0".
			version = "1.0";
		}
		return version;
	}

	/**
	 * 读取流数据
	 */
	public static String readStream(InputStream input) {
		StringBuilder builder = null;
		try {
			builder = new StringBuilder();
			String info;
			BufferedReader in = new BufferedReader(new InputStreamReader(input,
					"UTF-8"));
			while ((info = in.readLine()) != null) {
				// Each line gets "\n" appended, including the last one, so the lines "a" and "b"
				// give "a\nb\n".
				builder.append(info).append("\n");
			}
			in.close();
			input.close();
		} catch (UnsupportedEncodingException e) {
			// A read or decoding failure returns null rather than partial text.
			builder = null;
		} catch (IOException e) {
			builder = null;
		}
		return builder == null ? null : builder.toString();
	}

	/**
	 * 判断字符串是否为数字
	 */
	public static boolean isNumeric(String str) {
		// "[0-9]*" also matches the empty string, so "" gives true and "12a" gives false.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * 从assets下读取更新时要显示的文本
	 * 
	 * @return 更新日志，如果读取失败返回null
	 */
	public static String readUpdateRemark(Context context) {
		String info = null;
		InputStream input = null;
		try {
			input = context.getAssets().open("updateRem");
			info = readStream(input);
		} catch (IOException e) {
			info = null;
		} finally {
			// Closing here also covers the case where readStream threw before it closed the
			// stream.
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}
		return info;
	}

}
