/*
 * Shared steps for the Robolectric screen tests. Each helper acts as a user would (log in, open a
 * tile, tap, pull, pick a row) and then runs the main looper, so the screen has reacted before the
 * caller asserts. Screens are chained by taking the intent one activity started from its shadow
 * and building the next activity from that same intent; returnTo sends results back. fromTile
 * makes background tasks run inline through ShadowPausedAsyncTask's executor override, which
 * tapWhileLoading briefly swaps for a holding list and then sets back to inline.
 */
package com.fensadex.fqmallmer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.db.DatabaseManager;
import com.fensadex.fqmallmer.entity.TripleHolder;
import com.fensadex.fqmallmer.prefs.SharedPrefs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helper: runs the screens as a user moves between them (log in, start screens, tap, pull, read). */
public final class Flow {

	/** The demo merchant's credentials (the login asset accepts them). */
	public static final String NAME = "USER_NAME_PLACEHOLDER", PASSWORD = "PASSWORD_PLACEHOLDER";
	/** Time the order wizard and finance tests let pass after each step, in ms (0: only what is due now). */
	public static final long STEP = 50;

	/**
	 * Only static helpers; no instances.
	 */
	private Flow() {
	}

	/** Lets the main looper and background work (tasks, the splash thread) run until done, at most 6 s. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		// 240 rounds of 25 ms give the 6 s cap, and the condition is checked before each round.
		// Sleeping real time lets threads outside the looper progress, and idle() then runs what
		// they posted.
		for (int i = 0; i < 240 && !done.call(); i++) {
			Thread.sleep(25);
			idle();
		}
	}

	/** Runs what the main looper has due now. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets ms pass on the main looper, running what falls due (0: as idle()). */
	public static void idle(long ms) {
		// With 0 the clock stays put and only tasks already due run. Any other value moves the
		// looper clock forward by ms.
		if (ms == 0)
			idle();
		else
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Waits for the screen to start another one and opens that one from the same intent. */
	public static <T extends Activity> T opened(final Activity from, Class<T> expected) throws Exception {
		// peekNextStartedActivity leaves the intent in place so getNextStartedActivity can take it
		// next. If nothing starts within the wait, the assertion fails.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building from the very intent that was started carries its extras to the new screen.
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
		// A fresh login screen whose task runs on whatever executor is in force: inline after
		// fromTile, otherwise one that opened() polls for.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		typeLogin(login, NAME, PASSWORD);
		return opened(login, MainActivity.class);
	}

	/** The demo merchant is logged in without the login screen: BaseApplication.user as activity/LoginTask fills it. */
	public static BaseApplication signedIn() {
		// Sets the same fields the login fills (supplier 1001, name, password) without running any
		// task or touching prefs.
		BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
		app.user = new TripleHolder();
		app.user.setSupplierId("1001");
		app.user.setUserName(NAME);
		app.user.setPassword(PASSWORD);
		return app;
	}

	/** The main screen's first-visit guide was seen already (its hand animation loops while it is up). */
	public static void guideSeen() {
		new SharedPrefs(RuntimeEnvironment.getApplication()).putBoolean("MainGuide", true);
	}

	/** Each app start is a new process: forget the store singleton kept from an earlier test's app. */
	public static void freshProcess() throws Exception {
		// Sets each named static field of DatabaseManager to null. A renamed field makes
		// getDeclaredField throw and fails the test.
		for (String name : new String[] { "instance", "container", "context" }) {
			Field f = DatabaseManager.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** Logs in on the login screen (tasks run at once), then opens the tile's screen as dropping that tile on the centre does. */
	public static <T extends Activity> T fromTile(int tile, Class<T> cls) throws Exception {
		// From here on every AsyncTask runs on the calling thread when executed, so the login and
		// the tile's first load are done before this returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		freshProcess();
		MainActivity main = loggedInMain();
		// Calls the screen's tile handler directly with the tile view, without the drag gesture.
		main.openTargetActivity(main.findViewById(tile));
		return next(main, cls);
	}

	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return open(cls, intent, 0);
	}

	/** Starts the screen from the intent, then lets ms pass. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent, long ms) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle(ms);
		return a;
	}

	/** Opens the screen the given one started last, with the intent it started. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Takes and removes the next started intent. A missing or different screen fails with the
		// intent in the message.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !cls.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
		return open(cls, intent);
	}

	/** Hands the result of a finished screen back to the screen that started it for result. */
	public static void returnTo(Activity caller, Activity done) {
		// Only a screen that has finished may hand back a result. receiveResult delivers the
		// request intent, result code and data to the caller, and idle runs what that posts.
		if (!done.isFinishing())
			throw new AssertionError(done.getClass().getSimpleName() + " did not close");
		shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		idle();
	}

	/** Taps the view with the id under root. */
	public static void click(View root, int id) {
		root.findViewById(id).performClick();
		idle();
	}

	public static void pullList(View v, float dy) {
		pullList(v, (ListView) v.findViewById(android.R.id.list), dy);
	}

	/** Scrolls the list to its top (dy > 0) or end (dy < 0), then pulls the view that holds it. */
	public static void pullList(View v, ListView list, float dy) {
		// Selecting the first or last row puts the list at the edge the pull is meant to act on
		// before the gesture starts.
		list.setSelection(dy > 0 ? 0 : list.getCount() - 1);
		idle();
		pull(v, dy, 0);
	}

	/** Drags a finger down (dy > 0) or up over the middle of the view, then lets ms pass. */
	public static void pull(View v, float dy, long ms) {
		long t = SystemClock.uptimeMillis();
		// The finger starts at the view's centre, moves in ten 10 ms steps of dy/10 each, and
		// lifts at y + dy after 200 ms. For example, dy = -600 on a view 800 high goes from 400 to
		// -200.
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
		idle(ms);
	}

	/** Does the action with the screen's background tasks held back, taps the list's top row and scrolls it as a user
	 *  may while they run (a list whose rows were changed without a notify throws), then runs them. */
	public static void tapWhileLoading(ListView list, Runnable action) {
		List<Runnable> held = new ArrayList<>();
		// Tasks executed during the action are collected instead of run, so the tap and scroll
		// below happen before the load completes.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		action.run();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		long t = SystemClock.uptimeMillis();
		// The tap lands 5 px below the list's top padding, on its first row.
		float x = list.getWidth() / 2f, y = list.getPaddingTop() + 5;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
		pull(list, -list.getHeight() / 2f, 0); // and scrolls it
		// Held tasks run in the order they were executed, and idle then runs what their results
		// post.
		for (Runnable task : held)
			task.run();
		idle();
	}

	public static void clickRow(AdapterView<?> list, int position) {
		clickRow(list, position, 0);
	}

	/** Taps the row at position, then lets ms pass. */
	public static void clickRow(AdapterView<?> list, int position, long ms) {
		// Passes position as both the position and the id. The row view comes from the adapter,
		// not from the screen.
		list.performItemClick(row(list, position), position, position);
		idle(ms);
	}

	public static View row(AdapterView<?> list, int position) {
		// Builds a new row view with no recycled view, so it shows the data as it is now, even for
		// rows off screen.
		return list.getAdapter().getView(position, null, list);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
