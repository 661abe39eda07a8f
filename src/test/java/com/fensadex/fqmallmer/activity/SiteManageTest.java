/*
 * Tests the store list opened from the llout06 tile: status tabs, keyword search, paging, the
 * store detail, and how SiteListTask replies change the list. Pull-up loads append pages of three
 * rows. Tabs, search and pull-down refresh reload page 1 and replace the rows.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.*;

import android.view.View;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.entity.res.SiteListRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SiteManageTest {

	@Test
	public void storeListTabsSearchPullsAndARowOpensTheStoreDetail() throws Exception {
		SiteManageActivity a = fromTile(R.id.llout06, SiteManageActivity.class);
		// A successful first load shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(3, a.getListView().getAdapter().getCount());
		View r1 = row(a.getListView(), 1);
		// The name the picker shows in full is cut here to its first 9 characters plus '...'.
		assertEquals("西城数码体验店浙江...", text(r1, R.id.site_list_item_siteName));
		assertEquals("浙江省杭州市", text(r1, R.id.site_list_item_cityName));
		assertEquals("等待中", text(r1, R.id.site_list_item_statusName));

		// each tab reloads from page 1 with its filter, replacing the rows a pull-up added
		int[] tabs = { R.id.site_list_run_item, R.id.site_list_wait_item, R.id.site_list_all_item };
		String[] filters = { "1", "0", "" };
		for (int i = 0; i < 3; i++) {
			pullList(a.refreshView, -600);
			assertEquals(6, a.siteList.size());
			int tab = tabs[i];
			// tab is copied out of the array so the lambda captures an effectively final local.
			tapWhileLoading(a.getListView(), () -> click(a.getWindow().getDecorView(), tab));
			assertEquals(filters[i], a.statusFilter);
			assertEquals(1, a.page);
			assertEquals(3, a.siteList.size());
		}
		// Search also reloads page 1 with 3 rows, and later paging keeps the keyword.
		tapWhileLoading(a.getListView(), () -> a.searchView.setQuery("南站", true));
		assertEquals("南站", a.keyword);
		assertEquals(3, a.siteList.size());
		pullList(a.refreshView, -600);
		assertEquals(2, a.page);
		assertEquals(6, a.siteList.size());
		pullList(a.refreshView, 600);
		assertEquals(1, a.page);
		assertEquals(3, a.siteList.size());

		clickRow(a.getListView(), 0);
		SiteListInfoActivity info = next(a, SiteListInfoActivity.class);
		assertEquals("1001", info.siteData.getSiteId());
		View v = info.getWindow().getDecorView();
		String[] shown = { text(v, R.id.tv_siteName), text(v, R.id.tv_sitetrad), text(v, R.id.tv_siteIndustry),
				text(v, R.id.tv_siteRelation), text(v, R.id.tv_siteScope), text(v, R.id.tv_siteRegisterNUmber),
				text(v, R.id.tv_siteDate), text(v, R.id.tv_siteTime), text(v, R.id.tv_sitePeakTime) };
		assertArrayEquals(new String[] { "东城旗舰店", "示例商户", "手机数码", "直营", "手机及配件销售", "310000000000001",
				"2014-05-01", "09:00-21:00", "18:00-20:00" }, shown);
	}

	@Test
	public void aFailedStoreListOnlyShowsItsMessageAndAReplyWithNoListEndsLoadMore() throws Exception {
		SiteManageActivity a = fromTile(R.id.llout06, SiteManageActivity.class);
		// A failure code such as -101 only shows its message as a toast; the three rows already
		// loaded stay.
		new SiteListTask(a).onPostExecute(new SiteListRes("-101", "网络请求异常：-101  服务器连接失败"));
		assertEquals("网络请求异常：-101  服务器连接失败", ShadowToast.getTextOfLatestToast());
		assertEquals(3, a.siteList.size());
		// A success reply that carries no list leaves the 3 rows and switches off load more on
		// refreshView.
		new SiteListTask(a).onPostExecute(new SiteListRes("1", "成功"));
		assertEquals(3, a.siteList.size());
		assertFalse(a.refreshView.loadMoreEnabled);
	}
}
