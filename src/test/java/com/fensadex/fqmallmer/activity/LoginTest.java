/*
 * Checks both outcomes of the login screen with tasks on their default executor. Accepted
 * credentials show a loading dialog, save the login as JSON in the usersflie prefs and open the
 * main screen. A wrong password shows an error toast, stays on the screen and saves nothing. Each
 * test resets the store singleton and marks the main guide seen.
 */
package com.fensadex.fqmallmer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.prefs.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void freshProcess() throws Exception {
		Flow.freshProcess();
		Flow.guideSeen();
	}

	@Test
	public void demoMerchantLogsInIsSavedAndOpensMain() throws Exception {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Flow.typeLogin(login, "USER_NAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
		// Read right after the tap, so the latest dialog must be the one the login opened.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals("系统登录中,请稍后...", ((TextView) loading.findViewById(R.id.loadingdialog_htv_text)).getText().toString());
		MainActivity main = Flow.opened(login, MainActivity.class);
		assertTrue(login.isFinishing());
		assertFalse(loading.isShowing());
		assertEquals("{\"first\":\"1001\",\"second\":\"USER_NAME_PLACEHOLDER\",\"third\":\"PASSWORD_PLACEHOLDER\"}",
				new SharedPrefs(login, "usersflie").getString("muser"));
		assertEquals("1001", main.app.user.getSupplierId());
	}

	@Test
	public void wrongPasswordShowsToastAndStays() throws Exception {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Flow.typeLogin(login, "USER_NAME_PLACEHOLDER", "nope");
		// Polls until a toast exists, because the answer to the login is not ready when the tap
		// returns.
		Flow.waitFor(() -> ShadowToast.getLatestToast() != null);
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
		assertEquals("用户名或密码错误", text.getText().toString());
		assertFalse(login.isFinishing());
		// No screen was started and no login was saved.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(new SharedPrefs(login, "usersflie").getString("muser"));
	}
}
