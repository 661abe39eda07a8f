/*
 * Covers the finance tile (llout02): the summary's amounts and bank details, and the withdrawals
 * list the summary opens, with its month-range buttons, date pickers and pull-to-load paging.
 * setUp logs in through Flow.fromTile and lets STEP ms pass, so the summary's data is applied
 * before any test reads it. withdrawalsFrom checks that a summary row starts WithdrawalsActivity.
 * pickDate drives the platform date picker the way a user picks and confirms.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.until.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 财务管理 tile: the finance summary and the completed-withdrawals list. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {
	/**
	 * The summary screen, built anew for each test by setUp.
	 */
	FinanceActivity finance;

	@Before
	public void setUp() throws Exception {
		finance = fromTile(R.id.llout02, FinanceActivity.class);
		idle(STEP);
	}

	/**
	 * Takes the summary's next started intent, so each call must follow exactly one start.
	 */
	Intent withdrawalsFrom(int id) {
		finance.findViewById(id).performClick();
		Intent next = shadowOf(finance).getNextStartedActivity();
		assertEquals(WithdrawalsActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Picks a date in the picker the field opens (month 0-based, as DatePicker gives it). */
	static void pickDate(WithdrawalsActivity w, int field, int year, int month, int day) {
		w.findViewById(field).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is 0-based, so (2015, 2, 15) is 15 March 2015 and shows as 2015-3-15.
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(STEP);
	}

	@Test
	public void summaryShowsAndBothRowsOpenWithdrawals() {
		assertEquals("未完成金额：￥ 1500.00", text(finance, R.id.tv_Unfinished_amount));
		assertEquals("￥30000.00", text(finance, R.id.tv_txEdPrice));
		assertEquals("中国工商银行,深圳南山支行", text(finance, R.id.tv_openBank_val));
		assertEquals("6222 **** **** 1234", text(finance, R.id.tv_cutCardNum));
		assertEquals("王五", text(finance, R.id.tv_account_name));
		// The trailing spaces are part of the expected text of these two fields.
		assertEquals("￥12500.00    ", text(finance, R.id.tv_balance));
		assertEquals("￥800.00  ", text(finance, R.id.tv_txIngPrice));
		withdrawalsFrom(R.id.tv_txEdPrice);
		withdrawalsFrom(R.id.rlout_ingprice);
	}

	@Test
	@Config(qualifiers = "w360dp-h800dp")
	public void withdrawalsFollowRangesDatesAndPulls() {
		WithdrawalsActivity w = open(WithdrawalsActivity.class, withdrawalsFrom(R.id.tv_txEdPrice), STEP);
		ListView list = w.getListView();
		assertEquals(DateUtil.getDateAfterMonths(-6), text(w, R.id.finance_succ_list_startDate_val));
		assertEquals(DateUtil.getCurrentDate(), text(w, R.id.finance_succ_list_endDate_val));
		// The list opens on the last six months, with one page of 10 rows.
		assertEquals(10, list.getAdapter().getCount());
		TextView amount = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.finance_succ_list_item_amount);
		assertEquals("3000.00", amount.getText().toString());

		int[] buttons = { R.id.finance_succ_list_onMonth_btn, R.id.finance_succ_list_thMonth_btn, R.id.finance_succ_list_halfyear_btn };
		int[] months = { -1, -3, -6 };
		// months lines up with buttons: one, three and six months back. Each press reloads page 1
		// with 10 rows.
		for (int i = 0; i < 3; i++) {
			w.findViewById(buttons[i]).performClick();
			idle(STEP);
			assertEquals(DateUtil.getDateAfterMonths(months[i]), text(w, R.id.finance_succ_list_startDate_val));
			assertEquals(10, w.financeList.size());
		}

		pullList(w.refreshView, -600);
		assertEquals(2, w.page);
		assertEquals(20, w.financeList.size());
		idle(2000);
		pickDate(w, R.id.finance_succ_list_startDate_val, 2015, 2, 15);
		assertEquals("2015-3-15", text(w, R.id.finance_succ_list_startDate_val));
		assertEquals(1, w.page);
		assertEquals(10, w.financeList.size());
		pullList(w.refreshView, -600);
		assertEquals(20, w.financeList.size());
		idle(2000);
		pullList(w.refreshView, 600);
		assertEquals(1, w.page);
		assertEquals(10, w.financeList.size());

		// An end date of 1 January 2015 falls before the 15 March 2015 start, so it is refused
		// with a toast and the end stays at today. Likewise a start in 2099 lies after the end,
		// and the old start is kept.
		pickDate(w, R.id.finance_succ_list_endDate_val, 2015, 0, 1);
		assertEquals("您选择是结束时间小于开始时间，请重新选择", ShadowToast.getTextOfLatestToast());
		assertEquals(DateUtil.getCurrentDate(), text(w, R.id.finance_succ_list_endDate_val));
		pickDate(w, R.id.finance_succ_list_startDate_val, 2099, 0, 1);
		assertEquals("您选择是开始时间大于结束时间，请重新选择", ShadowToast.getTextOfLatestToast());
		assertEquals("2015-3-15", text(w, R.id.finance_succ_list_startDate_val));
	}
}
