/*
 * Exercises the clerk management screen opened from the main screen's llout05 tile. Each test logs
 * in afresh through Flow.fromTile, so background tasks run inline. The tests read the screen's
 * package-visible state (repreList, pageIndex, statusFilter, keyword, siteId, refreshView,
 * guidePopup) alongside its views. Sub-screens are driven with Flow.next, and Flow.returnTo
 * replays a finished screen's result into the caller. The list answers with 3 rows per page, so a
 * pull-up to page 2 gives 6 and any reload from page 1 returns to 3.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.entity.res.SalesRepresListRes;
import com.fensadex.fqmallmer.prefs.SharedPrefs;
import com.kyleduo.switchbutton.SwitchButton;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClerkManageTest {

	@Test
	public void listShowsClerksAndTabsSearchAndPullsReload() throws Exception {
		ClerkManageActivity a = fromTile(R.id.llout05, ClerkManageActivity.class);
		// Status colours differ by row state: #02BB17 for row 0, whose text reads as enabled, and
		// #979797 for row 1.
		assertEquals(3, a.getListView().getAdapter().getCount());
		TextView status0 = (TextView) row(a.getListView(), 0).findViewById(R.id.sales_repres_list_item_status);
		assertEquals("启用", status0.getText().toString());
		assertEquals(Color.parseColor("#02BB17"), status0.getCurrentTextColor());
		TextView status1 = (TextView) row(a.getListView(), 1).findViewById(R.id.sales_repres_list_item_status);
		assertEquals(Color.parseColor("#979797"), status1.getCurrentTextColor());
		View r0 = row(a.getListView(), 0);
		// Collects row 0's six text fields in layout order so a single assertion checks them
		// together.
		String[] shown = { text(r0, R.id.sales_repres_list_item_trueName), text(r0, R.id.sales_repres_list_item_site),
				text(r0, R.id.sales_repres_list_item_username_val), text(r0, R.id.sales_repres_list_item_mobile_val),
				text(r0, R.id.sales_repres_list_item_userType_val), text(r0, R.id.sales_repres_list_item_createDate_val) };
		assertArrayEquals(new String[] { "张三", "东城旗舰店", "zhangsan", "13800000001", "业务员", "2015-06-01" }, shown);

		// each tab reloads from page 1 with its filter, replacing the rows a pull-up added
		int[] tabs = { R.id.sale_repres_list_all_item, R.id.sale_repres_list_run_item, R.id.sale_repres_list_stop_item };
		// Filters line up with tabs by index: the all tab sends an empty status, the second tab
		// "1" and the third "0".
		String[] filters = { "", "1", "0" };
		// Each round first pulls up to reach 6 rows. The drop back to 3 rows and pageIndex 1 then
		// prove the tab reloaded rather than appended.
		for (int i = 0; i < 3; i++) {
			pullList(a.refreshView, -600);
			assertEquals(6, a.repreList.size());
			click(a.getWindow().getDecorView(), tabs[i]);
			assertEquals(filters[i], a.statusFilter);
			assertEquals(1, a.pageIndex);
			assertEquals(3, a.repreList.size());
		}

		// The search's task is held back while the list is tapped and scrolled, so rows changed
		// without a notify would throw here. Afterwards keyword holds the query and the list is
		// back to one page.
		tapWhileLoading(a.getListView(), () -> a.searchView.setQuery("张", true));
		assertEquals("张", a.keyword);
		assertEquals(3, a.repreList.size());

		pullList(a.refreshView, -600);
		assertEquals(2, a.pageIndex);
		assertEquals(6, a.repreList.size());
		// siteId is set by hand so that the pull-down's reset of it shows. A pull-down reload
		// clears the store filter and returns to page 1.
		a.siteId = "1002";
		pullList(a.refreshView, 600);
		assertEquals(1, a.pageIndex);
		assertEquals("", a.siteId);
		assertEquals(3, a.repreList.size());
	}

	@Test
	public void aReplyWithNoClerksEndsLoadMoreAndKeepsTheRows() throws Exception {
		ClerkManageActivity a = fromTile(R.id.llout05, ClerkManageActivity.class);
		// Feeds the task a reply carrying only a code and a message. With no clerk list in it, the
		// 3 rows stay and load-more is switched off.
		new ClerkListTask(a).onPostExecute(new SalesRepresListRes("1", "成功"));
		assertEquals(3, a.repreList.size());
		assertFalse(a.refreshView.loadMoreEnabled);
	}

	@Test
	public void guideShowsOnFirstVisitOnlyAndATapClosesIt() throws Exception {
		ClerkManageActivity a = fromTile(R.id.llout05, ClerkManageActivity.class);
		// Lets 100 ms of looper time pass before checking the popup, which is expected to be up by
		// then.
		idle(100);
		assertTrue(a.guidePopup.isShowing());
		a.guidePopup.getContentView().performClick();
		assertFalse(a.guidePopup.isShowing());
		// The tap stores SaleGuide=true in the default prefs. fromTile does not clear prefs, so
		// the second open finds the flag and never creates the popup, leaving guidePopup null.
		assertTrue(new SharedPrefs(a).getBoolean("SaleGuide", false));

		ClerkManageActivity again = fromTile(R.id.llout05, ClerkManageActivity.class);
		idle(100);
		assertNull(again.guidePopup);
	}

	@Test
	public void filterByStorePickedOnThePicker() throws Exception {
		ClerkManageActivity a = fromTile(R.id.llout05, ClerkManageActivity.class);
		a.findViewById(R.id.filter_view).performClick();
		// The store picker is a separate screen that returns its pick as a result. Its row 1
		// carries store 1002, which sets siteId and reloads the list.
		SalePointActivity picker = next(a, SalePointActivity.class);
		clickRow(picker.getListView(), 1);
		returnTo(a, picker);
		assertEquals("1002", a.siteId);
		assertEquals(3, a.repreList.size());
	}

	@Test
	public void addClerkWithAStoreReportsSuccessAndTheListReloads() throws Exception {
		ClerkManageActivity a = fromTile(R.id.llout05, ClerkManageActivity.class);
		// Setting pageIndex to 3 beforehand means the later value of 1 proves the successful add
		// reloaded from page 1.
		a.pageIndex = 3;
		a.findViewById(R.id.add_view).performClick();
		ClerkRepreInfoActivity add = next(a, ClerkRepreInfoActivity.class);
		((EditText) add.findViewById(R.id.sales_repre_info_trueName_edit)).setText("赵新");
		((EditText) add.findViewById(R.id.sales_repre_info_username_edit)).setText("zhaoxin");
		add.findViewById(R.id.sales_repre_info_site_edit).performClick();
		SalePointActivity picker = next(add, SalePointActivity.class);
		// Row 2 of the picker is the store whose name then fills the site field.
		clickRow(picker.getListView(), 2);
		returnTo(add, picker);
		assertEquals("南站店", text(add.getWindow().getDecorView(), R.id.sales_repre_info_site_edit));

		add.findViewById(R.id.tv_more).performClick();
		idle();
		// The success message uses a custom toast view, so its text is read from toast_text.
		assertEquals("添加成功", text(ShadowToast.getLatestToast().getView(), R.id.toast_text));
		// The add screen closes with RESULT_OK, which returnTo passes to the list screen.
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		returnTo(a, add);
		assertEquals(1, a.pageIndex);
		assertEquals(3, a.repreList.size());
	}

	@Test
	public void editClerkFromARowSendsTheFormAndTheListReloads() throws Exception {
		ClerkManageActivity a = fromTile(R.id.llout05, ClerkManageActivity.class);
		// Row 0 is an enabled clerk, so its edit screen opens with the switch on. Row 1 opens with
		// it off.
		clickRow(a.getListView(), 0);
		ClerkRepreInfoEditActivity enabled = next(a, ClerkRepreInfoEditActivity.class);
		assertTrue(((SwitchButton) enabled.findViewById(R.id.sb_changeface_control)).isChecked());

		clickRow(a.getListView(), 1);
		ClerkRepreInfoEditActivity edit = next(a, ClerkRepreInfoEditActivity.class);
		EditText user = (EditText) edit.findViewById(R.id.sales_repre_info_edit_username_edit);
		assertEquals("lisi", user.getText().toString());
		// The username is shown but cannot be changed.
		assertFalse(user.isEnabled());
		SwitchButton sw = (SwitchButton) edit.findViewById(R.id.sb_changeface_control);
		assertFalse(sw.isChecked());
		sw.setChecked(true);
		((EditText) edit.findViewById(R.id.sales_repre_info_edit_mobile_edit)).setText("13900009999");
		edit.findViewById(R.id.sales_repre_info_edit_site_edit).performClick();
		SalePointActivity picker = next(edit, SalePointActivity.class);
		clickRow(picker.getListView(), 0);
		returnTo(edit, picker);
		assertEquals("东城旗舰店", text(edit.getWindow().getDecorView(), R.id.sales_repre_info_edit_site_edit));

		// Same trick as in the add test: pageIndex is set to 3 so the reset to 1 shows the reload
		// after the edit.
		a.pageIndex = 3;
		edit.findViewById(R.id.tv_more).performClick();
		idle();
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		returnTo(a, edit);
		assertEquals(1, a.pageIndex);
		assertEquals(3, a.repreList.size());
	}
}
