/*
 * Fetches sale-site data in two ways: a site list, and the detail of one sale point. Both methods
 * follow the same pattern. They read a bundled JSON asset and fall back to posting the form to
 * their endpoint only when that read returns null. They then parse the text with Gson. Failures
 * become result objects with negative codes rather than thrown exceptions.
 */
package com.fensadex.fqmallmer.api;

import com.google.gson.JsonSyntaxException;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.res.SalePInfoRes;
import com.fensadex.fqmallmer.entity.res.SiteListRes;
import com.fensadex.fqmallmer.until.Constants;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

public class SitePointApi extends HttpHelper{
	
	private BaseApplication app;

	public SitePointApi(BaseApplication app) {
		getInstance();
		this.app = app;
	}

	/**
	 * Reads the "json/salePointJson" asset, or posts to saleSiteListPath. Results: -101 for
	 * protocol failures, -102 for other I/O errors, -103 for malformed JSON, and -1 only if no
	 * step assigns res.
	 */
	public SiteListRes fetchSiteList(List<NameValuePair> reqPairs) {
		SiteListRes res = new SiteListRes("-1",
				"操作失败，请稍后重试");
		try {
			System.out.println(GsonUtils.toJson(reqPairs));
			String resJson = app.readAssetText("json/salePointJson");
			if (null == resJson) {
				resJson = postForm(Constants.saleSiteListPath, reqPairs);
			}
			System.out.println(resJson);
			res = GsonUtils.fromJson(resJson, SiteListRes.class);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			res = new SiteListRes("-101",
					"网络请求异常：-101  服务器连接失败");
		} catch (IOException e) {
			e.printStackTrace();
			res = new SiteListRes("-102",
					"操作失败：-102  流操作失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			res = new SiteListRes("-103",
					"操作失败：-103  数据解析错误");
		}
		return res;
	}
	
	/**
	 * Same flow as fetchSiteList, but for a single sale point, using the
	 * "json/salePointDetailJson" asset and saleSiteDetailPath. The request pairs are printed but
	 * are only sent when the asset is absent.
	 */
	public SalePInfoRes fetchSalePointInfo(List<NameValuePair> reqPairs) {
		SalePInfoRes res = new SalePInfoRes("-1",
				"操作失败，请稍后重试");
		try {
			System.out.println(GsonUtils.toJson(reqPairs));
			String resJson = app.readAssetText("json/salePointDetailJson");
			if (null == resJson) {
				resJson = postForm(Constants.saleSiteDetailPath, reqPairs);
			}
			System.out.println(resJson);
			res = GsonUtils.fromJson(resJson, SalePInfoRes.class);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			res = new SalePInfoRes("-101",
					"网络请求异常：-101  服务器连接失败");
		} catch (IOException e) {
			e.printStackTrace();
			res = new SalePInfoRes("-102",
					"操作失败：-102  流操作失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			res = new SalePInfoRes("-103",
					"操作失败：-103  数据解析错误");
		}
		return res;
	}

}
