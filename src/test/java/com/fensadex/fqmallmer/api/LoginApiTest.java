/*
 * Calls LoginApi.login directly with userName and passWord parameters. The fixed pair must succeed
 * with result code 1 and supplier 1001, and the password must not reach standard output. Any other
 * password must fail with code -1 and its message.
 */
package com.fensadex.fqmallmer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.res.LoginRes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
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

	/**
	 * Builds the two form parameters the API reads and passes the Robolectric application as the
	 * BaseApplication.
	 */
	private LoginRes login(String name, String pwd) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userName", name));
		params.add(new BasicNameValuePair("passWord", pwd));
		return new LoginApi((BaseApplication) RuntimeEnvironment.getApplication()).login(params);
	}

	@Test
	public void acceptsTheFixedCredentialsWithTheAssetAnswer() {
		// System.out is redirected to a buffer only for the call and restored in finally, so a
		// thrown call cannot leave output captured.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log));
		LoginRes res;
		try {
			res = login("USER_NAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
		} finally {
			System.setOut(out);
		}
		assertEquals("1", res.getResultCode());
		assertEquals("1001", res.getSupplierId());
		assertFalse("the password is logged", log.toString().contains("PASSWORD_PLACEHOLDER"));
	}

	@Test
	public void refusesAnyOtherPassword() {
		LoginRes res = login("USER_NAME_PLACEHOLDER", "wrong");
		assertEquals("-1", res.getResultCode());
		assertEquals("用户名或密码错误", res.getResultMsg());
	}
}
