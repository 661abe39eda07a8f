/*
 * Drives the shop screen, MMallActivity, which lists the merchant's products under a header with
 * the shop's name, site, logo and action rows. Helpers such as openShop, list, row, popup, toast,
 * app and ServerApp come from MMallTestBase. The tests read the activity's package fields
 * (products, curPage, refreshView, emptyView) next to its views. Each product page holds 3 items,
 * so a pull-up gives 6 and any reload from page 1 returns to 3. Share requests are read from
 * WXAPIFactory.lastReq, and started intents from the activity's shadow.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.data.SupplierEntity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class MMallActivityTest extends MMallTestBase {

	/** A server whose product list has one page: every later page comes back empty. */
	public static class OnePageApp extends BaseApplication {
		/**
		 * Reads of json/productsjson so far. It is incremented before the comparison, so it is 1
		 * on the first read and the empty reply starts at 2.
		 */
		int productPages;

		@Override
		public String readAssetText(String fileName) {
			// Every other asset passes through unchanged.
			if ("json/productsjson".equals(fileName) && ++productPages > 1)
				return "{\"resultCode\":\"1\",\"resultMsg\":\"\",\"proList\":[]}";
			return super.readAssetText(fileName);
		}
	}

	/**
	 * Returns the resource id the sort arrow's drawable was created from. The header must hold its
	 * label at child 0 and the arrow ImageView at child 1.
	 */
	private static int arrow(View header) {
		return shadowOf(((ImageView) ((ViewGroup) header).getChildAt(1)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Pulls 200 down or up after scrolling the list to the matching edge.
	 */
	private static void pull(MMallActivity a, boolean down) {
		pullList(a.refreshView, list(a), down ? 200 : -200);
	}

	@Test
	public void opensTheShopWithHeaderAndProductRows() throws Exception {
		MMallActivity a = openShop();
		assertEquals("我的嗨店", text(a.getWindow().getDecorView(), R.id.tv_title));
		assertEquals("嗨店旗舰店", a.companyNameText.getText().toString());
		assertEquals("http://merchant.example/s/1001", a.websiteText.getText().toString());
		assertNotNull(a.logoImage.getDrawable());
		assertEquals(3, a.products.size());
		View row = row(a, 1);
		assertEquals("蓝牙耳机 B2", text(row, R.id.tv_product_name));
		assertEquals("￥ 399.00", text(row, R.id.tv_product_price));
		assertEquals("2026-10-18", text(row, R.id.tv_product_time));
		assertNotNull(((ImageView) row.findViewById(R.id.imgv_product_url)).getDrawable());
		for (int icon : new int[] { R.id.imgv_product_preview, R.id.imgv_product_share, R.id.imgv_product_copylink })
			assertEquals(View.VISIBLE, row.findViewById(icon).getVisibility());
		// With products present, the empty view stays hidden.
		assertEquals(View.GONE, a.emptyView.getVisibility());
	}

	@Test
	public void pullDownReloadsFromPageOneAndPullUpAppendsTheNextPage() throws Exception {
		MMallActivity a = openShop();
		// The pull-up loads page 2 and appends. The pull-down reloads page 1 while the list is
		// tapped and scrolled mid-load, so rows changed without a notify would throw.
		pull(a, false);
		assertEquals(2, a.curPage);
		assertEquals(6, a.products.size());
		tapWhileLoading(list(a), () -> pull(a, true));
		assertEquals(1, a.curPage);
		assertEquals(3, a.products.size());
	}

	@Test
	@Config(application = OnePageApp.class)
	public void afterAnEmptyPagePullUpSaysNoMoreWithoutAsking() throws Exception {
		MMallActivity a = openShop();
		// With OnePageApp, the first pull-up reads the empty second page and the 3 rows stay. The
		// second pull-up only toasts, with no third read, as productPages = 2 shows.
		pull(a, false);
		assertEquals(3, a.products.size());
		pull(a, false);
		assertEquals("没有更多了！", toast());
		assertEquals(2, ((OnePageApp) a.app).productPages);
	}

	@Test
	public void searchAndSortReloadFromPageOneAndFlipTheArrows() throws Exception {
		MMallActivity a = openShop();
		pull(a, false);
		EditText search = (EditText) a.findViewById(R.id.edt_search);
		search.setText("耳机");
		// Sending IME_ACTION_SEARCH to the field searches as the keyboard's search key would. It
		// reloads page 1 even after page 2 was loaded.
		tapWhileLoading(list(a), () -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
		assertEquals(1, a.curPage);
		assertEquals(3, a.products.size());

		View time = a.findViewById(R.id.llout_added_time);
		pull(a, false);
		// The first tap on the added-time header reloads page 1, turns its arrow to data_order_up
		// and its label red. A second tap flips the arrow to data_order_down.
		time.performClick();
		idle();
		assertEquals(1, a.curPage);
		assertEquals(3, a.products.size());
		assertEquals(R.drawable.data_order_up, arrow(time));
		assertEquals(Color.RED, ((TextView) ((ViewGroup) time).getChildAt(0)).getCurrentTextColor());
		time.performClick();
		assertEquals(R.drawable.data_order_down, arrow(time));
		View sales = a.findViewById(R.id.llout_sales_number);
		// The sales-number header gets its own up arrow on its first tap.
		sales.performClick();
		idle();
		assertEquals(R.drawable.data_order_up, arrow(sales));

		View des = a.findViewById(R.id.llout_supp_des);
		// Each tap on this row toggles the supplier description between visible and gone.
		click(a.getWindow().getDecorView(), R.id.llout_hid_show_supp);
		assertEquals(View.VISIBLE, des.getVisibility());
		click(a.getWindow().getDecorView(), R.id.llout_hid_show_supp);
		assertEquals(View.GONE, des.getVisibility());
	}

	@Test
	public void productRowPreviewsSharesAndCopies() throws Exception {
		MMallActivity a = openShop();
		click(row(a, 0), R.id.imgv_product_preview);
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("商品预览", web.getStringExtra("webTitle"));
		assertEquals("9001", web.getStringExtra("webUrl"));

		// Scenes 0 and 1 match the popup's two share targets, and req.scene must equal the one
		// picked. Each share closes the popup.
		for (int scene = 0; scene < 2; scene++) {
			click(row(a, 0), R.id.imgv_product_share);
			assertTrue(popup().isShowing());
			click(popup().getContentView(), scene == 0 ? R.id.tv_share_webchart : R.id.tv_share_wechatmoments);
			SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
			assertEquals(scene, req.scene);
			assertEquals("嗨店商品", req.message.title);
			assertEquals("智能手机 X1", req.message.description);
			assertEquals("9001", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
			// Every share must carry a non-empty thumbnail.
			assertTrue(req.message.thumbData.length > 0);
			assertFalse(popup().isShowing());
		}
		// Making thumbnails must not recycle the app's shared logoBitmap.
		assertFalse(a.app.logoBitmap.isRecycled());

		// The more option sends no SDK request. It starts a chooser wrapping a plain-text send of
		// the product's name and link, joined by a newline.
		click(row(a, 2), R.id.imgv_product_share);
		click(popup().getContentView(), R.id.tv_share_more);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("平板电脑 T3\n9003", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("text/plain", send.getType());

		ClipboardManager cbm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		click(row(a, 1), R.id.imgv_product_copylink);
		// tv_copy3 copies the name and link on two lines and confirms with a toast. tv_copy2
		// copies only the link.
		click(popup().getContentView(), R.id.tv_copy3);
		assertEquals("蓝牙耳机 B2\n9002", cbm.getText().toString());
		assertEquals("信息已成功复制到粘贴板", toast());
		click(row(a, 1), R.id.imgv_product_copylink);
		click(popup().getContentView(), R.id.tv_copy2);
		assertEquals("9002", cbm.getText().toString());
	}

	@Test
	public void shopPreviewShareCopyAndSettings() throws Exception {
		MMallActivity a = openShop();
		View root = a.getWindow().getDecorView();
		click(root, R.id.llout_preview);
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals("商户预览", web.getStringExtra("webTitle"));
		assertEquals("http://merchant.example/s/1001", web.getStringExtra("webUrl"));

		click(root, R.id.llout_share);
		click(popup().getContentView(), R.id.tv_share_webchart);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
		assertEquals("嗨店商户", req.message.title);
		assertEquals("嗨店旗舰店", req.message.description);
		assertEquals("http://merchant.example/s/1001", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

		click(root, R.id.llout_copylink);
		// In the shop header, tv_copy1 copies the shop name.
		click(popup().getContentView(), R.id.tv_copy1);
		ClipboardManager cbm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("嗨店旗舰店", cbm.getText().toString());

		click(root, R.id.rlout_mmail);
		Intent settings = shadowOf(a).getNextStartedActivity();
		assertEquals(MMallSettingActivity.class.getName(), settings.getComponent().getClassName());
		// Settings receive the loaded supplier as the serializable extra suppEntity.
		assertEquals("1001", ((SupplierEntity) settings.getSerializableExtra("suppEntity")).getSupplierId());
	}

	@Test
	@Config(application = ServerApp.class)
	public void withoutTheSupplierPreviewAndSettingsAskForAReload() throws Exception {
		((ServerApp) app).answer("json/suppljson", "\"resultCode\":\"1\"", "\"resultCode\":\"-1\"");
		MMallActivity a = openShop();
		for (int header : new int[] { R.id.llout_preview, R.id.rlout_mmail }) {
			click(a.getWindow().getDecorView(), header);
			assertEquals("请重新加载数据。。。", toast());
			assertNull(shadowOf(a).getNextStartedActivity());
		}
	}

	@Test
	public void deletingTheLastRowShowsTheEmptyView() throws Exception {
		MMallActivity a = openShop();
		// Each round opens row 0 and replays RESULT_OK with that product as deleteProduct. The
		// loop ends only once products is empty.
		while (!a.products.isEmpty()) {
			Intent data = new Intent().putExtra("deleteProduct", a.products.get(0));
			click(row(a, 0), R.id.rlout_product);
			// The intent handed back is the one the row tap started, so the result matches the
			// screen's own request.
			shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK, data);
		}
		assertEquals(View.VISIBLE, a.emptyView.getVisibility());
	}
}
