/*
 * Robolectric tests of the logged-in main screen: the six tiles with their labels, the merchant
 * kept in the db4o store, dragging a tile onto the centre to open its screen, the guide overlay
 * and the version dialog. Each test starts from Flow.freshProcess, and most call Flow.guideSeen
 * before Flow.loggedInMain so the guide does not cover the screen. Drags are sent as raw touch
 * events in screen coordinates, and the looper clock is advanced with idle to let drop, open and
 * snap-back steps run.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.db4o.Db4o;
import com.db4o.ObjectSet;
import com.db4o.query.Query;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.db.DatabaseManager;
import com.fensadex.fqmallmer.entity.TripleHolder;
import com.fensadex.fqmallmer.prefs.SharedPrefs;
import com.fensadex.fqmallmer.until.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Ordered to match the label and target-screen arrays in the tests, tile by tile.
	 */
	private static final int[] TILES = { R.id.llout01, R.id.llout02, R.id.llout03, R.id.llout04, R.id.llout05, R.id.llout06 };

	@Before
	public void freshProcess() throws Exception {
		Flow.freshProcess();
	}

	/**
	 * A tile's label is its first child, which is also the view hidden while the tile is dragged.
	 */
	private static String label(View tile) {
		return ((TextView) ((ViewGroup) tile).getChildAt(0)).getText().toString();
	}

	/** Press the tile at its centre, move to (x, y) on screen and let go there. */
	private static void drag(View tile, int x, int y) {
		// Positions are read on screen, since the tile moves while it is dragged.
		int[] at = new int[2];
		tile.getLocationOnScreen(at);
		long t = SystemClock.uptimeMillis();
		// The press starts at the tile's centre; all three events share the same down time t, with
		// the move 50 ms and the release 100 ms later.
		float sx = at[0] + tile.getWidth() / 2f, sy = at[1] + tile.getHeight() / 2f;
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void mainShowsTilesAndKeepsMerchantInLocalStore() throws Exception {
		Flow.guideSeen();
		MainActivity main = Flow.loggedInMain();
		String[] labels = { "我的嗨店", "财务管理", "销量管理", "订单创建", "业务员管理", "门店管理" };
		for (int i = 0; i < TILES.length; i++) {
			assertEquals(labels[i], label(main.findViewById(TILES[i])));
			assertTrue(main.findViewById(TILES[i]).isShown());
		}
		assertTrue(main.findViewById(R.id.tv_content).isShown());

		// Opens the app's db4o file directly and checks that login stored exactly one
		// TripleHolder, for supplier 1001.
		String file = DatabaseManager.getInstance(main).getDatabasePath(main);
		Query query = Db4o.openFile(Db4o.newConfiguration(), file).query();
		query.constrain(TripleHolder.class);
		ObjectSet<TripleHolder> stored = query.execute();
		TripleHolder merchant = stored.next();
		assertEquals("1001", merchant.getSupplierId());
		assertEquals("USER_NAME_PLACEHOLDER", merchant.getUserName());
		assertFalse(stored.hasNext());
	}

	@Test
	public void droppingEachTileOnTheCentreOpensItsScreen() throws Exception {
		Flow.guideSeen();
		MainActivity main = Flow.loggedInMain();
		Class<?>[] targets = { MMallActivity.class, FinanceActivity.class, SalesManageActivity.class,
				OrderCreateActivity.class, ClerkManageActivity.class, SiteManageActivity.class };
		int[] centre = new int[2];
		View content = main.findViewById(R.id.tv_content);
		content.getLocationOnScreen(centre);
		for (int i = 0; i < TILES.length; i++) {
			View tile = main.findViewById(TILES[i]);
			int left = tile.getLeft(), top = tile.getTop();
			// Drops each tile on the centre of tv_content, whose screen position was read once
			// before the loop.
			drag(tile, centre[0] + content.getWidth() / 2, centre[1] + content.getHeight() / 2);
			// The label stays hidden until the snap-back has run.
			assertEquals(View.GONE, ((ViewGroup) tile).getChildAt(0).getVisibility());
			// After 600 ms the tile's screen has been started; after a further 1000 ms the tile is
			// back at its own place with its label shown.
			idle(600);
			assertEquals(targets[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			idle(1000);
			assertEquals(left, tile.getLeft());
			assertEquals(top, tile.getTop());
			assertEquals(View.VISIBLE, ((ViewGroup) tile).getChildAt(0).getVisibility());
		}
	}

	@Test
	public void dropElsewhereSnapsTileBackAndOpensNothing() throws Exception {
		Flow.guideSeen();
		MainActivity main = Flow.loggedInMain();
		View tile = main.findViewById(R.id.llout01);
		int left = tile.getLeft(), top = tile.getTop();
		// A drop 5 pixels from the bottom-right corner misses the centre, so nothing opens and the
		// tile returns after 2000 ms.
		drag(tile, main.screenWidth - 5, main.screenHeight - 5);
		idle(2000);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(left, tile.getLeft());
		assertEquals(top, tile.getTop());
		assertEquals(View.VISIBLE, ((ViewGroup) tile).getChildAt(0).getVisibility());
	}

	@Test
	public void guideOverlayShowsOnceOverBlurredScreenAndTapCloses() throws Exception {
		// No guideSeen here, so the guide popup shows once the screen has had 150 ms.
		MainActivity main = Flow.loggedInMain();
		idle(150);
		assertTrue(main.guidePopup.isShowing());
		View pop = main.guidePopup.getContentView();
		// The popup background is a bitmap drawable with a bitmap, the blurred screen under the
		// overlay.
		assertNotNull(((BitmapDrawable) pop.getBackground()).getBitmap());
		assertNotNull(main.handImage.getAnimation());
		idle(2600);
		// After 2600 ms more the hand shows the slide-up animation.
		assertSame(main.slideUpAnimation, main.handImage.getAnimation());
		pop.performClick();
		assertFalse(main.guidePopup.isShowing());

		// A second main screen in the same process never builds the guide, so the popup field
		// stays null.
		MainActivity again = Flow.loggedInMain();
		idle(300);
		assertNull(again.guidePopup);
	}

	@Test
	public void versionDialogShowsUpdateTextOncePerVersion() throws Exception {
		Flow.guideSeen();
		MainActivity main = Flow.loggedInMain();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("版本", ((TextView) dialog.findViewById(R.id.dialog_generic_htv_title)).getText().toString());
		assertEquals(AppUtils.readUpdateRemark(main),
				((TextView) dialog.findViewById(R.id.dialog_generic_htv_message)).getText().toString());
		dialog.findViewById(R.id.dialog_generic_btn_button1).performClick();
		assertFalse(dialog.isShowing());
		// Closing the dialog stores the app version under "version".
		assertEquals("1.1.0", new SharedPrefs(main).getString("version"));

		// A second main screen with the version already stored shows no new dialog: the latest
		// dialog is still the first one.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}
}
