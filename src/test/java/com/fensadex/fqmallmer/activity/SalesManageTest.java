/*
 * Checks the sales list opened from the llout03 tile: how its rows are formatted, paging by pulls,
 * and the order detail a row opens.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.*;

import android.view.View;

import com.fensadex.fqmallmer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SalesManageTest {

	@Test
	public void salesListPullsAndARowOpensTheOrderDetail() throws Exception {
		SalesManageActivity a = fromTile(R.id.llout03, SalesManageActivity.class);
		assertEquals(3, a.getListView().getAdapter().getCount());
		View r0 = row(a.getListView(), 0);
		assertEquals("A201506010001", text(r0, R.id.sales_list_item_appNo_val));
		assertEquals("上海市", text(r0, R.id.sales_list_item_address));
		assertEquals("￥480.00", text(r0, R.id.sales_list_item_month_price_val));
		assertEquals(" X 12期", text(r0, R.id.sales_list_item_monthNum_val));
		// Only the first 12 characters of this 15-character store name are shown, followed by
		// '...'.
		assertEquals("西城数码体验店浙江杭州滨..." , text(row(a.getListView(), 1), R.id.sales_list_item_site));

		// Pulling up adds page 2 (3 to 6 rows); pulling down reloads page 1 and drops back to 3,
		// so row 2 clicked below comes from page 1.
		pullList(a.refreshView, -600);
		assertEquals(2, a.page);
		assertEquals(6, a.salesList.size());
		pullList(a.refreshView, 600);
		assertEquals(1, a.page);
		assertEquals(3, a.salesList.size());

		clickRow(a.getListView(), 2);
		SaleListInfoActivity info = next(a, SaleListInfoActivity.class);
		View v = info.getWindow().getDecorView();
		// Every detail field is collected into one array so that a mismatch reports all fields at
		// once.
		String[] shown = { text(v, R.id.sale_list_info_appNo_txt), text(v, R.id.sale_list_info_appStatus_txt),
				text(v, R.id.sale_list_info_city_txt), text(v, R.id.sale_list_info_proName_txt),
				text(v, R.id.sale_list_info_siteName_txt), text(v, R.id.sale_list_info_createDate_txt),
				text(v, R.id.sale_list_info_custAddress_txt), text(v, R.id.sale_list_info_pro_price_val),
				text(v, R.id.sale_list_info_month_price_val), text(v, R.id.sale_list_info_monthNum_val),
				text(v, R.id.tv_ClientName), text(v, R.id.tv_ClientIdentity), text(v, R.id.tv_saleName) };
		assertArrayEquals(new String[] { "A201507020003", "已拒绝", "南京市", "联想 Y50 笔记本", "南站店", "2015-07-02 09:30:12",
				"南京市雨花台区南站路6号", "￥6499.00", "￥580.00", " X 18期", "周八", "个体户", "王五" }, shown);
	}
}
