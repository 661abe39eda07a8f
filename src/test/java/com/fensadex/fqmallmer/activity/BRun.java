package com.fensadex.fqmallmer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Shared steps of the clerk/sales/store tests: log in, run tasks, start screens, pull, read rows. */
class BRun {

	/** Logs in on the login screen (tasks run at once), then opens the tile's screen as dropping that tile on the centre does. */
	static <T extends Activity> T fromTile(int tile, Class<T> cls) throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Flow.freshProcess();
		MainActivity main = Flow.loggedInMain();
		main.openTargetActivity(main.findViewById(tile));
		return next(main, cls);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	/** Opens the screen the given one started last, with the intent it started. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !cls.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
		return open(cls, intent);
	}

	/** Hands the result of a finished screen back to the screen that started it for result. */
	static void returnTo(Activity caller, Activity done) {
		if (!done.isFinishing())
			throw new AssertionError(done.getClass().getSimpleName() + " did not close");
		shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		idle();
	}

	/** Scrolls the list to its top (dy > 0) or end (dy < 0), then drags a finger down or up over the view. */
	static void pull(View v, float dy) {
		ListView list = (ListView) v.findViewById(android.R.id.list);
		list.setSelection(dy > 0 ? 0 : list.getCount() - 1);
		idle();
		long t = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
		idle();
	}

	static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}
}
