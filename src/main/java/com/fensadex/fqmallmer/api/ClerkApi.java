/*
 * Wraps the clerk list, add and update calls. Each method prints its request parameters, gets a
 * JSON string, parses it into a response object and turns failures into error codes. Each object
 * inherits its own pooled HTTP client from HttpHelper and needs a BaseApplication to read bundled
 * asset text.
 */
package com.fensadex.fqmallmer.api;

import com.google.gson.JsonSyntaxException;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.res.BaseResponse;
import com.fensadex.fqmallmer.entity.res.SalesRepresListRes;
import com.fensadex.fqmallmer.until.Constants;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

public class ClerkApi extends HttpHelper{
	private BaseApplication app;
	public ClerkApi(BaseApplication app) {
		super();
		// postForm in this class runs on the client that super() built for this object, not on the
		// shared instance from getInstance.
		HttpHelper.getInstance();
		this.app = app;
	}
	
	/**
	 * 店员列表
	 * @param nameValuePair 请求参数
	 */
	public SalesRepresListRes queryClerks(List<NameValuePair> nameValuePair) {
		// Code -1 is the starting result. Every path below either overwrites it or lets an
		// uncaught runtime exception reach the caller.
		SalesRepresListRes salesRepresListRes = new SalesRepresListRes("-1", "操作失败，请稍后重试");
		try {
			System.out.println(GsonUtils.toJson(nameValuePair));
			// 优先读取本地json，没有时才请求服务器
			String responseResult = app.readAssetText("json/clerkManagJson");
			if(responseResult == null){
				// Reached only when the asset read returns null. A non-null asset, even an empty
				// one, is parsed and the server is not asked.
				responseResult = postForm(Constants.salesRepresPath, nameValuePair);
			}
			System.out.println(responseResult);
			// Parses into SalesRepresListRes. A body that is not valid JSON for this class ends in
			// the -103 handler.
			salesRepresListRes = GsonUtils.fromJson(responseResult, SalesRepresListRes.class);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			salesRepresListRes = new SalesRepresListRes("-101", "网络请求异常：-101  服务器连接失败");
		} catch (IOException e) {
			e.printStackTrace();
			salesRepresListRes = new SalesRepresListRes("-102", "操作失败：-102  流操作失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			salesRepresListRes = new SalesRepresListRes("-103", "操作失败：-103  数据解析错误");
		}
		return salesRepresListRes;
	}
	
	/**
	 * 新增销售员
	 * @param nameValuePair 请求参数
	 */
	public BaseResponse addClerk(List<NameValuePair> nameValuePair) {
		BaseResponse baseRes = new BaseResponse("-1", "操作失败，请稍后重试");
		try {
			System.out.println(GsonUtils.toJson(nameValuePair));
			// 固定返回成功结果，不会请求服务器
			String responseResult = "{\"uuid\":\"656dc795-d128-4e9c-8121-e72851f43883\",\"resultCode\":\"1\",\"resultMsg\":\"操作成功\"}";
			if(responseResult == ""){
				responseResult = postForm(Constants.saveSaleUserPath, nameValuePair);
			}
			System.out.println(responseResult);
			baseRes = GsonUtils.fromJson(responseResult, BaseResponse.class);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			baseRes = new BaseResponse("-101", "网络请求异常：-101  服务器连接失败");
		} catch (IOException e) {
			e.printStackTrace();
			baseRes = new BaseResponse("-102", "操作失败：-102  流操作失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			baseRes = new BaseResponse("-103", "操作失败：-103  数据解析错误");
		}
		return baseRes;
	}
	
	
	/**
	 * 修改店员
	 * @param nameValuePair 请求参数
	 */
	public BaseResponse updateClerk(List<NameValuePair> nameValuePair) {
		BaseResponse baseRes = new BaseResponse("-1", "操作失败，请稍后重试");
		try {
			System.out.println(GsonUtils.toJson(nameValuePair));
			// 固定返回成功结果，不会请求服务器
			String responseResult = "{\"uuid\":\"656dc795-d128-4e9c-8121-e72851f43883\",\"resultCode\":\"1\",\"resultMsg\":\"操作成功\"}";
			if(responseResult == ""){
				responseResult = postForm(Constants.updateSaleUserPath, nameValuePair);
			}
			System.out.println(responseResult);
			baseRes = GsonUtils.fromJson(responseResult, BaseResponse.class);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			baseRes = new BaseResponse("-101", "网络请求异常：-101  服务器连接失败");
		} catch (IOException e) {
			e.printStackTrace();
			baseRes = new BaseResponse("-102", "操作失败：-102  流操作失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			baseRes = new BaseResponse("-103", "操作失败：-103  数据解析错误");
		}
		return baseRes;
	}
	
}
