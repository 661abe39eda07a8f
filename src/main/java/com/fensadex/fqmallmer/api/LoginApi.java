/*
 * Logs in by loading login JSON, from the bundled asset first or a server form post otherwise, and
 * parsing it. The result is accepted only if the request's userName and passWord equal a fixed
 * pair. Failures map to the same -101, -102 and -103 codes as the other API classes.
 */
package com.fensadex.fqmallmer.api;

import com.google.gson.JsonSyntaxException;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.res.LoginRes;
import com.fensadex.fqmallmer.until.Constants;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

public class LoginApi extends HttpHelper {
	private BaseApplication app;

	public LoginApi(BaseApplication app) {
		super();
		HttpHelper.getInstance();
		this.app = app;
	}

	/**
	 * 登录，只接受固定的用户名和密码
	 * 
	 * @param nameValuePair 请求参数
	 */
	public LoginRes login(List<NameValuePair> nameValuePair ) {
		LoginRes loginRes = new LoginRes("-1", "查无数据");
		try {
			String responseResult = null;
			// 优先读取本地json，没有时才请求服务器
			responseResult = app.readAssetText("json/loginJson");
			if (responseResult == null) {
				responseResult = postForm(Constants.loginPath, nameValuePair);
			}
			System.out.println(responseResult);
			// Parsing runs before the credential check, so malformed JSON yields -103 even when
			// the credentials are wrong.
			loginRes = GsonUtils.fromJson(responseResult, LoginRes.class);
			String name = null;
			String pwd = null;
			// If a name occurs more than once, its last value wins. A missing name leaves null,
			// which never matches.
			for (NameValuePair value : nameValuePair) {
				if("userName".equals(value.getName())){
					name = value.getValue();
				}
				if("passWord".equals(value.getName())){
					pwd = value.getValue();
				}
			}
			// The password stays out of the log: only the user name is printed.
			System.out.println(name);
			// On a mismatch, the parsed response is dropped and a -1 error is returned in its
			// place.
			if("USER_NAME_PLACEHOLDER".equals(name) && "PASSWORD_PLACEHOLDER".equals(pwd)){
				return loginRes;
			} else {
				return new LoginRes("-1", "用户名或密码错误");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			loginRes = new LoginRes("-101", "网络请求异常：-101  服务器连接失败");
		} catch (IOException e) {
			e.printStackTrace();
			loginRes = new LoginRes("-102", "操作失败：-102  流操作失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			loginRes = new LoginRes("-103", "操作失败：-103  数据解析错误");
		}

		return loginRes;
	}
}
