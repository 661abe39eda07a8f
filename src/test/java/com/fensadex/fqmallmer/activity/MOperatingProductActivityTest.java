package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.entity.data.MerProductPicEntity;
import com.fensadex.fqmallmer.entity.data.Products;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class MOperatingProductActivityTest extends MMallTestBase {

	private static String param(List<BasicNameValuePair> params, String name) {
		String value = null;
		for (BasicNameValuePair p : params)
			if (p.getName().equals(name))
				value = value == null ? p.getValue() : value + "," + p.getValue();
		return value;
	}

	private static View cell(GridView grid, int i) {
		return grid.getChildAt(i);
	}

	/** The user taps "完成"; a finished form hands its result back to the shop. */
	private void finish(MOperatingProductActivity a) {
		click(a.getWindow().getDecorView(), R.id.tv_more);
		if (a.isFinishing())
			returnTo(shop, a);
	}

	@Test
	public void addsAProductWithPickedNamePicturesAndRebate() throws Exception {
		MOperatingProductActivity a = openForm(-1);
		assertEquals("添加商品", text(a, R.id.tv_title));
		assertEquals("", text(a, R.id.edt_topic));
		GridView grid = (GridView) a.findViewById(R.id.dragGridView);
		assertEquals(1, grid.getCount());
		assertEquals(View.GONE, a.findViewById(R.id.btn_delete_product).getVisibility());

		finish(a);
		assertEquals("至少保留一张图片！", toast());

		click(a.getWindow().getDecorView(), R.id.edt_product_name);
		pick(1);
		assertEquals("蓝牙耳机 B2", text(a, R.id.edt_product_name));

		grid.performItemClick(cell(grid, 0), 0, 0);
		pick(0);
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		writePicture(MediaStoreHost.cameraFile);
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
		idle();
		MediaStoreHost.path = "/sdcard/DCIM/pick_1.png";
		writePicture(MediaStoreHost.path);
		addFromGallery(a);
		addFromGallery(a);
		assertEquals("该图片已存在！", toast());
		assertEquals(3, grid.getCount());

		grid.performItemClick(cell(grid, 1), 1, 1);
		Intent show = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
		assertTrue(show.getStringExtra("imageParamet").contains("c_pick_1.jpg"));

		click(cell(grid, 0), R.id.img_delete);
		assertEquals(2, grid.getCount());

		((EditText) a.findViewById(R.id.edt_topic)).setText("新款耳机");
		((EditText) a.findViewById(R.id.edt_product_price)).setText("199");
		((SwitchButton) a.findViewById(R.id.sb_rebate)).setChecked(true);
		shop.products.clear();
		finish(a);
		assertTrue(a.isFinishing());
		assertEquals("H02", param(a.params, "hyProId"));
		assertEquals("1", param(a.params, "isRebate"));
		assertNull(param(a.params, "id"));
		assertEquals(3, shop.products.size());
	}

	@Test
	public void editsAProductAndKeepsItsIds() throws Exception {
		MOperatingProductActivity a = openForm(0);
		assertEquals("编辑商品", text(a, R.id.tv_title));
		assertEquals("新品手机", text(a, R.id.edt_topic));
		assertEquals("智能手机 X1", text(a, R.id.edt_product_name));
		assertEquals("2999.00", text(a, R.id.edt_product_price));
		assertEquals("6.5 英寸屏幕，双卡双待", text(a, R.id.edt_product_remark));
		assertTrue(((SwitchButton) a.findViewById(R.id.sb_rebate)).isChecked());
		assertEquals(3, ((GridView) a.findViewById(R.id.dragGridView)).getCount());
		finish(a);
		assertTrue(a.isFinishing());
		assertEquals("P001", param(a.params, "id"));
		assertEquals("H01", param(a.params, "hyProId"));
		assertEquals("501,502", param(a.params, "picIds"));
	}

	@Test
	public void draggedPictureOrderIsWhatIsSaved() throws Exception {
		MOperatingProductActivity a = openForm(0);
		GridView grid = (GridView) a.findViewById(R.id.dragGridView);
		View first = cell(grid, 0), second = cell(grid, 1);
		drag(grid, first.getLeft() + 5, first.getTop() + 5, second.getLeft() + 5, second.getTop() + 5, 1100);
		List<MerProductPicEntity> pics = a.editFragment.getPicList();
		assertEquals("502", pics.get(0).getPicId());
		finish(a);
		String order = param(a.params, "ImageOrder");
		assertTrue(order, order.contains("\"CPLS_2.jpg\":0") && order.contains("\"CPLS_1.jpg\":1"));
	}

	@Test
	public void deletesTheProductAndItsRowLeavesTheShop() throws Exception {
		MOperatingProductActivity a = openForm(0);
		click(a.getWindow().getDecorView(), R.id.btn_delete_product);
		assertEquals("商品数据删除成功！", toast());
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		returnTo(shop, a);
		assertEquals(2, shop.products.size());
		for (Products p : shop.products)
			assertFalse("P001".equals(p.getId()));
	}
}
