package com.fensadex.fqmallmer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.db.DatabaseManager;
import com.fensadex.fqmallmer.prefs.SharedPrefs;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: runs the screens as a user moves between them. */
public final class Flow {

	private Flow() {
	}

	/** Lets the main looper and background work (tasks, the splash thread) run until done, at most 6 s. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 240 && !done.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits for the screen to start another one and opens that one from the same intent. */
	public static <T extends Activity> T opened(final Activity from, Class<T> expected) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Types the credentials into the login screen and taps its login button. */
	public static void typeLogin(LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.edt_userName)).setText(name);
		((EditText) login.findViewById(R.id.edt_userpwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
	}

	/** Logs in with the demo merchant and returns the main screen that the login opens. */
	public static MainActivity loggedInMain() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		typeLogin(login, "USER_NAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
		return opened(login, MainActivity.class);
	}

	/** The main screen's first-visit guide was seen already (its hand animation loops while it is up). */
	public static void guideSeen() {
		new SharedPrefs(RuntimeEnvironment.getApplication()).putBoolean2("MainGuide", true);
	}

	/** Each app start is a new process: forget the store singleton kept from an earlier test's app. */
	public static void freshProcess() throws Exception {
		for (String name : new String[] { "instance", "container", "context" }) {
			Field f = DatabaseManager.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		}
	}
}
