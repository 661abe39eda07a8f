/*
 * Fetches the merchant sales list and always returns a SalesListRes, never an exception. It reads
 * a bundled JSON asset first and posts the form to the sales endpoint only when that read returns
 * null. Either text is then parsed with Gson.
 */
package com.fensadex.fqmallmer.api;

import com.google.gson.JsonSyntaxException;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.res.SalesListRes;
import com.fensadex.fqmallmer.until.Constants;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

public class SalesListApi extends HttpHelper{
	
	private BaseApplication app;

	public SalesListApi(BaseApplication app) {
		getInstance();
		this.app = app;
	}

	public SalesListRes fetchSalesList(List<NameValuePair> reqPairs) {
		// The -1 result survives only if nothing in the try block reassigns res.
		// ClientProtocolException must stay before IOException, because it is a subclass and would
		// otherwise be caught as -102.
		SalesListRes res = new SalesListRes("-1",
				"操作失败，请稍后重试");
		try {
			System.out.println(GsonUtils.toJson(reqPairs));
			String resJson = app.readAssetText("json/saleManageJson");
			if (null == resJson) {
				resJson = postForm(Constants.merSalesPath, reqPairs);
			}
			System.out.println(resJson);
			res = GsonUtils.fromJson(resJson, SalesListRes.class);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			res = new SalesListRes("-101",
					"网络请求异常：-101  服务器连接失败");
		} catch (IOException e) {
			e.printStackTrace();
			res = new SalesListRes("-102",
					"操作失败：-102  流操作失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			res = new SalesListRes("-103",
					"操作失败：-103  数据解析错误");
		}
		return res;
	}

}
