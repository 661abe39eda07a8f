package com.fensadex.fqmallmer.api;

import static org.junit.Assert.assertEquals;

import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.res.LoginRes;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {

	private LoginRes login(String name, String pwd) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userName", name));
		params.add(new BasicNameValuePair("passWord", pwd));
		return new LoginApi((BaseApplication) RuntimeEnvironment.getApplication()).login(params);
	}

	@Test
	public void acceptsTheFixedCredentialsWithTheAssetAnswer() {
		LoginRes res = login("USER_NAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
		assertEquals("1", res.getResultCode());
		assertEquals("1001", res.getSupplierId());
	}

	@Test
	public void refusesAnyOtherPassword() {
		LoginRes res = login("USER_NAME_PLACEHOLDER", "wrong");
		assertEquals("-1", res.getResultCode());
		assertEquals("用户名或密码错误", res.getResultMsg());
	}
}
