/*
 * Walks the store picker opened from the clerk screen's filter through paging, search and refresh,
 * then picks a row, which finishes the picker with the chosen store as its result.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SearchView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.entity.data.SiteListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SalePointTest {

	@Test
	public void pickerListsStoresSearchReplacesRowsAndATapReturnsTheStore() throws Exception {
		ClerkManageActivity clerks = fromTile(R.id.llout05, ClerkManageActivity.class);
		clerks.findViewById(R.id.filter_view).performClick();
		SalePointActivity p = next(clerks, SalePointActivity.class);
		assertEquals(3, p.getListView().getAdapter().getCount());
		assertEquals("西城数码体验店浙江杭州滨江分店", text(row(p.getListView(), 1), R.id.check_item_site_txt));

		// A negative pull loads the next page: page 2 appends three rows, giving 6.
		pullList(p.refreshView, -600);
		assertEquals(2, p.curPage);
		assertEquals(6, p.siteList.size());
		((SearchView) p.findViewById(R.id.sv_search_point)).setQuery("南站", true);
		idle();
		assertEquals("南站", p.searchCondition);
		assertEquals(1, p.curPage);
		assertEquals(3, p.siteList.size());
		pullList(p.refreshView, -600);
		// A pull-down refresh with a tap during loading must still replace the searched rows,
		// leaving page 1 with 3 rows rather than 6.
		tapWhileLoading(p.getListView(), () -> pullList(p.refreshView, 600));
		assertEquals(1, p.curPage);
		assertEquals(3, p.siteList.size());

		clickRow(p.getListView(), 1);
		assertTrue(p.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
		Intent result = shadowOf(p).getResultIntent();
		// The result joins site id and name with a comma and also carries the whole SiteListData.
		assertEquals("1002,西城数码体验店浙江杭州滨江分店", result.getStringExtra("result"));
		assertEquals("1002", ((SiteListData) result.getSerializableExtra("slData")).getSiteId());
	}
}
