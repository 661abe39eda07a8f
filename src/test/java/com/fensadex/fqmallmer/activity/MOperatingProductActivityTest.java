/*
 * Robolectric tests of the product form opened from the shop, adding or editing a product and
 * checking the request parameters it builds. The form is reached through openForm and closed
 * through finish, which returns the result to the shop only when the form really finishes. Picture
 * cells are fed through the camera and gallery helpers of MMallTestBase, and the DragGridView is
 * driven with raw touch events, in one test with its private loop and handler swapped through
 * reflection so scroll steps can be counted.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.entity.data.MerProductPicEntity;
import com.fensadex.fqmallmer.entity.data.Products;
import com.fensadex.fqmallmer.weiget.DragGridView;
import com.kyleduo.switchbutton.SwitchButton;

import java.lang.reflect.Field;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class MOperatingProductActivityTest extends MMallTestBase {

	/**
	 * Joins every value sent under the same name with commas in the order sent, e.g. picIds 501
	 * then 502 gives "501,502"; returns null when the name was never sent.
	 */
	private static String param(List<BasicNameValuePair> params, String name) {
		String value = null;
		for (BasicNameValuePair p : params)
			if (p.getName().equals(name))
				value = value == null ? p.getValue() : value + "," + p.getValue();
		return value;
	}

	/**
	 * Only laid-out children are returned, so positions beyond the visible area give null.
	 */
	private static View cell(GridView grid, int i) {
		return grid.getChildAt(i);
	}

	/** The user taps "完成"; a finished form hands its result back to the shop. */
	private void finish(MOperatingProductActivity a) {
		click(a.getWindow().getDecorView(), R.id.tv_more);
		// A refused form stays open and must not be handed back to the shop; returnTo runs only
		// once the activity is finishing.
		if (a.isFinishing())
			returnTo(shop, a);
	}

	/**
	 * Walks a new product from an empty form through a rejected save, a picked name, camera and
	 * gallery pictures, a duplicate picture, preview and delete, to a saved form with a rebate.
	 */
	@Test
	public void addsAProductWithPickedNamePicturesAndRebate() throws Exception {
		MOperatingProductActivity a = openForm(-1);
		assertEquals("添加商品", text(a, R.id.tv_title));
		assertEquals("", text(a, R.id.edt_topic));
		GridView grid = (GridView) a.findViewById(R.id.dragGridView);
		// An empty form holds only the add cell.
		assertEquals(1, grid.getCount());
		assertEquals(View.GONE, a.findViewById(R.id.btn_delete_product).getVisibility());

		// Saving with no pictures is refused with a toast and the form stays open.
		finish(a);
		assertEquals("至少保留一张图片！", toast());

		// Tapping the name field opens a list dialog rather than typing; row 1 fills the name.
		click(a.getWindow().getDecorView(), R.id.edt_product_name);
		pick(1);
		assertEquals("蓝牙耳机 B2", text(a, R.id.edt_product_name));

		grid.performItemClick(cell(grid, 0), 0, 0);
		pick(0);
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// MediaStoreHost.call recorded the file the form handed to the camera, so the picture is
		// written exactly where the form will look after the result.
		writePicture(MediaStoreHost.cameraFile);
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
		idle();
		MediaStoreHost.path = "/sdcard/DCIM/pick_1.png";
		writePicture(MediaStoreHost.path);
		addFromGallery(a);
		// The same gallery file added twice is refused, so the grid holds the camera picture, the
		// gallery picture and the add cell: 3.
		addFromGallery(a);
		assertEquals("该图片已存在！", toast());
		assertEquals(3, grid.getCount());

		grid.performItemClick(cell(grid, 1), 1, 1);
		Intent show = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
		// Tapping a picture cell opens ImageShowActivity; the extra names the stored copy,
		// c_pick_1.jpg, of the picked pick_1.png.
		assertTrue(show.getStringExtra("imageParamet").contains("c_pick_1.jpg"));

		// The delete icon on cell 0 removes the camera picture, leaving one picture plus the add
		// cell.
		click(cell(grid, 0), R.id.img_delete);
		assertEquals(2, grid.getCount());

		((EditText) a.findViewById(R.id.edt_topic)).setText("新款耳机");
		((EditText) a.findViewById(R.id.edt_product_price)).setText("199");
		((SwitchButton) a.findViewById(R.id.sb_rebate)).setChecked(true);
		// Emptied so the 3 products counted after saving come from the shop's handling of the
		// form's result, not from the list it already had.
		shop.products.clear();
		finish(a);
		assertTrue(a.isFinishing());
		assertEquals("H02", param(a.params, "hyProId"));
		assertEquals("1", param(a.params, "isRebate"));
		// A new product sends no id, while hyProId comes from the name picked from the list.
		assertNull(param(a.params, "id"));
		assertEquals(3, shop.products.size());
	}

	/**
	 * Opens row 0 for editing and checks that saving without changes resends its product id,
	 * hyProId and the ids of both existing pictures.
	 */
	@Test
	public void editsAProductAndKeepsItsIds() throws Exception {
		MOperatingProductActivity a = openForm(0);
		assertEquals("编辑商品", text(a, R.id.tv_title));
		assertEquals("新品手机", text(a, R.id.edt_topic));
		assertEquals("智能手机 X1", text(a, R.id.edt_product_name));
		assertEquals("2999.00", text(a, R.id.edt_product_price));
		assertEquals("6.5 英寸屏幕，双卡双待", text(a, R.id.edt_product_remark));
		assertTrue(((SwitchButton) a.findViewById(R.id.sb_rebate)).isChecked());
		// Two stored pictures plus the add cell.
		assertEquals(3, ((GridView) a.findViewById(R.id.dragGridView)).getCount());
		finish(a);
		assertTrue(a.isFinishing());
		assertEquals("P001", param(a.params, "id"));
		assertEquals("H01", param(a.params, "hyProId"));
		assertEquals("501,502", param(a.params, "picIds"));
	}

	/**
	 * Renames one picture in the product reply so its name no longer follows the CPLS_n.jpg
	 * pattern; the form must still load the product and both pictures.
	 */
	@Test
	@Config(application = ServerApp.class)
	public void aPictureNotNamedLikeCplsJpgStillOpensTheForm() throws Exception {
		((ServerApp) app).answer("json/productSinglJson", "CPLS_2.jpg", "banner.png");
		MOperatingProductActivity a = openForm(0);
		assertEquals("智能手机 X1", text(a, R.id.edt_product_name));
		assertEquals(3, ((GridView) a.findViewById(R.id.dragGridView)).getCount());
	}

	@Test
	public void draggedPictureOrderIsWhatIsSaved() throws Exception {
		MOperatingProductActivity a = openForm(0);
		GridView grid = (GridView) a.findViewById(R.id.dragGridView);
		View first = cell(grid, 0), second = cell(grid, 1);
		// Holding 1100 ms on the first cell turns the press into a drag before it moves onto the
		// second cell.
		drag(grid, first.getLeft() + 5, first.getTop() + 5, second.getLeft() + 5, second.getTop() + 5, 1100);
		List<MerProductPicEntity> pics = a.editFragment.getPicList();
		// After the drag the second picture, id 502, is first in the fragment's list.
		assertEquals("502", pics.get(0).getPicId());
		finish(a);
		String order = param(a.params, "ImageOrder");
		// ImageOrder maps each file name to its position, so the swapped order is what gets sent:
		// CPLS_2.jpg at 0 and CPLS_1.jpg at 1.
		assertTrue(order, order.contains("\"CPLS_2.jpg\":0") && order.contains("\"CPLS_1.jpg\":1"));
	}

	@Test
	@Config(application = ServerApp.class)
	public void onAScrolledGridTheAddCellIsNotDragged() throws Exception {
		// Prepends 40 pictures, ids 503 to 542 and files CPLS_3 to CPLS_42, to the product reply,
		// so the grid is too tall to fit and must be scrolled.
		StringBuilder pics = new StringBuilder("\"picList\":[");
		for (int i = 3; i < 43; i++)
			pics.append("{\"picId\":\"").append(500 + i).append("\",\"picPath\":\"http://img.example/p/CPLS_").append(i).append(".jpg\"},");
		((ServerApp) app).answer("json/productSinglJson", "\"picList\":[", pics.toString());
		MOperatingProductActivity a = openForm(0);
		GridView grid = (GridView) a.findViewById(R.id.dragGridView);
		grid.setSelection(grid.getCount() - 1);
		idle();
		// Scrolled to the end, so the first laid-out child is no longer position 0 and the last
		// child is the add cell.
		assertTrue(grid.getFirstVisiblePosition() > 0);
		assertEquals(grid.getCount() - 1, grid.getLastVisiblePosition());
		View add = grid.getChildAt(grid.getChildCount() - 1);
		float x = add.getLeft() + 5, y = add.getTop() + 5;
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(1100);
		// A long press on the add cell in a scrolled grid must not pick it up for dragging, so it
		// stays visible.
		assertEquals(View.VISIBLE, add.getVisibility());
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void aPictureHeldBelowTheGridScrollsItInOneLoop() throws Exception {
		MOperatingProductActivity a = openForm(0);
		DragGridView grid = (DragGridView) a.findViewById(R.id.dragGridView);
		// dragRunnable and handler are private fields of DragGridView, reached by reflection so
		// the posted loop can be seen.
		Field loopField = DragGridView.class.getDeclaredField("dragRunnable"), handlerField = DragGridView.class.getDeclaredField("handler");
		loopField.setAccessible(true);
		handlerField.setAccessible(true);
		final Runnable loop = (Runnable) loopField.get(grid);
		final int[] steps = { 0 };
		// Messages whose callback is the drag loop are only counted; all others are dispatched as
		// usual.
		handlerField.set(grid, new Handler(Looper.getMainLooper()) {
			@Override
			public void dispatchMessage(Message msg) {
				if (msg.getCallback() == loop)
					steps[0]++; // counted, not run: a smooth scroll never ends on the test's clock
				else
					super.dispatchMessage(msg);
			}
		});
		View first = cell(grid, 0);
		// low is 5 pixels above the grid's bottom edge, a point close to the bottom.
		float x = first.getLeft() + 5, y = first.getTop() + 5, low = grid.getHeight() - 5;
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(1100);
		// Three moves held at the same low point must post the scroll loop only once, not once per
		// move.
		for (int i = 1; i <= 3; i++)
			grid.dispatchTouchEvent(MotionEvent.obtain(0, 1100 + i * 10, MotionEvent.ACTION_MOVE, x, low, 0));
		idle();
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 1200, MotionEvent.ACTION_UP, x, low, 0));
		assertEquals("scroll loops", 1, steps[0]);
	}

	@Test
	public void deletesTheProductAndItsRowLeavesTheShop() throws Exception {
		MOperatingProductActivity a = openForm(0);
		click(a.getWindow().getDecorView(), R.id.btn_delete_product);
		assertEquals("商品数据删除成功！", toast());
		assertTrue(a.isFinishing());
		// A delete ends the form with RESULT_OK, which the shop uses, after returnTo, to remove
		// the P001 row, leaving 2 products.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		returnTo(shop, a);
		assertEquals(2, shop.products.size());
		for (Products p : shop.products)
			assertFalse("P001".equals(p.getId()));
	}
}
