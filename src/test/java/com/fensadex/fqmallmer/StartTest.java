/*
 * Drives the app's launch path under Robolectric. The splash hands over to the guide on a first
 * start, to the login screen on a later start without a saved login, and logs in by itself when a
 * saved login exists. Flow.opened chains the screens: it waits for the screen one activity starts
 * and builds it from that same intent. launchWithLoading covers the loading dialog shared by the
 * two saved-login cases.
 */
package com.fensadex.fqmallmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensadex.fqmallmer.activity.Flow;
import com.fensadex.fqmallmer.activity.GuideActivity;
import com.fensadex.fqmallmer.activity.LoginActivity;
import com.fensadex.fqmallmer.activity.MainActivity;
import com.fensadex.fqmallmer.prefs.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** App starts from the launcher: splash, guide, login screen, auto-login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Runs before every test so no database singleton or guide popup carries over from an earlier
	 * test.
	 */
	@Before
	public void freshProcess() throws Exception {
		Flow.freshProcess();
		Flow.guideSeen();
	}

	/**
	 * setup() takes the splash through create, start and resume, so its views exist and its start
	 * work has begun before the test reads them.
	 */
	private WelcomActivity launch() {
		return Robolectric.buildActivity(WelcomActivity.class).setup().get();
	}

	@Test
	public void firstStartShowsSplashThenGuideWhoseLastPageOpensLogin() throws Exception {
		WelcomActivity splash = launch();
		assertEquals(View.GONE, splash.findViewById(R.id.rlay_title).getVisibility());
		ViewGroup content = (ViewGroup) splash.findViewById(R.id.llayContent);
		assertEquals(1, content.getChildCount());
		ViewGroup page = (ViewGroup) content.getChildAt(0); // the logo stands apart from the splash behind it
		// The casts expect the page's first child to be an ImageView holding a BitmapDrawable; any
		// other drawable makes the test throw here.
		Bitmap logo = ((BitmapDrawable) ((ImageView) page.getChildAt(0)).getDrawable()).getBitmap();
		// Samples the logo's centre pixel, e.g. (100, 50) for a 200x100 bitmap, and requires it to
		// differ from the page's background colour.
		assertNotEquals(((ColorDrawable) page.getBackground()).getColor(), logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2));
		assertFalse(splash.isFinishing());

		// The splash must not be finishing before it starts the guide, and must be finishing after
		// it.
		GuideActivity guide = Flow.opened(splash, GuideActivity.class);
		assertTrue(splash.isFinishing());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
		assertEquals(2, pager.getAdapter().getCount());
		// Of the 2 guide pages, only the last one shows the enter button.
		pager.setCurrentItem(1);
		assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.btn_in).getVisibility());
		View enter = pager.getChildAt(1).findViewById(R.id.btn_in);
		assertEquals(View.VISIBLE, enter.getVisibility());
		enter.performClick();
		Flow.opened(guide, LoginActivity.class);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void laterStartWithoutSavedLoginOpensLogin() throws Exception {
		// The first launch only reaches the guide. The second launch in the same test must then go
		// straight to login, so the first start has to be remembered between launches.
		Flow.opened(launch(), GuideActivity.class);
		WelcomActivity splash = launch();
		LoginActivity login = Flow.opened(splash, LoginActivity.class);
		assertEquals(View.GONE, login.findViewById(R.id.rlay_title).getVisibility());
	}

	@Test
	public void laterStartAfterALoginLogsInByItself() throws Exception {
		// Clearing isFirstIn skips the guide. loggedInMain then logs in through the login screen,
		// so a login is saved before the splash is launched again.
		new SharedPrefs(RuntimeEnvironment.getApplication()).putBoolean("isFirstIn", false);
		Flow.loggedInMain();
		MainActivity main = Flow.opened(launchWithLoading(), MainActivity.class);
		assertEquals("1001", main.app.user.getSupplierId());
		assertEquals("USER_NAME_PLACEHOLDER", main.app.user.getUserName());
	}

	@Test
	public void savedLoginThatIsRefusedLandsOnLogin() throws Exception {
		new SharedPrefs(RuntimeEnvironment.getApplication()).putBoolean("isFirstIn", false);
		// Saves a login in the same JSON shape the login screen writes (first, second, third), but
		// with a password that is refused, so the auto-login must fall back to the login screen.
		new SharedPrefs(RuntimeEnvironment.getApplication(), "usersflie")
				.putString("muser", "{\"first\":\"1001\",\"second\":\"USER_NAME_PLACEHOLDER\",\"third\":\"old\"}");
		Flow.opened(launchWithLoading(), LoginActivity.class);
	}

	/** A start with a saved login shows "数据加载中..." while it logs in, and closes the splash after. */
	private WelcomActivity launchWithLoading() throws Exception {
		final WelcomActivity splash = launch();
		// Read right after launch, so the latest dialog must be the one the splash opened during
		// setup.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals("数据加载中...", ((TextView) loading.findViewById(R.id.loadingdialog_htv_text)).getText().toString());
		// Polls for up to 240 rounds of 25 ms until the splash finishes. The loading dialog must
		// be dismissed by then.
		Flow.waitFor(() -> splash.isFinishing());
		assertFalse(loading.isShowing());
		return splash;
	}
}
