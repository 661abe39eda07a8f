/*
 * Fetches finance info and the completed withdrawal list. Each tries a bundled asset file first
 * and posts the form to the server only when the asset read returns null. Both methods print the
 * parameters, get JSON and parse it with GsonUtils. They map protocol, stream and parse failures
 * to codes -101, -102 and -103 instead of throwing.
 */
package com.fensadex.fqmallmer.api;

import com.google.gson.JsonSyntaxException;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.res.FinanceRes;
import com.fensadex.fqmallmer.entity.res.FinanceSuccListRes;
import com.fensadex.fqmallmer.until.Constants;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

public class FinanceApi extends HttpHelper{
	private BaseApplication app;
	public FinanceApi(BaseApplication app) {
		super();
		HttpHelper.getInstance();
		this.app = app;
	}

	/**
	 * 财务信息
	 * @param nameValuePair 请求参数
	 */
	public FinanceRes getFinanceInfo(List<NameValuePair> nameValuePair) {
		FinanceRes financeRes = new FinanceRes("-1", "操作失败，请稍后重试");
		try {
			System.out.println(GsonUtils.toJson(nameValuePair));
			// 优先读取本地json，没有时才请求服务器
			String responseResult = app.readAssetText("json/financeMasg");
			if(responseResult == null){
				// The server path differs per method: supplierTranParamPath here, tocashFinishPath
				// in getWithdrawalList.
				responseResult = postForm(Constants.supplierTranParamPath, nameValuePair);
			}
			System.out.println(responseResult);
			financeRes = GsonUtils.fromJson(responseResult, FinanceRes.class);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			financeRes = new FinanceRes("-101", "网络请求异常：-101  服务器连接失败");
		} catch (IOException e) {
			e.printStackTrace();
			financeRes = new FinanceRes("-102", "操作失败：-102  流操作失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			financeRes = new FinanceRes("-103", "操作失败：-103  数据解析错误");
		}
		return financeRes;
	}
	
	/**
	 * 提现完成列表
	 * @param nameValuePair 请求参数
	 */
	public FinanceSuccListRes getWithdrawalList(List<NameValuePair> nameValuePair) {
		FinanceSuccListRes withdrawalListRes = new FinanceSuccListRes("-1", "操作失败，请稍后重试");
		try {
			System.out.println(GsonUtils.toJson(nameValuePair));
			// 优先读取本地json，没有时才请求服务器
			String responseResult = app.readAssetText("json/financewithdrawal");
			if(responseResult == null){
				responseResult = postForm(Constants.tocashFinishPath, nameValuePair);
			}
			System.out.println(responseResult);
			// A JSON body of the wrong shape throws JsonSyntaxException and comes back as code
			// -103 rather than reaching the caller.
			withdrawalListRes = GsonUtils.fromJson(responseResult, FinanceSuccListRes.class);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			withdrawalListRes = new FinanceSuccListRes("-101", "网络请求异常：-101  服务器连接失败");
		} catch (IOException e) {
			e.printStackTrace();
			withdrawalListRes = new FinanceSuccListRes("-102", "操作失败：-102  流操作失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			withdrawalListRes = new FinanceSuccListRes("-103", "操作失败：-103  数据解析错误");
		}
		return	withdrawalListRes;
	}
	

}
