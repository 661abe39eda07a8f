/*
 * Shared steps for the shop tests: a per-test phone setup, navigation from the main screen into
 * the shop, its settings and the product form, plus helpers to read dialogs, popups and toasts and
 * to produce picture files and drags. ServerApp lets a test rewrite the app's asset replies, and
 * MediaStoreHost is registered under the "media" authority so camera and gallery intents resolve
 * to files the test wrote. Tests call openShop, openSettings or openForm first; these set the shop
 * field that later helpers and assertions use.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the shop tests: the shop and the screens it opens, toasts, popups, pictures. */
@RunWith(RobolectricTestRunner.class)
public abstract class MMallTestBase {
	BaseApplication app;
	/**
	 * Only set by openShop, so it is null until a test opens the shop.
	 */
	MMallActivity shop;

	/** The app whose server answers a test changes: in a file's reply, each from is answered as to. */
	public static class ServerApp extends BaseApplication {
		/**
		 * Keyed by asset file name; an entry replaces the whole text read for that file.
		 */
		private final Map<String, String> replies = new HashMap<String, String>();

		void answer(String file, String from, String to) {
			// Reads through this class's own readAssetText, so a second answer on the same file
			// applies its replacement on top of the first one instead of the original.
			replies.put(file, readAssetText(file).replace(from, to));
		}

		@Override
		public String readAssetText(String fileName) {
			// Files with no answer fall back to the real asset text, so only rewritten files
			// change.
			return replies.containsKey(fileName) ? replies.get(fileName) : super.readAssetText(fileName);
		}
	}

	/** The phone's media store: registers files given to the camera and answers gallery queries with the picked file. */
	public static class MediaStoreHost extends ContentProvider {
		/**
		 * Static, so it outlives the provider instance; tests set it before the gallery result is
		 * handed back, and query returns it for every Uri.
		 */
		static String path;
		/** The file last handed to the camera. */
		static String cameraFile;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Records the argument as the camera file and always returns the same Uri in
			// EXTRA_STREAM, whatever method was called.
			cameraFile = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// A one-column cursor with one row, so a reader asking for the DATA column of any
			// image Uri gets path.
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			c.addRow(new Object[] { path });
			return c;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return "image/png"; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
	}

	@Before
	public void phone() {
		// Mounted external storage is set so code that checks the storage state before writing
		// under /sdcard goes on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Clears what the WXAPIFactory keeps from the last request, so a request from an earlier
		// test is not seen by this one.
		WXAPIFactory.lastReq = null;
		Robolectric.setupContentProvider(MediaStoreHost.class, "media");
		app = (BaseApplication) RuntimeEnvironment.getApplication();
	}

	/** Logs in (the main screen's guide seen before) and opens the shop from its tile. */
	MMallActivity openShop() throws Exception {
		// Marks the guide as seen first, so the main screen's guide overlay does not cover the
		// shop tile.
		guideSeen();
		return shop = fromTile(R.id.llout01, MMallActivity.class);
	}

	/** Opens the shop settings from the shop's header. */
	MMallSettingActivity openSettings() throws Exception {
		click(openShop().getWindow().getDecorView(), R.id.rlout_mmail);
		// The settings screen is read from the shop's next started activity, so openShop must have
		// stored shop before this call.
		return next(shop, MMallSettingActivity.class);
	}

	/** Opens the product form from the shop: the title-bar "+" (row < 0) or a tapped product row. */
	MOperatingProductActivity openForm(int row) throws Exception {
		openShop();
		// row < 0 taps the title-bar add button on the shop window; otherwise it taps the product
		// view inside the chosen list row.
		click(row < 0 ? shop.getWindow().getDecorView() : row(shop, row), row < 0 ? R.id.imgv_add : R.id.rlout_product);
		IntentForResult started = shadowOf(shop).getNextStartedActivityForResult();
		// Request code 2 means adding and 0 means editing; a wrong button would start the form
		// with the other code and fail here.
		assertEquals(row < 0 ? 2 : 0, started.requestCode);
		return open(MOperatingProductActivity.class, started.intent);
	}

	/** On the product form: taps the grid's add cell, chooses the gallery and picks the picture at MediaStoreHost.path. */
	static void addFromGallery(MOperatingProductActivity a) {
		GridView grid = (GridView) a.findViewById(R.id.dragGridView);
		// The add cell is the last item of the grid, after all pictures; with no pictures the
		// count is 1 and last is 0.
		int last = grid.getCount() - 1;
		grid.performItemClick(grid.getChildAt(last), last, 0);
		pick(1);
		// The Uri number is not read by MediaStoreHost.query, so the picked file is always
		// MediaStoreHost.path.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/3")));
		idle();
	}

	static ListView list(MMallActivity a) {
		return (ListView) a.findViewById(R.id.lv_products);
	}

	static View row(MMallActivity a, int i) {
		ListView lv = list(a);
		View v = lv.getChildAt(i);
		// getChildAt only covers rows currently laid out; for other positions the lookup is left
		// to Flow.row.
		return v != null ? v : Flow.row(lv, i);
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Taps row i of the latest SimpleListDialog. */
	static void pick(int i) {
		clickRow((ListView) dialog().findViewById(R.id.dialog_simplelist_list), i);
	}

	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		View v = t == null ? null : t.getView();
		TextView tv = v == null ? null : (TextView) v.findViewById(R.id.toast_text);
		// Reads the toast_text view of a custom toast; a plain text toast has no such view, so the
		// shadow's recorded text is used instead.
		return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** What a camera writes: a real picture at the given path. */
	void writePicture(String path) throws Exception {
		File f = new File(path);
		// Creates missing parent folders, such as the /sdcard/... directories the tests use,
		// before the file is opened.
		f.getParentFile().mkdirs();
		// Copies the bundled asset picture, so readers get a decodable image rather than an empty
		// file.
		InputStream in = app.getAssets().open("mmallData/p1.png");
		FileOutputStream out = new FileOutputStream(f);
		byte[] buf = new byte[4096];
		// Copies in 4096-byte blocks until read returns no bytes.
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		out.close();
		in.close();
	}

	static void drag(View v, float x1, float y1, float x2, float y2, long holdMs) {
		// A press, an optional hold on the looper clock so long-press handlers fire, a move
		// through the midpoint, a move to the end point and a release, with event times 0, 10, 20
		// and 30.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
		if (holdMs > 0)
			idle(holdMs);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x2, y2, 0));
		// Runs what the release posted, such as drop handling.
		idle();
	}
}
