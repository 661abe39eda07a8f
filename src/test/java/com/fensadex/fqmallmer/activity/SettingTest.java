/*
 * Tests the settings screen reached from a logged-in main screen: the about page, the help item's
 * toast, and logout. Logout must clear the stored user and close both main and settings. A later
 * cold start must then land on login.
 */
package com.fensadex.fqmallmer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.WelcomActivity;
import com.fensadex.fqmallmer.prefs.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private MainActivity main;
	private SettingActivity settings;

	/** Logged in, on the main screen, the settings icon tapped. */
	@Before
	public void openSettings() throws Exception {
		// Every test begins from a fresh process with the guide marked seen and isFirstIn false
		// before the main screen is built.
		Flow.freshProcess();
		Flow.guideSeen();
		new SharedPrefs(RuntimeEnvironment.getApplication()).putBoolean("isFirstIn", false);
		main = Flow.loggedInMain();
		main.findViewById(R.id.img_settting).performClick();
		settings = Flow.opened(main, SettingActivity.class);
		assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void aboutOpensAboutPageAndHelpShowsItsToast() throws Exception {
		settings.findViewById(R.id.rlayout_about).performClick();
		AboutActivity about = Flow.opened(settings, AboutActivity.class);
		assertEquals("关于", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());

		settings.findViewById(R.id.rlayout_helforfeedback).performClick();
		// The toast carries its own layout, so its text is read from the toast_text view rather
		// than from the toast's message.
		TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
		assertEquals("‘帮助与反馈’功能建设中,敬请期待！", toast.getText().toString());
		assertFalse(settings.isFinishing());
	}

	@Test
	public void logoutForgetsLoginClosesMainAndNextStartLandsOnLogin() throws Exception {
		settings.findViewById(R.id.btn_Logout).performClick();
		Flow.idle();
		// Logout removes the muser entry from the usersflie preferences, which then reads back as
		// null.
		assertNull(new SharedPrefs(settings, "usersflie").getString("muser"));
		assertTrue(main.isFinishing());
		assertTrue(settings.isFinishing());
		Flow.opened(settings, LoginActivity.class);

		// A splash screen built afterwards, with no user stored, also goes to LoginActivity.
		WelcomActivity splash = Robolectric.buildActivity(WelcomActivity.class).setup().get();
		Flow.opened(splash, LoginActivity.class);
	}
}
